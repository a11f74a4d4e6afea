/*
 * RecyclerView adapter for the album list. Each row shows a FolderItem's name, cover and photo
 * count, plus a check mark when its path equals selectedPath. Each bind attaches an
 * AlbumItemClickListener, which changes selectedPath, rebinds the affected rows and reports the
 * choice through popupListener. Callers must set context and items before the list binds;
 * popupListener may stay null.
 */
package app.photopicker.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nornezo.lorvetix.R;

import photomodel.FolderItem;
import photopick.ListenerPair;

import java.io.File;
import java.util.ArrayList;

public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Context used for the Glide requests that load cover images.
     */
    public Context context;
    public ArrayList items;
    public ListenerPair popupListener;
    /**
     * Path of the folder marked as chosen; when null, no row shows the check mark.
     */
    public String selectedPath;

    /**
     * Holds the row's views, looked up once when the row layout is inflated.
     */
    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView coverView;
        public final ViewGroup itemContainer;
        public final ImageView checkView;
        public final TextView countView;

        public FolderViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.ajf);
            this.coverView = (ImageView) view.findViewById(R.id.tq);
            this.itemContainer = (ViewGroup) view.findViewById(R.id.i3);
            this.checkView = (ImageView) view.findViewById(R.id.wq);
            this.countView = (TextView) view.findViewById(R.id.agz);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        Context context = this.context;
        FolderItem folderItem = (FolderItem) this.items.get(i);
        TextView textView = folderViewHolder.nameView;
        ImageView checkView = folderViewHolder.checkView;
        ImageView coverView = folderViewHolder.coverView;
        textView.setText(folderItem.name);
        String str = folderItem.coverPath;
        // A null or empty coverPath loads the R.drawable.pk resource itself as the cover.
        // Otherwise the cover file is loaded, with R.drawable.pk also passed to the request.
        if (TextUtils.isEmpty(str)) {
            RequestBuilder requestBuilder = Glide.with(context).as(Drawable.class);
            requestBuilder.B(requestBuilder.H(Integer.valueOf(R.drawable.pk))).into(coverView);
        } else {
            ((RequestBuilder) Glide.with(context).as(Drawable.class).H(new File(str)).k(R.drawable.pk)).into(coverView);
        }
        // The count is turned into a String first, since TextView.setText with an int would be
        // read as a resource id.
        folderViewHolder.countView.setText("" + folderItem.count);
        // Both branches set visibility because recycled rows keep their old state; INVISIBLE keeps
        // the icon's space so rows stay aligned.
        if (folderItem.path.equals(this.selectedPath)) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every bind so it refers to the folder now shown in this
        // recycled holder.
        folderViewHolder.itemContainer.setOnClickListener(new AlbumItemClickListener(this, folderItem, folderViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gy, viewGroup, false));
    }
}
