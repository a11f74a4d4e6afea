/*
 * Receives the menu item tapped in the menu bottom sheet.
 */
package ui.bottomsheet

import android.view.MenuItem

interface MenuItemListener {
  fun onMenuItemSelected(menuItem: MenuItem)
}
