/*
 * Acts as a single click listener for two different adapters, chosen by type, with the meaning of
 * first, second and third depending on that type. Type 0 passes a FileListAdapter row's CloudFile
 * to the adapter's listener. Any other type removes the clicked row from the activity's photo
 * adapter and updates that activity.
 */
package app.ui

import cloud.CloudFile
import app.photopicker.data.PhotoItem
import app.photopicker.ui.SelectPhotoAdapter
import android.view.View

/**
 * Type 0 expects a FileListAdapter, a CloudFile and a FileViewHolder, while other types expect a
 * SelectPhotoAdapter, a SelectPhotoViewHolder and a PhotoItem. Wrong types throw a
 * ClassCastException only when the row is clicked.
 */
class ViewClickDispatcher(first: Any, second: Any, type: Int, third: Any) : View.OnClickListener {

    val type: Int
    val first: Any
    val second: Any
    val third: Any

    init {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = first as FileListAdapter
                val cloudFile = second as CloudFile
                val holder = third as FileListAdapter.FileViewHolder
                val listener = adapter.listener
                if (listener != null) {
                    listener.onItemAction(
                        cloudFile,
                        holder.bindingAdapterPosition,
                        holder.itemView.id
                    )
                }
            }

            else -> {
                val adapter = first as SelectPhotoAdapter
                val holder = second as SelectPhotoAdapter.SelectPhotoViewHolder
                val photoItem = third as PhotoItem

                // This is -1 while the row is being removed, and the bounds check then skips the
                // removal.
                val position = holder.adapterPosition
                val callback = adapter.callback
                val activity = callback.outer
                // The removal is made on the activity's adapter, reached through callback.outer,
                // rather than on the first argument.
                val currentAdapter = activity.adapter
                val items = currentAdapter.items

                if (position >= 0 && position < items.size) {
                    items.removeAt(position)
                    currentAdapter.notifyItemRemoved(position)
                }

                // The UI is updated even when nothing was removed.
                activity.updateUi()
            }
        }
        return
    }
}
