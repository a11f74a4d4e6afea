package app.listeners

import dramerex.dc0
import dramerex.ds1
import dramerex.ec0
import dramerex.f52
import dramerex.rp_2
import dramerex.v42

import android.content.Intent
import android.view.View

import app.util.text.StringDecoder

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSignsActivity
import com.nornezo.lorvetix.activity.pdf.edit.EditStickersActivity

import er.f

import fr.b_2

import ft.n0_2
import ft.t0_2

import java.util.ArrayList
import java.util.Locale

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import lb.r_2

class MultiListener : OnPageChangeListener, f<Any?>, MediaViewListener {
    val source: Any

    constructor(source: Any) : super() {
        this.source = source
    }

    constructor(nativeAssetsLoader: v42) : super() {
        this.source = nativeAssetsLoader
    }

    suspend fun buildAsset(r: r_2): Any? {
        val name = ds1.a(r, "name", "")
        if (name.isEmpty()) {
            return null
        }
        return when (ds1.a(r, "type", "")) {
            "string" -> {
                ec0(name, ds1.a(r, "string_value", ""))
            }
            "image" -> {
                val loader = source as v42
                loader.a(ds1.a(r, "image_value", null as r_2?), loader.a.isImageLoadingDisabled())?.let {
                    dc0(name, it)
                }
            }
            else -> null
        }
    }

    suspend fun loadNativeAssets(r: r_2, s: String): List<rp_2> {
        val m = ds1.e(r, s) ?: return emptyList()
        if (m.a.isEmpty()) {
            return emptyList()
        }
        var result = ArrayList<rp_2>()
        // Starts the asset loads, then awaits each one in order.
        val deferreds = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            n0_2.d(f52(m, this, null), continuation)
        } as List<*>
        for (deferred in deferreds) {
            ((deferred as t0_2<*>).await() as rp_2?)?.let {
                result.add(it)
            }
        }
        return result
    }

    override fun c(o: Any?) {
        (source as EditStickersActivity).dismissLoading()
        val intent = Intent()
        intent.putExtra(
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            , (source as EditStickersActivity).editorView.pdfView.currentXOffset)
        intent.putExtra(
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            , (source as EditStickersActivity).editorView.pdfView.currentYOffset)
        (source as EditStickersActivity).setResult(android.app.Activity.RESULT_OK, intent)
        (source as EditStickersActivity).finish()
    }

    override fun e(b: b_2) {
    }

    override fun onComplete() {
    }

    override fun onComplete(view: MediaView) {
        (source as p4.c_2).v?.onVideoComplete()
    }

    override fun onEnterFullscreen(view: MediaView) {
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        (source as EditStickersActivity).dismissLoading()
        uq.a_2.m(
            (source as EditStickersActivity).applicationContext,
            0,
            (source as EditStickersActivity).getString(R.string.x_)
        ).show()
    }

    override fun onExitFullscreen(view: MediaView) {
    }

    override fun onFullscreenBackground(view: MediaView) {
    }

    override fun onFullscreenForeground(view: MediaView) {
    }

    override fun onPageChanged(i: Int, i1: Int) {
        (source as CreatePdfSignsActivity).binding.pageNumberText.visibility = View.VISIBLE
        (source as CreatePdfSignsActivity).binding.pageNumberText.text = java.lang.String.format(Locale.ENGLISH, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            , i + 1, i1)
    }

    override fun onPause(view: MediaView) {
    }

    override fun onPlay(view: MediaView) {
    }

    override fun onVolumeChange(view: MediaView, f: Float) {
    }
}
