/*
 * Click listener that closes the watermark screen by finishing its activity. It sets no result and
 * saves nothing.
 */
package app.edit;

import android.view.View;

import com.nornezo.lorvetix.activity.pdf.edit.EditWatermarkActivity;

public final class WatermarkCloseListener implements View.OnClickListener {
    public final EditWatermarkActivity activity;

    public WatermarkCloseListener(EditWatermarkActivity editWatermarkActivity) {
        this.activity = editWatermarkActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
