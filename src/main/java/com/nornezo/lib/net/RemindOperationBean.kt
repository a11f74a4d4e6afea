package com.nornezo.lib.net

data class RemindOperationBean(
    val operation:Int,
    val remindId:Int,
    val remindType:Int
)
