package com.nornezo.lib.net

data class UpgradeBean(
    val version:Int,
    val description:String,
    val must:Boolean,
    val url:String
)
