package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.PageSizeAdapter
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R

/**
 * Chooses a PDF page size: the list of ScanService's page sizes with the caller's current one checked (a long
 * press removes a size the user added; a custom size is added through DialogClickHandler's dialog); OK returns the
 * chosen size's name.
 */
class SelectPdfPageSizeActivity : BaseActivity() {

    lateinit var adapter: PageSizeAdapter

    override fun initContent(bundle: Bundle?) {
        setContentView(R.layout.select_pdf_page_size)
        val toolbar = findViewById<Toolbar>(R.id.pdf_toolbar)
        toolbar.setTitle(R.string.pdf_page_size_title)
        toolbar.setNavigationOnClickListener { finish() }
        adapter = PageSizeAdapter(this)
        val current = intent.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        adapter.selectedIndex = adapter.items.indexOfFirst { it.name == current }
        val list = findViewById<RecyclerView>(R.id.pdf_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<android.view.View>(R.id.pdf_confirm).setOnClickListener { returnSelection() }
        findViewById<android.view.View>(R.id.pdf_add_size).setOnClickListener(DialogClickHandler(this, 0))
    }

    /** Returns the checked page size's name; with none checked the screen just closes. */
    fun returnSelection() {
        if (adapter.selectedIndex >= 0) {
            val data = Intent()
            data.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), adapter.items[adapter.selectedIndex].name)
            setResult(RESULT_OK, data)
        }
        finish()
    }
}
