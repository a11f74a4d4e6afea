package finder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.search.SearchInternalActivity;

import app.data.entity.MyFile;
import router.RouterHelper;
import toast.ToastUtil;

/** The password typed for a locked PDF of my files: the right one opens it. */
public final class DeleteConfirmListener implements DialogUtils.InputCallback {
    public final SearchInternalActivity activity;
    public final MyFile file;

    public DeleteConfirmListener(SearchInternalActivity activity, MyFile file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onCancel(MaterialDialog dialog) {
    }

    @Override
    public void onInput(MaterialDialog dialog, String input) {
        if (!input.equals(file.password)) {
            ToastUtil.fromResource(activity.getApplicationContext(), R.string.i1).show();
            return;
        }
        RouterHelper.instance().build("/scanbox/readPdf").withInt("myFileId", file.id).navigation(activity);
    }
}
