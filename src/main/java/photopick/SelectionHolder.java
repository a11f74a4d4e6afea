/*
 * Final subclass of MenuPopup that declares no members of its own.
 */
package photopick;

import popup.MenuPopup;

public final class SelectionHolder extends MenuPopup {}
