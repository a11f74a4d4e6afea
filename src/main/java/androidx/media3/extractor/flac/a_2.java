package androidx.media3.extractor.flac;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperTextView;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.R;

import app.scan.ui.FeedbackSubmitListener;
import app.scan.ui.SettingsFragment;

/** The settings' feedback row: asks for the feedback text and hands it to FeedbackSubmitListener. */
public final class a_2 implements SuperTextView.e_2 {
    public final SettingsFragment fragment;

    public a_2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        DialogUtils.showInputDialog(fragment.requireActivity(), fragment.getString(R.string.kh), "",
                fragment.getString(android.R.string.ok), fragment.getString(android.R.string.cancel),
                new DialogUtils.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, String input) {
                        dialog.dismiss();
                        new FeedbackSubmitListener(fragment).onSubmit(input);
                    }

                    @Override
                    public void onCancel(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }
}
