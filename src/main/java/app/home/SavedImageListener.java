package app.home;

import android.util.Log;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/** Hears how the compression of a saved image went (BitmapUtils.saveBitmapAsPng). */
public final class SavedImageListener implements OnCompressListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        Log.d("BitmapUtils", "compressed " + file);
    }

    @Override
    public void onError(Throwable e) {
        Log.w("BitmapUtils", e);
    }
}
