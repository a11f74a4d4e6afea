/*
 * Tree callback that stores each node's view in the shared map, keyed by the node. Unlike the
 * bounds visitor, it does not check for a missing view holder, so it expects treeView.f to return
 * one for every node.
 */
package app.treeview;

import android.widget.FrameLayout;

import app.ads.TreeNode;
import app.holder.ConnectorEnd;

import com.gyso.treeview.TreeViewContainer;

import java.util.HashMap;

public final class ViewCollector
    implements TreeNode.NodeCallback
{

    public final TreeViewContainer treeView;
    public final HashMap views;

    public ViewCollector(TreeViewContainer c, HashMap v)
    {
        treeView = c;
        views = v;
    }

    @Override
    public final void collectView(TreeNode node)
    {
        Object obj = TreeViewContainer.t;
        ConnectorEnd connectorEndView = treeView.f(node);
        FrameLayout layout = connectorEndView.view;
        views.put(node, layout);
    }
}
