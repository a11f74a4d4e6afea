package ads.tasks;

import dramerex.yj_2;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ImageView;

import app.data.entity.MyFile;

import app.scan.ui.ItemRef;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.vungle.ads.internal.ui.x_2;

// Runs one of three bundled actions, chosen by the kind.
public final class DelegatingRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public DelegatingRunnable(Object a, Object b, int i) {
        this.kind = i;
        this.first = a;
        this.second = b;
    }

    @Override
    public final void run() {
        // Kind 0 needs (x_2, WebView), kind 1 (ImageView, Bitmap) and any other kind (ItemRef,
        // MyFile).
        switch (kind) {
            case 0:
                x_2.c((x_2) this.first, (WebView) this.second);
                return;
            case 1:
                // ImageViewUtils takes the stored pair in reverse order, Bitmap first.
                ImageViewUtils.a((Bitmap) this.second, (ImageView) this.first);
                return;
            default:
                ItemRef itemRef = (ItemRef) this.first;
                MyFile myFile = (MyFile) this.second;
                yj_2.c(itemRef.fragment.getActivity(), myFile.title, myFile.path);
                return;
        }
    }
}
