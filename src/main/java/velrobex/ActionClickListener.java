package velrobex;

import android.text.TextUtils;
import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectScansActivity;
import com.nornezo.lorvetix.ai.ui.AiScanTextActivity;
import com.nornezo.lib.util.MiscUtil;

import toast.ToastUtil;

public final class ActionClickListener implements View.OnClickListener {
  public final Object data;
  public final int kind;

  public ActionClickListener(Object data, int kind) {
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
        // Copy text to clipboard
        String scannedText = activity.getBinding().resultText.getText().toString();
        // Empty text copies nothing and shows no toast.
        if (!TextUtils.isEmpty(scannedText)) {
          MiscUtil.copyToClipboard(activity,scannedText);
          ToastUtil.makeTextToast(activity, 0, activity.getString(R.string.f5)).show();
        }
        break;
    }

  }
}
