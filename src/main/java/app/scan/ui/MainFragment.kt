/*
 * Hosts the main document list. onCreateView looks up the required views and builds
 * MainFragmentBinding, and onViewCreated registers with EventBus, sets up the toolbar menu and the
 * RecyclerView with ScanAdapter, then calls reloadData. reloadData replaces adapter.items from
 * DocumentRepository. The onDocCreated, onDocRemoved and onDocUpdated handlers reload or patch
 * that same list and then refresh the title. Other screens are started with request codes, and
 * onActivityResult maps each code back to a reload, a row refresh, a stored unlock action or a
 * follow-up screen.
 */
package app.scan.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.measurement.internal.r1_2
import com.google.android.material.appbar.AppBarLayout
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.activity.TakeDocPhotoActivity
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import com.nornezo.lorvetix.lock.PatternLockActivity
import com.nornezo.lorvetix.lock.PinLockActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import com.soltanor.superad.SuperAd
import ads.config.PrefKeyStrings
import app.ui.IdFilterPredicate
import app.ui.ItemListener as ItemAdapter
import app.ui.ScanAdapter
import app.binding2.CardImageBinding
import app.binding2.MainFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import app.data.entity.Document2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.DocCreatedEvent
import events.DocRemovedEvent
import events.DocUpdatedEvent
import app.pay.PayActionEvent
import app.permissions.AppPermissions as Permissions
import app.util.text.StringDecoder
import app.home.EmptyAnimationListener
import app.home.ActivityUtils
import app.home.DocumentImporter
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lorvetix.activity.ManageDocActivity
import com.nornezo.lorvetix.activity.SimpleDocumentActivity
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity
import com.nornezo.lorvetix.activity.search.SearchInternalActivity
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity
import com.nornezo.lorvetix.photoselector.PhotoSelectResultCallback
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode

/**
 * binding and adapter are lateinit and are assigned in onCreateView and onViewCreated, so
 * updateTitle, the event handlers and onActivityResult must not touch them before the view exists.
 */
class MainFragment : Fragment() {
    /**
     * Set true in onResume and false in onPause, so it reflects whether the fragment is between
     * those two callbacks.
     */
    var resumed = false
    lateinit var binding: MainFragmentBinding

    lateinit var adapter: ScanAdapter
    /**
     * Its queued callbacks and messages are all dropped in onDestroy.
     */
    val handler = Handler()
    /**
     * Zero means not yet resumed; onResume records the first resume time and later resumes leave
     * it unchanged.
     */
    var startTime: Long = 0

    /**
     * Set by onDocCreated; that handler calls reloadData whether or not this flag is set.
     */
    var needsReload = false
    /**
     * Stored by requireUnlock and run by onActivityResult only when request 1111 returns
     * RESULT_OK. It is not cleared afterwards, so a later successful 1111 result would run the
     * same action again.
     */
    var pendingAction: Runnable? = null
    @JvmField
    var pendingPosition = -1
    /**
     * Assigned in onCreateView on each view creation.
     */
    lateinit var pickPhotoLauncher: ActivityResultLauncher<SelectPhotoActivity.PickRequest>

