/*
 * Lists plain strings from the items field, one text row each. A second text view in each row gets
 * a ClipboardOrRemoveClickListener, which is given this adapter, the holder and the value 1.
 */
package ai.ui.list

import dramerex.x81
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ClipboardOrRemoveClickListener
import com.nornezo.lorvetix.R

class AiHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This must be assigned before the adapter is attached, since getItemCount reads it and a
     * lateinit read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<String>
    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as HistoryViewHolder
        val item = items.get(position)
        myHolder.textView.text = item
        // A fresh listener is set on every bind, which replaces the old one, so a recycled holder
        // never keeps the previous row's listener.
        myHolder.actionView.setOnClickListener(ClipboardOrRemoveClickListener(this, myHolder, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = x81.a(byteArrayOf(), byteArrayOf(), parent)
            .inflate(R.layout.fx, parent, false)
        return HistoryViewHolder(itemView)
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<TextView>(R.id.agk)
        val actionView: TextView = itemView.findViewById<TextView>(R.id.ai9)
    }
}
