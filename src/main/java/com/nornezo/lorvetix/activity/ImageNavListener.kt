/*
 * Routes taps on the image screen's bottom navigation bar. One item opens a bottom sheet of
 * further actions, and four others start editor activities on the current document's path. Each
 * editor is started for a result under its own request code (11111, 11113, 11114 or 11115), so the
 * returned result can be matched to the action that started it. Every branch, and any unmatched
 * item, returns true, so the tapped item is shown as selected.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import android.view.MenuItem
import app.util.text.StringDecoder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.image.doodle.AddSignatureActivity
import com.nornezo.lorvetix.activity.image.doodle.EditorActivity
import com.nornezo.lorvetix.activity.image.filter.FilterActivity
import app.home.ActivityUtils
import menus.MenuBuilder
import ui.bottomsheet.MenuBottomSheetDialogFragment

class ImageNavListener(val activity: ImageActivity) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val target = activity
        if (item.itemId == R.id.se) {
            // A new menu is inflated on every tap, and all six listed items are enabled without
            // any condition.
            val menu = MenuBuilder(target.applicationContext)
            target.menuInflater.inflate(R.menu.a0, menu)
            target.setMenuItemEnabledState(menu.findItem(R.id.t5), true)
            target.setMenuItemEnabledState(menu.findItem(R.id.s_), true)
            target.setMenuItemEnabledState(menu.findItem(R.id.s1), true)
            target.setMenuItemEnabledState(menu.findItem(R.id.tc), true)
            target.setMenuItemEnabledState(menu.findItem(R.id.ss), true)
            target.setMenuItemEnabledState(menu.findItem(R.id.sq), true)
            // Choices made in the sheet go to a MenuItemHandler built for the same activity.
            val menuDialog = MenuBottomSheetDialogFragment.Builder(target)
            menuDialog.addMenu(menu)
            menuDialog.menuItemListener = MenuItemHandler(target)
            menuDialog.show(target.supportFragmentManager)
            return true
        }
        if (item.itemId == R.id.rv) { //Drawing
            val functionRect = q.f()
            val path = target.docInfo.path
            functionRect.g = true
            functionRect.a = path
            functionRect.b = path
            functionRect.i = 6f
            functionRect.l = -16777216
            functionRect.m = true
            val intent = Intent(target, EditorActivity::class.java)
            val boolEXTRA_PARAMS = EditorActivity.EXTRA_PARAMS
            intent.putExtra(boolEXTRA_PARAMS, functionRect)
            target.startActivityForResult(intent, 11111)
            return true
        }
        if (item.itemId == R.id.rj) { //Cut
            val intent = Intent(target, StartCropActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.docInfo.path)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.docInfo.path)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            // Unlike the other branches, this start goes through ActivityUtils.startActivityOnUi,
            // though it still passes a request code, 11115.
            ActivityUtils.startActivityOnUi(target, intent, 11115)
            return true
        }
        if (item.itemId == R.id.s4) { //Filter
            val path = target.docInfo.path
            val intent = Intent(target, FilterActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
            target.startActivityForResult(intent, 11113)
            return true
        }
        if (item.itemId == R.id.t6) { // sign
            val path = target.docInfo.path
            val functionRect = q.f()
            functionRect.a = path
            functionRect.b = path
            val intent = Intent(target, AddSignatureActivity::class.java)
            // Only the two path fields are set here; every other field keeps the value it had when
            // q.f() returned the object.
            intent.putExtra(AddSignatureActivity.EXTRA_DOODLE_PARAMS, functionRect)
            target.startActivityForResult(intent, 11114)
            return true
        }
        // Item ids not matched above also return true, without starting anything.
        return true
    }

}
