/*
 * Shows the mind map history in a vertical list. initContent inflates the layout, attaches a
 * HistoryAdapter built from the application context, and hooks the toolbar navigation icon to
 * MindMapHistoryCloseListener. Loading is passed to MindMapHistoryLoader on the IO dispatcher
 * inside lifecycleScope, so it is cancelled along with the activity.
 */
package com.nornezo.lorvetix.ai.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.MindMapBinding
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils
import app.ai.handlers.MindMapHistoryCloseListener
import app.ai.handlers.MindMapHistoryLoader
import ai.ui.list.HistoryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiMindMapHistoryActivity : BaseActivity() {

    companion object {
        const val PLACEHOLDER_ID: Int = 0
    }

    lateinit var binding: MindMapBinding
    /**
     * Assigned in initContent before the loader coroutine is launched.
     */
    lateinit var mindMapAdapter: HistoryAdapter

    override fun initContent(savedInstanceState: Bundle?) {
        binding = MindMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.applyTransparentStatusBar(this, true)
        WindowUtils.setDefaultBackground(window)

        // Initialize RecyclerView adapter
        val applicationContext2 = applicationContext
        val mindMapAdapter2 = HistoryAdapter(applicationContext2)
        mindMapAdapter = mindMapAdapter2
        binding.recyclerView.setAdapter(mindMapAdapter)
        // LinearLayoutManager(this) uses vertical orientation by default, so rows stack top to
        // bottom.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))

        // Close button
        binding.toolbar.setNavigationOnClickListener(MindMapHistoryCloseListener(this))

        // Database session
        val database = ScanService.getInstance().database

        // Launch coroutine
        lifecycleScope.launch(Dispatchers.IO) { MindMapHistoryLoader(this@AiMindMapHistoryActivity).load() }
    }
}
