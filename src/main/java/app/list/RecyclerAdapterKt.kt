/*
 * Returns the adapter of a NotificationGate's content RecyclerView, or null when that view or its
 * adapter is missing.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView

fun NotificationGate.getListAdapter(): RecyclerView.Adapter<*>? {
    return this.view.getContentLayout().getRecyclerView()?.getAdapter()
}
