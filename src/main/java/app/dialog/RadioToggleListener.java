/*
 * Radio-group listener that, on any selection change, has the ScaleHintDialog rebuild the hint
 * shared by both inputs.
 */
package app.dialog;

import android.widget.RadioGroup;

public final class RadioToggleListener implements RadioGroup.OnCheckedChangeListener  {

    public final ScaleHintDialog dialog;

    public RadioToggleListener(ScaleHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        dialog.updateHints();
    }
}
