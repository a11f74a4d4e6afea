package com.nornezo.lorvetix.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MyLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    constructor(context: Context?) : this(context, VERTICAL, false)
}
