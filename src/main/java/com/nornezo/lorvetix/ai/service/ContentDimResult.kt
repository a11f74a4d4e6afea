package com.nornezo.lorvetix.ai.service

/** One content dimension's score (out of 10) and the AI's remark on it. */
class ContentDimResult(val name: String, val score: Int, val description: String)
