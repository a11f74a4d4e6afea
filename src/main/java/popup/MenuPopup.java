/*
 * Declares a PopupWindow subclass that adds nothing of its own.
 */
package popup;

import android.widget.PopupWindow;

public class MenuPopup extends PopupWindow {
}
