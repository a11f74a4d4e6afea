package androidx.camera.core.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.util.text.StringDecoder
import com.google.gson.Gson
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity
import com.nornezo.lorvetix.imageselector.SelectAllImagesActivity
import com.nornezo.lorvetix.layer.data.core.FileRepository

/**
 * Merged lambda (R8) run off the main thread; [kind] selects the body. Its one caller here: the PDF settings screen
 * with the images picked for the PDF (request 10001), which become the settings' images (paths) and turns, and the
 * settings go back to the screen's caller.
 */
class c0_2(private val target: Any, private val data: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val activity = target as CreatePdfSettingsActivity
                val images = ArrayList<String>()
                val turns = ArrayList<Double>()
                for (picked in SelectAllImagesActivity.parseSelectedImages(data as Intent)) {
                    val path = picked.image?.path ?: picked.file?.path ?: copyToCache(activity, Uri.parse(picked.uri))
                    images.add(path)
                    turns.add(picked.rotation.toDouble())
                }
                activity.settings.images = images
                activity.settings.pages = turns
                val result = Intent()
                result.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.initialIndex)
                result.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Gson().toJson(activity.settings))
                activity.runOnUiThread {
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
            }
        }
    }

    private fun copyToCache(activity: Activity, uri: Uri): String {
        val file = FileRepository.getInstance().newFile("pdf", "jpg")
        activity.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.path
    }
}
