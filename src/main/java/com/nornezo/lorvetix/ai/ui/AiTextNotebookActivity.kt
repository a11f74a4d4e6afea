/*
 * Shows the stored history records as a vertical list. The layout is inflated and the adapter
 * attached first. A lifecycle-bound coroutine then reads every row of the history table off the
 * main thread and hands the list to the adapter on the main thread. The adapter must be created
 * before the load is launched, because the result is submitted straight to it.
 */
package com.nornezo.lorvetix.ai.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.NotebookBinding
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ai.ui.list.AiTextNotebookAdapter

class AiTextNotebookActivity : BaseActivity() {

    lateinit var binding: NotebookBinding
    lateinit var adapter: AiTextNotebookAdapter

    override fun initContent(savedInstanceState: Bundle?) {
        binding = NotebookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.applyTransparentStatusBar(this, true)
        WindowUtils.setDefaultBackground(window)

        adapter = AiTextNotebookAdapter(applicationContext)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        val appDatabase = ScanService.getInstance().database
        // The read runs on the IO dispatcher so it does not block the UI, and lifecycleScope
        // cancels it if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = appDatabase.historyDao.getAll()
            withContext(Dispatchers.Main) {
                adapter.submitList(list)
            }
        }
    }
}
