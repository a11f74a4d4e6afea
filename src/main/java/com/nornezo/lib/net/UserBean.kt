package com.nornezo.lib.net

data class UserBean(
    val userId: Int,
    val name: String?,
    val avatar: String?,
    val mobile: String?,
    val isPaid:Int,
    val payExpiredTime:Long?, //服务费到期时间
    val code: String?,
    val createTime: Long //注册时间
)
