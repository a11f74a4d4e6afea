package com.nornezo.lib.util

/** Callbacks of the icon-and-text list picker ([IconTextAdapter]). */
class IconTextPicker {
    /** Called with the position of the item the user taps. */
    fun interface ItemClickListener2 {
        fun onItemClick(position: Int)
    }
}
