/*
 * Shows the children of one folder in a RecyclerView and keeps that list in step with the file
 * store. selectedItems works as a navigation stack: tapping an item of ordinal 0 pushes it, and
 * loadFiles then shows the children of the last pushed item, or of -1 when the stack is empty.
 * Loads run on the IO scheduler and replace the adapter's list on the main thread, while EventBus
 * handlers patch, remove or reload entries as other screens change files. Child screens report
 * back through onActivityResult, keyed by request code. Locked items are opened through
 * checkLockThen, which parks the action in pendingAction until the lock screen returns RESULT_OK.
 */
package app.scan.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.MyFileFragmentBinding
import app.data.entity.FileType
import app.data.entity.MyFile
import app.permissions.AppPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.FileListAdapter2
import app.ui.IdFilter
import app.util.text.StringDecoder
import app.dialog.FileActionSheet
import app.folderevents.OpenFolderEvent
import app.home.ActivityUtils
import app.home.DocumentImporter
import app.home.FileBatchTask
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.activity.ManageMyFileActivity
import com.nornezo.lorvetix.activity.MultiActionRunnable
import com.nornezo.lorvetix.activity.ReadPdfActivity
import com.nornezo.lorvetix.activity.ViewImageActivity
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity
import toast.ToastUtil
import com.nornezo.lorvetix.layer.data.core.ItemLoadTask
import io.reactivex.rxjava3.core.Observer as ValueObserver
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import io.reactivex.rxjava3.core.Observable.create as AsyncTask2
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop as ShapeTransformation
import com.google.android.material.appbar.AppBarLayout
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.layer.data.core.FileRepository
import com.nornezo.lorvetix.layer.data.core.LoadFoldersTask
import com.nornezo.lorvetix.lock.PatternLockActivity
import com.nornezo.lorvetix.lock.PinLockActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import events.MyFileCreatedEvent
import events.MyFileRemovedEvent
import events.MyFileUpdatedEvent
import io.reactivex.rxjava3.functions.Consumer as ThrowingConsumer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFileFragment : Fragment() {
    /**
     * Stack of opened folders, oldest first. Only onItemClicked adds to it. Its last entry is the
     * folder that loadFiles, addFilesToFolder and the toolbar subtitle refer to.
     */
    @JvmField val selectedItems = ArrayList<MyFile>()
    /**
     * Assigned in onViewCreated. Its items list is the one mutable copy of the folder contents
     * that loadFiles and the event handlers edit in place.
     */
    lateinit var adapter: FileListAdapter2
    /**
     * Set to true by onMyFileCreated when a non-folder file is created whose title is neither of
     * two resource strings. Nothing in this class sets it back to false.
     */
    var needsRefresh = false
    /**
     * True between onResume and onPause.
     */
    var resumed = false
    /**
     * Passed to ItemLoadTask when request 17000 returns a single folder id. Nothing in this class
     * adds to it.
     */
    val pathIds = ArrayList<Int>()
    /**
     * Action waiting on the lock screen. onActivityResult runs it for request 11111 with
     * RESULT_OK. It is never cleared here, so a later successful 11111 result runs the same action
     * again.
     */
    var pendingAction: Runnable? = null
    /**
     * Built in onCreateView from the children of the inflated layout.
     */
    lateinit var binding: MyFileFragmentBinding

    /**
     * Stores the action first, then starts the lock screen chosen by r1_2.b(): 1 starts the
     * pattern screen and 2 the PIN screen. For any other value no screen starts and the stored
     * action does not run now.
     */
    fun checkLockThen(runnable: Runnable) {
        this.pendingAction = runnable
        com.google.android.gms.measurement.internal.r1_2.a()
        val lockType = com.google.android.gms.measurement.internal.r1_2.b()
        if (lockType == 1) {
            val intent = Intent(this.activity, PatternLockActivity::class.java)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 2)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), "")
            // Both branches use request code 11111, which is the code onActivityResult matches to
            // run pendingAction.
            startActivityForResult(intent, 11111)
        } else if (lockType == 2) {
            val intent2 = Intent(this.activity, PinLockActivity::class.java)
            intent2.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 2)
            intent2.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), "")
            startActivityForResult(intent2, 11111)
        }
    }

    /**
     * Reads the top of the folder stack. For example, after opening folders with ids 3 and then 8
     * this returns 8. With an empty stack it returns -1, the id that loadFiles and
     * addFilesToFolder use for the top level.
     */
    fun getCurrentFolderId(): Int {
        if (this.selectedItems.size == 0) {
            return -1
        }
        return this.selectedItems[this.selectedItems.size - 1].id
    }

    /**
     * Asks the repository to add the files from both lists to the current folder in
     * AddMode.NORMAL, with name as the fourth argument, and observes the outcome on the main
     * thread.
     */
    fun addFilesToFolder(name: String, list: List<*>, list2: List<*>) {
        FileRepository.getInstance()
            .addFiles(getCurrentFolderId(), list, list2, name, FileRepository.AddMode.NORMAL)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(object : ValueObserver<List<MyFile>> {
                // The emitted list is not merged into the adapter. The whole folder is reloaded
                // instead, so the display always matches the repository's order.
                override fun onNext(value: List<MyFile>) {
                    loadFiles()
                }

                override fun onSubscribe(handle: SubscriptionHandle) {
                }

                override fun onComplete() {
                }

                // Failures are only logged and shown as an error toast. The adapter is left as it
                // was.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ToastUtil.error(this@MyFileFragment.context, R.string.ky).show()
                }
            })
    }

    /**
     * Runs LoadFoldersTask for the current folder on the IO scheduler and swaps its result into
     * the adapter on the main thread. ON_ERROR_MISSING sends any failure to RxJava's global error
     * handler as OnErrorNotImplementedException. The subscription is not kept, so it cannot be
     * cancelled when the fragment goes away.
     */
    fun loadFiles() {
        Observable.create(
            LoadFoldersTask(
                FileRepository.getInstance(),
                getCurrentFolderId()
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(ThrowingConsumer<List<MyFile>> { list ->
                val fragment = this
                // The result can arrive after the fragment is detached. isAdded is checked first,
                // so activity!! is only read while the fragment is attached.
                if (fragment.isAdded && !fragment.activity!!.isFinishing) {
                    val fileListAdapter2 = fragment.adapter
                    // The adapter's own list is cleared and refilled in place rather than
                    // replaced, and notifyDataSetChanged then rebinds every row.
                    val items = fileListAdapter2.items
                    items.clear()
                    items.addAll(list)
                    fileListAdapter2.notifyDataSetChanged()
                    // Runs after the new list is in place so that the empty-state check sees the
                    // new item count.
                    fragment.updateToolbar()
                }
            }, RxFunctions.ON_ERROR_MISSING)
    }

    /**
     * Sets the title to a fixed string. The subtitle is the current folder's title between two
     * decoded strings, or empty at the top level. Then exactly one of the empty layout and the
     * list is VISIBLE (0). The other is INVISIBLE (4), so it still takes up layout space.
     */
    fun updateToolbar() {
        this.binding.toolbar.setTitle(this.context!!.getString(R.string.a2u))
        if (this.selectedItems.size == 0) {
            this.binding.toolbar.setSubtitle("")
        } else {
            this.binding.toolbar.setSubtitle(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) +
                        this.selectedItems[this.selectedItems.size - 1]
                            .title +
                        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            )
        }
        if (this.adapter.items.isEmpty()) {
            this.binding.emptyLayout.setVisibility(0)
            this.binding.recyclerView.setVisibility(4)
            return
        }
        this.binding.emptyLayout.setVisibility(4)
        this.binding.recyclerView.setVisibility(0)
    }

    /**
     * Routes results by request code. 11111 runs pendingAction on RESULT_OK (-1). 12222 and 14444
     * reload whatever the result. 16000 imports files, 17000 loads one chosen folder, and 15555
     * opens the PDF creator, whose return under 15556 reloads on RESULT_OK. Any other code is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        if (requestCode != 11111) {
            // These two codes reload whatever resultCode is, so a cancelled child screen still
            // triggers a reload.
            if (requestCode == 12222) {
                loadFiles()
                return
            } else if (requestCode == 14444) {
                loadFiles()
                return
            } else if (requestCode == 16000) {
                if (resultCode == -1) {
                    // Shared URIs take priority. Only when extractUris finds none are the two
                    // string lists read from the extras and passed to the t9_2 task.
                    if (!DocumentImporter.extractUris(intent).isEmpty()) {
                        DocumentImporter.importSharedFiles(this.requireContext(), intent, androidx.core.view.d0_2(this))
                        return
                    }
                    val stringArrayListExtra = intent!!.getStringArrayListExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                    val stringArrayListExtra2 = intent.getStringArrayListExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                    MiscUtil.executeAsync(
                        t9_2(this, stringArrayListExtra, stringArrayListExtra2, 1)
                    )
                    return
                }
                return
            } else if (requestCode == 17000) {
                // Only a successful result carrying data continues.
                if (resultCode != -1 || intent == null) {
                    return
                }
                val integerArrayListExtra = intent.getIntegerArrayListExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // Exactly one id is needed. An empty list or a list of several ids returns without
                // doing anything.
                if (integerArrayListExtra!!.size != 1) {
                    return
                }
                val folderId = integerArrayListExtra[0]
                // Runs ItemLoadTask with pathIds and the chosen id on the IO scheduler.
                // FragmentRefreshObserver receives its result on the main thread.
                AsyncTask2(
                    ItemLoadTask(
                        FileRepository.getInstance(),
                        this.pathIds, folderId
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(FragmentRefreshObserver(this))
                return
            } else if (requestCode != 15555) {
                if (requestCode == 15556 && resultCode == -1) {
                    loadFiles()
                    return
                }
                return
            } else if (resultCode == -1) {
                val intent2 = Intent(this.activity, CreatePdfActivity::class.java)
                intent2.putExtra(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    intent!!.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                )
                intent2.putExtra(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    intent.getIntExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), -1)
                )
                // Uses request 15556, so the branch above reloads the list when the PDF creator
                // returns RESULT_OK.
                ActivityUtils.startActivityOnUi(this.activity, intent2, 15556)
                return
            } else {
                return
            }
        } else if (resultCode == -1) {
            val runnable = this.pendingAction
            if (runnable != null) {
                runnable.run()
            }
        }
    }

    /**
     * Inflates R.layout.f1 and checks that each expected child exists before building the binding.
     * A missing id throws through throwMissingView with that id's resource name. Some views are
     * only checked, and six references go into MyFileFragmentBinding.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        val inflate = layoutInflater.inflate(R.layout.f1, viewGroup, false)
        val layout = ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.hm)
            ?: throwMissingView(inflate, R.id.hm)
        ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.hn)
            ?: throwMissingView(inflate, R.id.hn)
        ViewBindings.findChildViewById<ImageView>(inflate, R.id.uq)
            ?: throwMissingView(inflate, R.id.uq)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.a9f)
            ?: throwMissingView(inflate, R.id.a9f)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(inflate, R.id.afb)
            ?: throwMissingView(inflate, R.id.afb)
        ViewBindings.findChildViewById<AppBarLayout>(inflate, R.id.afc)
            ?: throwMissingView(inflate, R.id.afc)
        val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.agp)
            ?: throwMissingView(inflate, R.id.agp)
        ViewBindings.findChildViewById<TextView>(inflate, R.id.ahi)
            ?: throwMissingView(inflate, R.id.ahi)
        val textView3 = ViewBindings.findChildViewById<TextView>(inflate, R.id.ai_)
            ?: throwMissingView(inflate, R.id.ai_)
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        this.binding = MyFileFragmentBinding(
            inflate as ConstraintLayout, layout,
            recyclerView, toolbar,
            textView, textView3
        )
        // onCreateView can run again while the fragment object, and so its EventBus registration,
        // survives. EventBus throws if the same subscriber registers twice, so registration is
        // skipped when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return this.binding.root
    }

    override fun onDestroy() {
        // Unregistering in onDestroy keeps events flowing across view recreation, up to the end of
        // the fragment itself.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. It reloads at most once, when any created file's parentId
     * equals the current folder id. For example, with parents [5, 8] while folder 8 is shown, one
     * reload happens, on the second file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyFileCreated(myFileCreatedEvent: MyFileCreatedEvent) {
        if (!this.activity!!.isFinishing) {
            val myFiles = myFileCreatedEvent.myFiles
            val currentFolderId = getCurrentFolderId()
            for (myFile in myFiles) {
                if (myFile.parentId == currentFolderId) {
                    loadFiles()
                    break
                }
            }
            // Separate pass: the first non-folder file whose title matches neither resource string
            // sets needsRefresh, and the handler returns.
            for (myFile in myFiles) {
                if (!myFile.isFolder()) {
                    val fileRepository = FileRepository.getInstance()
                    if (!fileRepository.context.getString(R.string.a3d).equals(myFile.title) &&
                        !fileRepository.context.getString(R.string.a3e).equals(myFile.title)
                    ) {
                        this.needsRefresh = true
                        return
                    }
                }
            }
        }
    }

    /**
     * Removes rows by id, then swaps in updated copies by id. filterIsInstance drops event entries
     * of any other type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyFileRemoved(removedEvent: MyFileRemovedEvent) {
        val fileAdapter = this.adapter
        val removed = ArrayList(removedEvent.removed.filterIsInstance<Int>())
        val updated = removedEvent.updated.filterIsInstance<MyFile>()
        val list = fileAdapter.items
        // removeAll drops every row that IdFilter built from the removed ids matches.
        list.removeAll(IdFilter(removed))
        fileAdapter.notifyDataSetChanged()
        // If updated holds two files with the same id, toMap keeps the later one. For example,
        // rows [1, 2, 3] with removed [2] and an updated file with id 3 end as [1, updated 3].
        val map: Map<Int, MyFile> = updated.map { it.id to it }.toMap()
        for (index in 0 until list.size) {
            val myFile = list[index]
            if (map.containsKey(myFile.id)) {
                list[index] = map[myFile.id]!!
            }
        }
        updateToolbar()
    }

    /**
     * Finds the first row with the event file's id and replaces only that row, using
     * notifyItemChanged so the rest of the list is not rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyFileUpdated(updatedEvent: MyFileUpdatedEvent) {
        val fileAdapter = this.adapter
        val myFile = updatedEvent.myFile
        val mList = fileAdapter.items
        val iterator = mList.iterator()
        var index = 0
        // The index starts at 0 and counts rows passed. When the iterator runs out, it is set to
        // -1. For example, ids [4, 7, 9] and an update for 7 give index 1. An update for 5 gives
        // -1 and no row changes.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            }
            if (iterator.next().id == myFile.id) {
                break
            }
            index++
        }
        // Runs only when a match was found. The upper bound always holds when the index came from
        // the search.
        if (index >= 0 && index <= mList.size - 1) {
            mList[index] = myFile
            fileAdapter.notifyItemChanged(index)
        }
        updateToolbar()
    }

    /**
     * Hands this fragment and the event, with the number 2, to the h task, which is given to
     * MiscUtil.executeAsync. Nothing else happens on the main thread here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenMyFildFolderEvent(event: OpenFolderEvent) {
        MiscUtil.executeAsync(
            com.applovin.impl.sdk.nativeAd.h(
                this, event, 2
            )
        )
    }

    override fun onPause() {
        super.onPause()
        this.resumed = false
    }

    override fun onResume() {
        super.onResume()
        MiscUtil.logShowEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        this.resumed = true
        // Posts MultiActionRunnable with the number 1 on the fragment's view, to run 500 ms after
        // resuming.
        view!!.postDelayed(MultiActionRunnable(this, 1), 500L)
        // Stores a true boolean in KV on every resume.
        KV.putBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
    }

    /**
     * Builds the menu, the list and its adapter, the click handlers and the two buttons, then
     * starts the first load. adapter is assigned here, so the event handlers and updateToolbar
     * depend on this having run.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupMenu()
        // The loop only checks each permission in AppPermissions.REQUIRED. It stops at the first
        // one not granted (0 means granted) and changes nothing.
        for (permission in AppPermissions.REQUIRED) {
            if (context!!.checkSelfPermission(permission) != 0) {
                break
            }
        }
        this.binding.recyclerView.setLayoutManager(
            MyLinearLayoutManager(this.activity, 1, false)
        )
        val fileAdapter = FileListAdapter2(requireContext())
        this.adapter = fileAdapter
        fileAdapter.listener = object : FileListAdapter2.ItemActionListener {
            // viewId tells which part of the row was tapped. a8p opens ManageMyFileActivity, a8q
            // opens the action sheet, and any other id opens the item.
            override fun onItemAction(myFile: MyFile, position: Int, viewId: Int) {
                val fragment = this@MyFileFragment
                if (viewId == R.id.a8p) {
                    // Passes the current folder id and the item id. Request 14444 makes
                    // onActivityResult reload the list however the screen ends.
                    val intent = Intent(fragment.activity, ManageMyFileActivity::class.java)
                    intent.putExtra(
                        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                        fragment.getCurrentFolderId()
                    )
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), myFile.id)
                    fragment.startActivityForResult(intent, 14444)
                    return
                }
                // Builds the action sheet by hand. ItemRef carries the fragment, file and position
                // as the sheet's actions, and the rows below are set up from the file's type, pin
                // state and lock state.
                if (viewId == R.id.a8q) {
                    val itemRef = ItemRef(fragment, myFile, position)
                    val fileActionSheet =
                        FileActionSheet(fragment.activity)
                    fileActionSheet.actions = itemRef
                    // Every child id of R.layout.e3 is checked, including ones not kept in the
                    // binding. A layout change that drops any of them throws through
                    // throwMissingView before the sheet shows.
                    val inflate = LayoutInflater.from(fileActionSheet.context)
                        .inflate(R.layout.e3, null, false)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.tn)
                        ?: throwMissingView(inflate, R.id.tn)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.u5)
                        ?: throwMissingView(inflate, R.id.u5)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.u9)
                        ?: throwMissingView(inflate, R.id.u9)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.uo)
                        ?: throwMissingView(inflate, R.id.uo)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.up)
                        ?: throwMissingView(inflate, R.id.up)
                    val imageView =
                        ViewBindings.findChildViewById<ImageView>(inflate, R.id.uu)
                            ?: throwMissingView(inflate, R.id.uu)
                    val imageView2 =
                        ViewBindings.findChildViewById<ImageView>(inflate, R.id.vj)
                            ?: throwMissingView(inflate, R.id.vj)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.vq)
                        ?: throwMissingView(inflate, R.id.vq)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.w2)
                        ?: throwMissingView(inflate, R.id.w2)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.w9)
                        ?: throwMissingView(inflate, R.id.w9)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.wc)
                        ?: throwMissingView(inflate, R.id.wc)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.wd)
                        ?: throwMissingView(inflate, R.id.wd)
                    ViewBindings.findChildViewById<ImageView>(inflate, R.id.wt)
                        ?: throwMissingView(inflate, R.id.wt)
                    val imageView3 =
                        ViewBindings.findChildViewById<ImageView>(inflate, R.id.xc)
                            ?: throwMissingView(inflate, R.id.xc)
                    val imageView4 =
                        ViewBindings.findChildViewById<ImageView>(inflate, R.id.xd)
                            ?: throwMissingView(inflate, R.id.xd)
                    val linearLayout =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.zb)
                            ?: throwMissingView(inflate, R.id.zb)
                    val linearLayout2 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.zi)
                            ?: throwMissingView(inflate, R.id.zi)
                    val linearLayout3 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.zj)
                            ?: throwMissingView(inflate, R.id.zj)
                    val linearLayout4 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.zt)
                            ?: throwMissingView(inflate, R.id.zt)
                    val linearLayout5 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.zu)
                            ?: throwMissingView(inflate, R.id.zu)
                    val linearLayout6 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.zv)
                            ?: throwMissingView(inflate, R.id.zv)
                    val linearLayout7 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a05)
                            ?: throwMissingView(inflate, R.id.a05)
                    val linearLayout8 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a07)
                            ?: throwMissingView(inflate, R.id.a07)
                    val linearLayout9 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a08)
                            ?: throwMissingView(inflate, R.id.a08)
                    val linearLayout10 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a0c)
                            ?: throwMissingView(inflate, R.id.a0c)
                    val linearLayout11 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a0d)
                            ?: throwMissingView(inflate, R.id.a0d)
                    val linearLayout12 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a0f)
                            ?: throwMissingView(inflate, R.id.a0f)
                    val linearLayout13 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a0g)
                            ?: throwMissingView(inflate, R.id.a0g)
                    val linearLayout14 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a0m)
                            ?: throwMissingView(inflate, R.id.a0m)
                    val linearLayout15 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a0v)
                            ?: throwMissingView(inflate, R.id.a0v)
                    val linearLayout16 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a0w)
                            ?: throwMissingView(inflate, R.id.a0w)
                    val linearLayout17 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a0x)
                            ?: throwMissingView(inflate, R.id.a0x)
                    ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a0y)
                        ?: throwMissingView(inflate, R.id.a0y)
                    ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a0z)
                        ?: throwMissingView(inflate, R.id.a0z)
                    val linearLayout18 =
                        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.a11)
                            ?: throwMissingView(inflate, R.id.a11)
                    ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.a8s)
                        ?: throwMissingView(inflate, R.id.a8s)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.agb)
                        ?: throwMissingView(inflate, R.id.agb)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.agm)
                        ?: throwMissingView(inflate, R.id.agm)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.ags)
                        ?: throwMissingView(inflate, R.id.ags)
                    val textView =
                        ViewBindings.findChildViewById<TextView>(inflate, R.id.agy)
                            ?: throwMissingView(inflate, R.id.agy)
                    val textView2 =
                        ViewBindings.findChildViewById<TextView>(inflate, R.id.ah1)
                            ?: throwMissingView(inflate, R.id.ah1)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.ahf)
                        ?: throwMissingView(inflate, R.id.ahf)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.ahg)
                        ?: throwMissingView(inflate, R.id.ahg)
                    val textView3 =
                        ViewBindings.findChildViewById<TextView>(inflate, R.id.aj5)
                            ?: throwMissingView(inflate, R.id.aj5)
                    val textView4 =
                        ViewBindings.findChildViewById<TextView>(inflate, R.id.ajc)
                            ?: throwMissingView(inflate, R.id.ajc)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.ajd)
                        ?: throwMissingView(inflate, R.id.ajd)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.ak2)
                        ?: throwMissingView(inflate, R.id.ak2)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.akh)
                        ?: throwMissingView(inflate, R.id.akh)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.akw)
                        ?: throwMissingView(inflate, R.id.akw)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.akx)
                        ?: throwMissingView(inflate, R.id.akx)
                    ViewBindings.findChildViewById<TextView>(inflate, R.id.alj)
                        ?: throwMissingView(inflate, R.id.alj)
                    val textView5 =
                        ViewBindings.findChildViewById<TextView>(inflate, R.id.am8)
                            ?: throwMissingView(inflate, R.id.am8)
                    val textView6 =
                        ViewBindings.findChildViewById<TextView>(inflate, R.id.ama)
                            ?: throwMissingView(inflate, R.id.ama)
                    val findViewById =
                        ViewBindings.findChildViewById<View>(inflate, R.id.anf)
                            ?: throwMissingView(inflate, R.id.anf)
                    val layout = inflate as ConstraintLayout
                    fileActionSheet.binding = FileActionSheetBinding(
                        layout, imageView, imageView2, imageView3, imageView4,
                        linearLayout, linearLayout2, linearLayout3, linearLayout4,
                        linearLayout5, linearLayout6, linearLayout7, linearLayout8,
                        linearLayout9, linearLayout10, linearLayout11, linearLayout12,
                        linearLayout13, linearLayout14, linearLayout15, linearLayout16,
                        linearLayout17, linearLayout18, textView, textView2,
                        textView3, textView4, textView5, textView6, findViewById
                    )
                    fileActionSheet.setContentView(layout)
                    val fileType = myFile.fileType
                    // The password and sign rows are VISIBLE (0) only for PDF and GONE (8)
                    // otherwise, so the sheet closes up around them.
                    if (fileType != FileType.PDF) {
                        fileActionSheet.binding.pdfPasswordRow.setVisibility(8)
                        fileActionSheet.binding.pdfSignRow.setVisibility(8)
                    } else {
                        fileActionSheet.binding.pdfPasswordRow.setVisibility(0)
                        fileActionSheet.binding.pdfSignRow.setVisibility(0)
                    }
                    // Child count is shown only for folders. Other types use INVISIBLE (4), so the
                    // row keeps its space.
                    if (fileType != FileType.FOLDER) {
                        fileActionSheet.binding.childCountText.setVisibility(4)
                    } else {
                        fileActionSheet.binding.childCountText.setVisibility(0)
                        fileActionSheet.binding.childCountText.setText("" + myFile.childCount)
                    }
                    fileActionSheet.binding.titleText.setText(myFile.title)
                    // The date pattern is formatted with Locale.ENGLISH, so month and day names do
                    // not follow the device language.
                    fileActionSheet.binding.dateText.setText(
                        SimpleDateFormat(
                            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                            Locale.ENGLISH
                        ).format(myFile.updateTime)
                    )
                    // Ordinals 1 and 5 show the file's own thumbnail through Glide with a center
                    // crop and then a circle crop, and choose the type icon by PDF or IMAGE.
                    // Ordinals 0, 2, 3, 4 and 6 show one fixed drawable as both thumbnail and
                    // icon. Any other ordinal leaves both views unchanged.
                    val ordinal = fileType.ordinal
                    if (ordinal == 0) {
                        fileActionSheet.binding.thumbnail.setImageResource(R.drawable.kq)
                        fileActionSheet.binding.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER)
                        fileActionSheet.binding.typeIcon.setImageResource(R.drawable.kq)
                    } else if (ordinal == 1 || ordinal == 5) {
                        fileActionSheet.binding.thumbnail.setScaleType(ImageView.ScaleType.CENTER)
                        Glide.with(fileActionSheet.binding.thumbnail)
                            .load(myFile.thumbnail)
                            .transform(CropTransformation(), ShapeTransformation())
                            .into(fileActionSheet.binding.thumbnail)
                        if (fileType == FileType.PDF) {
                            fileActionSheet.binding.typeIcon.setImageResource(R.drawable.kb)
                        } else if (fileType == FileType.IMAGE) {
                            fileActionSheet.binding.typeIcon.setImageResource(R.drawable.k8)
                        } else {
                            fileActionSheet.binding.typeIcon.setImageResource(R.drawable.kf)
                        }
                    } else if (ordinal == 2) {
                        fileActionSheet.binding.thumbnail.setImageResource(R.drawable.kh)
                        fileActionSheet.binding.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER)
                        fileActionSheet.binding.typeIcon.setImageResource(R.drawable.kh)
                    } else if (ordinal == 3) {
                        fileActionSheet.binding.thumbnail.setImageResource(R.drawable.kd)
                        fileActionSheet.binding.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER)
                        fileActionSheet.binding.typeIcon.setImageResource(R.drawable.kd)
                    } else if (ordinal == 4) {
                        fileActionSheet.binding.thumbnail.setImageResource(R.drawable.k3)
                        fileActionSheet.binding.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER)
                        fileActionSheet.binding.typeIcon.setImageResource(R.drawable.k3)
                    } else if (ordinal == 6) {
                        fileActionSheet.binding.thumbnail.setImageResource(R.drawable.kf)
                        fileActionSheet.binding.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER)
                        fileActionSheet.binding.typeIcon.setImageResource(R.drawable.kf)
                    }
                    // The pin row's icon and text switch on hasTopIndex. The lock row switches
                    // only on locked == 1, so any other value shows the unlocked look.
                    if (myFile.hasTopIndex()) {
                        fileActionSheet.binding.topIcon.setImageResource(R.drawable.ia)
                        fileActionSheet.binding.topText.setText(R.string.pd)
                    } else {
                        fileActionSheet.binding.topIcon.setImageResource(R.drawable.ib)
                        fileActionSheet.binding.topText.setText(R.string.pc)
                    }
                    if (myFile.locked == 1) {
                        fileActionSheet.binding.lockIcon.setImageResource(R.drawable.p0)
                        fileActionSheet.binding.lockText.setText(R.string.a5c)
                    } else {
                        fileActionSheet.binding.lockIcon.setImageResource(R.drawable.lm)
                        fileActionSheet.binding.lockText.setText(R.string.oo)
                    }
                    // Every row and the cancel text share the sheet as their click listener, so
                    // the sheet tells them apart by view id.
                    fileActionSheet.binding.emailRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.topRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.compressRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.exportRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.splitRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.detailsRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.saveRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.mergeRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.cancelText.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.deleteRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.lockRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.printRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.renameRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.copyRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.convertRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.shareRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.binding.moveRow.setOnClickListener(
                        fileActionSheet
                    )
                    fileActionSheet.show()
                    return
                }
                // Plain tap. An item whose locked value is not 1 opens at once through
                // onItemClicked.
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                if (myFile.locked != 1) {
                    onItemClicked(fragment, myFile.id)
                    return
                }
                // For a locked item, r1_2.e() returning false leads to a confirm dialog whose
                // positive action opens the item.
                com.google.android.gms.measurement.internal.r1_2.a()
                if (!com.google.android.gms.measurement.internal.r1_2.e()) {
                    DialogUtils.showConfirmDialog(
                        fragment.requireActivity(),
                        fragment.getString(R.string.a44),
                        fragment.getString(R.string.a5s),
                        fragment.getString(android.R.string.ok), null,
                        Runnable { onItemClicked(fragment, myFile.id) },
                        null
                    )
                    return
                }
                // e() is called again after a(). Only if it returns true a second time does
                // opening wait behind checkLockThen; otherwise the item opens at once.
                val dispatchTask = Runnable { onItemClicked(fragment, myFile.id) }
                com.google.android.gms.measurement.internal.r1_2.a()
                if (!com.google.android.gms.measurement.internal.r1_2.e()) {
                    dispatchTask.run()
                    return
                }
                fragment.checkLockThen(dispatchTask)
            }
        }
        // Both buttons get listeners built with the number 0: NavClickListener and
        // ToolbarClickListener.
        this.binding.recyclerView.setAdapter(fileAdapter)
        this.binding.button1.setOnClickListener(
            NavClickListener(this, 0)
        )
        this.binding.button2.setOnClickListener(
            ToolbarClickListener(this, 0)
        )
        // First load for the current folder. With an empty stack this loads folder id -1.
        loadFiles()
    }

    /**
     * When the fragment becomes hidden, the menu is rebuilt. The isInitialized check skips calls
     * that arrive before onViewCreated, because adapter is set only after the binding exists.
     */
    override fun setUserVisibleHint(z: Boolean) {
        super.setUserVisibleHint(z)
        if (!z && this::adapter.isInitialized) {
            setupMenu()
        }
    }

    /**
     * Clears the menu before inflating R.menu.a3, so repeated calls do not stack duplicate items.
     */
    fun setupMenu() {
        this.binding.toolbar.menu.clear()
        this.binding.toolbar.inflateMenu(R.menu.a3)
        // The reflective call is tried only when the menu's class is exactly MenuBuilder. Any
        // reflection failure is printed and ignored, and the menu is used as inflated.
        if (this.binding.toolbar.menu != null && this.binding.toolbar.menu.javaClass == MenuBuilder::class.java) {
            // Calls a hidden MenuBuilder method by reflection.
            try {
                val method = this.binding.toolbar.menu.javaClass
                    .getDeclaredMethod(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), java.lang.Boolean.TYPE)
                method.setAccessible(true)
                method.invoke(this.binding.toolbar.menu, java.lang.Boolean.TRUE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Menu clicks go to a ToolbarMenuListener built with this fragment.
        this.binding.toolbar.setOnMenuItemClickListener(ToolbarMenuListener(this))
    }

    companion object {
        /**
         * Opens the row whose id matches. The scan does not stop at a match, so with duplicate ids
         * the last row wins. An id not in the list does nothing.
         */
        @JvmStatic
        fun onItemClicked(fragment: MyFileFragment, id: Int) {
            val mList = fragment.adapter.items
            val iterator = mList.iterator()
            var item: MyFile? = null
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.id == id) {
                    item = next
                }
            }
            if (item == null) {
                return
            }
            // Branches on the ordinal. 0 pushes the item onto selectedItems and reloads, showing
            // its children. 1 opens ViewImageActivity. 5 opens ReadPdfActivity, or first asks
            // through PasswordCheckCallback when hasPassword is true. Any other ordinal opens the
            // file at item.path through MiscUtil.openFile.
            when (item.fileType.ordinal) {
                0 -> {
                    fragment.selectedItems.add(item)
                    fragment.loadFiles()
                    return
                }
                1 -> {
                    val intent =
                        Intent(fragment.activity, ViewImageActivity::class.java)
                    intent.putExtra(
                        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                        item.id
                    )
                    // The request code -1 is passed with the intent, so no result is matched in
                    // onActivityResult.
                    ActivityUtils.startActivityOnUi(
                        fragment.activity,
                        intent, -1
                    )
                    return
                }
                5 -> {
                    if (item.hasPassword()) {
                        DialogUtils.showAlertDialog(
                            fragment.activity,
                            fragment.activity!!.getString(R.string.le),
                            fragment.getString(android.R.string.ok),
                            fragment.getString(android.R.string.cancel),
                            PasswordCheckCallback(fragment, item, id)
                        )
                        return
                    }
                    val intent2 =
                        Intent(fragment.activity, ReadPdfActivity::class.java)
                    intent2.putExtra(
                        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), id
                    )
                    ActivityUtils.startActivityOnUi(
                        fragment.activity,
                        intent2, -1
                    )
                    return
                }
                else -> {
                    MiscUtil.openFile(fragment.context, File(item.path))
                    return
                }
            }
        }

        /**
         * Wraps the single item in a list and gives it to FileBatchTask through
         * MiscUtil.executeAsync. The per-item callback is y0_2 built from the fragment and item.
         * The done callback is m_2 built from the caller's runnable and 4.
         */
        @JvmStatic
        fun processItemsAsync(
            fragment: MyFileFragment,
            item: MyFile, runnable: Runnable
        ) {
            val activity = fragment.activity
            val onDone = androidx.media3.common.m_2(
                runnable, 4
            )
            val onItem = androidx.media3.exoplayer.analytics.y0_2(
                fragment, item
            )
            val arrayList = ArrayList<MyFile>()
            arrayList.add(item)
            MiscUtil.executeAsync(
                FileBatchTask(
                    arrayList, onItem, activity, onDone
                )
            )
        }

        /**
         * Returns Nothing, so it can sit on the right of an elvis operator while the variable
         * stays non-null. The exception message ends with the missing view's resource name.
         * getResourceName throws Resources.NotFoundException if the id is unknown.
         */
        @JvmStatic
        private fun throwMissingView(view: View, id: Int): Nothing {
            val resourceName = view.getResources().getResourceName(id)
            throw NullPointerException(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + resourceName
            )
        }
    }
}
