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
import app.ui.FileListAdapter
import cloud.CloudFile
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.R
import events.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.Executors

/**
 * The cloud drive: signs in (silently, through the drive's provider), lists the drive's current folder and opens its
 * items (a folder goes one level down, a file is read into the cache and opened). A row's info button opens its sheet
 * ([CloudItemClickListener]); the toolbar's menu ([CloudMenuItemClickListener]) and the empty list ([ClickHandler]
 * kind 0) open the upload chooser. The drive's work runs on a background thread ([execute] and the names it is
 * called under), with the loading HUD shown; a picker's result goes to the consumer set for it ([onActivityResult]).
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
        toolbar.setOnMenuItemClickListener(CloudMenuItemClickListener(this))
        statusView = findViewById(R.id.cloud_status)
        emptyView = findViewById(R.id.cloud_empty)
        emptyView.setOnClickListener(ClickHandler(this, 0))
        signInButton = findViewById(R.id.cloud_sign_in)
        signInButton.setOnClickListener { CloudClickFunction(this).invoke(it) }
        syncSwitch = findViewById(R.id.cloud_sync)
        syncSwitch.setOnCheckedChangeListener(CloudToggleListener(this))
        adapter = FileListAdapter(this).also { it.listener = CloudItemClickListener(this) }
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
    fun updateState() {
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

    /** Runs the drive's work in the background with the loading HUD; a failure is told with a toast ([CloudTaskRunnable]). */
    fun execute(task: Function0<*>) {
        showLoading()
        executor.execute(CloudTaskRunnable(task, this))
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
        runOnUiThread(ShowToastRunnable(this, resId))
        runOnUiThread(MultiTaskRunnable(this, 0))
    }

    fun showError(resId: Int) {
        runOnUiThread(ShowToastRunnable(this, resId))
    }

    fun onTaskSuccess(resId: Int) = showSuccess(resId)
    fun onTaskFailed(resId: Int) = showError(resId)
    fun showSuccessMessage(resId: Int) = showSuccess(resId)
    fun showErrorMessage(resId: Int) = showError(resId)

    /** Asks for a name and makes a folder of that name in the current folder. */
    fun showSuggestInputDialog() {
        DialogUtils.showInputDialog(this, getString(R.string.e4), "", getString(android.R.string.ok),
            getString(android.R.string.cancel), CloudActivityCallback(this))
    }

    /** The item sheet's first entry: list the folder again. */
    fun performDefaultAction() = reloadFiles()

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

    companion object {
        @JvmField
        var CLOUD_CODE = 0

        @JvmField
        var requestCode = 0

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
