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
import lb.j
import lb.r_2
import data.outline.Document2
import data.outline.GoogleTextResult
import data.outline.Paragraph
import data.outline.Section

object OcrConverter {
    val gson = j()

    fun parseGoogleResult(result: GoogleOcrResult): Document2 {
        val json = result.result as r_2
        val doc = Document2()
        doc.sections = mutableListOf()
        for (obj1 in json.x(StringDecoder.decode(byteArrayOf(), byteArrayOf())).g().a) {
            val section = Section()
            section.paragraphs = mutableListOf()
            doc.sections.add(section)
            for (obj2 in obj1.h().x(StringDecoder.decode(byteArrayOf(), byteArrayOf())).g().a) {
                var t = ""
                for (obj3 in obj2.h().x(StringDecoder.decode(byteArrayOf(), byteArrayOf())).g().a) {
                    val sb = StringBuilder()
                    for (obj4 in obj3.h().x(StringDecoder.decode(byteArrayOf(), byteArrayOf())).g().a) {
                        val sb1 = StringBuilder()
                        for (t5 in obj4.h().x(StringDecoder.decode(byteArrayOf(), byteArrayOf())).g().a) {
                            sb1.append(t5.h().x(StringDecoder.decode(byteArrayOf(), byteArrayOf())).o())
                        }
                        sb.append(sb1.toString())
                        sb.append(" ")
                    }
                    t += sb
                }
                val children = mutableListOf<Point>()
                for (obj3 in obj2.h().x(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .h().x(StringDecoder.decode(byteArrayOf(), byteArrayOf())).g().a) {
                    val x_ = obj3.h().x(StringDecoder.decode(byteArrayOf(), byteArrayOf())).f()
                    val y_ = obj3.h().x(StringDecoder.decode(byteArrayOf(), byteArrayOf())).f()
                    // Scale vertex coordinates back to the original image size
                    val x = result.originalWidth * x_ / result.width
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

    fun createOcrInfo(data: OcrData): OcrInfo {
        if (data.ocrType != null && data.ocrResult != null) {
            if (data.ocrInfoType != null && data.ocrInfo != null) {
                var tmp: Any? = null
                when (data.ocrInfoType) {
                    EOcrInfoType.OCR_GOOGLE_TEXT -> tmp = gson.b(GoogleTextResult::class.java, data.ocrResult)
                    EOcrInfoType.OCR_GOOGLE_CLOUD_TEXT -> tmp = gson.b(Document2::class.java, data.ocrResult)
                    EOcrInfoType.OCR_TEXT -> tmp =
                        data.ocrInfo.toString().replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "\n")
                    EOcrInfoType.OCR_KEY_VALUE -> tmp = gson.b(arrayOf<OcrKeyValue>().javaClass, data.ocrInfo)
                    EOcrInfoType.OCR_TABLE -> tmp = gson.b(OcrTable::class.java, data.ocrInfo)
                    else -> {}
                }
                return OcrInfo(data.ocrInfoType!!, tmp)
            } else {
                when (data.ocrResultType) {
                    EOcrResultType.GOOGLE_TEXT -> {
                        val result = gson.b(GoogleTextResult::class.java, data.ocrResult)
                        return OcrInfo(EOcrInfoType.OCR_GOOGLE_TEXT, result)
                    }

                    EOcrResultType.GOOGLE_CLOUD_TEXT -> {
                        val doc = gson.b(Document2::class.java, data.ocrResult)
                        return OcrInfo(EOcrInfoType.OCR_GOOGLE_CLOUD_TEXT, doc)
                    }
                    else -> {
                        return OcrInfo(EOcrInfoType.UNKNOWN, null)
                    }
                }
            }
        } else {
            return OcrInfo(EOcrInfoType.NOT_SCANNNED, null)
        }
    }

    fun toJson(info: OcrInfo): String {
        return gson.g(info.data)
    }

    fun getTable(info: OcrInfo): OcrTable {
        return info.data as OcrTable
    }

    fun dataToString(info: OcrInfo): String {
        return try {
            info.data.toString()
        } catch (t: Throwable) {
            ""
        }
    }
}
