/*
 * Handles the document screen's bottom navigation. The overflow item opens a bottom sheet whose
 * actions are enabled by how many items the adapter holds, and every other item is passed to the
 * activity's handleNavItem. The method always returns false, so no tapped item is shown as
 * selected.
 */
package com.nornezo.lorvetix.activity

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornezo.lorvetix.R
import androidx.appcompat.view.menu.MenuBuilder
import ui.bottomsheet.MenuBottomSheetDialogFragment

class ManageDocNavListener(val activity: ManageDocActivity) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val target = activity
        if (item.itemId == R.id.se) {
            val menu = MenuBuilder(target.applicationContext)
            // With 0 items only rq is enabled. With 1 item, s_, ri and rs are enabled. With 2 or
            // more, t5, s_, rs and sc are enabled, and ri and rq are not.
            val menuCount = target.adapter.items.size
            target.menuInflater.inflate(R.menu.a8, menu)
            target.setMenuItemEnabledState(menu.findItem(R.id.t5), menuCount > 1)
            target.setMenuItemEnabledState(menu.findItem(R.id.s_), menuCount > 0)
            target.setMenuItemEnabledState(menu.findItem(R.id.ri), menuCount == 1)
            target.setMenuItemEnabledState(menu.findItem(R.id.rs), menuCount > 0)
            target.setMenuItemEnabledState(menu.findItem(R.id.sc), menuCount > 1)
            target.setMenuItemEnabledState(menu.findItem(R.id.rq), menuCount == 0)
            val menuDialog = MenuBottomSheetDialogFragment.Builder(target)
            menuDialog.addMenu(menu)
            // Choices made in the sheet go to a ManageDocMenuListener built for the same activity.
            menuDialog.menuItemListener = ManageDocMenuListener(target)
            menuDialog.show(target.supportFragmentManager)
        } else {
            target.handleNavItem(item)
        }
        return false
    }
}
