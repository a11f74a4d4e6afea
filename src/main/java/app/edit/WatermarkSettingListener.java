/*
 * Stores a picked colour in the watermark activity's watermarkColor field. Nothing is redrawn
 * here, so the colour takes effect only where the activity reads that field.
 */
package app.edit;

import adapter.ColorAdapter;
import com.nornezo.lorvetix.activity.pdf.edit.EditWatermarkActivity;

public final class WatermarkSettingListener implements ColorAdapter.ColorSelectListener {
    public final EditWatermarkActivity activity;

    public WatermarkSettingListener(EditWatermarkActivity editWatermarkActivity) {
        this.activity = editWatermarkActivity;
    }

    @Override // adapter.ColorAdapter.ColorSelectListener
    public final void onColorSelected(int i) {
        this.activity.watermarkColor = i;
    }
}
