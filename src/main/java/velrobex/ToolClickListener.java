package velrobex;

import android.view.View;

import com.nornezo.lorvetix.activity.SelectScansActivity;
import com.nornezo.lorvetix.ai.ui.AiScanTextActivity;
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity;

import app.ai.handlers.ScanTextResultConsumer;


public final class ToolClickListener implements View.OnClickListener {
  public final Object data;
  public final int kind;

  public ToolClickListener(Object data, int kind) {
    this.kind = kind;
    this.data = data;
  }

  @Override
  public void onClick(View view) {
    // kind fixes the type of data: 0 an adapter, anything else an
    // AiScanTextActivity.
    switch (kind) {
      // kind 0 was the scans picker's sectioned list (VelroBexAdapter), left out: SelectScansActivity lists plainly
      default:
        AiScanTextActivity activity = (AiScanTextActivity) data;
        // The OCR crop result goes back to the activity through ScanTextResultConsumer.
        activity.getOcrLauncher().launch(new OcrTakeTextActivity.CropRequest(new ScanTextResultConsumer(activity)));
        break;
    }
  }

}
