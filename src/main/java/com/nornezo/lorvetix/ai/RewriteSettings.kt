package com.nornezo.lorvetix.ai

import app.util.text.StringDecoder
import chat.data.RewriteStyle
import chat.data.RewriteStyles
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.KV

/** The rewrite screen's choices, kept in KV: what to change (tone, length or format) and the style picked. */
object RewriteSettings {
    enum class Mode { TONE, LENGTH, FORMAT }

    /** Stands for the style when the list has none at the kept place (the tree's list of styles is empty). */
    private val PLAIN = RewriteStyle(R.string.rewrite_style_plain, "", R.string.rewrite_style_plain, 0, 0, 0)

    @JvmStatic
    fun mode(): Mode = Mode.values().getOrElse(KV.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)) { Mode.TONE }

    @JvmStatic
    fun setMode(mode: Mode) {
        KV.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mode.ordinal)
    }

    /** The style picked in the rewrite-style sheet (its place in the list is kept by the sheet). */
    @JvmStatic
    fun style(): RewriteStyle =
        RewriteStyles.styles.getOrElse(KV.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 0)) { PLAIN }
}
