/*
 * Builds the app's whole retention configuration in one pass and hands it to RetentionBootstrap.
 * initialize creates, in order, the notification channel options, a RetentionPolicy of cooldown
 * and trigger settings, four toolbar entries, and reminder items sorted into five numbered buckets
 * plus a separate bucket-0 list. It wraps these in RetentionOptions and passes them with the
 * application to RetentionBootstrap.initialize. createTab and createDefaultTab build the
 * LaunchTargetOptions each item opens, with a new Bundle on every call. Nothing is stored on the
 * object, so every value lives only inside one initialize call.
 */
package app.home

import dramerex.gv_2
import android.os.Bundle
import com.nornezo.lorvetix.AndroidApplication
import com.nornezo.lorvetix.R
import app.config.GlobalCooldownOptions
import app.config.LaunchTargetOptions
import app.config.LongDisplayOptions
import app.config.QuietHoursOptions
import app.config.RetentionBootstrap
import app.config.RetentionItem
import app.config.RetentionNotificationOptions
import app.config.RetentionOptions
import app.config.RetentionParams
import app.config.RetentionPolicy
import app.config.RetentionReminderOptions
import app.config.RetentionRuntimeOptions
import app.config.RetentionToolbarOptions
import app.config.ThreatTriggerOptions
import app.config.ToolbarItemOptions
import app.config.TriggerPolicyOptions
import app.util.text.StringDecoder

/**
 * Holds no fields, so initialize and the two target builders depend only on their arguments and
 * the decoded strings. createTab and createDefaultTab are public, so code elsewhere can build the
 * same launch targets the reminders use.
 */
object TabRetentionSetup {

