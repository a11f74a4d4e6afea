/*
 * Handles a language-list update by refreshing the activity's languages, restarting its cooldown
 * timer if stopped, and redrawing the views.
 */
package com.nornezo.lorvetix.activity

import language.LanguageResult
import app.util.text.StringDecoder
import java.util.Objects

class LangUpdateHandler(
    val activity: SelectAppLangActivity
) {

    fun onLanguageUpdate(state: LanguageResult) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        Objects.toString(state)

        val act = activity
        // Bails out on a finishing or destroyed activity, so no refresh or timer change reaches
        // it.
        if (act.isFinishing || act.isDestroyed) return

        act.refreshLanguages()

        // Restart the timer when it is stopped
        val cooldown = act.cooldownControl
        if (cooldown.state == CooldownInfo.AppLangState.STOPPED) {
            cooldown.state = CooldownInfo.AppLangState.RUNNING
            cooldown.elapsed = 0L
            cooldown.startTime = (cooldown.clock.invoke() as Number).toLong()
        }

        act.updateViews()
    }
}
