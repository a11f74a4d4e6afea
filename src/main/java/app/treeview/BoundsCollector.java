/*
 * Visits tree nodes and records each node's view bounds, offset by the padding, in the shared map
 * keyed by the node.
 */
package app.treeview;

import android.view.View;

import app.ads.NodeVisitor;
import app.ads.TreeNode;

import app.holder.ConnectorEnd;
import com.gyso.treeview.TreeViewContainer;

import java.io.Serializable;
import java.util.HashMap;

import app.layout.Margins;

public final class BoundsCollector
    implements NodeVisitor, Serializable
{

    public final TreeViewContainer treeView;
    public final Margins padding;
    public final HashMap bounds;

    public BoundsCollector(TreeViewContainer c, Margins m, HashMap b)
    {
        treeView = c;
        padding = m;
        bounds = b;
    }

    @Override
    public final void onNodeEvent(TreeNode node)
    {
        Object obj = TreeViewContainer.t;
        ConnectorEnd connectorEndView = treeView.f(node);
        Margins margins;
        // A node with no view holder still gets an entry, with default margins, so every visited
        // node appears in the map.
        if(connectorEndView == null)
        {
            margins = new Margins();
        } else
        {
            View view = connectorEndView.view;
            int top = view.getTop();
            int left = view.getLeft();
            int bottom = view.getBottom();
            int right = view.getRight();
            // Each edge is reduced by the same edge of the padding. For example, a top of 120 with
            // a padding top of 20 stores 100.
            margins = new Margins(top - padding.top, left - padding.left, bottom - padding.bottom, right - padding.right);
        }
        bounds.put(node, margins);
    }
}
