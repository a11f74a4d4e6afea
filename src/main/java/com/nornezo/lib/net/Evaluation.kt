/*
 * Immutable value holding one rated entry; data-class equality compares every field, including the
 * nullable avatar.
 */
package com.nornezo.lib.net

data class Evaluation(
    val id: Int,
    val name: String,
    val title: String,
    val description: String,
    val rating: Float,
    val ratingTime: String,
    val avatar: String?
)
