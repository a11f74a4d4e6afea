package com.unity3d.ads.core.domain.capability

import com.inmobi.media.s90
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import app.dialog.SimpleMessageSheet

class a_2(
    val b: Any,
    val a: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                return AndroidGatherQuickCapabilities.a(b as AndroidGatherQuickCapabilities)
            }
            1 -> {
                return ServiceProvider.T(b as ServicesRegistry)
            }
            2 -> {
                return s90.m(b as s90)
            }
            else -> {
                val activity = b as AiTranslatorActivity
                val noValue = AiTranslatorActivity.NO_VALUE
                val title = activity.getString(R.string.a2y)
                val message = activity.getString(R.string.te)
                SimpleMessageSheet(activity, title, message).show()
                return Unit
            }
        }
    }
}
