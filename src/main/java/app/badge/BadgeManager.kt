/*
 * Keeps a badge on the second bottom-navigation item in sync with the IDs of newly created files
 * that are not folders. The two event handlers run on the main thread as EventBus subscribers.
 * They add or remove IDs in pendingFileIds and save the whole list to KV as JSON, and the create
 * handler also sets a stored flag to true. updateBadge reads that list and stored flags to show a
 * count, show a text label, or hide the badge. Badge views are created on first need and cached in
 * badgeMap, so later calls reuse the same view.
 */
package app.badge

import app.util.text.StringDecoder
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.layer.data.KV
import org.greenrobot.eventbus.Subscribe as EventHandler
import events.MyFileCreatedEvent
import events.MyFileRemovedEvent
import q.rorbin.badgeview.Badge as ProgressDialog
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.QBadgeView
import json.JsonSerializer

object BadgeManager {
    /**
     * Caches badge views by slot, and only key 1 is used in this object. A cached view stays
     * attached to the activity it was first created with.
     */
    @JvmField
    val badgeMap = HashMap<Int, ProgressDialog>()

    // IDs of created files that are not folders
    @JvmField
    val pendingFileIds = ArrayList<Int>()

    /**
     * Picks one of three outcomes. With pending IDs and a stored flag that is true (default
     * false), it shows the count. Otherwise, if a stored flag is true (default true), it shows a
     * fixed text. Otherwise it hides any existing badge. For example, three pending IDs with the
     * first flag set show a badge reading 3, while an empty list falls through to the text branch.
     */
    @JvmStatic
    fun updateBadge(activity: MainActivity) {
        val key = 1
        val size = pendingFileIds.size
        if (size != 0 && KV.getBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)) {
            val size = pendingFileIds.size
            val progressDialog = if (badgeMap.containsKey(key)) {
                badgeMap[key]!!
            } else {
                // The menu view is taken as the first child of the bottom navigation view, so the
                // cast throws ClassCastException if that layout differs.
                val bottomNavigationView = activity.getBottomNavigationView().getChildAt(0) as BottomNavigationMenuView
                val queueItem = QBadgeView(activity) // Create a new QBadgeView instance
                queueItem.c(bottomNavigationView.getChildAt(1)) // Anchor the badge to the second menu item
                badgeMap[key] = queueItem
                queueItem // Return the newly created badge
            }
            progressDialog.setNumber(size).show()
        } else if (KV.getBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)) {
            val badgeText = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            val progressDialog = if (badgeMap.containsKey(key)) {
                badgeMap[key]!!
            } else {
                val bottomNavigationView = activity.getBottomNavigationView().getChildAt(0) as BottomNavigationMenuView
                val badgeView = QBadgeView(activity)
                badgeView.c(bottomNavigationView.getChildAt(1))
                badgeMap[key] = badgeView // Store the badge in the map
                badgeView // Return the newly created badgeView
            }
            progressDialog.setText(badgeText).show()
        } else {
            // Only a badge that already exists is hidden, and no view is created just to hide it.
            if (badgeMap.containsKey(key)) {
                val badgeView = badgeMap[key]!!
                badgeView.hide()
            }
        }
    }

    // Handle MyFileCreatedEvent to save the IDs of new files
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun handleMyFileCreatedEvent(event: MyFileCreatedEvent) {
        val myFiles = event.myFiles
        // An empty event returns before any flag or list is written.
        if (myFiles.size == 0) return
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        val size1 = myFiles.size
        val size2 = pendingFileIds.size
        // Folders are skipped, and an ID that is already in the list is added again because
        // existing entries are not checked.
        for (file in myFiles) {
            if (!file.isFolder()) {
                pendingFileIds.add(file.id)
            }
        }
        // The full list is written after each event, so the stored JSON always matches
        // pendingFileIds in memory.
        KV.putBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
        KV.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), JsonSerializer.toJson(pendingFileIds))
    }

    // Handle MyFileRemovedEvent to save remaining IDs
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun handleMyFileRemovedEvent(event: MyFileRemovedEvent) {
        val removed = event.removed
        // removeAll drops every occurrence of each removed ID, and IDs not in the list are
        // ignored.
        pendingFileIds.removeAll(removed)
        // The list is saved even when nothing was removed. This handler does not refresh the
        // badge.
        KV.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), JsonSerializer.toJson(pendingFileIds))
    }
}
