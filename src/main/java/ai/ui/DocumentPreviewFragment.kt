/*
 * Inflates the preview layout through its generated binding, then in onViewCreated attaches a
 * GrammarErrorAdapter to the list and starts with the list, image and text views hidden.
 */
package ai.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ai.ui.list.GrammarErrorAdapter
import app.binding2.PreviewBinding
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager

class DocumentPreviewFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PreviewBinding
    /**
     * Assigned only in onViewCreated, so it is unavailable before the view exists.
     */
    lateinit var adapter: GrammarErrorAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ai.ui.list.GrammarErrorAdapter(requireContext(), GrammarRemoveHandler(this))

        binding.recyclerView.layoutManager = MyLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // INVISIBLE keeps each view's layout space, unlike GONE, so the layout does not shift when
        // they are shown.
        binding.recyclerView.visibility = View.INVISIBLE
        binding.imageView.visibility = View.INVISIBLE
        binding.textView.visibility = View.INVISIBLE
    }
}
