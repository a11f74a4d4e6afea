/*
 * Connects the drawing screen's doodle view to its controls. Once the view is ready, it pushes the
 * seek-bar size, the shape chosen through sizeController, the picker colour and the brush pen into
 * the view. Selecting a path item copies its colour and size back into the picker and seek bar,
 * and clicking a placement enters draw mode with that target selected. Placement edit and item
 * edit are ignored.
 */
package app.edit;

import com.nornezo.lorvetix.activity.pdf.edit.EditDrawActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import app.pdf.Placement;
import doodle.BaseItem;
import doodle.DoodleMode;
import doodle.ItemColor;
import doodle.PathItem;
import doodle.ShapeType;
import items.DrawItem;

public final class DrawDoodleListener implements PdfDoodleView.DoodleListener {
    public final EditDrawActivity activity;

    public DrawDoodleListener(EditDrawActivity editDrawActivity) {
        this.activity = editDrawActivity;
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onPlacementEdit(Placement placement) {
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onViewReady() {
        EditDrawActivity editDrawActivity = this.activity;
        // The size is applied both before and after the shape and colour, each time from the same
        // seek-bar value.
        editDrawActivity.doodleView.getDoodleView().setSize(editDrawActivity.binding.sizeSeekBar.getProgress());
        // sizeController.selected is used as an index into EditDrawActivity.shapes, so it must
        // stay within that array.
        editDrawActivity.doodleView.getDoodleView().setShape(EditDrawActivity.shapes[editDrawActivity.sizeController.selected]);
        editDrawActivity.doodleView.getDoodleView().setColor(new ItemColor(editDrawActivity.colorPicker.getSelectedColor()));
        editDrawActivity.doodleView.getDoodleView().setSize(editDrawActivity.binding.sizeSeekBar.getProgress());
        editDrawActivity.doodleView.getDoodleView().setPen(DoodleMode.BRUSH);
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onSelectionChanged(DrawItem drawItem, boolean z) {
        if (z && drawItem != null) {
            // The selected item is cast to PathItem, and its float size is truncated, so 12.6 sets
            // the seek bar to 12.
            BaseItem baseItem = (PathItem) drawItem;
            EditDrawActivity editDrawActivity = this.activity;
            editDrawActivity.colorPicker.selectColor(baseItem.color.value);
            editDrawActivity.binding.sizeSeekBar.setProgress((int) baseItem.size);
        }
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onPlacementClick(Placement placement) {
        if (placement != null) {
            ShapeType[] shapes = EditDrawActivity.shapes;
            EditDrawActivity editDrawActivity = this.activity;
            // Draw mode is switched on with both flags true before the target becomes the selected
            // item.
            editDrawActivity.setDrawMode(true, true);
            editDrawActivity.doodleView.setSelectedDoodleItem(placement.target);
        }
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onItemEdit(DrawItem drawItem) {
    }
}
