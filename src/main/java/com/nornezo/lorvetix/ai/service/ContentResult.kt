package com.nornezo.lorvetix.ai.service

/** The content part of the writing check: a score per content dimension and the overall text. */
class ContentResult(val dimensions: ArrayList<ContentDimResult>, val correctedText: String) {
    val dims: ArrayList<ContentDimResult> get() = dimensions
    val summary: String get() = correctedText
}
