/*
 * Alert dialog that sets one hint on two inputs according to which radio button is checked;
 * RadioToggleListener and refreshViews both call updateHints, and binding must be set before
 * either does.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.binding2.ScaleBinding;
import app.util.text.StringDecoder;

import java.util.Locale;

public final class ScaleHintDialog extends AlertDialog {

    public ScaleBinding binding;

    public final void updateHints() {
        String hint;
        // secondRadio is tested before firstRadio, and when neither is checked the third pair of
        // values is used.
        if (binding.secondRadio.isChecked()) {
            // Locale.ENGLISH fixes how the two float arguments are formatted, whatever the device
            // locale.
            hint = String.format(Locale.ENGLISH, StringDecoder.xorDecode(
                new byte[] {}, new byte[] {}
            ), 3.0f, 2048.0f);
        } else if (binding.firstRadio.isChecked()) {
            hint = String.format(Locale.ENGLISH, StringDecoder.xorDecode(
                new byte[] {}, new byte[] {}
            ), 0.04f, 28.44f);
        } else {
            hint = String.format(Locale.ENGLISH, StringDecoder.xorDecode(
                new byte[] {}, new byte[] {}
            ), 10.0f, 7224.0f);
        }
        // Both inputs always receive the same hint text.
        binding.secondInput.setHint(hint);
        binding.firstInput.setHint(hint);
    }

    public ScaleHintDialog(Context context) {
        super(context);
    }

    public final void refreshViews() { updateHints(); }
}
