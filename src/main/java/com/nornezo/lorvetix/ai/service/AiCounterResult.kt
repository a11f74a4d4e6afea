package com.nornezo.lorvetix.ai.service

/** The AI counter's answer: the counts of the kinds asked for. */
class AiCounterResult(val items: List<AiCounterResultItem>)
