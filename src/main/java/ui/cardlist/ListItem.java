package ui.cardlist;

/**
 * Represents an item in a card list.
 * This class is used to store the text and icon of the item.
 * The icon is represented as a resource ID.
 * The text is represented as a CharSequence.
 */
public final class ListItem {
	public final CharSequence text;
	public final int iconRes;
	public boolean selected;

	/**
	 * Creates a ListItem instance with text and icon.
	 * By default it's not selected, but you could set it to be.
	 *
	 * @param text The text to be displayed.
	 * @param icon The resource ID of the icon.
	 */
	public ListItem(String text, int icon) {
		this.text = text;
		this.iconRes = icon;
	}
}
