package ui.cardlist;

/**
 * Listener for item selection callback.
 *
 * @param <T> The type of item.
 */
public interface ItemSelectListener<T> {
	void onItemSelected(int position, T item);
}
