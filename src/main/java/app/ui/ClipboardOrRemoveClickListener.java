/*
 * A shared click handler whose `type` picks one of two unrelated actions. Type 0 copies a String
 * to the clipboard and shows a toast through a TextListAdapter's delegate fragment; any other type
 * removes a row from an AiHistoryAdapter. The adapter and payload are stored untyped and cast in
 * onClick, so each type must be built with its matching classes or a ClassCastException follows.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ai.ui.list.AiHistoryAdapter;
import app.scan.ui.OcrResultFragment;
import app.scan.ui.PendingActionDelegate;
import toast.ToastUtil;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;

public final class ClipboardOrRemoveClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object payload;

    public ClipboardOrRemoveClickListener(RecyclerView.Adapter adapter, Object payload, int type) {
        this.type = type;
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Example: type 0 expects a TextListAdapter and a String; type 1, or any nonzero value,
        // expects an AiHistoryAdapter and its HistoryViewHolder.
        switch (this.type) {
            case 0:
                TextListAdapter textListAdapter = (TextListAdapter) this.adapter;
                String str = (String) this.payload;
                PendingActionDelegate delegate = textListAdapter.listener;
                if (delegate != null) {
                    // The delegate's fragment is cast to OcrResultFragment, and requireContext
                    // throws if that fragment is not attached.
                    OcrResultFragment ocrResultFragment = (OcrResultFragment) delegate.fragment;
                    MiscUtil.copyToClipboard(ocrResultFragment.requireContext(), str);
                    ToastUtil.makeText(ocrResultFragment.requireContext(), 1, ocrResultFragment.getString(R.string.f5)).show();
                }
                break;
            default:
                AiHistoryAdapter aiHistoryAdapter = (AiHistoryAdapter) this.adapter;
                AiHistoryAdapter.HistoryViewHolder historyViewHolder = (AiHistoryAdapter.HistoryViewHolder) this.payload;
                // The position is read from the holder at click time, not at bind time, so it
                // reflects earlier removals. The list entry is removed before notifyItemRemoved so
                // the adapter's count already matches when the change is announced.
                aiHistoryAdapter.items.remove(historyViewHolder.getAdapterPosition());
                aiHistoryAdapter.notifyItemRemoved(historyViewHolder.getAdapterPosition());
                break;
        }
    }
}
