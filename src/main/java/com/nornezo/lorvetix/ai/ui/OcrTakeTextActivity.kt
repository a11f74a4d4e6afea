/*
 * Takes a photo from the camera or from the gallery and shows the text found in a structured OCR
 * result as a list, one entry per block. Gallery picks are copied to a local file and passed to
 * `launchCrop`, which sends the path and an `OcrTextConsumer` to the crop screen through
 * `cropLauncher`. Camera shots start from the capture buttons and go through `OcrCameraListener`.
 * `processOcrResult` walks the nested JSON arrays into strings, then calls `showResults` and
 * `stopScanning`. The adapter's item list is the shared state: `showResults` fills it, and
 * `secondActionText` joins it into the returned intent. Both launchers must be assigned in
 * `initContent` before any click or `launchCrop` call reaches them.
 */
package com.nornezo.lorvetix.ai.ui

import ai.ui.list.AiHistoryAdapter
import android.graphics.Point
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager
import com.nornezo.lib.net.GoogleOcrResult
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils
import com.otaliastudios.cameraview.controls.Flash
import app.ai.handlers.OcrCameraListener
import app.ai.handlers.OcrPermissionCallback
import app.ai.handlers.OcrTextConsumer
import app.home.PermissionHelper
import app.home.PickMediaLauncher
import java.util.function.Consumer
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import listeners.RangeChangeListener
import app.util.text.StringDecoder
import app.binding2.OcrBinding

class OcrTakeTextActivity : BaseActivity() {

    /**
     * Assigned near the end of `initContent`. That method runs before any click can arrive, so the
     * gallery listener never sees it unset.
     */
    lateinit var pickMediaLauncher: PickMediaLauncher<ActivityResultContracts.PickVisualMedia, Uri>
    lateinit var cropLauncher: ActivityResultLauncher<AiScanCropActivity.ScanSettings>
    lateinit var binding: OcrBinding

    /**
     * Its items hold one string per text block. This list is the only place the read text is kept
     * for the result intent.
     */
    lateinit var adapter: AiHistoryAdapter
    val handler = Handler()
    /**
     * Shared by `captureButton` and `thirdActionText`, so together they accept at most one shot
     * per second. If a tap is accepted at t=5000, a tap at 5800 (800, not > 1000) is ignored,
     * while one at 6001 is accepted.
     */
    var lastActionTime = 0L


