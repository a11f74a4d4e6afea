package com.nornezo.lorvetix.ai.service

/** A content dimension the writing check scores: built in (with its name resource) or added by the user. */
class ContentDim(val id: Int, val nameRes: Int?, var nameText: String, var used: Boolean)
