package velrobex;

import android.view.View;

import com.inmobi.media.l30;
import com.nornezo.lorvetix.activity.SelectScansActivity;
import com.nornezo.lorvetix.ai.ui.AiScanTextActivity;
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity;

import app.ai.handlers.ScanTextResultConsumer;

import kotlin.jvm.functions.Function1;

public final class ToolClickListener implements View.OnClickListener {
  public final Object data;
  public final int kind;

  public ToolClickListener(Object data, int kind) {
    this.kind = kind;
    this.data = data;
  }

  @Override
  public void onClick(View view) {
    // kind fixes the type of data: 0 an adapter, 1 a Function1, anything else an
    // AiScanTextActivity.
    switch (kind) {
      case 0:
        VelroBexAdapter adapter = (VelroBexAdapter) data;
        ((SelectScansActivity) adapter.listener).onHeaderClick(adapter);
        break;
      case 1:
        Function1 block = (Function1) data;
        // Same data as ActionClickListener kind 1, but passed to l30.f instead of l30.e.
        l30.f(block, view);
        break;
      default:
        AiScanTextActivity activity = (AiScanTextActivity) data;
        // The OCR crop result goes back to the activity through ScanTextResultConsumer.
        activity.getOcrLauncher().launch(new OcrTakeTextActivity.CropRequest(new ScanTextResultConsumer(activity)));
        break;
    }
  }

}
