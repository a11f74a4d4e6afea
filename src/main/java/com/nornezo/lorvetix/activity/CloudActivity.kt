package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cloud.signin.CloudFileCache
import app.data.entity.FileType
import app.data.entity.MyFile
import app.ui.FileListAdapter
import cloud.CloudFile
import com.afollestad.materialdialogs.MaterialDialog
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.FileRepository
import events.EventMessage
import fileops.FileNameUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil
import java.io.File
import java.util.concurrent.Executors

/**
 * The cloud drive: signs in (silently, through the drive's provider), lists the drive's current folder and opens its
 * items (a folder goes one level down, a file is read into the cache and opened), and carries the items' actions:
 * rename, move (the target folder is chosen in [SelectCloudFilesActivity]), delete, new folder, clear the cache and
 * sign out. The drive's work runs on a background thread ([execute] and the names it is called under), with the
 * loading HUD shown.
 */
class CloudActivity : FinishAwareActivity() {
    @JvmField
    var adapter: FileListAdapter? = null

    /** The folders opened, from the root down, and their titles. */
    @JvmField
    val folderStack = ArrayList<CloudFile>()

    @JvmField
    val folderTitles = ArrayList<String>()

    /** What takes the result of a picker screen started for a result (the one set last is used once). */
    @JvmField
    var launcher: Any? = null

    @JvmField
    var resultConsumer: Any? = null

    @JvmField
    var resultHandler: Any? = null

    @JvmField
    var selectionConsumer: Any? = null

    private val executor = Executors.newSingleThreadExecutor()
    private lateinit var toolbar: Toolbar
    private lateinit var statusView: TextView
    private lateinit var signInButton: Button
    private lateinit var emptyView: TextView
    private lateinit var syncSwitch: SwitchCompat

    val fileAdapter get() = adapter

