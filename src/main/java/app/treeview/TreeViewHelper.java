/*
 * Holds the tree container only weakly, so the helper does not keep it alive, and both methods do
 * nothing once it has been collected. updateNodes adds children under a root and then runs the
 * container's c method on each child. restoreMatrix animates the view back to the scale and
 * translation stored in the container's k matrix.
 */
package app.treeview;

import android.graphics.Matrix;

import app.ads.TreeNode;

import com.gyso.treeview.TreeViewContainer;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class TreeViewHelper
{

    public final WeakReference<TreeViewContainer> tree;

    public TreeViewHelper(TreeViewContainer container)
    {
        tree = new WeakReference(container);
        new WeakReference(container.getAdapter());
    }

    public final void updateNodes(TreeNode<?> rootNode, TreeNode<?>... childNode)
    {
        TreeViewContainer treeViewContainer = (TreeViewContainer)tree.get();
        // Nothing happens unless the container's l field is also set. An empty child array still
        // passes the root to a.a.
        if(treeViewContainer != null && treeViewContainer.l != null)
        {
            if(treeViewContainer.r)
                treeViewContainer.h(false, false, rootNode);
            treeViewContainer.a.a(rootNode, childNode);
            int i = childNode.length;
            int j = 0;
            while (j < i)
            {
                TreeNode treeNode = childNode[j];
                treeViewContainer.c(treeNode);
                j++;
            }
        }
    }

    public final void restoreMatrix()
    {
        TreeViewContainer treeViewContainer = (TreeViewContainer)tree.get();
        if(treeViewContainer != null)
        {
            String matrixText = (new StringBuilder()).append(treeViewContainer.getMatrix()).toString();
            float targetValues[] = new float[9];
            Matrix matrix = treeViewContainer.k;
            if(matrix != null)
            {
                matrix.getValues(targetValues);
                float currentValues[] = new float[9];
                treeViewContainer.getMatrix().getValues(currentValues);
                String targetText = Arrays.toString(targetValues);
                String currentText = Arrays.toString(currentValues);
                // The animation runs only when both current scales are positive. Indices 0, 4, 2
                // and 5 of the 3×3 matrix are scale X, scale Y, translate X and translate Y. For
                // example, target values of 2 and 30 animate scaleX to 2 and translationX to 30
                // over 300 ms.
                if(currentValues[0] > 0.0F && currentValues[4] > 0.0F)
                    treeViewContainer.animate().scaleX(targetValues[0]).translationX(targetValues[2]).scaleY(targetValues[4]).translationY(targetValues[5]).setDuration(300L).start();
            }
        }
    }

}
