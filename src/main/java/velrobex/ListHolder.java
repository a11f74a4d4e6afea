/*
 * View holder for one image row: a thumbnail, a selection check box and a text view that
 * bindScanItem fills with the image's 1-based order among the selected items.
 */
package velrobex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;

public final class ListHolder extends RecyclerView.ViewHolder {

    public final CheckBox checkBox;
    public final TextView titleView;
    public final ImageView thumbView;
    public final View itemView;

    public ListHolder( View view) {
        super(view);
        // Shadows ViewHolder's own itemView field; the row's click listener is set on this view.
        this.itemView = view;
        //缩略图
        this.thumbView = view.findViewById(R.id.qk);
        //图片的选择复选框
        this.checkBox = view.findViewById(R.id.gq);
        //选中序号文本
        this.titleView = view.findViewById(R.id.alg);

    }


}
