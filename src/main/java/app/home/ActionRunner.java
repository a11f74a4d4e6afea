/*
 * Rx consumer that picks one of two jobs by mode, casting context and payload to the types that
 * job expects. Mode 0 takes an Activity and an AdapterItemChangedRunnable: it does nothing once
 * the activity is finishing and otherwise runs the runnable. Any other mode takes a
 * PdfMenuFragment and a list, and opens EditSignsActivity for the list's first element. The
 * emitted Boolean or MyFile is not read.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;

import app.data.entity.MyFile;
import app.util.text.StringDecoder;
import app.scan.ui.AdapterItemChangedRunnable;
import app.scan.ui.PdfMenuFragment;
import toast.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;

public final class ActionRunner implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Only 0 selects the adapter branch; every other value selects the signing-editor branch, so
     * context and payload must be built for the chosen branch.
     */
    public final int mode;

    public final Object context;

    public final Object payload;

    public ActionRunner(Object context, Object payload, int mode) {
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
                AdapterItemChangedRunnable adapterItemChangedRunnable = (AdapterItemChangedRunnable) payload;
                Boolean bool = (Boolean) value;
                if (activity.isFinishing()) {
                    return;
                }
                r1_2.a();
                // The runnable runs in both branches; r1_2.e() only decides whether the toast is
                // shown first.
                if (!r1_2.e()) {
                    ToastUtil.make(activity, R.string.ho).show();
                    adapterItemChangedRunnable.run();
                    return;
                } else {
                    adapterItemChangedRunnable.run();
                    return;
                }
            default:
                PdfMenuFragment toolsFragment2 = (PdfMenuFragment) context;
                ArrayList arrayList = (ArrayList) payload;
                MyFile myFile = (MyFile) value;
                Intent intent = new Intent(toolsFragment2.getActivity(), EditSignsActivity.class);
                // The list must be non-empty and its first element Serializable, or get(0) or the
                // cast throws; both float extras are 0.0f.
                intent.putExtra(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}), (Serializable) arrayList.get(0));
                intent.putExtra(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}), 0.0f);
                intent.putExtra(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}), 0.0f);
                // Request code -1 makes ActivityUtils launch without expecting a result.
                ActivityUtils.startActivityOnUi(toolsFragment2.getActivity(), intent, -1);
                return;
        }
    }
}
