/*
 * Binds each row's f6 text view to the name of a FileEntry item; items of any other type throw
 * ClassCastException.
 */
package app.filelist;

import adapter.RecyclerAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nornezo.lorvetix.R;

import model.FileEntry;

import java.util.ArrayList;

public final class SimpleTextAdapter extends RecyclerAdapter {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        baseViewHolder.setText(R.id.f6, ((FileEntry) obj).name);
    }

    public SimpleTextAdapter(int i, ArrayList arrayList) {
        super(i, arrayList);
    }
}
