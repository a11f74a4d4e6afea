package app.font

import android.graphics.Typeface
import com.nornezo.lorvetix.layer.data.core.ScanService
import java.io.File

/** A font offered for the PDF text: its name (also its key), the font provider's query, and the typeface once loaded. */
class FontEntry(@JvmField val name: String, @JvmField val query: String) {
    @JvmField
    val key: String = name

    @JvmField
    var typeface: Typeface? = null

    /** Where the downloaded font is kept. */
    fun file(): File = File(File(ScanService.getInstance().context.filesDir, "fonts").apply { mkdirs() }, "$key.ttf")
}
