/*
 * Handles doodle-view events on the stickers screen. Clicking a placement enters edit mode and
 * selects its target in doodle mode, and losing the selection leaves edit mode and turns doodle
 * mode off. Placement edit, view ready and item edit do nothing.
 */
package app.edit;

import com.nornezo.lorvetix.activity.pdf.edit.EditStickersActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import app.pdf.Placement;
import items.DrawItem;

public final class StickersDoodleListener implements PdfDoodleView.DoodleListener {
    public final EditStickersActivity activity;

    public StickersDoodleListener(EditStickersActivity editStickersActivity) {
        this.activity = editStickersActivity;
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onPlacementEdit(Placement placement) {
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onViewReady() {
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onSelectionChanged(DrawItem drawItem, boolean z) {
        // A selection with a real item keeps the current mode. Both a deselect and a null item
        // fall through to the reset below.
        if (z && drawItem != null) {
            return;
        }
        EditStickersActivity editStickersActivity = this.activity;
        // Edit mode is left before doodle mode is turned off, the reverse of the order used on a
        // click.
        editStickersActivity.doodleView.exitEditMode();
        editStickersActivity.doodleView.setDoodleMode(false);
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onPlacementClick(Placement placement) {
        // A null placement is ignored here, and leaving edit mode is handled only in
        // onSelectionChanged.
        if (placement != null) {
            EditStickersActivity editStickersActivity = this.activity;
            editStickersActivity.doodleView.enterEditMode();
            editStickersActivity.doodleView.setDoodleModeAndSelect(placement.target);
        }
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onItemEdit(DrawItem drawItem) {
    }
}
