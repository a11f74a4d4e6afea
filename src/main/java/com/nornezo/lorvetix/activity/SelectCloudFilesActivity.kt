package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cloud.signin.CloudFileCache
import cloud.CloudFile
import com.nornezo.lorvetix.R
import java.util.concurrent.Executors

/**
 * Chooses a folder of the cloud drive (the target of a move): lists the drive's folders, a tap opens one, its check
 * box selects it; the items given in [EXTRA_SELECTED] (the ones being moved) are not offered. The confirm button
 * hands the chosen folder's id back in [EXTRA_RESULT] (the root is chosen by confirming with nothing checked).
 */
class SelectCloudFilesActivity : BaseActivity() {
    /** The ids of the checked folders. */
    @JvmField
    val selection = ArrayList<String>()

    private val folders = ArrayList<CloudFile>()
    private val path = ArrayList<CloudFile>()
    private var excluded: List<String> = emptyList()
    private val executor = Executors.newSingleThreadExecutor()
    private lateinit var adapter: FolderAdapter
    private lateinit var toolbar: Toolbar

    val selectedIds get() = selection

    /** The result: the checked folder, or the open one (the root is ""). */
    val resultFiles: ArrayList<String>
        get() = if (selection.isNotEmpty()) ArrayList(selection) else arrayListOf(path.lastOrNull()?.id ?: "")

    override fun initContent(bundle: Bundle?) {
        setContentView(R.layout.activity_select_cloud_files)
        excluded = intent.getStringArrayListExtra(EXTRA_SELECTED) ?: emptyList()
        toolbar = findViewById(R.id.select_cloud_toolbar)
        toolbar.setNavigationOnClickListener { if (path.isEmpty()) ClickDispatchListener(this, 0).onClick(it) else openFolder(null) }
        adapter = FolderAdapter()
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

    /** Opens a folder (null: back to the parent). */
    private fun openFolder(folder: CloudFile?) {
        if (folder == null) path.removeAt(path.size - 1) else path.add(folder)
        selection.clear()
        loadFolders()
    }

    private fun loadFolders() {
        toolbar.title = path.lastOrNull()?.title ?: getString(R.string.cloud_title)
        val parent = path.lastOrNull()?.id ?: ""
        showLoading()
        executor.execute {
            val items = runCatching { CloudFileCache.getCurrentTask().listItems(this, parent) }.getOrDefault(ArrayList())
            runOnUiThread {
                hideLoading()
                folders.clear()
                folders.addAll(items.filter { it.isFolder && it.id !in excluded })
                adapter.notifyDataSetChanged()
            }
        }
    }

    private inner class FolderAdapter : RecyclerView.Adapter<FolderAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val check: CheckBox = view.findViewById(R.id.select_cloud_check)
            val title: TextView = view.findViewById(R.id.select_cloud_title)
        }

        override fun getItemCount() = folders.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.select_cloud_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val folder = folders[position]
            holder.title.text = folder.title
            holder.title.setOnClickListener { openFolder(folder) }
            holder.check.setOnCheckedChangeListener(null)
            holder.check.isChecked = folder.id in selection
            holder.check.setOnCheckedChangeListener { _, checked ->
                selection.clear()
                if (checked) selection.add(folder.id)
                notifyDataSetChanged()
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
