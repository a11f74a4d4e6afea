package androidx.camera.core.processing.concurrent;

import com.nornezo.lorvetix.R;

import app.scan.ui.ToolbarMenuListener;
import toast.ToastUtil;

/** The my-files menu's import refused the storage permission (kind 4, R8 placed it in this package): told so. */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ToastUtil.makeText(R.string.qd, ((ToolbarMenuListener) target).fragment.getActivity(), 0).show();
    }
}
