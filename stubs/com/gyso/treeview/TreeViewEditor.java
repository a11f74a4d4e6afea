// Stand-in for GysoTreeView's TreeViewEditor (gyso-treeview, not served): adds and removes nodes, then redraws.
package com.gyso.treeview;

import com.gyso.treeview.model.NodeModel;

public class TreeViewEditor {
    private final TreeViewContainer container;

    TreeViewEditor(TreeViewContainer container) {
        this.container = container;
    }

    @SafeVarargs
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void addChildNodes(NodeModel parent, NodeModel... children) {
        parent.addChildNodes(children);
        container.rebuild();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void removeNode(NodeModel node) {
        if (node.getParentNode() != null) node.getParentNode().removeChildNode(node);
        container.rebuild();
    }

    /** Lays the tree out again after its nodes were changed. */
    public void commit() {
        container.rebuild();
    }
}
