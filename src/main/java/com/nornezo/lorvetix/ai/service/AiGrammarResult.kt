package com.nornezo.lorvetix.ai.service

/** The writing check's answer: the content scores and the grammar errors found in the text. */
class AiGrammarResult(val content: ContentResult, val grammar: ArrayList<GrammarError>) {
    val contentResult: ContentResult get() = content
    val grammarErrors: ArrayList<GrammarError> get() = grammar
}
