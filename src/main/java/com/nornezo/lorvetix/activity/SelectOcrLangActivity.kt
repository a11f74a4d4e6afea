package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.OcrLangAdapter
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R

/** Chooses the OCR languages: the supported ones with the caller's checked; OK returns the checked codes. */
class SelectOcrLangActivity : BaseActivity() {

    lateinit var adapter: OcrLangAdapter

    override fun initContent(bundle: Bundle?) {
        setContentView(R.layout.select_pdf_page_size)
        val toolbar = findViewById<Toolbar>(R.id.pdf_toolbar)
        toolbar.setTitle(R.string.pdf_ocr_lang_title)
        toolbar.setNavigationOnClickListener { finish() }
        adapter = OcrLangAdapter(this)
        intent.getStringArrayListExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))?.let { adapter.selectedLangs.addAll(it) }
        val list = findViewById<RecyclerView>(R.id.pdf_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<android.view.View>(R.id.pdf_confirm).setOnClickListener { returnSelection() }
    }

    /** Returns the checked languages. */
    fun returnSelection() {
        val data = Intent()
        data.putStringArrayListExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), adapter.selectedLangs)
        setResult(RESULT_OK, data)
        finish()
    }
}
