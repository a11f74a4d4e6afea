package dramerex;

import androidx.fragment.app.FragmentActivity;

import app.data.entity.MyFile;
import app.scan.ui.ItemRef;
import app.util.FileSize;

import com.nornezo.lib.util.DialogUtils;

import java.io.File;
import java.text.DateFormat;

/** The my-files row's details (kind 5, R8 placed it in this package): the file's name, size, date and place. */
public final class xm0 implements Runnable {
    public final ItemRef ref;
    public final MyFile file;
    public final int kind;

    public xm0(ItemRef ref, MyFile file, int kind) {
        this.ref = ref;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentActivity activity = ref.fragment.requireActivity();
        String message = file.path + "\n" + FileSize.formatSize(new File(file.path).length()) + "\n"
                + DateFormat.getDateTimeInstance().format(file.updateTime);
        DialogUtils.showMessageWithIcon(activity, -1, file.title, message, activity.getString(android.R.string.ok), null);
    }
}
