/*
 * Sets up a screen with a vertical list fed by ContentDimAdapter, a transparent status bar and the
 * default window background. The toolbar's navigation button and textView get listener objects
 * built from this activity and 1.
 */
package com.nornezo.lorvetix.ai.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.AiWriteContentDimBinding
import app.listeners.DialogClickListener
import ai.ui.list.ContentDimAdapter
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.SelectScansClickListener
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils

class AiWriteContentDimActivity : BaseActivity() {
    lateinit var binding: AiWriteContentDimBinding
    lateinit var adapter: ContentDimAdapter

    override fun initContent(savedInstanceState: Bundle?) {
        // Inflated before setContentView, because every later view access here goes through
        // binding.
        binding = AiWriteContentDimBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.applyTransparentStatusBar(this, true)
        WindowUtils.setDefaultBackground(window)

        adapter = ContentDimAdapter(this)
        binding.recyclerView.adapter = adapter
        // The default LinearLayoutManager stacks rows vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.toolbar.setNavigationOnClickListener(SelectScansClickListener(this, 1))
        binding.textView.setOnClickListener(DialogClickListener(this, 1))
    }

}
