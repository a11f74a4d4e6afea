/*
 * Handles a tap on one swatch by making its position the adapter's selection and redrawing all
 * rows. It then passes the color at that position to the adapter's listener, if one is set.
 */
package adapter;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {

    public final ColorAdapter adapter;

    public final int position;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            adapter.listener.onColorSelected((Integer) adapter.colors.get(position));
        }
    }
}
