/*
 * Runs as the subscribe body of an observable that writes the placed signatures into PDF pages.
 * Each placement from the doodle view becomes a BitmapTile carrying its bitmap, slot, offsets,
 * position, scale and angle, and the list is set as the exporter's overlays before writePages
 * runs. Only after writing returns is modified cleared, true emitted and completion signalled; an
 * exception from writing propagates out of call.
 */
package app.listeners;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSignsActivity;

import doodle.BitmapDoodle;
import doodle.DoodleItem;

import java.util.ArrayList;

import observable.CreateObservable;

import app.pdf.BitmapTile;
import app.pdf.PdfExporter;
import app.pdf.Placement;

import rx.OnSubscribe;

public final class DoodleSaveTask implements OnSubscribe<Boolean> {

    public final CreatePdfSignsActivity activity;

    public DoodleSaveTask(CreatePdfSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(CreateObservable.Emitter emitter) throws Throwable {
        CreatePdfSignsActivity act = this.activity;
        PdfExporter generator = new PdfExporter(act.context);
        ArrayList<BitmapTile> itemList = new ArrayList<>();
        for (Placement item : act.doodleView.getPdfDoodleItems()) {
            DoodleItem target = item.target;
            BitmapTile bitmapItem = new BitmapTile();
            // Each placement's target is cast to BitmapDoodle, so a target of another type throws
            // ClassCastException and aborts the save.
            bitmapItem.bitmap = ((BitmapDoodle) target).bitmap;
            bitmapItem.layer = item.slot;
            bitmapItem.dy = target.dy;
            bitmapItem.dx = target.dx;
            bitmapItem.x = target.x;
            bitmapItem.y = target.y;
            bitmapItem.scale = item.scale;
            bitmapItem.angle = item.angle;
            itemList.add(bitmapItem);
        }
        generator.overlays = (itemList);
        generator.writePages();
        act.modified = false;
        emitter.onNext(true);
        emitter.onComplete();
    }
}
