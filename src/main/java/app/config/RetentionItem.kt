package app.config

import android.content.Context

/**
 * Open so subclasses can override resolveLabel. getString throws Resources.NotFoundException for
 * an unknown labelResId.
 */
open class RetentionItem(
    val id: String,
    val slot: Int,
    val labelResId: Int,
    val rank: Int,
    val group: Int,
    val emoji: String,
    val badge: String,
    val priority: Int,
    val target: LaunchTargetOptions
) {
    open fun resolveLabel(context: Context): String = context.getString(labelResId)
}
