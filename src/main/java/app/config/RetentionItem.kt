package app.config

import android.content.Context

/**
 * Open so subclasses can override resolveLabel. getString throws Resources.NotFoundException for
 * an unknown titleRes.
 */
open class RetentionItem(
    val id: String,
    val bucket: Int,
    val titleRes: Int,
    val bodyRes: Int,
    val actionLabelRes: Int,
    val iconEmoji: String,
    val badgeEmoji: String,
    val priority: Int,
    val target: LaunchTargetOptions
) {
    open fun resolveLabel(context: Context): String = context.getString(titleRes)
}
