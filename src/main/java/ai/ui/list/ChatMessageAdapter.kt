/*
 * Shows a chat's messages in a RecyclerView. Each ChatMessage's messageType is mapped to one of
 * five view types, onCreateViewHolder inflates a matching layout and holder, and that holder's
 * bind fills the row from the message. The adapter owns one list, reachable as both messages and
 * items. The add, replace and update methods follow each change with the matching notify call,
 * while changing the list directly through either name sends no notification. Partial redraws
 * arrive as Pair payloads and touch only the title or the two status views of a row that is
 * already bound.
 */
package ai.ui.list

import dramerex.x81
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.peldalio.HttpDateHolder
import app.ai.handlers.MessageMenu
import app.data.entity.ChatMessage
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import kotlin.jvm.internal.Ref

class ChatMessageAdapter(val activity: AiAskAiActivity, val presenter: MessageMenu) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val messages = ArrayList<ChatMessage>()

    // the names the chat's glue uses
    @JvmField
    val items: ArrayList<ChatMessage> = messages

    fun setData(list: List<ChatMessage>) = replaceMessages(list)

    fun notifyMessageChanged(message: ChatMessage) = updateMessage(message)

    fun addMessage(message: ChatMessage) {
        messages.add(message)
        // The new message is last, so its index is size - 1; for example, adding to a list of 3
        // reports the insert at index 3.
        notifyItemInserted(messages.size - 1)
    }

    fun replaceMessages(list: List<ChatMessage>) {
        messages.clear()
        // Copies the elements of list, so later changes to the caller's list don't reach the
        // adapter until replaceMessages is called again.
        messages.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Finds the first message with the same id by a linear scan and swaps in the new object. If no
     * message has that id, nothing is added or redrawn; with duplicate ids only the first one is
     * replaced.
     */
    fun updateMessage(message: ChatMessage) {
        var indexToUpdate = -1
        for (i in messages.indices) {
            if (messages[i].id == message.id) {
                indexToUpdate = i
                break
            }
        }
        if (indexToUpdate >= 0) {
            messages.set(indexToUpdate, message)
            notifyItemChanged(indexToUpdate)
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Maps the enum's ordinal rather than the constant itself, so reordering the enum's constants
     * changes which layout each type gets. For example, ordinal 6 yields view type 1 and a
     * PlaceholderViewHolder, and any ordinal above 7 throws.
     */
    override fun getItemViewType(position: Int): Int {
        // 0: status, 1: placeholder, 2: message, 3: timestamp, 4: icon
        return when (messages[position].messageType.ordinal) {
            0 -> 2
            1, 6, 7 -> 1
            2 -> 0
            3 -> 3
            4, 5 -> 4
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater =
            x81.a(byteArrayOf(), byteArrayOf(), parent)
        var view: View?
        when (viewType) {
            1 -> {
                view = inflater.inflate(R.layout.gm, parent, false)
                return PlaceholderViewHolder(view)
            }

            2 -> {
                view = inflater.inflate(R.layout.gq, parent, false)
                return MessageViewHolder(view)
            }

            3 -> {
                view = inflater.inflate(R.layout.gp, parent, false)
                return TimestampViewHolder(view)
            }
            4 -> {
                view = inflater.inflate(R.layout.gn, parent, false)
                return IconViewHolder(view)
            }



            0 -> {
                view = inflater.inflate(R.layout.go, parent, false)
                return StatusViewHolder(view)
            }

            else -> {
                view = inflater.inflate(R.layout.gm, parent, false)
                return PlaceholderViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder extends ChatViewHolder, so this cast holds for
        // them.
        onBindViewHolder(holder as ChatViewHolder, position)
    }

    fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val message = messages[position]
        holder.bind(message)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Partial updates are sent as pairs keyed by the changed part
        val cp = holder as ChatViewHolder
        // With no payload, the row gets a full rebind through the holder's bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(cp, position);
        } else {
            // Only Pair payloads are read. The method returns after the first pair whose key
            // matches, so later payloads in the same batch are ignored; if no pair matches, the
            // row is left as it was.
            for (payload in payloads) {
                if (payload is Pair<*, *>) {
                    if (payload.first == (StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                    ) {
                        val message = payload.second as ChatMessage
                        // Replaces only the title text; unlike the Message and Placeholder binds,
                        // no fallback string is used for an empty title.
                        val title = cp.itemView.findViewById<TextView>(R.id.aj8)
                        title.text = message.title
                        return
                    }

                    if (payload.first ==
                        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                    ) {
                        // Gives the same visibility as a PENDING status bind, with both views
                        // hidden.
                        cp.itemView.findViewById<View>(R.id.ur).visibility = View.INVISIBLE
                        cp.itemView.findViewById<View>(R.id.a6h).visibility = View.INVISIBLE
                        return
                    } else if (payload.first ==
                        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) ) {
                        // Gives the same visibility as a SUCCESS status bind.
                        cp.itemView.findViewById<View>(R.id.ur).visibility = View.VISIBLE
                        cp.itemView.findViewById<View>(R.id.a6h).visibility = View.INVISIBLE
                        return
                    } else if (payload.first == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                    ) {
                        val message = payload.second as ChatMessage
                        return
                    }
                }
            }
        }

    }

    /**
     * A shared base type, so one cast covers every row type; the default bind leaves the row
     * untouched. Because the holders are inner classes, they reach the adapter's activity for the
     * fallback title.
     */
    open inner class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(message: ChatMessage) {
        }
    }

    inner class MessageViewHolder(view: View) : ChatViewHolder(view) {
        override fun bind(message: ChatMessage) {
            val title = itemView.findViewById<TextView>(R.id.aj8)
            // TextUtils.isEmpty is true for a null title as well as an empty one, so both get the
            // string resource.
            if (TextUtils.isEmpty(message.title)) {
                title.text = activity.getString(R.string.a5n)
            } else {
                title.text = message.title
            }
        }
    }

    inner class TimestampViewHolder(view: View) : ChatViewHolder(view) {
        override fun bind(message: ChatMessage) {
            val date = itemView.findViewById<TextView>(R.id.am3)
            date.text = HttpDateHolder.dateFormat.format(message.createTime)
        }
    }

    inner class PlaceholderViewHolder(view: View) : ChatViewHolder(view) {
        override fun bind(message: ChatMessage) {
            // These views are hidden on every bind, so a recycled view doesn't keep the status it
            // showed for another row.
            itemView.findViewById<View>(R.id.ur).visibility = View.INVISIBLE
            itemView.findViewById<View>(R.id.a6h).visibility = View.INVISIBLE

            val icon = itemView.findViewById<View>(R.id.tv) as ImageView
            icon.setImageResource(R.drawable.nl)
            val title = itemView.findViewById<TextView>(R.id.aj8)
            val cardView = itemView.findViewById<ConstraintLayout>(R.id.hx)
            if (TextUtils.isEmpty(message.title)) {
                title.text = activity.getString(R.string.a5n)
            } else {
                title.text = message.title
            }
            // A new listener is made on each bind, so the long click acts on the message bound now
            // rather than the one a recycled view held before.
            cardView.setOnLongClickListener(CardLongClickListener(this@ChatMessageAdapter, cardView, message, this))
        }
    }


    inner class IconViewHolder(view: View) : ChatViewHolder(view) {
        override fun bind(message: ChatMessage) {
            val title = itemView.findViewById<TextView>(R.id.ai7)
            val pro = itemView.findViewById<LinearLayout>(R.id.a02)
            val icon = itemView.findViewById<View>(R.id.tv) as ImageView

            icon.setImageResource(R.drawable.hu)
            // Clears children left in a02 by an earlier bind of this recycled view; nothing is
            // added back here.
            pro.removeAllViews()
        }
    }


    inner class StatusViewHolder(view: View) : ChatViewHolder(view) {
        override fun bind(message: ChatMessage) {
            // Any state not listed here leaves both views as the previous bind of this view left
            // them.
            when (message.sendState) {
                ChatMessage.SendMessageState.SUCCESS -> {
                    itemView.findViewById<View>(R.id.ur).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.a6h).visibility = View.INVISIBLE
                }

                ChatMessage.SendMessageState.ERROR -> {
                    itemView.findViewById<View>(R.id.ur).visibility = View.INVISIBLE
                    itemView.findViewById<View>(R.id.a6h).visibility = View.VISIBLE
                }

                ChatMessage.SendMessageState.PENDING -> {
                    itemView.findViewById<View>(R.id.ur).visibility = View.INVISIBLE
                    itemView.findViewById<View>(R.id.a6h).visibility = View.INVISIBLE
                }

                else -> {}
            }

            val title = itemView.findViewById<TextView>(R.id.aj8)
            // The title is set as it is, with no fallback for an empty title.
            title.text = message.title

            itemView.findViewById<View>(R.id.ur)
                .setOnClickListener(AskAiClickListener(this@ChatMessageAdapter, message, this))

            // ItemLongClickListener receives the card wrapped in a Ref.ObjectRef, whereas
            // CardLongClickListener is given the card itself.
            val textCardView = Ref.ObjectRef<ConstraintLayout>()
            textCardView.element = itemView.findViewById<ConstraintLayout>(R.id.hx)
            textCardView.element.setOnLongClickListener(ItemLongClickListener(this@ChatMessageAdapter, textCardView, message, this))

            val tv = itemView.findViewById<ImageView>(R.id.tv)
        }
    }
}
