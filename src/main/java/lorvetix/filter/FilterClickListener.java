/*
 * Handles a tap on a filter row. It records the row's position as selected and rebinds all rows so
 * only that row shows the marker. Then it reports the item to the adapter's listener.
 */
package lorvetix.filter;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final int position;
    public final FilterItem item;

    public FilterClickListener(FilterAdapter adapter, int position, FilterItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onFilterSelected(item);
    }
}
