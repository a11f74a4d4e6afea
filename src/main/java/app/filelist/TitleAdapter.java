/*
 * Binds each row's aim text view to the item itself, so the list must hold Strings, or a
 * ClassCastException follows.
 */
package app.filelist;

import adapter.RecyclerAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nornezo.lorvetix.R;

import java.util.ArrayList;

public final class TitleAdapter extends RecyclerAdapter {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        baseViewHolder.setText(R.id.aim, (String) obj);
    }

    public TitleAdapter(int i, ArrayList arrayList) {
        super(i, arrayList);
    }
}
