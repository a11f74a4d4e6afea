/*
 * Lists grammar errors, each row showing the sentence with its erroneous part marked, a
 * description, and up to two suggested corrections. submit replaces the list and redraws every
 * row. Each bind builds the marked sentence and attaches click listeners for the remove icon and
 * each correction. The listeners are given this adapter and the holder, and the correction
 * listeners also get the error.
 */
package ai.ui.list

import dramerex.x81
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.service.GrammarError
import ai.ui.GrammarRemoveHandler

class GrammarErrorAdapter(context: Context, @JvmField val listener: GrammarRemoveHandler): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the backing list, refilled in place by submit. Adapter positions index straight into
     * it.
     */
    @JvmField
    val errors = ArrayList<GrammarError>()

    /** Shows the errors found in [text] in place of the ones shown. */
    fun submit(text: String, list: List<GrammarError>) {
        errors.clear()
        errors.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = errors.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.ft, parent, false)
        return GrammarErrorViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as GrammarErrorViewHolder
        val data = errors[position]
        val sentenceView = h.sentenceView
        val errorView = h.errorView
        val correctView1 = h.correctView1
        val correctView2 = h.correctView2
        errorView.text = data.description
        // INVISIBLE instead of GONE keeps the suggestion slots in place whether the error has
        // zero, one or two suggestions.
        if (data.corrects.size >= 2) {
            correctView2.visibility = View.VISIBLE
            correctView2.text = data.corrects[1]
        } else {
            correctView2.visibility = View.INVISIBLE
        }
        if (data.corrects.size >= 1) {
            correctView1.visibility = View.VISIBLE
            correctView1.text = data.corrects[0]
        } else {
            correctView1.visibility = View.INVISIBLE
        }

        // an error not found in its sentence leaves the sentence unmarked
        val found = data.sentence.indexOf(data.error, 0)
        // For the sentence "He go home" with the error "go", found is 3, so errorStart is 3 and
        // errorEnd is 5. When the error is absent, found is -1 and both bounds are 0.
        val errorStart = maxOf(found, 0)
        val errorEnd = if (found < 0) errorStart else errorStart + data.error.length

        // the sentence is shown with its erroneous part in red and underlined
        val spans = s1.q_2()
        val spanText = s1.q_2.f()
        spans.r = spanText
        spans.a = ""
        spans.t = -1
        spans.b()
        // The three substrings run from 0 to errorStart, from errorStart to errorEnd, and from
        // errorEnd to the end. Together they cover the sentence exactly once. In the example above
        // they are "He ", "go" and " home".
        val beforeError = data.sentence.substring(0, errorStart)
        spans.a()
        spans.t = 0
        spans.a = beforeError
        // When the error is not found, this part is empty and the whole sentence ends up in
        // afterError.
        val errorText = data.sentence.substring(errorStart, errorEnd)
        spans.a()
        spans.t = 0
        spans.a = errorText
        spans.l = true
        spans.c = Color.RED
        val afterError = data.sentence.substring(errorEnd)
        spans.a()
        spans.t = 0
        spans.a = afterError
        spans.a()

        sentenceView?.text = spanText

        spans.s = true
        // Rows are reused, so listeners are rebuilt on every bind to capture the holder and item
        // currently shown in this row.
        h.iconView.setOnClickListener(RemoveRowClickListener(this, h))
        correctView1.setOnClickListener(FirstCorrectClickListener(data, this, h))
        correctView2.setOnClickListener(SecondCorrectClickListener(data, this, h))
    }

    class GrammarErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sentenceView: TextView = itemView.findViewById(R.id.ahl)
        val errorView: TextView = itemView.findViewById(R.id.alu)
        val iconView: ImageView = itemView.findViewById(R.id.v7)
        val correctView1: TextView = itemView.findViewById(R.id.ajq)
        val correctView2: TextView = itemView.findViewById(R.id.ajr)
    }
}
