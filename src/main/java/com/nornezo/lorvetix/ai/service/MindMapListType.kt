package com.nornezo.lorvetix.ai.service

import com.google.gson.reflect.TypeToken

/** The AI's answer for a node: the titles of its new child nodes. */
class MindMapListType : TypeToken<List<String>>()
