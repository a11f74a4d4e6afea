/*
 * Hosts a scrollable result screen with a title and a RecyclerView, both bound by hand in
 * onCreateView. onViewCreated gives the list a vertical layout and a ContentDimResultAdapter that
 * starts with an empty, mutable list. adapter exists only after onViewCreated, so callers must
 * fill adapter.items after that point.
 */
package ai.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.TextResultBinding
import app.util.text.StringDecoder
import ai.ui.list.ContentDimResultAdapter as ContentDimAdapter2
import com.nornezo.lorvetix.R

class TextResultFragment : Fragment() {

    lateinit var binding: TextResultBinding
    lateinit var adapter: ContentDimAdapter2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.eo, container, false)
        // id tracks the current lookup so the exception names the first missing view.
        var id = R.id.a9a
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.a9a)
        if (recycler != null) {
            id = R.id.alv
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.alv)
            if (title != null) {
                // The layout root must be a ScrollView, or this cast throws ClassCastException.
                binding = TextResultBinding(view as ScrollView, recycler, title)
                return binding.root
            }
        }
        // a required child view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        // The message ends with the missing view's full resource name.
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // fails when the fragment is not attached
        requireContext()
        adapter = ContentDimAdapter2()
        // A fresh ArrayList means the list starts empty and can still be added to later.
        adapter.items = ArrayList()
        binding.recycler.setAdapter(adapter)
    }
}
