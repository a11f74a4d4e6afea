package com.nornezo.lorvetix.activity.pdf.create

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.listeners.PdfNameListener
import app.callbacks.ActivityFinishFunction1
import app.listeners.SaveResultConsumer
import app.pdf.PdfExporter
import app.util.text.StringDecoder
import com.google.gson.Gson
import com.lowagie.text.pdf.PdfReader
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.layer.data.core.FileRepository
import com.nornezo.lorvetix.layer.data.core.PdfExportSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import toast.ToastUtil
import java.io.File

/**
 * Creates a PDF from images with the export settings handed over (as JSON): writes it with PdfExporter, shows its
 * first page's image, its page count and size; the title renames it, save keeps it in my files.
 */
class CreatePdfActivity : BaseActivity() {

    class Binding(val root: View) {
        @JvmField val title: Toolbar = root.findViewById(R.id.pdf_toolbar)
        @JvmField val preview: ImageView = root.findViewById(R.id.pdf_preview)
        @JvmField val info: TextView = root.findViewById(R.id.pdf_info)
        @JvmField val save: View = root.findViewById(R.id.pdf_confirm)
    }

    lateinit var binding: Binding

    lateinit var settings: PdfExportSettings

    lateinit var exporter: PdfExporter

    override fun initContent(bundle: Bundle?) {
        val json = intent.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        if (json == null) {
            finish()
            return
        }
        settings = Gson().fromJson(json, PdfExportSettings::class.java)
        if (settings.title == null) settings.title = ""
        if (TextUtils.isEmpty(settings.author)) {
            settings.author = FileRepository.getInstance().createFile(settings.title, "pdf").absolutePath
        }
        exporter = PdfExporter(settings)
        setContentView(R.layout.create_pdf)
        binding = Binding(findViewById(R.id.create_pdf_root))
        binding.title.title = settings.title
        binding.title.setNavigationOnClickListener { ActivityFinishFunction1(this, 1).invoke(true) }
        binding.title.setOnClickListener {
            DialogUtils.showInputDialog(this, getString(R.string.pdf_rename), settings.title,
                getString(android.R.string.ok), getString(android.R.string.cancel), PdfNameListener(this))
        }
        binding.save.setOnClickListener { finishEditing() }
        refreshPreview()
    }

    /** Writes the PDF with the settings in force (off the main thread), then shows its first page's image and its size. */
    fun refreshPreview() {
        showLoading()
        Single.fromCallable {
            exporter.writePages()
            val file = File(settings.author)
            if (file.length() > 0) PdfReader(file.absolutePath).numberOfPages else 0
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ pages ->
            hideLoading()
            if (pages == 0) {
                ToastUtil.makeText(R.string.pdf_create_failed, this, Toast.LENGTH_SHORT).show()
                return@subscribe
            }
            counter++
            val options = BitmapFactory.Options()
            options.inSampleSize = 4
            binding.preview.setImageBitmap(BitmapFactory.decodeFile(settings.images[0] as String, options))
            binding.info.text = getString(R.string.pdf_info, pages, Formatter.formatFileSize(this, File(settings.author).length()))
        }, { error ->
            hideLoading()
            error.printStackTrace()
            ToastUtil.makeText(R.string.pdf_create_failed, this, Toast.LENGTH_SHORT).show()
        })
    }

    /** Keeps the PDF in my files (top folder) under its title, then closes with RESULT_OK. */
    fun finishEditing() {
        FileRepository.getInstance().addFile(FileRepository.ROOT_ID, settings.title, settings.author, null, FileRepository.AddMode.DEFAULT)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file -> SaveResultConsumer(this).accept(file) }, { error -> error.printStackTrace() })
    }

    companion object {
        @JvmField
        var counter = 0

    }
}
