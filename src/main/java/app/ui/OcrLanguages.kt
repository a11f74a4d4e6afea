/*
 * Fixed, ordered OCR language codes; each index is also an adapter row position.
 */
package app.ui

/**
 * 支持的 OCR 语言代码列表。
 */
object OcrLanguages {
    val languages = listOf("eng", "deu", "fra", "spa", "ita", "por", "nld", "pol", "rus", "tur", "ara", "hin", "jpn", "kor", "vie", "ind")
}
