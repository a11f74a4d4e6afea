/*
 * Lets the user choose PDF export options (template, title, page size, orientation, fit-to-page
 * and keywords) before a PDF is created. initContent builds a default PdfExportSettings from
 * several sources: title and author come from a file given by FileRepository, page size from
 * ScanService's default, orientation is automatic, the template is FREE and fit-to-page is on. It
 * then calls refreshUi, which copies the settings into the screen's rows. The page size is kept by
 * name in the subject field and resolved back into a PageSize only for display. onActivityResult
 * writes a returned page size name into settings and redraws through refreshUi.
 */
package com.nornezo.lorvetix.activity.pdf.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.camera.core.impl.c0_2
import androidx.recyclerview.widget.RecyclerView

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.DialogClickListener
import com.nornezo.lorvetix.activity.MultiActionClickHandler
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.layer.data.core.FileRepository
import com.nornezo.lorvetix.layer.data.core.PageSize
import com.nornezo.lorvetix.layer.data.core.PdfExportSettings
import com.nornezo.lorvetix.layer.data.core.PdfPageOrientation
import com.nornezo.lorvetix.layer.data.core.PdfTemplate
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils

import app.binding2.PdfSettingsBinding

import app.util.text.StringDecoder

import java.util.ArrayList

import app.ui.PdfTemplateAdapter

import app.listeners.CreatePdfSettingsClickHandler
import app.listeners.CreatePdfPageSizeClickListener
import app.listeners.CreatePdfToggleCheckListener

class CreatePdfSettingsActivity : BaseActivity() {

    lateinit var binding: PdfSettingsBinding

    lateinit var settings: PdfExportSettings

    lateinit var templateAdapter: PdfTemplateAdapter

    /**
     * Falls back to -1 when the intent has no such extra.
     */
    var initialIndex = -1

    override fun initContent(savedInstanceState: Bundle?) {
        binding = PdfSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stores true under a fixed key in KV each time this screen is created.
        KV.putBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)

        StatusBarUtils.applyTransparentStatusBar(this, true)

        WindowUtils.setDefaultBackground(window)

        initialIndex = intent.getIntExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), -1)

        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // Templates scroll horizontally in a single row.
        binding.recyclerView.layoutManager = MyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)


        // Holds every PdfTemplate constant in declaration order.
        val items = ArrayList<PdfTemplate>()
        for (t in PdfTemplate.values()) {
            items.add(t)
        }

        templateAdapter = PdfTemplateAdapter(this, items.toTypedArray())
        binding.recyclerView.setAdapter(templateAdapter)
        // 关键代码：禁用回收池
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0)
        // A tap marks the template in the adapter and copies it into settings. Taps can only
        // arrive after initContent has assigned settings, so the lateinit field is set by then.
        templateAdapter.setOnItemClickListener(object:PdfTemplateAdapter.OnItemClickListener{
            override fun onItemClick(
                view: View,
                pos: Int,
                item: PdfTemplate
            ) {
                templateAdapter.selectTemplate(item)
                settings.template = item
            }
        })
        // Runs before settings exists. refreshUi at the end of initContent selects
        // settings.template again, which is also FREE.
        templateAdapter.selectTemplate(PdfTemplate.FREE)

        binding.button.setOnClickListener(MultiActionClickHandler(this, 2))
        binding.titleItem.setOnClickListener(DialogClickListener(this, 1))

        binding.orientationItem.setOnClickListener(CreatePdfSettingsClickHandler(this, 0))

        binding.pageSizeItem.setOnClickListener(CreatePdfPageSizeClickListener(this))
        binding.fitToPageItem.t1 = CreatePdfToggleCheckListener(this)
        binding.keywordsItem.t1 = AdUnitIds(this)

        // Must be assigned before refreshUi runs and before any template tap, because both read
        // this lateinit field.
        settings = PdfExportSettings()
        val file = FileRepository.getInstance().getFile(
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        )
        // Author takes the file's absolute path and title takes just its name.
        settings.author = file.absolutePath
        settings.title = file.getName()
        settings.fitToPage = true
        settings.header = getString(R.string.bb)
        settings.images = ArrayList<String>()
        // The instance is fetched before the static default page-size lookup, and its result is
        // not kept.
        ScanService.getInstance()
        settings.subject = ScanService.getDefaultPageSize().name
        settings.keywords = null
        settings.orientation = PdfPageOrientation.AUTO_FIT
        settings.template = PdfTemplate.FREE
        refreshUi()
    }

    /**
     * Rebuilds every row from settings, so it must be called after any change to settings for the
     * screen to match.
     */
    fun refreshUi() {
        binding.titleItem.r(this.settings.title)
        binding.pageSizeItem.r(this.settings.subject)

        ScanService.getInstance()
        // The page size name in subject is looked up again here to get the dimensions shown as the
        // row's secondary text.
        val pageSize: PageSize =
            ScanService.getPageSize(this.settings.subject)

        binding.pageSizeItem.n(
            pageSize.toDisplayString()
        )

        binding.orientationItem.r(getString(this.settings.orientation.textRes))

        // TextUtils.isEmpty treats null as empty, so the default null keywords leave this row
        // unmarked.
        binding.keywordsItem.t(!TextUtils.isEmpty(this.settings.keywords))

        binding.fitToPageItem.t(this.settings.fitToPage)

        // The header text is shown only while fit-to-page is on; otherwise the row gets an empty
        // string.
        binding.fitToPageItem.r(if (this.settings.fitToPage) this.settings.header else "")

        templateAdapter.selectTemplate(this.settings.template)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every non-OK result, including a cancel, changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Request 10001 passes its data to a background task. Request 10002 carries a page size
        // name that replaces subject before the screen is redrawn.
        if (requestCode == 10001) {
            MiscUtil.executeAsync(c0_2(this, data, 2))
        } else if (requestCode == 10002) {
            // 结果来自 PDF 页面大小选择器，保存页面大小到内存
            this.settings.subject =
                data!!.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            refreshUi()
        }
    }

    /** The settings under the other version's name (app/listeners/DialogClickListener). */
    val pdfSettings: PdfExportSettings get() = settings

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
