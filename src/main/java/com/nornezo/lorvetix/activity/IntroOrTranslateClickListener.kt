/*
 * Serves two screens through one listener chosen by mode. Mode 0 steps an introduction pager, and
 * any other value sends the translator's input off for translation. The translation path checks a
 * quota first. When the quota is exhausted it asks AdQuota for access with two callbacks;
 * otherwise it shows loading and sends a two-message chat request to ChatGptService.
 * TranslateCallback handles the reply, ErrorLogHandler handles failures, and both receive the same
 * translateFn object.
 */
package com.nornezo.lorvetix.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.peldalio.AdQuota
import app.peldalio.ChatGptService
import app.util.text.StringDecoder
import ai.ErrorLogHandler
import ai.KvSettings
import ai.TranslateCallback
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import com.nornezo.lib.util.MiscUtil
import com.aallam.openai.api.chat.ChatMessage
import java.util.Locale

class IntroOrTranslateClickListener(
    val host: BaseActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val activity = host as IntroductionActivity
                val currentItem = activity.binding.vpPages.currentItem
                // The pager advances while it is not on the last page. With 3 pages, items 0 and 1
                // move forward and item 2 ends the intro; with no pages the test is 0 < -1, so the
                // intro finishes at once.
                if (currentItem < activity.pages.size - 1) {
                    activity.binding.vpPages.setCurrentItem(currentItem + 1, true)
                } else {
                    MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    activity.finishIntroduction()
                }
            }
            else -> {
                val activity = host as AiTranslatorActivity
                val text = activity.binding.inputText.getText().toString()
                // Empty input does nothing: there is no quota check and no request.
                if (!TextUtils.isEmpty(text)) {
                    if (AdQuota.isExhausted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        AdQuota.requestAccess(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity,
                            com.unity3d.ads.core.domain.attribution.a_2(activity, text, 1),
                            com.unity3d.ads.core.domain.capability.a_2(activity, 3)
                        )
                    } else {
                        activity.showLoading()
                        // The reply callback receives the application context rather than the
                        // activity.
                        val applicationContext: Context = activity.applicationContext
                        val eventInvoker = com.unity3d.ads.core.domain.events.a_2(activity, 2)
                        val translateFn =
                            androidx.work.impl.model.n1_2(activity, 2)
                        val chatService = ChatGptService
                        chatService.sendRequest(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            listOf(
                                *arrayOfNulls<ChatMessage>(2)
                                    .apply {
                                        // The first message is the prompt template with a
                                        // placeholder replaced by the target language's display
                                        // name; for example, Locale("fr").displayLanguage gives
                                        // "French" when the default locale is English.
                                        this[0] = ChatGptService.buildMessage(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            KvSettings.promptTemplate.replace(
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                Locale(
                                                    KvSettings.languageCode()
                                                )
                                                    .displayLanguage
                                            )
                                        )
                                    }
                                    .apply {
                                        // The second message carries the user's raw input text
                                        // unchanged.
                                        this[1] = ChatGptService.buildMessage(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), text
                                        )
                                    }
                                    .requireNoNulls()
                            ),
                            TranslateCallback(
                                translateFn, applicationContext, text, eventInvoker
                            ),
                            ErrorLogHandler(
                                translateFn
                            )
                        )
                    }
                }
            }
        }
    }
}
