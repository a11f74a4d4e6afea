// Stand-in for GysoTreeView's NodeModel (gyso-treeview, not served): a node of the tree, its value, parent and children.
package com.gyso.treeview.model;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class NodeModel<T> implements Serializable {
    private T value;
    private NodeModel<T> parentNode;
    private final LinkedList<NodeModel<T>> childNodes = new LinkedList<>();

    public NodeModel(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    // the app reads the value under these names too
    public T getData() {
        return value;
    }

    public T getItem() {
        return value;
    }

    public NodeModel<T> getParentNode() {
        return parentNode;
    }

    public NodeModel<T> getParent() {
        return parentNode;
    }

    public LinkedList<NodeModel<T>> getChildNodes() {
        return childNodes;
    }

    public List<NodeModel<T>> getChildren() {
        return childNodes;
    }

    @SafeVarargs
    public final void addChildNodes(NodeModel<T>... nodes) {
        for (NodeModel<T> node : nodes) {
            node.parentNode = this;
            childNodes.add(node);
        }
    }

    public void removeChildNode(NodeModel<T> node) {
        childNodes.remove(node);
        node.parentNode = null;
    }
}
