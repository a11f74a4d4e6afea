/*
 * Reacts to bottom-navigation taps on the image management screen. Tapping R.id.se opens a bottom
 * sheet built from a freshly inflated menu whose entries are enabled by the current selection
 * count. Every other item is passed to the activity's handleMenuItem. Both paths return false, so
 * the tapped item is not shown as selected.
 */
package com.nornezo.lorvetix.activity

import android.view.MenuItem
import ui.bottomsheet.MenuBottomSheetDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornezo.lorvetix.R
import androidx.appcompat.view.menu.MenuBuilder

/**
 * 底部 menu 监听事件
 */
class ManageImageMenuListener(
    private val activity: ManageImageActivity
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.se) {
            // The MenuBuilder is a standalone menu that is never shown as a toolbar. It only holds
            // the inflated items for the bottom sheet.
            val context = MenuBuilder(activity.applicationContext)
            val size = activity.adapter.selectedItems.size
            activity.menuInflater.inflate(R.menu.a_, context)
            // Items are enabled according to how many images are selected
            activity.setMenuItemEnabled(context.findItem(R.id.s_), size > 0)
            activity.setMenuItemEnabled(context.findItem(R.id.t6), size > 0)
            activity.setMenuItemEnabled(context.findItem(R.id.ss), size == 1)
            // With two or more images selected, these two entries are disabled and the other three
            // stay enabled. With none selected, all five are disabled.
            activity.setMenuItemEnabled(context.findItem(R.id.ri), size == 1)
            activity.setMenuItemEnabled(context.findItem(R.id.tc), size > 0)

            val builder = MenuBottomSheetDialogFragment.Builder(activity)
            builder.addMenu(context)
            // Taps inside the sheet go to a MenuItemActionListener for this activity, not back
            // through this listener.
            builder.menuItemListener = MenuItemActionListener(activity)
            builder.show(activity.supportFragmentManager)
            return false
        }
        activity.handleMenuItem(item)
        return false
    }
}
