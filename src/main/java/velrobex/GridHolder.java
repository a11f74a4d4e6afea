/*
 * View holder for a section header row: it looks up the title, subtitle, thumbnail, check box and
 * clickable container once, so VelroBexAdapter.bindViewHolder can fill them on every bind without
 * further lookups.
 */
package velrobex;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;

public final class GridHolder extends RecyclerView.ViewHolder {

    public final FrameLayout container;
    public final AppCompatCheckBox checkBox;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView thumbView;
    public final View itemView;

    public GridHolder(View view) {
        super(view);
        // Shadows ViewHolder's own itemView field; both hold the same view.
        this.itemView = view;
        this.titleView = view.findViewById(R.id.ag1);
        this.subtitleView = view.findViewById(R.id.afz);
        //缩略图
        this.thumbView = view.findViewById(R.id.qj);
        //选择框
        this.checkBox = view.findViewById(R.id.gp);
        // The container takes the select-all click listeners, separate from the click listener on
        // the whole row.
        this.container = view.findViewById(R.id.oo);
    }


}
