/*
 * Shows a four-column grid of files and loads its contents on a background thread. The view is
 * inflated in onCreateView, which also registers the PIN and pattern lock launchers and keeps the
 * host activity. onViewCreated then builds the adapter from `items` and installs an
 * ImageStateHolder as its selection listener; taps use that listener to get back to this fragment.
 * ImageListLoader runs on the IO scheduler, and its result reaches ListUpdateObserver on the main
 * thread. The first load uses folder id -1, and later loads use the id of a tapped folder.
 */
package com.nornezo.lorvetix.imageselector

import dramerex.tw1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.gms.measurement.internal.c1_2
import com.nornezo.lorvetix.activity.MultiActionClickHandler
import com.nornezo.lorvetix.adapter.MyGridLayoutManager
import com.nornezo.lorvetix.lock.LockLaunchers
import com.nornezo.lorvetix.lock.PatternLockActivity
import com.nornezo.lorvetix.lock.PatternLockContract
import com.nornezo.lorvetix.lock.PinLockActivity
import com.nornezo.lorvetix.lock.PinLockContract
import app.binding2.FragmentImageSelectorBinding
import app.data.entity.MyFile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

class ImageSelectorFragment : Fragment() {

    @JvmField
    var image: MyFile? = null
    @JvmField
    val items = ArrayList<MyFile>()
    /**
     * These lateinit fields are set in onCreateView and onViewCreated. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ImageGridAdapter
    lateinit var binding: FragmentImageSelectorBinding
    lateinit var lockLaunchers: LockLaunchers
    lateinit var imagesActivity: SelectAllImagesActivity

    /**
     * Rebinds the first adapter row whose id matches the file's id. For example, id 7 at index 3
     * causes notifyItemChanged(3). If no row matches, nothing is notified.
     */
    fun refreshItem(file: MyFile) {
        val index =
            adapter.items.indexOfFirst { file.id == it.id }.takeIf { it >= 0 } ?: return
        adapter.notifyItemChanged(index)
    }

    /**
     * Each call starts a new subscription. Errors go to Functions.ON_ERROR_MISSING, which passes
     * them to RxJava's global error handler.
     */
    fun loadImages(folderId: Int) {
        val state = ImageListLoader(this, folderId)
        Observable.create(state)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                ListUpdateObserver(this)
                , Functions.ON_ERROR_MISSING
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageSelectorBinding.inflate(inflater, container, false)
        // registerForActivityResult must be called before the fragment reaches STARTED, and
        // onCreateView runs early enough for that.
        lockLaunchers = LockLaunchers().apply {
            pinLockLauncher =
                registerForActivityResult(
                PinLockContract()
                , tw1()
            ) as ActivityResultLauncher<PinLockActivity.LaunchArgs>
            patternLockLauncher =
                registerForActivityResult(
                    PatternLockContract()
                    , c1_2()) as ActivityResultLauncher<PatternLockActivity.LaunchArgs>
        }
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        imagesActivity = super.getActivity() as SelectAllImagesActivity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ImageGridAdapter(imagesActivity, items)
        binding.recyclerView.layoutManager = MyGridLayoutManager(imagesActivity, 4)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // A limit of zero for view type 0 means holders of that type are discarded rather than
        // pooled for reuse.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(
            0,
            0
        )
        binding.recyclerView.adapter = adapter
        binding.actionButton.setOnClickListener(MultiActionClickHandler(this, 1))
        // ImageTapListener does nothing unless this listener is set, and it reaches the fragment
        // through the listener's state.
        adapter.selectionListener = ImageStateHolder(this)
        loadImages(-1)
    }
}
