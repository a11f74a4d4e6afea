/*
 * Rx consumer with two jobs chosen by mode, casting context and payload per job. Mode 0 runs an
 * AdapterRefreshRunnable unless the activity is finishing and ignores the emitted Boolean. Any
 * other mode opens EditWatermarkActivity for the first element of the list and ignores the emitted
 * MyFile.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;

import com.nornezo.lorvetix.activity.pdf.edit.EditWatermarkActivity;

import app.data.entity.MyFile;
import app.util.text.StringDecoder;
import app.scan.ui.AdapterRefreshRunnable;
import app.scan.ui.PdfMenuFragment;

import java.io.Serializable;
import java.util.ArrayList;

public final class WatermarkLauncher implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * 0 selects the refresh job and every other value the watermark editor, so context and payload
     * must be built for the chosen job.
     */
    public final int mode;

    public final Object context;

    public final Object payload;

    public WatermarkLauncher(Object context, Object payload, int mode) {
        this.mode = mode;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        Object payload = this.payload;
        Object context = this.context;
        switch (mode) {
            case 0:
                Activity activity = (Activity) context;
                AdapterRefreshRunnable adapterRefreshRunnable = (AdapterRefreshRunnable) payload;
                Boolean bool = (Boolean) value;
                if (activity.isFinishing()) {
                    return;
                }
                adapterRefreshRunnable.run();
                return;
            default:
                PdfMenuFragment toolsFragment2 = (PdfMenuFragment) context;
                ArrayList arrayList = (ArrayList) payload;
                MyFile myFile = (MyFile) value;
                Intent intent = new Intent(toolsFragment2.getActivity(), EditWatermarkActivity.class);
                // The list must be non-empty and its first element Serializable, or get(0) or the
                // cast throws; both float extras are 0.0f.
                intent.putExtra(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}), (Serializable) arrayList.get(0));
                intent.putExtra(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}), 0.0f);
                intent.putExtra(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}), 0.0f);
                // Request code -1 means no result is expected, and ActivityUtils may hold the
                // launch until the notification permission request finishes.
                ActivityUtils.startActivityOnUi(toolsFragment2.getActivity(), intent, -1);
                return;
        }
    }
}
