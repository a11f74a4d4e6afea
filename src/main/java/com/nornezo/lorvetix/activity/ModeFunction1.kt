package com.nornezo.lorvetix.activity

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import app.data.entity.Image2
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass.DiagnosticEvent

// The mode picks the job: 0 forwards a Boolean to a callback, 1 hands a diagnostic event
// to the repository, anything else checks whether an image's id is in a list.
class ModeFunction1(private val target: Any?, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val callback = target as (Boolean) -> Unit
                val flag = value as Boolean
                callback.invoke(flag)
            }
            1 -> {
                val repository = target as AndroidDiagnosticEventRepository
                val event = value as DiagnosticEvent
                AndroidDiagnosticEventRepository.c(repository, event)
            }
            else -> {
                val ids = target as List<*>
                val image = value as Image2
                ids.contains(image.id)
            }
        }
    }
}
