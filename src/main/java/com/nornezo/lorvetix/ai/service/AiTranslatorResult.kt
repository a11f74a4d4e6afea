package com.nornezo.lorvetix.ai.service

/** A translation: the source (null when not kept) and the translated text in its language. */
class AiTranslatorResult(val src: AiTranlatorText?, val dst: AiTranlatorText)

/** A text and the language code it is in. */
class AiTranlatorText(val language: String, val text: String)
