package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.CloudFilesAdapter
import app.cloud.signin.CloudFileCache
import cloud.CloudFile
import com.nornezo.lorvetix.R
import java.util.concurrent.Executors

/**
 * Chooses a folder of the cloud drive (the target of a move): lists the drive's folders ([CloudFilesAdapter]), a tap
 * opens one (`app/ui/SelectFileClickListener`), its check box selects it (`CloudFileCheckListener`); the items given
 * in [EXTRA_SELECTED] (the ones being moved) are not offered. The confirm button hands the chosen folder's id back in
 * [EXTRA_RESULT] (the root is chosen by confirming with nothing checked).
 */
class SelectCloudFilesActivity : BaseActivity() {
    /** The ids of the checked folders. */
    @JvmField
    val selection = ArrayList<String>()

    /** The checked folders by id. */
    val selectedFiles = HashMap<String, CloudFile>()

    /** The open folders, the drive's root first. */
    @JvmField
    val openFolders = ArrayList<CloudFile>()
    private var excluded: List<String> = emptyList()
    private val executor = Executors.newSingleThreadExecutor()
    private lateinit var adapter: CloudFilesAdapter
    private lateinit var toolbar: Toolbar

    val selectedIds get() = selection
    val selectedKeys get() = selection

    /** The result: the checked folder, or the open one (the root is ""). */
    val resultFiles: ArrayList<String>
        get() = if (selection.isNotEmpty()) ArrayList(selection) else arrayListOf(openFolders.lastOrNull()?.id ?: "")

    override fun initContent(bundle: Bundle?) {
        setContentView(R.layout.activity_select_cloud_files)
        excluded = intent.getStringArrayListExtra(EXTRA_SELECTED) ?: emptyList()
        toolbar = findViewById(R.id.select_cloud_toolbar)
        toolbar.setNavigationOnClickListener { if (openFolders.isEmpty()) ClickDispatchListener(this, 0).onClick(it) else closeFolder() }
        adapter = CloudFilesAdapter(this, false, false, true, 0)
        adapter.callback = ResultHandler(this)
        val list = findViewById<RecyclerView>(R.id.select_cloud_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<Button>(R.id.select_cloud_confirm).setOnClickListener {
            val data = Intent()
            data.putStringArrayListExtra(EXTRA_RESULT, resultFiles)
            setResult(RESULT_OK, data)
            finish()
        }
        loadFolders()
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    /** Back to the parent folder. */
    private fun closeFolder() {
        openFolders.removeAt(openFolders.size - 1)
        refreshSelection()
    }

    /** Lists the open folder, nothing checked. */
    fun refreshSelection() {
        selection.clear()
        selectedFiles.clear()
        loadFolders()
    }

    /** The checked rows show the selection; the screen has no other view of it. */
    fun updateSelectionUi() {}

    private fun loadFolders() {
        toolbar.title = openFolders.lastOrNull()?.title ?: getString(R.string.cloud_title)
        val parent = openFolders.lastOrNull()?.id ?: ""
        showLoading()
        executor.execute {
            val items = runCatching { CloudFileCache.getCurrentTask().listItems(this, parent) }.getOrDefault(ArrayList())
            runOnUiThread {
                hideLoading()
                adapter.items.clear()
                adapter.items.addAll(items.filter { it.isFolder && it.id !in excluded })
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = SelectCloudFilesActivity::class.java.simpleName

        /** The ids handed in (the items not to offer) and back (the chosen folder): one extra. */
        const val EXTRA_SELECTED = "selected"

        @JvmField
        val EXTRA_RESULT = EXTRA_SELECTED
    }
}
