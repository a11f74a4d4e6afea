package com.nornezo.lorvetix.ai.service

/** One counted kind of the AI's answer; its count can be corrected by hand. */
class AiCounterResultItem(val name: String, var count: Int)
