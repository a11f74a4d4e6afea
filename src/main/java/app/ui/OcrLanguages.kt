package app.ui

/**
 * 支持的 OCR 语言代码列表。
 */
object OcrLanguages {
    val languages = listOf<String>()
}