    /**
     * Keeps the action, then picks the lock screen from r1_2.b(): 2 opens PinLockActivity, 1 opens
     * PatternLockActivity. Any other value leaves the action stored but starts nothing. The answer
     * comes back to onActivityResult as request 1111.
     */
    fun requireUnlock(action: Runnable) {
        pendingAction = action
        // In this file, r1_2.a() is called before every read of r1_2.b() or r1_2.e().
        r1_2.a()
        val type = r1_2.b()
        Intent(
            activity,
            when (type) {
                2 -> {
                    PinLockActivity::class.java
                }

                1 -> {
                    PatternLockActivity::class.java
                }

                else -> {
                    // This returns from requireUnlock itself, not just from the when, so no Intent
                    // is built.
                    return
                }
            }
        ).apply {
            putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2
            )
            putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            // Calling the fragment's startActivityForResult routes the result to this fragment's
            // onActivityResult, not only to the activity's.
            startActivityForResult(this, 1111)
        }
    }

    /**
     * Does nothing when the fragment is unavailable or the card is already hidden. Otherwise the
     * card is set GONE first and then plays the R.anim.bh animation.
     */
    fun hideCard() {
        if (isUnavailable()) {
            return
        }
        val cardView = binding.cardImage.root
        if (cardView.visibility == View.VISIBLE) {
            val context = context
            cardView.visibility = View.GONE
            val animation = AnimationUtils.loadAnimation(
                context,
                R.anim.bh
            )
            cardView.startAnimation(animation)
            animation.setAnimationListener(EmptyAnimationListener())
        }
    }

    /**
     * `as MainActivity?` allows only a null activity to reach the early return. The loading
     * message is shown before BatchOcrTask is handed to MiscUtil.executeAsync.
     */
    fun showProgressAndRun(imagePath: String, doctype: String?) {
        val mainActivity = activity as MainActivity? ?: return
        mainActivity.showLoadingWithMessage(
            getString(R.string.a43), getString(R.string.po)
        )
        MiscUtil.executeAsync(
            BatchOcrTask(
                this,
                imagePath,
                doctype,
                mainActivity
            )
        )
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive while the activity is finishing or the fragment is detached are
        // ignored, including a successful unlock.
        if (isUnavailable()) {
            return
        }
        // Request 1111 comes from requireUnlock. A cancelled lock screen leaves pendingAction
        // unrun.
        if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                val action = pendingAction
                action?.run()
            }
        } else if (requestCode == 2222) {
            reloadData()
        } else if (requestCode == 4444) {
            reloadData()
        } else if (requestCode == 5555) {
            reloadData()
        } else if (requestCode == 7777) {
            // Request 7777 comes from the CreatePdfSettingsActivity menu item. On success, one
            // string extra and one int extra (default -1) are copied from the result into a
            // CreatePdfActivity intent, which is started as 8888. This method has no branch for
            // 8888.
            if (resultCode == Activity.RESULT_OK) {
                Intent(activity, CreatePdfActivity::class.java).apply {
                    putExtra(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        data!!.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                    putExtra(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        data.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1)
                    )
                }.let {
                    ActivityUtils.startActivityOnUi(
                        activity, it, 8888
                    )
                }
            }
        } else if (requestCode == 3333) {
            // Redraws only the remembered row. With 5 items, pendingPosition 4 is refreshed, while
            // 5 or -1 are skipped.
            if (pendingPosition >= 0 && pendingPosition < adapter.items.size) {
                adapter.notifyItemChanged(pendingPosition)
            }
        } else if (requestCode == 9999) {
            // Request 9999: when DocumentImporter.extractUris finds no files, the first entry of a
            // string-list extra is treated as an image path. That path goes through
            // showProgressAndRun with no doctype. Otherwise the shared files are imported with a
            // callback built from the context and this fragment.
            if (resultCode == Activity.RESULT_OK) {
                val files = DocumentImporter.extractUris(data)
                if (files.isEmpty()) {
                    val imagePath = data!!.getStringArrayListExtra(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )!![0]!!
                    // showProgressAndRun is itself wrapped in a Runnable given to
                    // MiscUtil.executeAsync, and it hands BatchOcrTask to executeAsync in turn.
                    MiscUtil.executeAsync(Runnable {
                        showProgressAndRun(
                            imagePath,
                            null
                        )
                    })
                } else {
                    val ctx = context
                    // The import needs a context, so it is skipped when the fragment has none.
                    if (ctx != null) {
                        DocumentImporter.importSharedFiles(
                            ctx,
                            data,
                            androidx.media3.exoplayer.analytics.t(ctx, this)
                        )
                    }
                }
            }
        }
    }

    /**
     * Each lookup throws NullPointerException with the missing view's resource name appended.
     * Lookups whose result is discarded serve only as presence checks on the layout. Only the ad
     * container, the card, its preview, the list and the toolbar go into the bindings.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(
            R.layout.ey,
            container,
            false
        )
        // Presence check only: the layout must contain R.id.hm.
        ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.hm) ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                inflate.resources.getResourceName(
                    R.id.hm
                )
            )
        )
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(inflate, R.id.om)
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    .plus(inflate.resources.getResourceName(R.id.om))
            )
        ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.oq)
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    .plus(inflate.resources.getResourceName(R.id.oq))
            )
        ViewBindings.findChildViewById<ImageView>(inflate, R.id.uq) ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                inflate.resources.getResourceName(R.id.uq)
            )
        )
        // R.id.y0 is the card's root. The next five lookups search inside it rather than the whole
        // layout.
        val cardImageView = ViewBindings.findChildViewById<View>(inflate, R.id.y0)
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    .plus(inflate.resources.getResourceName(R.id.y0))
            )
        ViewBindings.findChildViewById<ConstraintLayout>(cardImageView, R.id.hd)
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    .plus(cardImageView.getResources().getResourceName(R.id.hd))
            )
        val preview = ViewBindings.findChildViewById<ImageView>(cardImageView, R.id.u7)
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                    cardImageView.getResources().getResourceName(R.id.u7)
                )
            )
        ViewBindings.findChildViewById<ImageView>(cardImageView, R.id.tj) ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                cardImageView.getResources().getResourceName(R.id.tj)
            )
        )
        ViewBindings.findChildViewById<TextView>(cardImageView, R.id.afx) ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                cardImageView.getResources().getResourceName(R.id.afx)
            )
        )
        ViewBindings.findChildViewById<TextView>(cardImageView, R.id.ag1) ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                cardImageView.getResources().getResourceName(R.id.ag1)
            )
        )
        // The card root must be a CardView, or the cast throws ClassCastException.
        val binding1: CardImageBinding =
            CardImageBinding(cardImageView as CardView, preview)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.a9e)
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    .plus(inflate.resources.getResourceName(R.id.a9e))
            )
        val toolBar = ViewBindings.findChildViewById<Toolbar>(inflate, R.id.afb)
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    .plus(inflate.resources.getResourceName(R.id.afb))
            )
        ViewBindings.findChildViewById<AppBarLayout>(inflate, R.id.afc) ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                inflate.resources.getResourceName(R.id.afc)
            )
        )
        ViewBindings.findChildViewById<TextView>(inflate, R.id.ahi) ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                inflate.resources.getResourceName(R.id.ahi)
            )
        )
        // The inflated root itself must be a ConstraintLayout for this cast.
        binding = MainFragmentBinding(
            inflate as ConstraintLayout,
            adContainer,
            binding1,
            recyclerView,
            toolBar
        )
        // Registered during view creation, while the fragment is still before STARTED, as
        // registerForActivityResult requires.
        this.pickPhotoLauncher = registerForActivityResult(
            SelectPhotoActivity.PickContract(),
            PhotoSelectResultCallback()
        )
        return binding!!.root
    }

    /**
     * Pairs with the registration in onViewCreated, which happens once per fragment instance. This
     * also clears everything still queued on handler.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. needsReload becomes true for a null doc or for a title
     * matching neither R.string.a3g nor R.string.a3f. The list is reloaded in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocCreated(event: DocCreatedEvent) {
        val repo: DocumentRepository = DocumentRepository.getInstance()
        val doc: Document2? = event.doc
        if (doc != null) {
            if (repo.context.getString(R.string.a3g) != doc.title
                && repo.context.getString(R.string.a3f) != doc.title
            ) {
                needsReload = true
            }
        } else {
            needsReload = true
        }
        reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocRemoved(event: DocRemovedEvent) {
        // Drops every item whose id is in event.removed, then swaps in the event's updated
        // documents by id. For example, ids [1,2,3] with removed [2] and an updated doc 3 leave
        // [1, new 3]. If two updated docs share an id, associateBy keeps the last one.
        val items = adapter.items
        val removed: List<Int> = event.removed
        val updated: List<Document2> = event.updated.filterIsInstance<Document2>()
        // The list is notified right after the removal, before the replacements below.
        items.removeAll(IdFilterPredicate(removed))
        adapter.notifyDataSetChanged()

        // replace the updated items
        val updatedMap = updated.associateBy { it.id }
        for (i in items.indices) {
            val item = items[i]
            if (item is Document2 && updatedMap.containsKey(item.id)) {
                items[i] = updatedMap[item.id]!!
            }
        }

        // update the total count in the title
        updateTitle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocUpdated(event: DocUpdatedEvent) {
        // Only the first item with the same id is replaced. If none matches, the list is left as
        // is but the title is still recomputed.
        val doc: Document2 = event.doc
        val items = adapter.items
        val index =
            items.indexOfFirst { item -> item is Document2 && item.id == doc.id }
        if (index >= 0 && (index <= (items.size - 1))) {
            items[index] = doc
            adapter.notifyItemChanged(index)
        }

        // update the total count in the title
        updateTitle()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayActionEvent(event: PayActionEvent) {
    }

    /**
     * The Runnable is posted on the fragment's view rather than on handler, so
     * handler.removeCallbacksAndMessages in onDestroy does not remove it. It carries the elapsed
     * time of this resume, not startTime.
     */
    override fun onResume() {
        super.onResume()
        MiscUtil.logShowEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (startTime == 0L) {
            startTime = elapsedRealtime
        }
        resumed = true

        val showAdRunnable = PromptRunnable(this, elapsedRealtime)
        requireView().postDelayed(showAdRunnable, 500)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Menu setup, ad loading, the list adapter and the first reload all happen here. They
        // therefore run again each time the view is recreated.
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // the fragment outlives its view: it is registered once, until onDestroy
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Clearing before inflating keeps a recreated view from holding the menu items twice.
        binding!!.toolbar.getMenu().clear()
        binding!!.toolbar.inflateMenu(R.menu.a1)
        // Only a menu whose class is exactly MenuBuilder (not a subclass) gets the reflective
        // call. That call looks up a declared method taking one boolean and invokes it with true.
        // Any failure is printed and ignored, so the menu still works without it.
        if (binding!!.toolbar.getMenu() != null
            && binding!!.toolbar.getMenu().javaClass == MenuBuilder::class.java
        ) {
            try {
                val m = binding!!.toolbar.getMenu().javaClass.getDeclaredMethod(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), java.lang.Boolean.TYPE
                )
                m.setAccessible(true)
                m.invoke(
                    binding!!.toolbar.getMenu(),
                    true
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        for (p in Permissions.REQUIRED) {
            if (requireContext().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                break
            }
        }

        // The view lifecycle owner is passed rather than the fragment, together with the ad
        // container, the main ad key and this class's simple name.
        SuperAd.showAd(
            getViewLifecycleOwner(),
            PrefKeyStrings.mainAdKey,
            binding!!.adContainer,
            MainFragment::class.java.getSimpleName()
        )

        // Every branch returns false. The screens started through ActivityUtils.startActivityOnUi
        // use request codes that onActivityResult handles: 7777 for PDF settings, 5555 for taking
        // a photo and 4444 for managing documents. CloudActivity is started without a result.
        binding!!.toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                val itemId = item.itemId
                if (itemId == R.id.si) {
                    // The KV flag is written before the settings screen opens.
                    KV.putBoolean(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        true
                    )
                    Intent(
                        activity,
                        CreatePdfSettingsActivity::class.java
                    ).apply {
                        // -1 is passed as the int extra for this launch.
                        putExtra(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            -1
                        )
                        ActivityUtils.startActivityOnUi(
                            activity,
                            this,
                            7777
                        )
                    }
                    return false
                }
                if (item.itemId == R.id.s8) {
                    MiscUtil.logShowEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Icons and labels are paired by index, so both lists must keep the same
                    // length and order. The second callback is an empty Runnable.
                    DialogUtils.showListDialog(requireActivity(), getString(R.string.a2n),
                        listOf(R.drawable.hp, R.drawable.mv), listOf(getString(R.string.l3), getString(R.string.l5)),
                        PhotoPickCallback(this@MainFragment,),
                        Runnable {})
                    return false
                }
                if (item.itemId == R.id.t0) {
                    MiscUtil.logShowEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Same two-entry dialog shape, with StoragePermissionListener handling the
                    // choice.
                    DialogUtils.showListDialog(requireActivity(), getString(R.string.a3j),
                        listOf(R.drawable.jz, R.drawable.n2), listOf(getString(R.string.xr), getString(R.string.xv)),
                        StoragePermissionListener(this@MainFragment,),
                        Runnable {})
                    return false
                }
                if (item.itemId == R.id.rb) {
                    startActivity(Intent(activity, CloudActivity::class.java))
                    return false
                }
                if (item.itemId == R.id.sh) {
                    Intent(activity, TakeDocPhotoActivity::class.java).run {
                        putExtra(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1
                        )
                        ActivityUtils.startActivityOnUi(
                            activity, this,
                            5555
                        )
                    }
                    return false
                }
                if (item.itemId == R.id.sb) {
                    Intent(activity, ManageDocActivity::class.java).run {
                        ActivityUtils.startActivityOnUi(
                            activity, this,
                            4444
                        )
                    }
                    return false
                }
                if (item.itemId == R.id.rq) {
                    // Only OK leaves the screen through onBackPressed. Cancel has a null callback
                    // and just closes the dialog.
                    DialogUtils.showConfirmDialog(requireActivity(),
                        getString(R.string.a44),
                        getString(R.string.ex),
                        getString(android.R.string.ok),
                        getString(android.R.string.cancel),
                        Runnable { (requireActivity()).onBackPressed() }, null)
                    return false
                }
                if (item.itemId == R.id.sr) {
                    // Unlike the R.id.rq item, this one goes back with no confirmation.
                    requireActivity().onBackPressed()
                }
                return false
            }
        })

        // setup the main list view
        binding!!.recyclerView.layoutManager = MyLinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )
        adapter = ScanAdapter(requireContext())
        // Row clicks are routed by view id. R.id.a8p opens ManageDocActivity for that document
        // (request 4444). R.id.a8q loads the document again and hands it to PreviewSubscriber on
        // the main thread. Any other id opens or unlocks the document.
        adapter.listener = object : ItemAdapter {
            override fun onItemAction(
                doc: Document2,
                position: Int,
                viewId: Int
            ) {
                if (viewId == R.id.a8p) {
                    Intent(activity, ManageDocActivity::class.java).apply {
                        putExtra(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            doc.id
                        )
                        ActivityUtils.startActivityOnUi(
                            activity,
                            this,
                            4444
                        )
                    }
                } else if (viewId == R.id.a8q) {
                    DocumentRepository.getInstance().getDocument(doc.id)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(
                            PreviewSubscriber(this@MainFragment, doc, position,)
                        )
                } else {
                    // go to detail
                    if (doc.locked != 1) {
                        openSimpleDocument(this@MainFragment, doc.id)
                    } else {
                        // doc is locked
                        r1_2.a()
                        // When r1_2.e() is false, an OK-only dialog runs ApplyItemRunnable once it
                        // is confirmed. Otherwise r1_2.e() is read again, and the action runs
                        // directly or goes through requireUnlock depending on that second result.
                        if (!r1_2.e()) {
                            DialogUtils.showConfirmDialog(requireActivity(),
                                getString(R.string.a44),
                                getString(R.string.a5s),
                                getString(android.R.string.ok),
                                null,
                                Runnable {
                                    ApplyItemRunnable(this@MainFragment, doc).run()
                                },null)
                        } else {
                            val action = ApplyItemRunnable(this@MainFragment, doc)
                            r1_2.a()
                            if (!r1_2.e()) {
                                action.run()
                            } else {
                                requireUnlock(action)
                            }
                        }
                    }
                }
            }
        }
        // The adapter is attached before reloadData so the loaded documents have a list to fill.
        binding!!.recyclerView.adapter = adapter
        reloadData()
    }

    /**
     * The || order calls requireActivity only after activity is known to be non-null, so that call
     * cannot throw here.
     */
    fun isUnavailable() = activity == null || requireActivity().isFinishing || !isAdded

    /**
     * Reloads data from database
     */
    fun reloadData() {
        // Runs on the IO dispatcher and blocks for only the first emission of observeAllDocs. The
        // adapter and title are then updated on the main thread. The list is cleared and refilled
        // in place, so the adapter keeps the same list object.
        lifecycleScope.launch(Dispatchers.IO) {
            val docList = DocumentRepository.getInstance().observeAllDocs().blockingFirst()
            withContext(Dispatchers.Main) {
                adapter.items.clear()
                adapter.items.addAll(docList)
                adapter.notifyDataSetChanged()
                updateTitle()
            }
        }
    }

    /**
     * Sums count over Document2 items only, while visibility depends on whether any item exists.
     * For example, documents with counts 3 and 4 give R.string.a3i formatted with 7. When the list
     * is empty, the R.id.oq view that onCreateView checks for is shown instead of the
     * RecyclerView.
     */
    fun updateTitle() {
        // update the total count in the title
        val items = adapter.items
        var totalCount: Int = 0
        for (item in items) {
            if (item is Document2) {
                totalCount += item.count
            }
        }
        binding.toolbar.title = requireContext().getString(R.string.a3i, totalCount)
        binding.recyclerView.visibility = if (adapter.items.isNotEmpty()) View.VISIBLE else View.GONE
        binding.root.findViewById<View>(R.id.oq).visibility = if (adapter.items.isNotEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun runIfUnlocked(host: MainFragment, doc: Document2, runnable: Runnable) {
            r1_2.a()
            if (r1_2.e() && doc.locked == 1) {
                host.requireUnlock(runnable)
            } else {
                runnable.run()
            }
        }

        @JvmStatic
        fun openSimpleDocument(host: MainFragment, did: Int) {
            val intent: Intent = Intent(host.activity, SimpleDocumentActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), did)
            ActivityUtils.startActivityOnUi(host.activity, intent, 2222)
        }

        @JvmStatic
        fun onSearchChoice(
            host: MainFragment,
            dialog: AlertDialogHandle,
            which: Int
        ) {
            if (which == 0) {
                val intent = Intent(host.activity, SearchInternalActivity::class.java)
                intent.putExtra(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                host.startActivity(intent)
            } else if (which == 1) {
                val intent = Intent(
                    host.activity,
                    SearchPhoneActivity::class.java
                )
                intent.putExtra(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                host.startActivity(intent)
            }
            dialog.dismiss()
        }

    }
}
