/*
 * Converts OCR responses and stored OCR records into app objects. parseGoogleResult walks a nested
 * JSON result into a Document2 of sections and paragraphs, each paragraph holding joined text and
 * points scaled to the original image. createOcrInfo chooses a parse from the fields set on an
 * OcrData and wraps the outcome in an OcrInfo tagged with a type. The remaining helpers read that
 * OcrInfo's data back as JSON, a table or a string, and all Gson work goes through one shared
 * instance.
 */
package app.image.upload

import android.graphics.Point
import app.util.text.StringDecoder
import com.nornezo.lorvetix.lib.ocr.EOcrInfoType
import com.nornezo.lorvetix.lib.ocr.OcrData
import com.nornezo.lorvetix.lib.ocr.OcrInfo
import com.nornezo.lorvetix.lib.ocr.OcrKeyValue
import com.nornezo.lorvetix.lib.ocr.OcrTable
import com.nornezo.lib.net.EOcrResultType
import com.nornezo.lib.net.GoogleOcrResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import data.outline.Document2
import data.outline.GoogleTextResult
import data.outline.Paragraph
import data.outline.Section

object OcrConverter {
    /**
     * One Gson instance serves every call here, since Gson is thread-safe and reusable.
     */
    @JvmField
    val gson = Gson()

    @JvmStatic
    fun parseGoogleResult(result: GoogleOcrResult): Document2 {
        // The cast throws if the result payload is not a JsonObject.
        val json = result.result as JsonObject
        val doc = Document2()
        doc.sections = ArrayList<Section>()
        // Each element of the top-level array becomes one Section, added to the document before
        // its paragraphs are filled.
        for (obj1 in json.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asJsonArray) {
            val section = Section()
            section.paragraphs = ArrayList<Paragraph>()
            doc.sections.add(section)
            for (obj2 in obj1.asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asJsonArray) {
                // t collects the text of every group at this level, in order, for one paragraph.
                var t = ""
                for (obj3 in obj2.asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asJsonArray) {
                    val sb = StringBuilder()
                    // Each item here becomes its innermost strings joined together plus one space,
                    // so items built from "H","i" and "yo" give "Hi yo ", and paragraph text keeps
                    // a trailing space.
                    for (obj4 in obj3.asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asJsonArray) {
                        val sb1 = StringBuilder()
                        for (t5 in obj4.asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asJsonArray) {
                            sb1.append(t5.asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asString)
                        }
                        sb.append(sb1.toString())
                        sb.append(" ")
                    }
                    t += sb
                }
                val children = ArrayList<Point>()
                // Vertices come from an object nested under the paragraph, not from its arrays;
                // each vertex must carry integer x and y values.
                for (obj3 in obj2.asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asJsonArray) {
                    val x_ = obj3.asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asInt
                    val y_ = obj3.asJsonObject.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asInt
                    // Scale vertex coordinates back to the original image size
                    val x = result.originalWidth * x_ / result.width
                    // Multiplying before dividing keeps integer precision: originalWidth 2000,
                    // width 1000 and x_ 150 give 2000*150/1000 = 300.
                    val y = result.originalHeight * y_ / result.height
                    children.add(Point(x, y))
                }
                val paragraph = Paragraph()
                paragraph.text = t
                paragraph.children = children
                section.paragraphs.add(paragraph)
            }
        }
        return doc
    }

    @JvmStatic
    fun createOcrInfo(data: OcrData): OcrInfo {
        // A record lacking either the result type or the result is reported as not scanned by the
        // final branch.
        if (data.ocrType != null && data.ocrResult != null) {
            // When both an info type and info are present they decide the parse; otherwise the
            // result type alone does.
            if (data.ocrInfoType != null && data.ocrInfo != null) {
                var tmp: Any? = null
                when (data.ocrInfoType) {
                    EOcrInfoType.OCR_GOOGLE_TEXT -> tmp = gson.fromJson(data.ocrResult, GoogleTextResult::class.java)
                    EOcrInfoType.OCR_GOOGLE_CLOUD_TEXT -> tmp = gson.fromJson(data.ocrResult, Document2::class.java)
                    EOcrInfoType.OCR_TEXT -> tmp =
                        data.ocrInfo.toString().replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "\n")
                    // The array class makes Gson read a JSON array into Array<OcrKeyValue>.
                    EOcrInfoType.OCR_KEY_VALUE -> tmp = gson.fromJson(data.ocrInfo, arrayOf<OcrKeyValue>().javaClass)
                    EOcrInfoType.OCR_TABLE -> tmp = gson.fromJson(data.ocrInfo, OcrTable::class.java)
                    else -> {}
                }
                // Info types without a case leave tmp null, so the OcrInfo carries only its type.
                return OcrInfo(data.ocrInfoType!!, tmp)
            } else {
                when (data.ocrResultType) {
                    EOcrResultType.GOOGLE_TEXT -> {
                        val result = gson.fromJson(data.ocrResult, GoogleTextResult::class.java)
                        return OcrInfo(EOcrInfoType.OCR_GOOGLE_TEXT, result)
                    }

                    EOcrResultType.GOOGLE_CLOUD_TEXT -> {
                        val doc = gson.fromJson(data.ocrResult, Document2::class.java)
                        return OcrInfo(EOcrInfoType.OCR_GOOGLE_CLOUD_TEXT, doc)
                    }
                    else -> {
                        // Unrecognised result types yield UNKNOWN with no data.
                        return OcrInfo(EOcrInfoType.UNKNOWN, null)
                    }
                }
            }
        } else {
            return OcrInfo(EOcrInfoType.NOT_SCANNNED, null)
        }
    }

    @JvmStatic
    fun toJson(info: OcrInfo): String {
        // Only the data is serialised, not its type, so a reader must already know the type to
        // parse it back.
        return gson.toJson(info.data)
    }

    @JvmStatic
    fun getTable(info: OcrInfo): OcrTable {
        // Fails with an exception when the data is not an OcrTable.
        return info.data as OcrTable
    }

    @JvmStatic
    fun dataToString(info: OcrInfo): String {
        // An exception from the data's toString yields an empty string instead of propagating.
        return try {
            info.data.toString()
        } catch (t: Throwable) {
            ""
        }
    }
}
