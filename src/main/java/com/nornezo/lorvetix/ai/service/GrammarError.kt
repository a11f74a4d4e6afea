/*
 * Immutable value carrying start, end, sentence, error, corrects and description for one grammar
 * finding.
 */
package com.nornezo.lorvetix.ai.service

data class GrammarError(
    val start: Int,
    val end: Int,
    val sentence: String,
    val error: String,
    val corrects: List<String>,
    val description: String
)
