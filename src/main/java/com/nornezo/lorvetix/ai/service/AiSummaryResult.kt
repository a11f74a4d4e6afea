package com.nornezo.lorvetix.ai.service

/** A summary: its highlights (null when they could not be made) and the summary text. */
class AiSummaryResult(val highlight: String?, val summary: String)
