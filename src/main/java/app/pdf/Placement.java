package app.pdf;

import doodle.BaseItem;

/** An item placed on a PDF page in the doodle view: its page (slot), the item (target, in the page's pixels as shown),
 * the page's x offset on the layer (scale; 0: the layer lies over the page) and the page's width as shown (angle), from
 * which the item's place on the PDF page is worked out. */
public final class Placement {
    public final int slot;
    public final BaseItem target;
    public final float scale;
    public final float angle;

    public Placement(int slot, BaseItem target, float scale, float angle) {
        this.slot = slot;
        this.target = target;
        this.scale = scale;
        this.angle = angle;
    }
}
