// Stand-in for GysoTreeView's TreeViewAdapter (gyso-treeview, not served): makes and binds the nodes' views.
package com.gyso.treeview.adapter;

import com.gyso.treeview.TreeViewContainer;
import com.gyso.treeview.holder.TreeViewHolder;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

public abstract class TreeViewAdapter<T> {
    private TreeModel<T> treeModel;
    private TreeViewContainer container;

    public abstract TreeViewHolder<T> onCreateViewHolder(TreeViewContainer parent, NodeModel<T> node);

    public abstract void onBindViewHolder(TreeViewHolder<T> holder);

    public TreeModel<T> getTreeModel() {
        return treeModel;
    }

    public void setTreeModel(TreeModel<T> treeModel) {
        this.treeModel = treeModel;
        notifyDataSetChange();
    }

    public void notifyDataSetChange() {
        if (container != null) container.rebuild();
    }

    public void refresh() {
        notifyDataSetChange();
    }

    public void attach(TreeViewContainer container) {
        this.container = container;
    }
}