    /**
     * Every option object is fully built before the single RetentionBootstrap.initialize call near
     * the end, so the bootstrap receives complete lists rather than partly filled ones. The
     * application object is not used here except to be passed through to the bootstrap unchanged.
     * Each call rebuilds every object from scratch, including all Bundles, and returns nothing.
     */
    fun initialize(app: AndroidApplication) {
        // The toolbar and reminder notifications get their channel IDs in separate fields, so the
        // two kinds of notification can use different channels. Both IDs are decoded each time
        // initialize runs rather than held as constants.
        val notification = RetentionNotificationOptions(
            toolbarChannelId = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
            reminderChannelId = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
        )

        // The policy in RetentionPolicy's order; config.RetentionPeriodOptions(14) (not in the tree) has no place in it
        val runtime = RetentionPolicy(
            RetentionParams(0),
            QuietHoursOptions(),
            GlobalCooldownOptions(true, 300),
            TriggerPolicyOptions(true, 1500, 50),
            TriggerPolicyOptions(true, 1500, 50),
            TriggerPolicyOptions(true, 0, 3),
            TriggerPolicyOptions(false, 1800, 10),
            TriggerPolicyOptions(true, 3600, 3),
            TriggerPolicyOptions(true, 10, 10),
            TriggerPolicyOptions(true, 7200, 5),
            ThreatTriggerOptions(intervalSeconds = 0),
            LongDisplayOptions(true),
        )

        // The toolbar has four entries, and their list order is the order passed on. Entries two
        // to four differ only in resources and in the int extra they carry (0, 1 and 2). The first
        // entry builds its target inline with an int and a string extra. fallbackTarget passes
        // only a target ID by position, so its extras come from the LaunchTargetOptions default
        // rather than from a Bundle built here.
        val toolbar = RetentionToolbarOptions(
            items = listOf(
                ToolbarItemOptions(
                    id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    titleRes = R.string.tu,
                    iconRes = R.drawable.ik,
                    target = LaunchTargetOptions(
                        targetId = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                        extras = Bundle().apply {
                            // The int 0 plus the string extra below have the same shape as the
                            // Bundle that createDefaultTab builds. If either one changes, the
                            // other needs the same change to keep this entry and the default
                            // reminder target alike.
                            putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 0)
                            // Both the key and the value of this string extra are decoded at call
                            // time. Neither is a literal that a search of the source would find.
                            putString(
                                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                            )
                        },
                    ),
                ),
                ToolbarItemOptions(
                    id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    titleRes = R.string.su,
                    iconRes = R.drawable.nu,
                    target = LaunchTargetOptions(
                        targetId = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                        extras = Bundle().apply { putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 0) },
                    ),
                ),
                ToolbarItemOptions(
                    id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    titleRes = R.string.sr,
                    iconRes = R.drawable.kj,
                    target = LaunchTargetOptions(
                        targetId = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                        extras = Bundle().apply { putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1) },
                    ),
                ),
                ToolbarItemOptions(
                    id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    titleRes = R.string.sv,
                    iconRes = R.drawable.os,
                    target = LaunchTargetOptions(
                        targetId = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                        extras = Bundle().apply { putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 2) },
                    ),
                ),
            ),
            fallbackTarget = LaunchTargetOptions(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())),
        )

        // These are the five bucket IDs the reminder options receive, in the order listed: 10001,
        // 10005, 10002, 10004, 10003, not sorted by number. Every item in reminderItems uses one
        // of these five values, so each bucket has entries. The bucket-0 items sit in their own
        // list and are not named here. Adding a bucket means adding its ID here and giving items
        // that bucket value.
        val reminderBuckets = listOf(
            10001, // SCAN_CORE
            10005, // SECURITY
            10002, // FILE_TOOLS
            10004, // AI_FEATURES
            10003, // PDF_TOOLS
        )

        // There are 24 items: five in each of 10001 to 10004 and four in 10005. Each bucket has a
        // fixed target. 10001 items use createDefaultTab, 10002 items use createTab(1), 10003 and
        // 10004 items use createTab(2), and 10005 items use createTab(0). Buckets 10003 and 10004
        // use the try action label, and the others use open. Priorities run from 0 to 10. For
        // example, bucket 10004 holds four items at 8 and one at 10. Where badgeEmoji is the empty
        // literal instead of a decoded value, the item is built with no decoded badge. Each target
        // is built by its own call, so no two items share a Bundle.
        val reminderItems = listOf(
            // Bucket 1: 扫描核心
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10001,
                titleRes = R.string.retention_title_scan_receipts,
                bodyRes = R.string.retention_msg_scan_receipts,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 0,
                target = createDefaultTab(),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10001,
                titleRes = R.string.retention_title_scan_edges,
                bodyRes = R.string.retention_msg_scan_edges,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 0,
                target = createDefaultTab(),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10001,
                titleRes = R.string.retention_title_batch_scan,
                bodyRes = R.string.retention_msg_batch_scan,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 2,
                target = createDefaultTab(),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10001,
                titleRes = R.string.retention_title_multi_page,
                bodyRes = R.string.retention_msg_multi_page,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 2,
                target = createDefaultTab(),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10001,
                titleRes = R.string.retention_title_hd_scan,
                bodyRes = R.string.retention_msg_hd_scan,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 5,
                target = createDefaultTab(),
            ),
            // Bucket 2: 文件整理
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10002,
                titleRes = R.string.retention_title_file_manage,
                bodyRes = R.string.retention_msg_file_manage,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 0,
                target = createTab(1),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10002,
                titleRes = R.string.retention_title_organize,
                bodyRes = R.string.retention_msg_organize,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 2,
                target = createTab(1),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10002,
                titleRes = R.string.retention_title_file_search,
                bodyRes = R.string.retention_msg_file_search,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 2,
                target = createTab(1),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10002,
                titleRes = R.string.retention_title_file_preview,
                bodyRes = R.string.retention_msg_file_preview,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 0,
                target = createTab(1),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10002,
                titleRes = R.string.retention_title_file_manage,
                bodyRes = R.string.retention_msg_file_manage,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 2,
                target = createTab(1),
            ),
            // Bucket 3: PDF 工具 — Try CTA
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10003,
                titleRes = R.string.retention_title_create_pdf,
                bodyRes = R.string.retention_msg_create_pdf,
                actionLabelRes = R.string.retention_action_try,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 0,
                target = createTab(2),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10003,
                titleRes = R.string.retention_title_merge_pdf,
                bodyRes = R.string.retention_msg_merge_pdf,
                actionLabelRes = R.string.retention_action_try,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 3,
                target = createTab(2),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10003,
                titleRes = R.string.retention_title_pdf_watermark,
                bodyRes = R.string.retention_msg_pdf_watermark,
                actionLabelRes = R.string.retention_action_try,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = "",
                priority = 3,
                target = createTab(2),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10003,
                titleRes = R.string.retention_title_pdf_compress,
                bodyRes = R.string.retention_msg_pdf_compress,
                actionLabelRes = R.string.retention_action_try,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 5,
                target = createTab(2),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10003,
                titleRes = R.string.retention_title_pdf_signature,
                bodyRes = R.string.retention_msg_pdf_signature,
                actionLabelRes = R.string.retention_action_try,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 5,
                target = createTab(2),
            ),
            // Bucket 4: AI 功能 — Try CTA
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10004,
                titleRes = R.string.retention_title_file_search,
                bodyRes = R.string.retention_msg_file_search,
                actionLabelRes = R.string.retention_action_try,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 8,
                target = createTab(2),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10004,
                titleRes = R.string.retention_title_ocr_extract,
                bodyRes = R.string.retention_msg_ocr_extract,
                actionLabelRes = R.string.retention_action_try,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 8,
                target = createTab(2),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10004,
                titleRes = R.string.retention_title_ai_enhance,
                bodyRes = R.string.retention_msg_ai_enhance,
                actionLabelRes = R.string.retention_action_try,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 10,
                target = createTab(2),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10004,
                titleRes = R.string.retention_title_ai_translate,
                bodyRes = R.string.retention_msg_ai_translate,
                actionLabelRes = R.string.retention_action_try,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 8,
                target = createTab(2),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10004,
                titleRes = R.string.retention_title_ai_table,
                bodyRes = R.string.retention_msg_ai_table,
                actionLabelRes = R.string.retention_action_try,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 8,
                target = createTab(2),
            ),
            // Bucket 5: 安全 — 锁定安全
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10005,
                titleRes = R.string.retention_title_app_lock,
                bodyRes = R.string.retention_msg_app_lock,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 6,
                target = createTab(0),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10005,
                titleRes = R.string.retention_title_lock_setup,
                bodyRes = R.string.retention_msg_lock_setup,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 6,
                target = createTab(0),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10005,
                titleRes = R.string.retention_title_private_folder,
                bodyRes = R.string.retention_msg_private_folder,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 5,
                target = createTab(0),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 10005,
                titleRes = R.string.retention_title_encrypted,
                bodyRes = R.string.retention_msg_encrypted,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 5,
                target = createTab(0),
            ),
        )

        // Items outside the buckets (bucket 0)
        val threatItems = listOf(
            RetentionMissingDialog(createTab(0)),
            MissingPhotosRetention(createTab(0)),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 0,
                titleRes = R.string.retention_title_app_lock,
                bodyRes = R.string.retention_msg_app_lock,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 10,
                target = createTab(0),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 0,
                titleRes = R.string.retention_title_lock_setup,
                bodyRes = R.string.retention_msg_lock_setup,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 10,
                target = createTab(0),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 0,
                titleRes = R.string.retention_title_private_folder,
                bodyRes = R.string.retention_msg_private_folder,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 8,
                target = createTab(0),
            ),
            RetentionItem(
                id = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                bucket = 0,
                titleRes = R.string.retention_title_encrypted,
                bodyRes = R.string.retention_msg_encrypted,
                actionLabelRes = R.string.retention_action_open,
                iconEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                badgeEmoji = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                priority = 8,
                target = createTab(0),
            ),
        )

        // The three arguments are positional: bucket order, bucketed items, then the bucket-0
        // list, which the code later reads back as items and threatItems. The bucket-0 list starts
        // with RetentionMissingDialog and MissingPhotosRetention, both opening createTab(0). It
        // then has four RetentionItems that reuse the bucket-10005 string resources at higher
        // priority: app lock and lock setup go from 6 to 10, and private folder and encrypted go
        // from 5 to 8. All six entries target createTab(0).
        val reminder = RetentionReminderOptions(reminderBuckets, reminderItems, threatItems)

        // RetentionOptions also takes its arguments by position. The local named runtime is the
        // RetentionPolicy built above and goes in the third slot. The second slot gets a
        // RetentionRuntimeOptions built with its defaults. Swapping the order of these two, or of
        // notification, toolbar and reminder, would give the bootstrap the wrong groups of
        // settings. This call comes last so that every list it receives is already complete.
        RetentionBootstrap.initialize(
            app,
            RetentionOptions(notification, RetentionRuntimeOptions(), runtime, toolbar, reminder),
        )

        // Results are computed but not used
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        toolbar.items.size
        reminder.items.size
        reminder.threatItems.size
    }

    /**
     * The target ID is the result of gv_2.a called with the index and the "tab_" literal. The same
     * index is also put in the extras under a decoded key, so the ID and the Bundle both carry it.
     * For example, createTab(2) yields extras holding int 2. There are 19 calls from reminderItems
     * and 6 from the bucket-0 list. Each call makes its own Bundle through also, so changes to one
     * target's extras do not reach another.
     */
    fun createTab(index: Int): LaunchTargetOptions = LaunchTargetOptions(
        targetId = gv_2.a(index, "tab_"),
        extras = Bundle().also { it.putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), index) },
    )

    /**
     * This differs from createTab(0) in two ways. The target ID is a decoded string rather than a
     * gv_2.a result, and the Bundle holds a string extra next to the int 0. This matches the
     * inline target of the first toolbar entry. The five bucket-10001 reminders use it, and each
     * gets a new Bundle per call.
     */
    fun createDefaultTab(): LaunchTargetOptions = LaunchTargetOptions(
        targetId = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
        extras = Bundle().apply { putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 0); putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) },
    )
}
