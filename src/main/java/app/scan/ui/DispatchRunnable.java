/*
 * Runs one of two unrelated actions, chosen by the type code given at construction, and casts the
 * target to the type that action needs. Code 0 logs a click and opens the phone search screen from
 * a MainFragment, passing one extra. Any other code wires the mosaic editor's two seek bars and
 * switches its PDF view into hand-drawn mosaic doodling.
 */
package app.scan.ui;

import android.content.Intent;

import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleLayer;
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;
import com.nornezo.lib.util.MiscUtil;

import doodle.DoodleMode;
import doodle.ShapeType;
import app.edit.MosaicProgressListener;
import app.edit.MosaicSizeSeekListener;
import app.util.text.StringDecoder;

public final class DispatchRunnable implements Runnable {
    // 0 opens the phone search screen, anything else sets up mosaic drawing
    public final int type;
    /**
     * Must be a MainFragment for type 0 and an EditMosaicActivity for any other type, or the cast
     * in run throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainFragment batchFragment = (MainFragment) obj;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
                Intent intent = new Intent(batchFragment.getActivity(), SearchPhoneActivity.class);
                intent.putExtra(StringDecoder.xorDecode(new byte[] {}, new byte[] {}), StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
                batchFragment.startActivity(intent);
                return;
            default:
                EditMosaicActivity editMosaicActivity = (EditMosaicActivity) obj;
                editMosaicActivity.binding.progressSeekBar.setOnSeekBarChangeListener(new MosaicProgressListener(editMosaicActivity));
                editMosaicActivity.binding.sizeSeekBar.setOnSeekBarChangeListener(new MosaicSizeSeekListener(editMosaicActivity));
                editMosaicActivity.pdfView.setDoodleMode(true);
                PdfDoodleLayer doodleView = editMosaicActivity.pdfView.getDoodleView();
                doodleView.setShape(ShapeType.HAND_WRITE);
                // The brush size starts from the size seek bar's current progress, so the drawn
                // size matches what the bar shows before the user moves it.
                doodleView.setSize(editMosaicActivity.binding.sizeSeekBar.getProgress());
                doodleView.setPen(DoodleMode.MOSAIC);
                PdfDoodleLayer doodleView2 = editMosaicActivity.pdfView.getDoodleView();
                // The second doodle-view reference has selection mode turned off before apply is
                // called, after the shape, size and pen have been set on the first.
                doodleView2.setSelectMode(false);
                doodleView2.apply();
                editMosaicActivity.pdfView.getDoodleTouchGestureListener().setListener(null);
                return;
        }
    }
}
