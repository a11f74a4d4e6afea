/*
 * Lists saved mind maps, showing each one's name and formatted creation date. Callers fill records
 * directly, since the adapter has no method that changes it. Each row gets three listeners, each
 * built with this adapter and that row's record: on an inner root view, on the whole item view,
 * and on the delete icon.
 */
package ai.ui.list

import dramerex.x81
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import app.data.entity.MindMap
import app.ui.DateFormats2 as DateFormats

class HistoryAdapter(@JvmField val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing here notifies the adapter when this list changes, so a caller that edits it must do
     * so.
     */
    val records = ArrayList<MindMap>()

    override fun getItemCount(): Int = records.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.fv, parent, false)
        return HistoryViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as HistoryViewHolder
        val data = records[position]
        h.titleView.text = data.name
        // A single shared formatter from DateFormats is used, so every row shows dates in the same
        // pattern.
        val format = DateFormats.dateFormat
        val createTime = data.createTime
        val timestamp = format.format(createTime)
        h.dateView.text = timestamp
        // A click that lands on the inner root is taken by its own listener. The item view's
        // listener only receives clicks outside that root.
        h.itemRoot.setOnClickListener(MindMapLaunchClickListener(this, data))
        h.itemView.setOnClickListener(MindMapViewClickListener(this, data))
        // The delete listener gets the holder as well as the record.
        h.deleteView.setOnClickListener(MindMapCoroutineClickListener(data, this, h))
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.ajf)
        val dateView: TextView = itemView.findViewById(R.id.am3)
        val deleteView: ImageView = itemView.findViewById(R.id.uh)
        val itemRoot: View = itemView.findViewById(R.id.uo)
    }
}
