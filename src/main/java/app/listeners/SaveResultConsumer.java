/*
 * Handles a successful save result for the create-PDF screen: it ignores the value, shows a
 * success toast, sets RESULT_OK and finishes, so the screen that started this one receives the
 * success code.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity;

import function.ThrowingConsumer;

import toast.ToastUtil;

public final class SaveResultConsumer implements ThrowingConsumer {

    public final CreatePdfActivity activity;

    public SaveResultConsumer(CreatePdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object result) throws Throwable {
        Activity act = this.activity;
        ToastUtil.makeSuccessToast(R.string.fl, act, Toast.LENGTH_SHORT).show();
        act.setResult(Activity.RESULT_OK);
        act.finish();
    }
}
