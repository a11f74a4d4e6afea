/*
 * Immutable picker settings with defaults: four columns, camera shown, no title.
 */
package com.nornezo.lorvetix.imageselector

data class SelectOptions @JvmOverloads constructor(
    @JvmField val title: String?=null,
    val isShowCamera: Boolean = true,
    val columns : Int = 4,
    val maxSelect: Int = -1,
    val minSelect :Int = -1,
)
