// Stand-in for GysoTreeView's tree view (gyso-treeview, not served): lays the nodes' views out as a tree, the root
// on the left and each level to its right, children stacked and their parent centred beside them, and draws the
// lines between them.
package com.gyso.treeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.gyso.treeview.adapter.TreeViewAdapter;
import com.gyso.treeview.holder.TreeViewHolder;
import com.gyso.treeview.model.NodeModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TreeViewContainer extends ViewGroup {
    private static final int GAP_X = 48, GAP_Y = 16;
    private TreeViewAdapter<?> adapter;
    private final Map<NodeModel<?>, View> views = new LinkedHashMap<>();
    private final Map<NodeModel<?>, int[]> places = new LinkedHashMap<>();
    private final List<Integer> levelWidths = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TreeViewEditor editor = new TreeViewEditor(this);
    private int contentHeight;

    public TreeViewContainer(Context context) {
        this(context, null);
    }

    public TreeViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(0xFF888888);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setAdapter(TreeViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    public TreeViewAdapter<?> getAdapter() {
        return adapter;
    }

    public TreeViewEditor getEditor() {
        return editor;
    }

    /** The view shown for a node, or null. */
    public View getNodeView(NodeModel<?> node) {
        return views.get(node);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void rebuild() {
        removeAllViews();
        views.clear();
        if (adapter == null || adapter.getTreeModel() == null) return;
        add((TreeViewAdapter) adapter, adapter.getTreeModel().getRootNode());
        requestLayout();
        invalidate();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void add(TreeViewAdapter adapter, NodeModel node) {
        TreeViewHolder holder = adapter.onCreateViewHolder(this, node);
        adapter.onBindViewHolder(holder);
        View view = holder.getView();
        if (view.getLayoutParams() == null) view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(view);
        views.put(node, view);
        for (Object child : node.getChildNodes()) add(adapter, (NodeModel) child);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        levelWidths.clear();
        places.clear();
        for (Map.Entry<NodeModel<?>, View> e : views.entrySet()) {
            e.getValue().measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int depth = depth(e.getKey());
            while (levelWidths.size() <= depth) levelWidths.add(0);
            levelWidths.set(depth, Math.max(levelWidths.get(depth), e.getValue().getMeasuredWidth()));
        }
        contentHeight = 0;
        if (adapter != null && adapter.getTreeModel() != null) contentHeight = place(adapter.getTreeModel().getRootNode(), 0, 0);
        int width = 0;
        for (int w : levelWidths) width += w + GAP_X;
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightSpec));
    }

    /** Places a subtree from top y; answers the height it takes. */
    private int place(NodeModel<?> node, int depth, int top) {
        View view = views.get(node);
        int x = 0;
        for (int i = 0; i < depth; i++) x += levelWidths.get(i) + GAP_X;
        int h = view.getMeasuredHeight();
        int used = 0;
        int firstMid = -1, lastMid = -1;
        for (NodeModel<?> child : node.getChildNodes()) {
            int childTop = top + used;
            used += place(child, depth + 1, childTop) + GAP_Y;
            int[] p = places.get(child);
            int mid = p[1] + views.get(child).getMeasuredHeight() / 2;
            if (firstMid < 0) firstMid = mid;
            lastMid = mid;
        }
        if (used > 0) used -= GAP_Y;
        int y = firstMid < 0 ? top : (firstMid + lastMid) / 2 - h / 2;
        places.put(node, new int[]{x, Math.max(top, y)});
        return Math.max(used, h);
    }

    private static int depth(NodeModel<?> node) {
        int d = 0;
        for (NodeModel<?> p = node.getParentNode(); p != null; p = p.getParentNode()) d++;
        return d;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (Map.Entry<NodeModel<?>, View> e : views.entrySet()) {
            int[] p = places.get(e.getKey());
            if (p == null) continue;
            View v = e.getValue();
            v.layout(p[0], p[1], p[0] + v.getMeasuredWidth(), p[1] + v.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Map.Entry<NodeModel<?>, View> e : views.entrySet()) {
            View from = e.getValue();
            for (NodeModel<?> child : e.getKey().getChildNodes()) {
                View to = views.get(child);
                if (to == null) continue;
                float x1 = from.getRight(), y1 = (from.getTop() + from.getBottom()) / 2f;
                float x2 = to.getLeft(), y2 = (to.getTop() + to.getBottom()) / 2f;
                float mx = (x1 + x2) / 2;
                canvas.drawLine(x1, y1, mx, y1, linePaint);
                canvas.drawLine(mx, y1, mx, y2, linePaint);
                canvas.drawLine(mx, y2, x2, y2, linePaint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
