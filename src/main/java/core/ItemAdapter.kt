package core

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.config.LaunchTargetOptions
import app.config.RetentionItem
import app.config.RetentionOptions
import app.config.ToolbarItemOptions
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SplashActivity

/** The retention notifier: a reminder's notification and the toolbar's, each part opening its target screen. */
class ItemAdapter(context: Context, private val config: RetentionOptions) {
    val application: Context = context.applicationContext

    private val options get() = config.notification

    fun ensureChannels() {
        val manager = NotificationManagerCompat.from(application)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(options.toolbarChannelId, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(application.getString(options.toolbarChannelNameResId)).build()
        )
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(options.reminderChannelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(application.getString(options.reminderChannelNameResId)).build()
        )
    }

    fun show(item: RetentionItem, trigger: TriggerType) {
        ensureChannels()
        val id = options.reminderNotificationBaseId + trigger.ordinal
        val notification = NotificationCompat.Builder(application, options.reminderChannelId)
            .setSmallIcon(options.smallIconResId)
            .setCustomContentView(reminderViews(options.reminderTinyLayoutResId, item))
            .setCustomBigContentView(reminderViews(options.reminderExpandedLayoutResId, item))
            .setCustomHeadsUpContentView(reminderViews(options.reminderHeadsUpLayoutResId, item))
            .setContentIntent(open(item.target, id))
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(application).notify(id, notification)
    }

    fun showItem(item: RetentionItem, trigger: TriggerType) = show(item, trigger)

    fun buildToolbarNotification(items: List<ToolbarItemOptions>): Notification =
        NotificationCompat.Builder(application, options.toolbarChannelId)
            .setSmallIcon(options.smallIconResId)
            .setCustomContentView(toolbarViews(options.toolbarCollapsedLayoutResId, items))
            .setCustomBigContentView(toolbarViews(options.toolbarExpandedLayoutResId, items))
            .setContentIntent(open(config.toolbar.fallbackTarget, 0))
            .setOngoing(true)
            .build()

    fun notifyToolbar(items: List<ToolbarItemOptions>): Boolean {
        ensureChannels()
        NotificationManagerCompat.from(application).notify(options.toolbarNotificationId, buildToolbarNotification(items))
        return true
    }

    fun showToolbar(items: List<ToolbarItemOptions>) = notifyToolbar(items)

    private fun reminderViews(layout: Int, item: RetentionItem) = RemoteViews(application.packageName, layout).apply {
        setTextViewText(R.id.retention_title, item.resolveLabel(application))
        setTextViewText(R.id.retention_body, application.getString(item.bodyRes))
        setTextViewText(R.id.retention_action, application.getString(item.actionLabelRes))
    }

    private fun toolbarViews(layout: Int, items: List<ToolbarItemOptions>) = RemoteViews(application.packageName, layout).apply {
        TOOLBAR_ITEMS.forEachIndexed { i, view ->
            val item = items.getOrNull(i) ?: return@forEachIndexed setViewVisibility(view, View.GONE)
            setTextViewText(view, application.getString(item.titleRes))
            setTextViewCompoundDrawables(view, 0, item.iconRes, 0, 0)
            setOnClickPendingIntent(view, open(item.target, i + 1))
        }
    }

    private fun open(target: LaunchTargetOptions, requestCode: Int): PendingIntent = PendingIntent.getActivity(
        application, requestCode,
        Intent(application, target.activityClass ?: SplashActivity::class.java).putExtras(target.extras)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    private companion object {
        val TOOLBAR_ITEMS = intArrayOf(R.id.retention_item_1, R.id.retention_item_2, R.id.retention_item_3, R.id.retention_item_4)
    }
}
