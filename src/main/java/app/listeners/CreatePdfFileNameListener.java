/*
 * Checks a file name typed into a dialog and, if accepted, stores it in the create-PDF settings
 * screen. The name must be non-empty and end with a decoded suffix, compared case-insensitively. A
 * subfolder of the repository's cache path is then created if absent, and a name that already
 * exists there is rejected. On success the settings receive the file's absolute path and the name,
 * the screen refreshes and the dialog closes. On either rejection an error toast appears and the
 * dialog stays open for another try.
 */
package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

import android.text.TextUtils;
import android.widget.Toast;

import app.util.text.StringDecoder;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;

import java.io.File;
import java.util.Locale;

import toast.ToastUtil;

public final class CreatePdfFileNameListener implements DialogUtils.InputCallback {

    public final CreatePdfSettingsActivity activity;

    public CreatePdfFileNameListener(CreatePdfSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(MaterialDialog dialog, String fileName) {
        CreatePdfSettingsActivity act = this.activity;
        // Locale.ROOT keeps the lowercasing the same on every device language, so uppercase input
        // still matches the suffix.
        if (TextUtils.isEmpty(fileName) || !fileName.toLowerCase(Locale.ROOT).endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ToastUtil.makeErrorToast(R.string.a4p,
                    act.getApplicationContext(), Toast.LENGTH_SHORT).show();
            return;
        }
        FileRepository repository = FileRepository.getInstance();
        String cachePath = repository.storage.getCachePath();
        // Which decoded part is appended depends on how the cache path already ends.
        if (cachePath.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            cachePath += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            cachePath += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (!repository.storage.exists(cachePath)) {
            repository.storage.createFolder(cachePath);
        }
        File file = new File(cachePath, fileName);
        // Returning before dismiss keeps the dialog open so the user can enter a different name.
        if (file.exists()) {
            ToastUtil.makeErrorToast(R.string.a4o,
                    act.getApplicationContext(), Toast.LENGTH_SHORT).show();
            return;
        }
        act.settings.author = file.getAbsolutePath();
        act.settings.title = fileName;
        act.refreshUi();
        dialog.dismiss();
    }

    @Override
    public void onCancel(MaterialDialog dialog) {
        // Cancelling only closes the dialog and leaves the settings unchanged.
        dialog.dismiss();
    }
}
