package app.data.entity

import java.util.Locale

/** What a row of my files holds; stored by name, an unknown stored name reads as [h]. */
enum class FileType {
    FOLDER, IMAGE, g, h,

    // The kinds the search results tell apart by icon (fromExtension gives none of them); PDF stands fifth, where
    // the switches on the ordinal read it (0 folder, 1 image, 5 PDF).
    Doc, PDF, Zip, Excel, PPT, Video;

    companion object {
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "bmp", "gif", "heic")

        // the scans tab's PDF import's name: by a file's name (or path)
        @JvmStatic
        fun fromName(name: String?): FileType = fromExtension(name?.substringAfterLast('.', ""))

        @JvmStatic
        fun fromString(extension: String?) = fromExtension(extension)

        @JvmStatic
        fun fromExtension(extension: String?): FileType {
            val ext = extension?.trimStart('.')?.lowercase(Locale.ROOT) ?: return h
            return when {
                ext == "pdf" -> PDF
                ext in IMAGE_EXTENSIONS -> IMAGE
                else -> h
            }
        }
    }
}
