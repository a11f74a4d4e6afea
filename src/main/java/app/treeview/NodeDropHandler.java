/*
 * Checks each visited node's view position against a drop point. When a node other than the
 * dragged view lies within 60 pixels, it sets a flag on the container and tags the dragged view
 * with that node.
 */
package app.treeview;

import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.NodeVisitor;
import app.ads.TreeNode;

import app.holder.ConnectorEnd;
import com.gyso.treeview.TreeViewContainer;
import com.nornezo.lorvetix.R;

import app.util.PointHelper;

import java.io.Serializable;
import java.util.Objects;

public final class NodeDropHandler
    implements NodeVisitor, Serializable
{
    public final TreeViewContainer treeView;
    public final PointF point;
    public final View view;

    public NodeDropHandler(TreeViewContainer c, PointF p, View v)
    {
        treeView = c;
        point = p;
        view = v;
    }

    @Override
    public final void onNodeEvent(TreeNode node)
    {
        Object obj = TreeViewContainer.t;
        TreeViewContainer container = treeView;
        ConnectorEnd connectorEndView = container.f(node);
        Objects.toString(connectorEndView.node.value);
        FrameLayout layout = connectorEndView.view;
        PointF connectorEndPoint = TreeViewContainer.e(layout);
        // Positive when the node lies within 60 pixels of the drop point
        double distance = 60D - Math.hypot(connectorEndPoint.x - point.x, connectorEndPoint.y - point.y);
        // Comparing layout with view skips the dragged view itself, and when several nodes are in
        // range the last one visited overwrites the tag. For example, a node 36 by 48 pixels away
        // is exactly 60 away, giving 0, which is rejected.
        if (distance > 0.0D && layout != view)
        {
            Objects.toString(connectorEndView.node.value);
            container.a.d = true;
            view.setTag(R.id.aev, connectorEndView.node);
        }
        // The point goes to PointHelper.release once the distance is known and is not used after
        // that.
        PointHelper.release(connectorEndPoint);
    }
}
