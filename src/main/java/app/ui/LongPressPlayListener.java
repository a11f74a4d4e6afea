/*
 * Long-click handler that hands a SimpleDocumentAdapter row's Image2 to the adapter's player
 * consumer, the same consumer that DispatchClickListener type 0 calls on a tap.
 */
package app.ui;

import android.view.View;

import app.data.entity.Image2;

public final class LongPressPlayListener implements View.OnLongClickListener {
    public final SimpleDocumentAdapter owner;
    public final Image2 item;

    public LongPressPlayListener(SimpleDocumentAdapter simpleDocumentAdapter, Image2 image2) {
        this.owner = simpleDocumentAdapter;
        this.item = image2;
    }

    @Override
    public final boolean onLongClick(View view) {
        java.util.function.Consumer<Image2> player = this.owner.player;
        if (player != null) {
            player.accept(this.item);
        }
        // Returns true even when no player is set, so the long press is consumed in either case.
        return true;
    }
}