    override fun initContent(bundle: Bundle?) {
        setContentView(R.layout.activity_cloud)
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(CloudFileCache)) bus.register(CloudFileCache)
        bus.register(this)
        toolbar = findViewById(R.id.cloud_toolbar)
        toolbar.inflateMenu(R.menu.cloud)
        toolbar.setNavigationOnClickListener(ToolbarClickListener(this, 0))
        toolbar.setOnMenuItemClickListener { onMenuItem(it.itemId) }
        statusView = findViewById(R.id.cloud_status)
        emptyView = findViewById(R.id.cloud_empty)
        signInButton = findViewById(R.id.cloud_sign_in)
        signInButton.setOnClickListener { CloudClickFunction(this).invoke(it) }
        syncSwitch = findViewById(R.id.cloud_sync)
        syncSwitch.setOnCheckedChangeListener(CloudToggleListener(this))
        adapter = FileListAdapter(this).also { it.listener = ItemListener() }
        val list = findViewById<RecyclerView>(R.id.cloud_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        updateState()
        signIn()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        CloudFileCache.getCurrentTask().bindActivity(this)
        executor.shutdown()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDriveStateChangedEvent(event: EventMessage) {
        updateState()
    }

    private fun signIn() {
        MiscUtil.logClickEvent("")
        CloudFileCache.getCurrentTask().signIn(this) { updateState() }
    }

    /** Shows the account or the sign-in button, and the current folder's items once signed in. */
    private fun updateState() {
        val ready = CloudFileCache.getCurrentTask().isReady()
        statusView.text = CloudFileCache.getStatusText(this)
        signInButton.visibility = if (ready) View.GONE else View.VISIBLE
        syncSwitch.isChecked = ready
        toolbar.title = folderTitles.lastOrNull() ?: getString(R.string.cloud_title)
        if (ready) {
            reloadFiles()
        } else {
            adapter!!.setItems(emptyList())
            adapter!!.notifyDataSetChanged()
            emptyView.visibility = View.GONE
        }
    }

    fun getCurrentFolder(): String? = folderStack.lastOrNull()?.id

    fun currentFolderId() = getCurrentFolder()

    /** Lists the current folder again. */
    fun reloadFiles() {
        val folder = getCurrentFolder() ?: ""
        toolbar.title = folderTitles.lastOrNull() ?: getString(R.string.cloud_title)
        execute {
            val items = CloudFileCache.getCurrentTask().listItems(this, folder)
            runOnUiThread {
                if (folder == (getCurrentFolder() ?: "")) {
                    adapter!!.setItems(items)
                    adapter!!.notifyDataSetChanged()
                    emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    fun refreshFiles() = reloadFiles()

    /** Runs the drive's work in the background with the loading HUD; a failure is told with a toast. */
    fun execute(task: Function0<*>) {
        showLoading()
        executor.execute {
            try {
                task.invoke()
            } catch (e: Throwable) {
                e.printStackTrace()
                showError(R.string.cloud_action_failed)
            } finally {
                if (!isFinishing) runOnUiThread { hideLoading() }
            }
        }
    }

    // The same under the names the glue calls it.
    fun runTask(task: Function0<*>) = execute(task)
    fun submitTask(task: Function0<*>) = execute(task)
    fun runInBackground(task: Function0<*>) = execute(task)
    fun performAction(task: Function0<*>) = execute(task)
    fun runWithResult(task: Function0<*>) = execute(task)
    fun runAction(task: Function0<*>) = execute(task)

    /** Runs the action once the drive is signed in (signing in first if it is not). */
    fun runAfterCheck(action: Runnable) {
        val provider = CloudFileCache.getCurrentTask()
        if (provider.isReady()) {
            action.run()
        } else {
            provider.signIn(this) { if (provider.isReady()) action.run() else updateState() }
        }
    }

    fun runWhenReady(action: Runnable) = runAfterCheck(action)
    fun requireLogin(action: Runnable) = runAfterCheck(action)

    /** Tells the result of a drive task (from any thread); a success lists the folder again. */
    fun showSuccess(resId: Int) {
        runOnUiThread {
            ToastUtil.normal(this, 0, getString(resId)).show()
            reloadFiles()
        }
    }

    fun showError(resId: Int) {
        runOnUiThread { ToastUtil.normal(this, 0, getString(resId)).show() }
    }

    fun onTaskSuccess(resId: Int) = showSuccess(resId)
    fun onTaskFailed(resId: Int) = showError(resId)
    fun showSuccessMessage(resId: Int) = showSuccess(resId)
    fun showErrorMessage(resId: Int) = showError(resId)

    /** Asks for a name and makes a folder of that name in the current folder. */
    fun showSuggestInputDialog() {
        DialogUtils.showInputDialog(this, getString(R.string.cloud_new_folder), "", getString(android.R.string.ok),
            getString(android.R.string.cancel), object : DialogUtils.InputCallback {
                override fun onInput(dialog: MaterialDialog, input: String) {
                    dialog.dismiss()
                    if (input.isBlank()) return
                    execute {
                        CloudFileCache.getCurrentTask().createItem(this@CloudActivity, getCurrentFolder(), input)
                        runOnUiThread(CloudRefreshTask(this@CloudActivity))
                    }
                }

                override fun onCancel(dialog: MaterialDialog) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Uploads my files (a folder with all it holds) into the current folder; the upload sources (SelectMyFilesActivity,
     * SelectScansActivity) hand their choice here.
     */
    fun uploadFiles(ids: List<Number>) {
        val folder = getCurrentFolder()
        execute {
            ids.forEach { uploadFile(folder, FileRepository.getInstance().getItem(it.toInt())) }
            showSuccess(R.string.cloud_action_success)
        }
    }

    private fun uploadFile(parentId: String?, file: MyFile) {
        val provider = CloudFileCache.getCurrentTask()
        if (file.fileType == FileType.FOLDER) {
            val folder = provider.createItem(this, parentId, file.title)
            FileRepository.getInstance().getChildren(file.id).forEach { uploadFile(folder.id, it) }
        } else {
            val content = File(file.path!!)
            val mimeType = FileNameUtils.getMimeType(content.extension) ?: "application/octet-stream"
            provider.importFile(this, parentId, content, mimeType, file.title + "." + content.extension)
        }
    }

    /** The item sheet's first entry: list the folder again. */
    fun performDefaultAction() = reloadFiles()

    private fun onMenuItem(id: Int): Boolean {
        when (id) {
            R.id.tb -> if (folderStack.size != 0) {
                folderStack.removeAt(folderStack.size - 1)
                folderTitles.removeAt(folderTitles.size - 1)
                reloadFiles()
            }
            R.id.r_ -> execute {
                CloudFileCache.removeCache("")
                runOnUiThread { adapter!!.notifyDataSetChanged() }
            }
            R.id.sg -> runWhenReady { showSuggestInputDialog() }
            R.id.rq -> DialogUtils.showConfirmDialog(this, getString(R.string.a44), getString(R.string.cloud_sign_out),
                getString(android.R.string.ok), getString(android.R.string.cancel),
                { CloudFileCache.getCurrentTask().signOut(this) { updateState() } }, null)
        }
        return false
    }

    /** The item's actions: open, rename, move, delete. */
    private fun showItemActions(file: CloudFile) {
        val options = listOf(getString(R.string.cloud_open), getString(R.string.wu), getString(R.string.cloud_move),
            getString(R.string.cloud_delete))
        DialogUtils.showListDialog(this, file.title, options, object : DialogUtils.ListCallback {
            override fun onItemSelected(dialog: MaterialDialog, which: Int) {
                when (which) {
                    0 -> handleItemAction(this@CloudActivity, file)
                    1 -> DialogUtils.showInputDialog(this@CloudActivity, getString(R.string.wu), file.name!!,
                        getString(android.R.string.ok), getString(android.R.string.cancel), CloudFileCallback(this@CloudActivity, file))
                    2 -> {
                        selectionConsumer = CloudSelectionConsumer(this@CloudActivity, file)
                        val intent = Intent(this@CloudActivity, SelectCloudFilesActivity::class.java)
                        intent.putStringArrayListExtra(SelectCloudFilesActivity.EXTRA_SELECTED, arrayListOf(file.id))
                        startActivityForResult(intent, 99999)
                    }
                    else -> DialogUtils.showConfirmDialog(this@CloudActivity, getString(R.string.a44),
                        getString(R.string.cloud_delete_confirm), getString(android.R.string.ok), getString(android.R.string.cancel),
                        {
                            execute {
                                CloudFileCache.getCurrentTask().clearItem(this@CloudActivity, file)
                                showSuccess(R.string.cloud_action_success)
                            }
                        }, null)
                }
            }
        }, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val consumer = selectionConsumer ?: resultConsumer ?: launcher ?: resultHandler
        selectionConsumer = null
        resultConsumer = null
        launcher = null
        resultHandler = null
        if (requestCode == 99999 && resultCode == RESULT_OK && data != null) {
            @Suppress("UNCHECKED_CAST")
            (consumer as? Consumer<Intent>)?.accept(data)
        }
    }

    private inner class ItemListener : FileListAdapter.ItemActionListener {
        override fun onItemAction(file: CloudFile, action: Int, position: Int) {
            if (action == 0) handleItemAction(this@CloudActivity, file) else showItemActions(file)
        }
    }

    companion object {
        @JvmField
        var REQUEST_CODE = 0

        @JvmField
        var DEFAULT_MODE = 0

        @JvmField
        var INITIAL_STATE = 0

        @JvmField
        var CLOUD_CODE = 0

        @JvmField
        var requestCode = 0

        @JvmField
        var mode = 0

        /** Opens the item: a folder one level down; a file from the cache, read into it first if needed. */
        @JvmStatic
        fun handleItemAction(activity: CloudActivity, file: CloudFile) {
            if (file.isFolder) {
                activity.folderStack.add(file)
                activity.folderTitles.add(file.title)
                activity.reloadFiles()
            } else if (CloudFileCache.isCached(file)) {
                CloudFileCache.openFile(activity, file)
            } else {
                activity.execute {
                    CloudFileCache.getCurrentTask().readItemContent(activity, file)
                    activity.runOnUiThread(CloudTaskRunnable2(activity, file))
                }
            }
        }
    }
}
