/*
 * Runnable whose kind selects one UI step on the stored target. It either hides a
 * PdfToImageActivity's loading state and shows a toast, brings up the soft keyboard for a View, or
 * finishes an OcrTakeTextActivity.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.tool.PdfToImageActivity;
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity;

import toast.ToastUtil;

public final class KindedRunnable2 implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * Kind values 1 and 2 pick the first two branches; any other value, including 0 or a negative,
     * takes the finishing branch.
     */
    public KindedRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Target type follows kind: 1 a PdfToImageActivity, 2 a View, otherwise an
     * OcrTakeTextActivity.
     */
    public final void run() {
        switch (this.kind) {
            case 1:
                PdfToImageActivity pdfToImageActivity = (PdfToImageActivity) this.target;
                // Loading is hidden first, then the toast text comes from the activity's string
                // resource R.string.fa.
                pdfToImageActivity.hideLoading();
                Typeface typeface = ToastUtil.typeface;
                ToastUtil.makeText(pdfToImageActivity, 0, pdfToImageActivity.getString(R.string.fa)).show();
                return;
            case 2:
                View view = (View) this.target;
                // The InputMethodManager is looked up through the view's own context, and flag 1
                // equals InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            default:
                OcrTakeTextActivity ocrTakeTextActivity = (OcrTakeTextActivity) this.target;
                ocrTakeTextActivity.finish();
                return;
        }
    }
}
