package com.nornezo.lorvetix.ai.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Pair
import android.widget.CheckBox
import android.widget.TextView
import app.ai.handlers.AiCounterResultHandler
import app.ai.handlers.CounterErrorCallback
import app.ai.handlers.ImageLoadConsumer
import app.binding2.AiCounterActivityBinding
import app.dialog.SimpleMessageSheet
import app.peldalio.AdQuota
import app.peldalio.ChatGptService
import app.util.text.StringDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.FinishAwareActivity
import com.nornezo.lorvetix.ai.service.AiCounterItem
import com.nornezo.lorvetix.ai.service.AiCounterItems
import com.nornezo.lorvetix.ai.service.AiCounterResult
import com.nornezo.lorvetix.layer.data.KV

/** The AI object counter: a photo and the kinds of object to count; the AI answers a count per selected kind. */
class AiCounterActivity : FinishAwareActivity() {

    companion object {
        @JvmField
        val EXTRA_PATH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    object Launcher {
        /** Opens the counter on the photo at this path. */
        @JvmStatic
        fun launch(context: Context, path: String) {
            val intent = Intent(context, AiCounterActivity::class.java).putExtra(EXTRA_PATH, path)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /** Glide's answer for the photo: the count button is usable once it is shown. */
    class ImageRequestListener(val activity: AiCounterActivity) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            activity.binding.countButton.isEnabled = false
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            activity.binding.countButton.isEnabled = true
            return false
        }
    }

    lateinit var binding: AiCounterActivityBinding

    fun binding(): AiCounterActivityBinding = binding

    override fun initContent(bundle: Bundle?) {
        binding = AiCounterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ChatGptService.init(this)
        binding.backButton.setOnClickListener { finish() }
        binding.addButton.setOnClickListener { addKind(binding.kindInput.text.toString().trim()) }
        binding.countButton.setOnClickListener { startCounting() }
        AiCounterItems.load()
        showKinds()
        ImageLoadConsumer(this).accept(Pair(null, intent.getStringExtra(EXTRA_PATH)))
    }

    /** A new kind to count, selected, kept with the others. */
    fun addKind(name: String) {
        if (name.isEmpty() || AiCounterItems.items.any { it.name == name }) return
        AiCounterItems.items.add(0, AiCounterItem(name, true))
        saveKinds()
        binding.kindInput.setText("")
        showKinds()
    }

    private fun saveKinds() {
        KV.putString(AiCounterItems.defaultCounterKey, Gson().toJson(AiCounterItems.items))
    }

    private fun showKinds() {
        binding.kindsLayout.removeAllViews()
        for (item in AiCounterItems.items) {
            val box = CheckBox(this)
            box.text = item.name
            box.isChecked = item.selected
            box.setOnCheckedChangeListener { _, checked ->
                item.selected = checked
                saveKinds()
            }
            binding.kindsLayout.addView(box)
        }
    }

    /** Counts the selected kinds on the shown photo, through the AI quota's gate (a rewarded ad). */
    fun startCounting() {
        val drawable = binding.imageView.drawable
        if (drawable !is BitmapDrawable || AiCounterItems.items.none { it.selected }) return
        val bitmap: Bitmap = drawable.bitmap
        AdQuota.showGatedAd(this, { callback: (Boolean) -> Unit ->
            runStartupTask()
            AiCounterItems.count(applicationContext, bitmap, AiCounterResultHandler(this, callback),
                CounterErrorCallback(this, callback))
        }) {
            SimpleMessageSheet(this, getString(R.string.a2y), getString(R.string.te)).show()
        }
    }

    /** The AI's counts, one row a kind. */
    fun showResult(result: AiCounterResult) {
        binding.resultLayout.removeAllViews()
        for (item in result.items) {
            val row = TextView(this)
            row.text = getString(R.string.counter_row, item.name, item.count)
            binding.resultLayout.addView(row)
        }
    }
}
