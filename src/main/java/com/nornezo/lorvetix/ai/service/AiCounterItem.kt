package com.nornezo.lorvetix.ai.service

/** A kind of object the AI counter looks for; the selected kinds are counted. */
class AiCounterItem(var name: String, var selected: Boolean)
