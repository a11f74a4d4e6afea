/*
 * Shows the content dims kept by ContentDims as rows with a name, a status label and a used
 * checkbox. Every bind reads the row fresh from ContentDims, and the listener classes edit that
 * same cached list and persist it, so ContentDims is the state they share. Entries with a name
 * resource count as built-in and get their edit and delete controls hidden.
 */
package ai.ui.list

import dramerex.ViewInflater
import ai.ContentDims
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiWriteContentDimActivity

class ContentDimAdapter(val activity: AiWriteContentDimActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ContentDimViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.ajf)
        val statusText: TextView = itemView.findViewById(R.id.amc)
        val deleteIcon: ImageView = itemView.findViewById(R.id.uh)
        val actionsView: View = itemView.findViewById(R.id.wd)
        val usedCheckBox: CheckBox = itemView.findViewById(R.id.gs)
    }

    /**
     * The count comes from getDimCount while rows index getAllDims, so both must describe the same
     * list for every position to stay in range.
     */
    override fun getItemCount() = ContentDims.getDimCount(activity)

    override fun getItemId(position: Int) = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContentDimViewHolder
        val contentDim = ContentDims.getAllDims(activity)[position]
        val nameText = viewHolder.nameText
        val statusText = viewHolder.statusText
        val usedCheckBox = viewHolder.usedCheckBox
        val deleteIcon = viewHolder.deleteIcon
        val actionsView = viewHolder.actionsView

        nameText.text = contentDim.nameText
        statusText.setText(if (contentDim.nameRes != null) R.string.gk else R.string.gl)
        // The previous bind's UsedCheckedListener may still be attached here; it ignores changes
        // the user did not press, so this assignment does not write storage.
        usedCheckBox.isChecked = contentDim.used

        // Built-in entries (with a name resource) cannot be edited or deleted.
        if (contentDim.nameRes != null) {
            // INVISIBLE rather than GONE keeps the row's layout the same size for built-in and
            // user entries.
            actionsView.visibility = View.INVISIBLE
            deleteIcon.visibility = View.INVISIBLE
        } else {
            actionsView.visibility = View.VISIBLE
            deleteIcon.visibility = View.VISIBLE
        }

        // New listeners are attached on every bind so that they carry the entry now shown in this
        // recycled holder.
        actionsView.setOnClickListener(NameEditClickListener(contentDim, viewHolder, this))
        deleteIcon.setOnClickListener(DeleteClickListener(contentDim, viewHolder, this))
        usedCheckBox.setOnCheckedChangeListener(UsedCheckedListener(viewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentDimViewHolder(
            ViewInflater.from(
                byteArrayOf(),
                byteArrayOf(),
                parent
            ).inflate(R.layout.g0, parent, false)
        )
    }
}
