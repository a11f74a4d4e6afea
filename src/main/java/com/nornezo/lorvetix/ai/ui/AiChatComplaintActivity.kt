/*
 * Shows a complaint screen for one AI chat conversation and records which of five options is
 * chosen. initContent inflates ComplaintBinding, styles the window and status bar, fills the
 * conversation id and content from the launching intent, and wires the click listeners. The five
 * option rows report to this activity's onClick, which keeps at most one radio checked and stores
 * the choice in selectedIndex. The close text, the complaint text and the back icon hand off to
 * separate listeners, and the complaint listener also receives the message id. onClick reads
 * binding, so it depends on initContent running first; this holds because listeners are attached
 * only after binding is set.
 */
package com.nornezo.lorvetix.ai.ui

import android.os.Bundle
import android.view.View
import app.binding2.ComplaintBinding
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.MultiActionClickHandler
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils
import app.ai.handlers.ComplaintClickListener
import app.ai.handlers.ComplaintCloseListener
import app.util.text.StringDecoder

class AiChatComplaintActivity : BaseActivity(), View.OnClickListener {
    /**
     * -1 means nothing has been chosen yet; onClick sets it from 1 to 5, so the value is
     * one-based.
     */
    var selectedIndex: Int = -1
    lateinit var binding: ComplaintBinding

    /**
     * All five radios are unchecked before the when, so at most one stays checked. For example, a
     * click on R.id.z5 leaves only optionRadio3 checked and sets selectedIndex to 3; an id that
     * matches no branch leaves every radio unchecked and selectedIndex unchanged.
     */
    override fun onClick(v: View?) {
        binding.optionRadio1.isChecked = false
        binding.optionRadio2.isChecked = false
        binding.optionRadio3.isChecked = false
        binding.optionRadio4.isChecked = false
        binding.optionRadio5.isChecked = false
        when (v?.id) {
            R.id.z3 -> {
                selectedIndex = 1
                binding.optionRadio1.isChecked = true
            }

            R.id.z4 -> {
                selectedIndex = 2
                binding.optionRadio2.isChecked = true
            }

            R.id.z5 -> {
                selectedIndex = 3
                binding.optionRadio3.isChecked = true
            }

            R.id.z6 -> {
                selectedIndex = 4
                binding.optionRadio4.isChecked = true
            }

            R.id.z7 -> {
                selectedIndex = 5
                binding.optionRadio5.isChecked = true
            }
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // The background is cleared here, and WindowUtils.setDefaultBackground sets one again once
        // the content view is in place.
        window.setBackgroundDrawable(null)
        // Asks for dark status bar icons through the deprecated systemUiVisibility flag.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding = ComplaintBinding.inflate(layoutInflater, null, false)
        binding.apply {
            setContentView(root)
            StatusBarUtils.applyTransparentStatusBar(
                this@AiChatComplaintActivity,
                isDark = true
            )
            WindowUtils.setDefaultBackground(window)

            // 获取 Intent 传递的数据
            val conversationId =
                intent.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            val conversationContent =
                intent.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            val messageId =
                intent.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))

            // 显示对应的内容
            if (conversationId.isNullOrEmpty()) {
                binding.conversationIdLayout.visibility = View.GONE
            } else {
                binding.conversationIdText.text = conversationId
            }
            // This is set even when the extra is missing; a null value leaves the text view empty.
            binding.conversationContentText.text = conversationContent

            // 设置监听事件
            binding.ivBack.setOnClickListener(MultiActionClickHandler(this@AiChatComplaintActivity, 4))
            binding.optionLayout1.setOnClickListener(this@AiChatComplaintActivity)
            binding.optionLayout2.setOnClickListener(this@AiChatComplaintActivity)
            binding.optionLayout3.setOnClickListener(this@AiChatComplaintActivity)
            binding.optionLayout4.setOnClickListener(this@AiChatComplaintActivity)
            binding.optionLayout5.setOnClickListener(this@AiChatComplaintActivity)
            binding.closeText.setOnClickListener(ComplaintCloseListener(this@AiChatComplaintActivity))
            // messageId is passed exactly as read from the intent, so it may be null.
            binding.complaintText.setOnClickListener(
                ComplaintClickListener(
                    this@AiChatComplaintActivity,
                    messageId
                )
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
