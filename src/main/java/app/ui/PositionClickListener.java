/*
 * Click handler for a FontAdapter row that toggles selection: tapping the selected row clears it,
 * and tapping any other row selects that row.
 */
package app.ui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final FontAdapter owner;

    public PositionClickListener(FontAdapter fontAdapter, int i) {
        this.owner = fontAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FontAdapter fontAdapter = this.owner;
        int i = this.position;
        // Example: with selectedPosition 3, tapping row 3 sets -1, so nothing is selected; tapping
        // row 5 sets 5.
        if (i == fontAdapter.selectedPosition) {
            fontAdapter.setSelectedPosition(-1);
        } else {
            fontAdapter.setSelectedPosition(i);
        }
    }
}
