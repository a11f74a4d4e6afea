/*
 * Routes row clicks by kind: for kind 0 it passes the clicked CloudFile, the holder's current
 * adapter position and the menu button's view id to the FileListAdapter's listener.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.photopicker.ui.SelectPhotoAdapter
import cloud.CloudFile
import app.photopicker.data.PhotoItem

class ItemClickListener(
    val owner: RecyclerView.Adapter<*>,
    val first: Any,
    val second: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            // first is the clicked file, second its view holder
            val viewHolder = second as FileListAdapter.FileViewHolder
            val listener = (owner as FileListAdapter).listener
            // With no listener set, the click does nothing.
            if (listener != null) {
                val cloudFile = first as CloudFile
                // The position is read at click time, not at bind time, so it reflects moves made
                // since binding; it is NO_POSITION (-1) while the holder has no position.
                val adapterPosition = viewHolder.bindingAdapterPosition
                val id = viewHolder.menuButton.id
                listener.onItemAction(cloudFile, adapterPosition, id)
            }
        } else {
            // first is the photo view holder, second the photo item
            val selectPhotoViewHolder = first as SelectPhotoAdapter.SelectPhotoViewHolder
            val photoItem = second as PhotoItem
            selectPhotoViewHolder.adapterPosition
            (owner as SelectPhotoAdapter).callback
        }
    }
}
