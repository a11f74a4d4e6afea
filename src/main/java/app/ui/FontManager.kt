/*
 * Keeps a fixed table of font entries and the user's chosen font key, which is cached in memory
 * and persisted through KV. loadFont resolves the chosen key to its entry and reuses the entry's
 * local file when it exists. Otherwise it fetches the font from a downloadable-font provider,
 * copies the first readable result into that file through copyStream, and builds the entry's
 * Typeface from it. getSelectedFont reads KV lazily, so callers can ask for the selection before
 * anything has been set in this process.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.os.StrictMode
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import app.font.FontEntry
import app.util.text.StringDecoder.xorDecode
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.KV
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FontManager {


    /**
     * Lookups compare each entry's key, and loadFont passes the entry's query to the provider; if
     * two entries shared a key, find would return the earlier one.
     */
    val fontEntries = listOf(
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
        FontEntry(
            xorDecode(byteArrayOf(), byteArrayOf()),
            xorDecode(byteArrayOf(), byteArrayOf()),
        ),
    )

    /**
     * Null means not read yet, so every getSelectedFont call repeats the KV lookup until it yields
     * a value; Java callers reading this field directly skip that lazy load.
     */
    @JvmField
    var selectedFont: String? = null

    fun getSelectedFont(): String? {
        if (selectedFont == null) {
            selectedFont = KV.getString(
                xorDecode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                null,
            )
        }
        return selectedFont
    }

    /**
     * Passing null clears only the cached value; the stored value stays in KV, and the next
     * getSelectedFont call reloads it.
     */
    @JvmStatic
    fun setSelectedFont(font: String?) {
        this.selectedFont = font
        if (this.selectedFont != null) {
            KV.putString(
                xorDecode(
                    byteArrayOf(),
                    byteArrayOf()
                ), font!!
            )
        }
    }

    /**
     * Null when nothing is selected or when the selected key matches no entry.
     */
    @JvmStatic
    fun findSelectedEntry(): FontEntry? {
        return fontEntries.find { it.key == getSelectedFont() }
    }

    /**
     * Throws NullPointerException when no entry has the given key.
     */
    @JvmStatic
    fun findEntry(key: String): FontEntry {
        return fontEntries.find { it.key == key }!!
    }

    fun loadFont(context: Context) {
        if (getSelectedFont() == null) {
            return
        }
        // Throws if the stored key no longer matches any entry in fontEntries.
        val entry = findSelectedEntry()!!
        // A file written by an earlier load skips the provider fetch entirely.
        if (entry.file().exists()) {
            entry.typeface = Typeface.createFromFile(entry.file())
            return
        }
        // The two decoded strings fill FontRequest's provider authority and package slots, and
        // R.array.a is the certificate array resource.
        val request = FontRequest(
            xorDecode(
                byteArrayOf(),
                byteArrayOf()
            ),
            xorDecode(
                byteArrayOf(),
                byteArrayOf()
            ),
            entry.query,
            R.array.a
        )
        // fetchFonts is synchronous and waits for the provider's answer before returning.
        val response = FontsContractCompat.fetchFonts(context, null, request)

        // On any other status the entry's typeface is left unchanged.
        if (response.statusCode == FontsContractCompat.FontFamilyResult.STATUS_OK) {
            // Only the first font whose stream opens is copied and loaded; the rest are ignored.
            for (font in response.fonts) {
                val inputStream: InputStream? = context.contentResolver.openInputStream(font.uri)

                if (inputStream != null) {
                    copyStream(entry.file(), inputStream)
                    entry.typeface = Typeface.createFromFile(entry.file())
                    break
                }
            }
        }
    }

    /**
     * Overwrites output with the whole of input. An IOException stops the copy silently and can
     * leave a partial file behind, which loadFont still loads and on later calls finds through
     * exists().
     */
    fun copyStream(output: File, input: InputStream) {
        // 允许当前线程磁盘操作
        val originalThreadPolicy = StrictMode.allowThreadDiskWrites()
        val buffer = ByteArray(1024) // 根据需要调整缓冲区大小
        var bytesRead: Int
        var fos: FileOutputStream? = null

        try {
            fos = FileOutputStream(output, false)
            // read returns -1 at end of stream, and only bytesRead bytes of each buffer are valid;
            // a 2500-byte font is written as 1024, 1024 and then 452 bytes.
            while (input.read(buffer).also { bytesRead = it } != -1) {
                fos.write(buffer, 0, bytesRead)
            }
        } catch (e: IOException) {
            // 写入失败时静默忽略
        } finally {
            // 关闭流
            try { fos?.close() } catch (e: IOException) { }
            // 恢复原来的 StrictMode 设置
            StrictMode.setThreadPolicy(originalThreadPolicy)
        }
    }
}
