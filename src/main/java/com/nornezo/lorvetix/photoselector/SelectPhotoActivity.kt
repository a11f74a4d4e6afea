/*
 * Runs a photo picker screen that collects chosen photos into a grid and returns their URI strings
 * to the caller. A caller launches it through PickContract, whose createIntent copies a
 * PickRequest's Options into intent extras and remembers the request. initContent reads those
 * extras back into an Options instance, builds the adapter and grid, and registers the camera and
 * system media launchers. Photos reach the grid through addPhoto, and updateUi switches between
 * the empty view and the list. When the adapter's callback fires, the URIs go back as a string
 * list, and parseResult turns them into Uri objects for the request's callback.
 */
package com.nornezo.lorvetix.photoselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

import app.binding2.SelectPhotoBinding
import app.home.FileSizeUtil
import app.home.PickMediaLauncher
import app.photopicker.ui.SelectPhotoAdapter
import app.search.ActivityClickListener
import app.util.text.StringDecoder

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity
import com.nornezo.lorvetix.adapter.MyGridLayoutManager
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils

import app.photopicker.data.PhotoItem
import photopick.PickImageResultCallback
import java.util.function.Consumer
import toast.ToastUtil

class SelectPhotoActivity : BaseActivity() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

        init {
            // results are not used
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Holds the Options read in initContent and stays null until then.
     */
    var options: SelectPhotoActivity.Options? = null

    lateinit var binding: SelectPhotoBinding

    lateinit var adapter: SelectPhotoAdapter

    lateinit var takePhotoLauncher: ActivityResultLauncher<TakeOnePhotoActivity.CaptureOptions>

    lateinit var pickMediaLauncher: PickMediaLauncher<ActivityResultContracts.PickVisualMedia, Uri>

    /**
     * Order matters here: the binding is inflated before any view is touched, and the adapter is
     * filled in before updateUi, which reads adapter.items and would throw on an uninitialized
     * lateinit.
     */
    public override fun initContent(bundle: Bundle?) {
        binding = SelectPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init status-bar
        StatusBarUtils.applyTransparentStatusBar(this, true)
        WindowUtils.setDefaultBackground(window)

        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        val startIntent: Intent = intent
        // Starts from the Options defaults, so with no extras at all the screen uses 100, 1, 4,
        // false, true, true. The getInt and getBoolean fallbacks below repeat those same values
        // for keys missing from a bundle that is present.
        val options: SelectPhotoActivity.Options = SelectPhotoActivity.Options()

        var extraBundle: Bundle? = startIntent.extras
        if (extraBundle != null) {
            // Each key must match the one PickContract.createIntent writes for the same field,
            // with the same type, or the value falls back to its default without any error.
            options.maxCount = extraBundle.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 100)
            options.minCount = extraBundle.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
            options.spanCount = extraBundle.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 4)
            options.showCamera = extraBundle.getBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)
            options.enableFilter = extraBundle.getBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
            options.showThumbnails = extraBundle.getBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
        }
        this.options = options

        val callback: PhotoListCallback = object : PhotoListCallback(this) {
            // Converts the chosen URIs to strings in the same order, returns them as an OK result
            // under the key parseResult reads, and closes the screen.
            override fun accept(uris: List<Uri>) {
                val answer = ArrayList<String>(uris.size)
                for (uri: Uri in uris) answer.add(uri.toString())
                val intent = Intent()
                intent.putStringArrayListExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), answer)

                setResult(RESULT_OK, intent)
                finish()
            }
        }

        adapter = SelectPhotoAdapter()
        adapter.activity = this
        // Starts with an empty mutable list, and addPhoto appends to this same list.
        adapter.items = ArrayList<PhotoItem>()
        adapter.callback = callback

        // The column count comes from spanCount, for example 4 when the caller set nothing.
        binding.recyclerView.layoutManager = MyGridLayoutManager(applicationContext, options.spanCount)
        binding.recyclerView.adapter = adapter
        updateUi()

        // Both launchers are registered here because the Activity Result API requires registration
        // before the activity is started.
        takePhotoLauncher = TakeOnePhotoActivity.registerLauncher(this)

        pickMediaLauncher = PickMediaLauncher<ActivityResultContracts.PickVisualMedia, Uri>(
            registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PickImageResultCallback(this))
        )

        binding.toolbar.setNavigationOnClickListener(ActivityClickListener(this, 1))
        binding.confirmButton.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.a_2(this, 2))
        binding.secondCard.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.b_2(this, 3))
        binding.firstCard.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.c_2(this, 4))
    }

    /**
     * Rejects any photo whose size, taken from the second element of the file-info pair, exceeds
     * 20*1024*1024 = 20,971,520 bytes, and a file of exactly that size is accepted. Otherwise the
     * item is appended and only the new last position is notified: a list of 3 grows to 4 and
     * position 3 is reported as inserted. scroll runs only after that insert.
     */
    fun addPhoto(item: PhotoItem, scroll: Runnable) {
        val size: Long = FileSizeUtil.queryFileInfo(applicationContext, item.uri).second
        if (size > 20*1024*1024) {
            ToastUtil.create(this, 0, getString(R.string.kv)).show()
            return
        }
        val adapter = this.adapter
        val items = adapter.items
        items.add(item)
        adapter.notifyItemInserted(items.size - 1)

        scroll.run()
    }

    fun updateUi() {
        // The item count is formatted into the button label. With zero items the list is hidden
        // and the confirm button is disabled and given a different tint, so an empty selection
        // cannot be confirmed.
        binding.confirmButton.text = String.format(resources.getString(R.string.v_), this.adapter.items.size)
        if (this.adapter.items.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the list's layout space while the empty view shows.
            binding.recyclerView.visibility = View.INVISIBLE
            binding.confirmButton.isEnabled = false
            binding.confirmButton.backgroundTintList = ColorStateList.valueOf(getColor(R.color.eu))
        } else {
            binding.emptyView.visibility = View.INVISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.confirmButton.isEnabled = true
            binding.confirmButton.backgroundTintList = ColorStateList.valueOf(getColor(R.color.dm))
        }
    }

    /**
     * Settings carried from PickContract to SelectPhotoActivity as intent extras, and these
     * defaults must stay equal to the fallbacks used in initContent.
     */
    class Options {
        var maxCount: Int = 100;
        var minCount: Int = 1;
        var spanCount: Int = 4;
        var showCamera: Boolean = false;
        var enableFilter: Boolean = true;
        var showThumbnails: Boolean = true;
    }

    abstract class PhotoListCallback(@JvmField val outer: SelectPhotoActivity) {
        abstract fun accept(uris: List<Uri>)
    }

    class PickRequest @JvmOverloads constructor(val mode: Int = 0) {
        var options: Options? = null
        /**
         * Receives the parsed Uri list from parseResult and must be set, since parseResult
         * dereferences it.
         */
        var callback: Consumer<Any?>? = null
    }

    class PickContract : ActivityResultContract<PickRequest, ArrayList<String>>() {
        /**
         * Set by createIntent and read by parseResult, so a result reaches a callback only when
         * this same contract instance created the intent.
         */
        var request: PickRequest? = null

        override fun createIntent(context: Context, input: PickRequest): Intent {
            this.request = input
            val intent = Intent()
            intent.setClass(context, SelectPhotoActivity::class.java)
            // The request must carry options, because a null value throws here.
            val options: Options = input.options!!
            val extraBundle = Bundle()
            extraBundle.putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), options.maxCount)
            extraBundle.putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), options.minCount)
            extraBundle.putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), options.spanCount)
            extraBundle.putBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), options.showCamera)
            extraBundle.putBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), options.enableFilter)
            extraBundle.putBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), options.showThumbnails)
            intent.putExtras(extraBundle)
            return intent
        }

        /**
         * A non-OK result code or a missing intent both hand the callback an empty list. On
         * success the returned strings are copied in order and then converted to Uri objects. Any
         * Throwable raised while delivering, including one from a null callback, is swallowed, and
         * the strings gathered so far are still returned. With no recorded request, the callback
         * is not called and an empty list is returned.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<String> {
            val answer = ArrayList<String>()
            val r: PickRequest? = this.request

            if (r != null) {
                try {
                    if (resultCode != Activity.RESULT_OK) {
                        r.callback!!.accept(toUris(answer))
                        return answer
                    }
                    if (intent == null) {
                        r.callback!!.accept(toUris(answer))
                        return answer
                    }
                    // Uses the same key the activity's result callback writes, and a missing extra
                    // leaves the list empty.
                    val ret: List<String>? = intent.getStringArrayListExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                    if (ret != null) answer.addAll(ret)
                    r.callback!!.accept(toUris(answer))
                } catch (_: Throwable) {
                }
            }
            return answer
        }

        companion object {
            /**
             * Parses each string with Uri.parse, keeping the order and size, so an empty input
             * gives an empty list.
             */
            fun toUris(ret: ArrayList<String>): ArrayList<Uri> {
                val rets = ArrayList<Uri>(ret.size)
                for (u: String in ret) {
                    rets.add(Uri.parse(u))
                }
                return rets
            }
        }
    }
}
