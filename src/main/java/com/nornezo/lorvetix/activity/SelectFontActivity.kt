package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.FontAdapter
import app.ui.FontManager
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R

/** Chooses the font for PDF text: FontManager's fonts with the caller's one checked; OK returns the chosen font's key. */
class SelectFontActivity : BaseActivity() {

    lateinit var adapter: FontAdapter

    override fun initContent(bundle: Bundle?) {
        setContentView(R.layout.select_pdf_page_size)
        val toolbar = findViewById<Toolbar>(R.id.pdf_toolbar)
        toolbar.setTitle(R.string.pdf_font_title)
        toolbar.setNavigationOnClickListener { finish() }
        adapter = FontAdapter(this)
        adapter.fonts.addAll(FontManager.fontEntries)
        val current = intent.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        adapter.selectedPosition = adapter.fonts.indexOfFirst { it.key == current }
        val list = findViewById<RecyclerView>(R.id.pdf_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<android.view.View>(R.id.pdf_confirm).setOnClickListener { returnSelection() }
    }

    /** Returns the checked font's key (none checked: no font). */
    fun returnSelection() {
        val data = Intent()
        val index = adapter.selectedPosition
        data.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), if (index >= 0) adapter.fonts[index].key else null)
        setResult(RESULT_OK, data)
        finish()
    }
}
