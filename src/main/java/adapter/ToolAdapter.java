/*
 * Shows the doodle editor's tool strip. Each ToolItem supplies a label, an icon and a DoodleTool,
 * and the row whose tool equals selectedTool gets a tinted background. A tap stores the tapped
 * tool and rebinds all rows. Then, if the editor's DoodleView exists, it leaves select mode, logs
 * the click and either switches the view's mode by the tool's ordinal or runs the activity's tool
 * action and shows a toast. Row widths are recomputed on every bind: fewer than 8 items share the
 * screen width, and otherwise each row gets a fixed fraction of it.
 */
package adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.image.doodle.DoodleHost;
import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;
import com.nornezo.lib.util.MiscUtil;

import java.util.ArrayList;

import util.DimenUtil;

import app.util.text.StringDecoder;

import doodle.DoodleTool;

import pen.DoodleMode;

import app.AppContext;

import toast.ToastUtil;

public final class ToolAdapter extends RecyclerView.Adapter {

    /**
     * ToolItem entries in display order; their count chooses the width rule in onBindViewHolder.
     */
    public ArrayList items;
    /**
     * Supplies the EditorActivity whose DoodleView receives the mode changes.
     */
    public DoodleHost editor;
    /**
     * Every row whose item holds this same tool is drawn as selected.
     */
    public DoodleTool selectedTool;
    /**
     * Used for color resources and the display width in onBindViewHolder.
     */
    public Context context;

    public final class ToolViewHolder extends RecyclerView.ViewHolder {

        public final ViewGroup container;
        public final ImageView icon;
        public final TextView label;

        public ToolViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.a8y);
            icon = itemView.findViewById(R.id.qn);
            label = itemView.findViewById(R.id.amu);
            // getLayoutPosition is read at click time, so the item used is the one currently shown
            // in this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs before the DoodleView null check, so the highlight moves even when no
                    // mode can be set.
                    getOuter().selectedTool = ((ToolItem) getOuter().items.get(getLayoutPosition())).tool;
                    getOuter().notifyDataSetChanged();
                    DoodleHost host = getOuter().editor;
                    DoodleTool tool = ((ToolItem) getOuter().items.get(getLayoutPosition())).tool;
                    EditorActivity activity = host.activity;
                    EditorActivity.DoodleView doodleView = activity.doodleView;
                    // Without a DoodleView, only the highlight changes; nothing is logged and no
                    // mode is set.
                    if (doodleView != null) {
                        // Select mode is turned off before the new mode or action applies.
                        doodleView.setSelectMode(false);
                        MiscUtil.logClickEvent(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}), tool.name());
                        DoodleMode bitmap = DoodleMode.BITMAP;
                        // tools are matched by their declaration order
                        switch (tool.ordinal()) {
                            case 0:
                                activity.doodleView.setMode(DoodleMode.BRUSH);
                                return;
                            case 1:
                                activity.doodleView.setMode(DoodleMode.TEXT);
                                return;
                            case 2:
                                activity.doodleView.setMode(DoodleMode.ERASER);
                                return;
                            // Ordinals 3 and 5 both map to BITMAP, held in the local above.
                            case 3:
                                activity.doodleView.setMode(bitmap);
                                return;
                            case 4:
                                activity.doodleView.setMode(DoodleMode.MOSAIC);
                                return;
                            case 5:
                                activity.doodleView.setMode(bitmap);
                                return;
                            // Ordinal 6 changes no mode; it runs the activity's action and then
                            // shows a toast with string ht.
                            case 6:
                                activity.performToolAction();
                                ToastUtil.create(activity, 0, activity.getString(R.string.ht)).show();
                                return;
                            default:
                                // Any larger ordinal leaves the mode unchanged.
                                break;
                        }
                    }
                }
            });
        }

        private ToolAdapter getOuter() {
            // Gives the anonymous click listener a handle on the enclosing adapter.
            return ToolAdapter.this;
        }
    }

    /**
     * Row data that is fixed once built; iconRes is a resource id passed to setImageResource.
     */
    public final class ToolItem {
        public final String label;
        public final int iconRes;
        public final DoodleTool tool;

        public ToolItem(String label, int iconRes, DoodleTool tool) {
            this.label = label;
            this.iconRes = iconRes;
            this.tool = tool;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contentView = inflater.inflate(R.layout.g6, parent, false);
        // The holder constructor does the view lookups and wires the click, so each created row is
        // ready to bind.
        return new ToolViewHolder(contentView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder viewHolder = (ToolViewHolder) holder;
        //动态调整
        if (items.size() < 8) {
            // Edits the current params in place rather than setting new ones.
            ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
            WindowManager wm = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = -1;
            if (wm != null) {
                Point point = new Point();
                // getRealSize includes the system bar areas, unlike the plain display size.
                wm.getDefaultDisplay().getRealSize(point);
                screenWidth = point.x;
            }
            lp.width = (screenWidth - DimenUtil.dp(12)) / items.size();
        } else {
            // With 8 or more tools, each row is widthPixels / 4.7 wide, truncated, and its height
            // is -1 (MATCH_PARENT). For example, 1080 / 4.7 gives 229 px, so 8 rows are wider than
            // the screen.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels / 4.7f), -1);
            viewHolder.itemView.setLayoutParams(lp);
        }
        ToolItem item = (ToolItem) items.get(position);
        TextView label = viewHolder.label;
        ImageView icon = viewHolder.icon;
        label.setText(item.label);
        icon.setImageResource(item.iconRes);
        // Enum constants are compared by identity to decide the highlight.
        boolean selected = selectedTool == item.tool;
        ViewGroup container = viewHolder.container;
        TextView toolLabel = viewHolder.label;
        // Both branches set the icon and label to white; only the container tint differs,
        // R.color.dm when selected and transparent otherwise.
        if (selected) {
            container.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.dm)));
            icon.setColorFilter(context.getResources().getColor(android.R.color.white));
            toolLabel.setTextColor(context.getResources().getColor(android.R.color.white));
        } else {
            container.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(android.R.color.transparent)));
            icon.setColorFilter(context.getResources().getColor(android.R.color.white));
            toolLabel.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
