/*
 * Reacts to doodle-view events on the add-text screen by opening the text editor or by syncing the
 * screen's controls. Editing a placement or an item passes that text's content, size, colour,
 * location, font, style and background flag to SetDoodleTextActivity with request code 1111.
 * Selecting an item copies its colour and size into the colour picker, seek bar and size label,
 * and losing the selection leaves edit mode and turns doodle mode off. Clicking with no placement
 * hit, while no texts exist yet, starts the editor for a new text at the view's centre.
 */
package app.edit;

import android.graphics.PointF;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.image.doodle.SetDoodleTextActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditAddTextActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import app.pdf.Placement;
import app.util.text.StringDecoder;
import doodle.BaseItem;
import doodle.TextItem;
import items.DrawItem;

public final class AddTextDoodleListener implements PdfDoodleView.DoodleListener {
    public final EditAddTextActivity activity;

    public AddTextDoodleListener(EditAddTextActivity editAddTextActivity) {
        this.activity = editAddTextActivity;
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onPlacementEdit(Placement placement) {
        // A null placement opens nothing.
        if (placement != null) {
            TextItem textItem = (TextItem) placement.target;
            int i = textItem.color.value;
            // Size and location are floats truncated to int for the editor, so a size of 23.8 is
            // passed as 23.
            int i2 = (int) textItem.size;
            PointF pointF = textItem.location;
            // The request code 1111 is the same in all three editor launches in this listener.
            SetDoodleTextActivity.start(this.activity, textItem.text, i2, i, (int) pointF.x, (int) pointF.y, textItem.fontName, textItem.textStyle, textItem.hasBackground, 1111);
        }
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onViewReady() {
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onSelectionChanged(DrawItem drawItem, boolean z) {
        EditAddTextActivity editAddTextActivity = this.activity;
        // Only a real selection, with the flag true and a non-null item, refreshes the font
        // presenter, colour picker, seek bar and size label.
        if (z && drawItem != null) {
            String xorDecode = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
            editAddTextActivity.fontPresenter.apply(xorDecode, editAddTextActivity.getString(R.string.a1m));
            BaseItem baseItem = (TextItem) drawItem;
            editAddTextActivity.colorPicker.selectColor(baseItem.color.value);
            editAddTextActivity.binding.sizeSeekBar.setProgress((int) baseItem.size);
            // The label joins a resource string, two decoded pieces and the truncated size, so a
            // size of 18.9 shows as 18.
            editAddTextActivity.binding.sizeText.setText(editAddTextActivity.getString(R.string.jl) + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + ((int) baseItem.size) + StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
        // Every other case, a deselect or a null item, falls through to leave edit mode and stop
        // doodling.
        if (z && drawItem != null) {
            return;
        }
        editAddTextActivity.doodleView.exitEditMode();
        editAddTextActivity.doodleView.setDoodleMode(false);
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onPlacementClick(Placement placement) {
        EditAddTextActivity editAddTextActivity = this.activity;
        if (placement != null) {
            // Edit mode is entered first, then doodle mode is switched on with the touched target
            // selected.
            editAddTextActivity.doodleView.enterEditMode();
            editAddTextActivity.doodleView.setDoodleModeAndSelect(placement.target);
        } else if (editAddTextActivity.doodleView.getPdfDoodleItems().size() == 0) {
            // No text yet: open the editor for a new text centred in the view
            int selectedColor = editAddTextActivity.colorPicker.getSelectedColor();
            // The centre is integer-halved, so a 1081 by 1500 view gives 540 and 750. Null text
            // and font, style 0 and no background start a new text. When texts already exist and
            // no placement was hit, neither branch runs.
            SetDoodleTextActivity.start(editAddTextActivity, null, editAddTextActivity.binding.sizeSeekBar.getProgress(), selectedColor, editAddTextActivity.doodleView.getWidth() / 2, editAddTextActivity.doodleView.getHeight() / 2, null, 0, false, 1111);
        }
    }

    @Override // com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView.DoodleListener
    public final void onItemEdit(DrawItem drawItem) {
        // A null item opens nothing. Otherwise the editor gets the same extras as onPlacementEdit,
        // taken from the item directly.
        if (drawItem != null) {
            TextItem textItem = (TextItem) drawItem;
            int i = textItem.color.value;
            int i2 = (int) textItem.size;
            PointF pointF = textItem.location;
            SetDoodleTextActivity.start(this.activity, textItem.text, i2, i, (int) pointF.x, (int) pointF.y, textItem.fontName, textItem.textStyle, textItem.hasBackground, 1111);
        }
    }
}
