/*
 * Shows counter results in a vertical list, with an image and a text for the empty state.
 * onCreateView binds the views by hand and throws if any is missing. onViewCreated attaches a
 * CounterResultAdapter and then sets visibility from the adapter's own item count.
 */
package ai.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.AiListBinding
import ai.ui.list.CounterResultAdapter
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.unity3d.ads.core.data.repository.a_2

class AiItemListFragment : Fragment() {

    lateinit var binding: AiListBinding
    lateinit var adapter: CounterResultAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.en, container, false)
        // id follows each lookup in turn, so the exception names the first child that is absent.
        var id = R.id.vx
        val emptyImage = ViewBindings.findChildViewById<ImageView>(view, R.id.vx)
        if (emptyImage != null) {
            id = R.id.a9b
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.a9b)
            if (list != null) {
                id = R.id.ajk
                val emptyText = ViewBindings.findChildViewById<TextView>(view, R.id.ajk)
                if (emptyText != null) {
                    // The root must be a ConstraintLayout, or this cast fails.
                    binding = AiListBinding(view as ConstraintLayout, emptyImage, list, emptyText)
                    return binding.root
                }
            }
        }
        // a required child view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        // The message joins StringDecoder's output with the missing view's resource name.
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(context)
        // The adapter must exist before updateEmptyState runs, because that method reads
        // adapter.items.
        adapter = CounterResultAdapter(
            requireContext(),
            a_2(
                this, 3
            )
        )
        binding.list.setAdapter(adapter)
        updateEmptyState()
    }

    fun updateEmptyState() {
        // Unlike AiCounterFragment, nothing is reloaded from storage here; only what the adapter
        // holds counts. Calling this before onViewCreated throws
        // UninitializedPropertyAccessException.
        if (adapter.items.size == 0) {
            binding.list.visibility = View.INVISIBLE
            binding.emptyImage.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.list.visibility = View.VISIBLE
            binding.emptyImage.visibility = View.INVISIBLE
            binding.emptyText.visibility = View.INVISIBLE
        }
    }
}
