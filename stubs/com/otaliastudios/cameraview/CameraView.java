// Stand-in for CameraView (com.otaliastudios:cameraview): there is no camera device on a JVM (Robolectric); a capture
// hands the listeners a placeholder photo (a plain white JPEG) that PictureResult.toFile writes out.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.otaliastudios.cameraview.controls.Flash;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private Flash flash = Flash.AUTO;
    private float zoom;
    private boolean front;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setZoom(float zoom) {
        this.zoom = Math.max(0f, Math.min(1f, zoom));
        for (CameraListener listener : listeners) {
            listener.onZoomChanged(this.zoom, new float[]{0f, 1f}, null);
        }
    }

    public float getZoom() {
        return zoom;
    }

    /** The library opens and closes the camera with the owner's lifecycle; there is no device to open here. */
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    }

    public void toggleFacing() {
        front = !front;
    }

    /** "Captures" a 480x640 white photo and hands it to the listeners on the main thread. */
    public void takePicture() {
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        PictureResult result = new PictureResult(out.toByteArray(), bitmap.getWidth(), bitmap.getHeight());
        post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onPictureTaken(result);
            }
        });
    }

    /** A snapshot of the preview: the same placeholder photo as takePicture. */
    public void takePictureSnapshot() {
        takePicture();
    }
}
