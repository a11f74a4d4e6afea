// Stand-in for GysoTreeView's TreeModel (gyso-treeview, not served): the tree, held by its root node.
package com.gyso.treeview.model;

import java.io.Serializable;

public class TreeModel<T> implements Serializable {
    private final NodeModel<T> rootNode;

    public TreeModel(NodeModel<T> rootNode) {
        this.rootNode = rootNode;
    }

    public NodeModel<T> getRootNode() {
        return rootNode;
    }

    public NodeModel<T> getRoot() {
        return rootNode;
    }
}
