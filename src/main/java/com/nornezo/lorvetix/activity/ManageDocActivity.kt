/*
 * Shows a screen listing the user's documents for selection and bulk actions. initContent inflates
 * and checks the layout, wires the toolbar, the bottom navigation and a RecyclerView backed by
 * ManageDocAdapter, then loadDocuments fills the adapter's items list from DocumentRepository on
 * the main thread. The selection lives in the adapter: the options menu selects or clears
 * everything, updateTitle shows the count, and handleNavItem applies each bottom-bar action to it.
 * Actions that may touch locked documents go through runIfUnlocked, which stores the action in
 * pendingAction and starts a lock screen; onActivityResult runs the action when that screen
 * returns RESULT_OK.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.d1_2
import androidx.camera.core.e_2
import androidx.camera.core.processing.n_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.m_2
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.internal.functions.Functions as DefaultCallbacks
import com.applovin.impl.fa_2
import com.applovin.impl.ga_2
import com.applovin.impl.ha_2
import com.applovin.impl.ib_2
import com.google.android.gms.measurement.internal.r1_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.layer.data.core.DocumentOrderUpdateTask
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import com.nornezo.lorvetix.layer.data.core.ToggleTopCallable
import com.nornezo.lorvetix.lock.PatternLockActivity
import com.nornezo.lorvetix.lock.PinLockActivity
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils
import databinding.ActivityManageDocBinding
import io.reactivex.rxjava3.functions.Consumer as ThrowingConsumer
import app.data.entity.Document2 as Document
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ResultConsumer
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable as CallableSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util.text.StringDecoder
import toast.ToastUtil
import app.ui.ManageDocAdapter

class ManageDocActivity : BaseActivity() {
    /**
     * Assigned in initContent only after every required child view has been found, so other
     * methods must not run before that point.
     */
    lateinit var binding: ActivityManageDocBinding
    /**
     * Created in initContent before updateTitle is first called, because updateTitle reads the
     * adapter's selection and items.
     */
    lateinit var adapter: ManageDocAdapter
    @JvmField
    var pendingAction: Runnable? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Completes the lock flow: 2222 is the request code that runIfUnlocked uses for both lock
     * screens, and any other result code leaves the action unrun.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 2222 && resultCode == RESULT_OK) {
                pendingAction?.run()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.a6, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toggles select-all. When every row is already selected, or when there are no rows so
        // both sizes are 0, the selection is cleared; otherwise every id is added again.
        if (item.itemId == R.id.t2) {
            if (adapter.getSelectedItems().size == adapter.items.size) {
                adapter.clearSelection()
            } else {
                val selectedIds = adapter.selectedIds
                // Cleared before refilling so that ids already selected are not added a second
                // time.
                selectedIds.clear()
                val items = adapter.items
                for (document in items) {
                    selectedIds.add(document.id)
                }
                // Notifies the whole range from 0 to items.size with a payload, so every visible
                // row redraws its selection state.
                adapter.notifyItemRangeChanged(0, items.size, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // Called on both branches so the count in the title and the menu label match the new
            // selection.
            updateTitle()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each required child view is looked up in turn; the first one missing ends the chain and is
     * reported by resource name in the exception at the bottom.
     */
    override fun initContent(bundle: Bundle?) {
        // Inflated without a parent because setContentView attaches the root later, once every
        // check has passed.
        val view = layoutInflater.inflate(R.layout.b7, null, false)
        // id of the child view that is checked next; reported if it is missing
        var missingId = R.id.df
        // Example: if the AppBarLayout and bottom bar are found but the ConstraintLayout with id
        // hm is not, missingId stays hm and that name goes into the message.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.df) != null) {
            missingId = R.id.eb
            val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.eb)
            if (bottomNavigation != null) {
                missingId = R.id.hm
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.hm) != null) {
                    missingId = R.id.oq
                    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.oq) != null) {
                        missingId = R.id.uq
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.uq) != null) {
                            missingId = R.id.a9e
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.a9e)
                            if (recyclerView != null) {
                                missingId = R.id.afb
                                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.afb)
                                if (toolbar != null) {
                                    missingId = R.id.ahi
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.ahi) != null) {
                                        missingId = R.id.ahj
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.ahj) != null) {
                                            // The root is cast directly, so the layout's top-level
                                            // element must be a ConstraintLayout.
                                            val layout = view as ConstraintLayout
                                            binding = ActivityManageDocBinding(layout, bottomNavigation, recyclerView, toolbar)
                                            setContentView(layout)
                                            // Writes true under a decoded key every time this
                                            // screen is built.
                                            KV.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                            binding.bottomNavigation.setOnNavigationItemSelectedListener(ManageDocNavListener(this))
                                            StatusBarUtils.setLightStatusBar(this, true)
                                            WindowUtils.setupWindow(window)
                                            setSupportActionBar(binding.toolbar)
                                            binding.toolbar.setNavigationIcon(R.drawable.i1)
                                            binding.toolbar.setNavigationOnClickListener {
                                                onBackPressed()
                                            }
                                            adapter = ManageDocAdapter(this)
                                            // Runs before any documents have loaded, so the title
                                            // shows a count of 0. The options menu may not exist
                                            // yet, which is why updateTitle checks for a null
                                            // item.
                                            updateTitle()
                                            binding.recyclerView.layoutManager = MyLinearLayoutManager(this, RecyclerView.VERTICAL, false)
                                            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                                            // A pool size of 0 for view type 0 means rows of that
                                            // type are never kept in the pool for reuse.
                                            binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
                                            binding.recyclerView.adapter = adapter
                                            // Drag and swipe behaviour comes from
                                            // ManageDocTouchCallback; saveOrder persists the
                                            // resulting order.
                                            val touchHelper = ItemTouchHelper(ManageDocTouchCallback(this))
                                            touchHelper.attachToRecyclerView(binding.recyclerView)
                                            // Registered after the adapter is attached so the
                                            // observer sees the data changes made by
                                            // loadDocuments.
                                            adapter.registerAdapterDataObserver(ManageDocObserver(this))

                                            // The extra defaults to -1, and only values of 0 or
                                            // more are preselected. The value goes into
                                            // selectedIds, the same collection that holds document
                                            // ids.
                                            val selectedOffset = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1)
                                            if (selectedOffset >= 0) {
                                                adapter.selectedIds.add(selectedOffset)
                                            }
                                            loadDocuments()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a required child view is missing; the message ends with the resource
        // name of that view.
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    /**
     * The action runs at once when r1_2.e() is false or no password is needed. Otherwise it is
     * stored and a lock screen is started, and it runs later only if that screen returns
     * RESULT_OK.
     */
    fun runIfUnlocked(requirePassword: Boolean, action: Runnable) {
        r1_2.a()
        val lockEnabled = r1_2.e()
        if (!lockEnabled || !requirePassword) {
            action.run()
        } else {
            r1_2.a()
            val lockType = r1_2.b()
            // Stored before the lock screen starts so onActivityResult can find it when the result
            // comes back.
            pendingAction = action
            // Lock type 1 starts the pattern screen and 2 starts the PIN screen. For any other
            // value no screen starts, and the action stays in pendingAction without running.
            when (lockType) {
                1 -> {
                    val intent = Intent(this, PatternLockActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                    startActivityForResult(intent, 2222)
                }
                2 -> {
                    val intent = Intent(this, PinLockActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                    startActivityForResult(intent, 2222)
                }
            }
        }
    }

    /**
     * Example: with 3 of 5 items selected, the title is formatted with 3 and the menu item shows
     * the yb label; with 5 of 5 it shows a5e. An empty list with no selection also counts as all
     * selected.
     */
    fun updateTitle() {
        binding.toolbar.title = getString(R.string.a3i, adapter.getSelectedItems().size)
        // The toolbar menu may not be inflated yet on the first call from initContent, so a
        // missing item is skipped.
        val menuItem = binding.toolbar.menu.findItem(R.id.t2)
        if (menuItem != null) {
            if (adapter.getSelectedItems().size == adapter.items.size) {
                menuItem.setTitle(R.string.a5e)
            } else {
                menuItem.setTitle(R.string.yb)
            }
        }
    }

    /**
     * Each branch decides whether a password is needed and then hands a prepared Runnable to
     * runIfUnlocked, or runs repository work directly.
     */
    fun handleNavItem(item: MenuItem) {
        if (item.itemId == R.id.rp) {
            val requirePassword = anySelectedDocumentLocked()
            runIfUnlocked(requirePassword, d1_2(this, 2))
        } else if (item.itemId == R.id.rq) {
            // Unlike the other branches, this one checks every loaded document, not just the
            // selected ones.
            val anyLocked = adapter.items.any { it.locked > 0 }
            runIfUnlocked(anyLocked, ib_2(this, 2))
        } else if (item.itemId == R.id.ss) {
            val anyLocked = anySelectedDocumentLocked()
            runIfUnlocked(anyLocked, n_2(this, 2))
        } else if (item.itemId == R.id.s0) {
            MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val selectedItems = adapter.getSelectedItems()
            // An empty selection shows the a4h toast and nothing is merged.
            if (selectedItems.size == 0) {
                ToastUtil.makeText(R.string.a4h, this, Toast.LENGTH_SHORT).show()
                return
            }
            // The merge result is delivered on the main thread. Errors go to RxJava's
            // missing-error handler, which reports them to RxJavaPlugins.onError.
            DocumentRepository.getInstance().mergeDocuments(selectedItems, e_2())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer(m_2(this, 3), DefaultCallbacks.ON_ERROR_MISSING))
        } else {
            if (item.itemId == R.id.t5) {
                val anyLocked = anySelectedDocumentLocked()
                runIfUnlocked(anyLocked, fa_2(this, 2))
            } else if (item.itemId == R.id.s_) {
                val anyLocked = anySelectedDocumentLocked()
                runIfUnlocked(anyLocked, ga_2(this, 2))
            } else if (item.itemId == R.id.ri) {
                val anyLocked = anySelectedDocumentLocked()
                runIfUnlocked(anyLocked, ManageDocTaskRunnable(this, 0))
            } else if (item.itemId == R.id.rs) {
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (adapter.getSelectedItems().size == 0) {
                    ToastUtil.makeText(R.string.a4h, this, Toast.LENGTH_SHORT).show()
                    return
                }
                // This action always asks for the password, whether or not any selected document
                // is locked, and it needs at least one selected document.
                runIfUnlocked(true, ManageDocTask(this, 0))
            } else if (item.itemId == R.id.sc) {
                val anyLocked = anySelectedDocumentLocked()
                runIfUnlocked(anyLocked, ha_2(this, 1))
            } else {
                if (item.itemId == R.id.t_) {
                    MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val selectedItems = adapter.getSelectedItems()
                    // Pinning works only with exactly one selected document; with any other count
                    // the tap does nothing.
                    if (selectedItems.size == 1) {
                        val document = selectedItems[0]
                        val repository = DocumentRepository.getInstance()
                        val documentId = document.id
                        // Inverts the current pin state: a document that has a top index is
                        // unpinned, and any other document is pinned.
                        val newTop = !document.hasTopIndex()
                        // ToggleTopCallable runs on the IO scheduler, and ManageDocObserver2
                        // receives the updated Document on the main thread.
                        val task = CallableSource(ToggleTopCallable(repository, documentId, newTop))
                            .subscribeOn(Schedulers.io())
                        task.compose(bindLifecycle<Document>())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ManageDocObserver2(this))
                    }
                }
            }
        }

    }

    /**
     * Replaces the contents of the adapter's own items list in place rather than assigning a new
     * list, so any other code holding that list sees the new data.
     */
    fun loadDocuments() {
        DocumentRepository.getInstance().queryDocuments()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer(ThrowingConsumer<List<Document>> { list ->
                if (!isFinishing) {
                    val items = adapter.items
                    items.clear()
                    items.addAll(list)
                    adapter.notifyDataSetChanged()
                    updateTitle()
                }
            }, DefaultCallbacks.ON_ERROR_MISSING))
    }

    /**
     * A document counts as locked when its locked value is above 0. An empty selection returns
     * false, so no password is asked for.
     */
    fun anySelectedDocumentLocked(): Boolean {
        val selectedItems = adapter.getSelectedItems()
        return selectedItems.any { it.locked > 0 }
    }

    /**
     * Both branches colour the icon and the whole title in the same colour. The icon is
     * force-unwrapped, so every item passed in must have an icon.
     */
    fun setMenuItemEnabledState(menuItem: MenuItem, enabled: Boolean) {
        menuItem.isEnabled = enabled

        if (enabled) {
            // 启用状态
            val originalColor = ContextCompat.getColor(this, R.color.dm)
            // The drawable that was filtered in the disabled branch is the one tinted here and set
            // back on the item.
            val drawable: Drawable = menuItem.icon!!
            // the disabled state's colour filter would override the tint
            drawable.clearColorFilter()
            drawable.setTint(originalColor)
            menuItem.icon = drawable

            val originalTitle = SpannableString(menuItem.title)
            originalTitle.setSpan(
                ForegroundColorSpan(originalColor),
                0,
                originalTitle.length,
                0
            )
            menuItem.title = originalTitle
        } else {
            // 禁用状态
            val disabledColor = ContextCompat.getColor(this, R.color.ha)
            // SRC_ATOP paints the disabled colour over the icon while keeping its transparent
            // pixels clear.
            menuItem.icon!!.setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP)
            val disabledTitle = SpannableString(menuItem.title)
            disabledTitle.setSpan(
                ForegroundColorSpan(disabledColor),
                0,
                disabledTitle.length,
                0
            )
            menuItem.title = disabledTitle
        }
    }

    /** Saves the order the scans are shown in (after a drag or an arrangement). */
    fun saveOrder() {
        // DocumentOrderUpdateTask saves the current adapter.items order on the IO scheduler. On
        // success the list is redrawn on the main thread, and errors are ignored.
        io.reactivex.rxjava3.core.Observable.create(DocumentOrderUpdateTask(DocumentRepository.getInstance(), adapter.items))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.notifyDataSetChanged() }, {})
    }
}
