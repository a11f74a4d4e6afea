/*
 * Copies the current text of an OcrKeyValueAdapter row's value field to the clipboard using the
 * adapter's context, then shows a toast built from a string resource.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import toast.ToastUtil;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;

public final class CopyTextClickListener implements View.OnClickListener {
    public final OcrKeyValueAdapter owner;
    public final OcrKeyValueAdapter.OcrViewHolder holder;

    public CopyTextClickListener(OcrKeyValueAdapter ocrKeyValueAdapter, OcrKeyValueAdapter.OcrViewHolder ocrViewHolder) {
        this.owner = ocrKeyValueAdapter;
        this.holder = ocrViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.owner.context;
        // The text is read from the EditText when clicked, so the user's edits are copied rather
        // than the value the row was bound with.
        MiscUtil.copyToClipboard(context, this.holder.etValue.getText().toString());
        ToastUtil.makeText(context, 1, context.getString(R.string.a1c)).show();
    }
}
