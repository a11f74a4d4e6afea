/*
 * Shrinks or enlarges a bitmap so its longer side is 640 pixels, encodes it as full-quality JPEG
 * in Base64, and nests it with the file name in a JSON object. That JSON is sent as one string to
 * a callable function at a URL read from a system property. On success the returned data reaches
 * callback as a JSON tree with the scaled width and height; on failure errorHandler, when given,
 * receives the exception.
 */
package app.image.upload

import android.graphics.Bitmap
import android.util.Base64
import app.util.text.StringDecoder
import com.google.firebase.FirebaseApp
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.nornezo.lorvetix.layer.data.core.OcrCallbackFunction
import com.nornezo.lorvetix.layer.data.core.OcrErrorHandler
import java.io.ByteArrayOutputStream
import java.net.MalformedURLException
import java.net.URL

object ImageUploader {
  /**
   * Shared by every upload; bound to the default Firebase app and the us-central1 region.
   */
  @JvmField
  val functionsClient: FirebaseFunctions =
    FirebaseFunctions.getInstance(FirebaseApp.getInstance(), "us-central1")

  @JvmStatic
  @Throws(MalformedURLException::class)
  fun uploadBitmap(bitmap: Bitmap, fileName: String, callback: OcrCallbackFunction, errorHandler: OcrErrorHandler?) {
    val maxDimension = 640
    val originalWidth = bitmap.width
    val originalHeight = bitmap.height

    val scaledWidth: Int
    val scaledHeight: Int

    // Fit the longer side to maxDimension, keeping the aspect ratio
    if (originalHeight > originalWidth) {
      // Portrait 480x960 becomes 320x640: 640*480/960 = 320; toInt truncates any fraction.
      scaledWidth = (maxDimension * originalWidth.toFloat() / originalHeight).toInt()
      scaledHeight = maxDimension
    } else if (originalWidth > originalHeight) {
      scaledWidth = maxDimension
      scaledHeight = (maxDimension * originalHeight.toFloat() / originalWidth).toInt()
    } else {
      // Square images become 640x640, so images smaller than 640 are enlarged too.
      scaledWidth = maxDimension
      scaledHeight = maxDimension
    }
    // Shadows the parameter, so the encoding and the sizes passed to callback use the scaled copy.
    val bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)

    val outputStream = ByteArrayOutputStream()

    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    val imageBytes = outputStream.toByteArray()
    val base64Image: String =
      Base64.encodeToString(imageBytes, Base64.NO_WRAP)
    val rootObject = JsonObject()

    val inlineData = JsonObject()
    inlineData.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JsonPrimitive(base64Image))

    rootObject.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inlineData)

    val fileNameObject = JsonObject()
    fileNameObject.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JsonPrimitive(fileName))

    val partsArray = JsonArray()
    partsArray.add(fileNameObject)

    rootObject.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()), partsArray)
    val contentObject = JsonObject()

    val contentsArray = JsonArray()

    contentObject.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()), contentsArray)
    rootObject.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()), contentObject)

    val jsonBody: String = rootObject.toString()
    // An unparsable property value makes URL throw MalformedURLException before any request.
    val url =
      URL(System.getProperty(SERVER_SETTING, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    functionsClient
      .getHttpsCallableFromUrl(url)
      .call(jsonBody)
      .continueWith { task -> task.result?.data }
      .addOnCompleteListener { task ->
        if (task.isSuccessful) {
          callback.invoke(Gson().toJsonTree(task.result), bitmap.width, bitmap.height)
        } else {
          errorHandler?.invoke(task.exception)
        }
      }
  }

  /** System property naming the OCR function's address (the stand-in on 127.0.0.1 in tests). */
  const val SERVER_SETTING = "lorvetix.ocr.server"
}