    override fun initContent(savedInstanceState: Bundle?) {
        binding = OcrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.applyTransparentStatusBar(this, false)
        WindowUtils.applyBackground(window, android.R.color.black)

        binding.cameraIcon.setImageResource(R.drawable.km)
        // CameraView opens and closes the camera by following this activity's lifecycle, so no
        // manual open or close calls are made here.
        binding.cameraPanel.cameraView.setLifecycleOwner(this)

        // 设置闪光灯模式
        binding.cameraPanel.cameraView.setFlash(Flash.AUTO)

        binding.cameraPanel.seekBar.setRange(0f, 100f)

        // Starts empty, so `showResults` can clear and refill it in place, and the result join
        // yields an empty string before any scan.
        adapter = AiHistoryAdapter().also {
            it.items = ArrayList()
        }
        binding.resultPanel.recyclerView.layoutManager = MyLinearLayoutManager(applicationContext)
        binding.resultPanel.recyclerView.adapter = adapter

        binding.imageButton.setOnClickListener {
            finish()
        }
        binding.cameraIcon.setOnClickListener {
        }
        // pick an image from the gallery
        binding.cameraPanel.galleryButton.setOnClickListener {
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))

        }
        // take photo
        binding.cameraPanel.captureButton.setOnClickListener {
            if (System.currentTimeMillis() - lastActionTime > 1_000) {
                lastActionTime = System.currentTimeMillis()

                // Despite its name, this brings the camera panel back to the front and hides the
                // scan and result panels before the shot is taken.
                showLoading()
                binding.cameraPanel.cameraView.takePicture()
            }
        }
        binding.cameraPanel.seekBar.setOnRangeChangedListener(RangeChangeListener(this))
        binding.cameraPanel.cameraView.addCameraListener(OcrCameraListener(this))

        binding.resultPanel.secondActionText.setOnClickListener {
            // the texts read go back to the screen that asked (OcrTakeTextResultContract)
            setResult(RESULT_OK, Intent().putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adapter.items.joinToString("\n")))
            finish()
        }
        binding.resultPanel.thirdActionText.setOnClickListener {
            // Same one-second gate as the capture button, using the shared timestamp.
            if (System.currentTimeMillis() - lastActionTime > 1_000) {
                lastActionTime = System.currentTimeMillis()

                showLoading()
                binding.cameraPanel.cameraView.takePicture()
            }

        }

        // Only switches the panels back to the camera; no picture is taken.
        binding.resultPanel.firstActionText.setOnClickListener {
            // go back camera
            showLoading()
        }

        // 初始化 ActivityResultLauncher
        val launcher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                // the crop saves over a file: the picked photo is copied into one, as the camera writes its photo
                launchCrop(this, DocumentRepository.getInstance().copyToLocalFile(this, uri).absolutePath)
            }
        }
        // The wrapped launcher does nothing when the picker returns a null Uri. Otherwise it
        // copies the image to a local file and starts the crop with that file's absolute path.
        pickMediaLauncher = PickMediaLauncher<ActivityResultContracts.PickVisualMedia, Uri>(launcher)

        // Registered inside `initContent` because the Activity Result API requires registration
        // before the activity is started.
        cropLauncher = registerForActivityResult(ScanCropResultContract()) {
        }

        // 初始启动任务
        runStartupTask()

        // Requested after both launchers exist, so callbacks triggered by the permission result
        // can use them.
        PermissionHelper.requestPermissionsSafely(this, OcrPermissionCallback(this))
    }


    /**
     * Because the consumer is declared `in String`, a `Consumer` of any supertype of `String` is
     * accepted.
     */
    class CropRequest(@JvmField val resultConsumer: Consumer<in String>)

    // the same request under the names its callers use
    typealias OcrTakeTextInput = CropRequest
    typealias TakeTextConfig = CropRequest

    companion object {
        const val IDLE_STATE = 0

        @JvmStatic
        fun launchCrop(activity: OcrTakeTextActivity, str: String) {
            // Reads `activity.cropLauncher`, so this fails with
            // `UninitializedPropertyAccessException` if called before that activity's
            // `initContent` has run.
            activity.cropLauncher.launch(AiScanCropActivity.ScanSettings(str, OcrTextConsumer(activity, str)))
        }

        /**
         * Descends five array levels (pages, blocks, paragraphs, words, symbols) using keys from
         * `StringDecoder`. Symbols are concatenated into a word, each word is followed by a space,
         * and each paragraph is followed by "\n". A block with paragraphs "Hi you" and "ok"
         * becomes "Hi you \nok \n".
         */
        @JvmStatic
        suspend fun processOcrResult(
            activity: OcrTakeTextActivity,
            googleOcrResult: GoogleOcrResult
        ) {
            // Declared outside the `try` so that the `catch` branch can still show the blocks
            // finished before a failure.
            val list = ArrayList<String>()
            try {
                // The result view gets the source image size from the OCR result.
                activity.binding.scanPanel.resultView.apply {
                    imageWidth = googleOcrResult.width
                    imageHeight = googleOcrResult.height
                }

                (googleOcrResult.result as JsonObject)
                    .get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .asJsonArray
                    .forEach { page ->
                        page.asJsonObject
                            .get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .asJsonArray
                            .forEach { block ->
                                // one result entry per block
                                val sb = StringBuilder()
                                block.asJsonObject
                                    .get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .asJsonArray
                                    .forEach { paragraph ->
                                        val sb2 = StringBuilder()
                                        paragraph.asJsonObject
                                            .get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                            .asJsonArray
                                            .forEach { word ->
                                                val sb3 = StringBuilder()
                                                word.asJsonObject
                                                    .get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                    .asJsonArray
                                                    .forEach { symbol ->
                                                        sb3.append(
                                                            symbol.asJsonObject
                                                                .get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                                .asString
                                                        )
                                                    }
                                                // The space is appended after every word, including
                                                // the last, so each paragraph line ends in a
                                                // trailing space.
                                                sb2.append(sb3.toString())
                                                sb2.append(" ")
                                            }
                                        sb.append("${sb2}\n")
                                    }
                                // Each vertex entry's two integer fields become one `Point`, read
                                // in the same order for every vertex.
                                val points = arrayListOf<Point>()
                                block.asJsonObject
                                    .get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .asJsonObject
                                    .get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .asJsonArray
                                    .forEach { vertex ->
                                        points.add(
                                            Point(
                                                vertex.asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asInt,
                                                vertex.asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asInt
                                            )
                                        )
                                    }

                                // Suspends 50 ms per block, so a result with 20 blocks waits at
                                // least one second before it is shown.
                                delay(50)
                                // A block is added only after both its text and its vertices have
                                // been read. A block that throws partway through is dropped.
                                list.add(sb.toString())
                            }
                    }

                // On success, results are shown first and then the scan animation is stopped.
                activity.showResults(list)
                activity.stopScanning()
            } catch (e: Throwable) {
                // Any `Throwable` lands here. Examples are a missing key (`get` returns null, so
                // the `.as…` call throws) or a result that is not a `JsonObject`. The blocks
                // gathered so far are shown, but `stopScanning` is not called on this path.
                activity.showResults(list)
            }
        }
    }

    override fun showLoading() {
        binding.cameraPanel.rootLayout.visibility = View.VISIBLE
        binding.scanPanel.rootLayout.visibility = View.INVISIBLE
        binding.resultPanel.rootLayout.visibility = View.INVISIBLE
        binding.cameraIcon.visibility = View.VISIBLE
    }

    /**
     * Instance form that forwards to the companion function, for callers holding only the
     * activity.
     */
    suspend fun processOcrResult(googleOcrResult: GoogleOcrResult) = processOcrResult(this, googleOcrResult)

    /**
     * An empty list shows the empty layout and returns before the adapter's items are touched.
     */
    fun showResults(list: List<String>) {
        binding.cameraPanel.rootLayout.visibility = View.INVISIBLE
        binding.scanPanel.rootLayout.visibility = View.INVISIBLE
        binding.resultPanel.rootLayout.visibility = View.VISIBLE
        if (list.size == 0) {
            binding.resultPanel.contentLayout.visibility = View.INVISIBLE
            binding.resultPanel.emptyLayout.visibility = View.VISIBLE
            return
        }
        binding.resultPanel.contentLayout.visibility = View.VISIBLE
        binding.resultPanel.emptyLayout.visibility = View.INVISIBLE
        // Refills the same list instance the adapter holds, so the result join sees the new
        // blocks.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }


    /**
     * Hides only the widgets inside the scan panel and stops their animation; the visibility of
     * the panels themselves is left as it is.
     */
    fun stopScanning() {
        binding.scanPanel.scanView.visibility = View.INVISIBLE
        binding.scanPanel.progressBar.visibility = View.INVISIBLE
        binding.scanPanel.scanView.stopAnimation()
        binding.scanPanel.statusText.visibility = View.INVISIBLE
    }
}
