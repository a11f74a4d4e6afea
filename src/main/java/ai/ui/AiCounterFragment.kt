/*
 * Shows the counter list as a three-column grid. onCreateView binds the add button, the
 * RecyclerView and an empty-state text by hand. onViewCreated then sets the layout manager and
 * AiCounterAdapter, wires the button and sets visibility. adapter is assigned only in
 * onViewCreated, so AiCounterAddListener can use it only after the view exists. Emptiness is
 * judged from freshly loaded AiCounterItems, not from the adapter.
 */
package ai.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.work.impl.p_2
import app.binding2.AiCounterBinding
import app.dialog.OptionClickListener
import app.util.text.StringDecoder
import ai.ui.list.AiCounterAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.adapter.MyGridLayoutManager
import com.nornezo.lorvetix.ai.service.AiCounterItems

class AiCounterFragment : Fragment() {

    lateinit var binding: AiCounterBinding
    lateinit var adapter: AiCounterAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.em, container, false)
        // id always holds the view being looked up. If the button is found but the list is
        // missing, id is R.id.a9l and the exception names that view.
        var id = R.id.o5
        val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.o5)
        if (fab != null) {
            id = R.id.a9l
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.a9l)
            if (list != null) {
                id = R.id.ajk
                val emptyText = ViewBindings.findChildViewById<TextView>(view, R.id.ajk)
                if (emptyText != null) {
                    // This assumes the layout's root is a ConstraintLayout; any other root throws
                    // ClassCastException.
                    binding = AiCounterBinding(view as ConstraintLayout, fab, list, emptyText)
                    return binding.root
                }
            }
        }
        // a required child view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        // The message is StringDecoder's output followed by the full resource name of the first
        // missing view.
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = MyGridLayoutManager(context, 3)
        adapter = AiCounterAdapter(requireContext(), p_2(this, 1))
        binding.list.setAdapter(adapter)
        binding.fab.setOnClickListener(OptionClickListener(this, 1))
        // This runs after the adapter and listeners are set, so the first frame already shows the
        // right view.
        updateEmptyState()
    }

    fun updateEmptyState() {
        // Reloading first makes the count include items saved by AiCounterAddListener.
        AiCounterItems.load()
        val items = AiCounterItems.items.size
        if (items == 0) {
            // INVISIBLE hides the list but keeps its layout space, unlike GONE.
            binding.list.visibility = View.INVISIBLE
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.list.visibility = View.VISIBLE
            binding.emptyText.visibility = View.INVISIBLE
        }
    }
}
