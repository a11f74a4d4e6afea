/*
 * Invoked with a boolean that it ignores. For the chosen menu item it updates MainActivity's
 * navigation label, and only the files item also gets the badge reset below.
 */
package com.nornezo.lorvetix.activity

import android.view.MenuItem
import app.badge.BadgeManager
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.KV
import app.util.text.StringDecoder

class MenuItemSelectListener(@JvmField val activity: MainActivity, @JvmField val menuItem: MenuItem) : (Boolean) -> Unit {
    override fun invoke(focus: Boolean) {
        activity.setNavigationLabel(menuItem.itemId)
        if (menuItem.itemId == R.id.nav_files) {
            // Clear the stored badge flags and hide badge 1 if one is registered.
            KV.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            KV.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            val badges = BadgeManager.badgeMap
            // Checking the key first keeps the !! below from throwing when no badge 1 was
            // registered.
            if (badges.containsKey(1)) {
                badges[1]!!.hide()
            }
        }
    }
}
