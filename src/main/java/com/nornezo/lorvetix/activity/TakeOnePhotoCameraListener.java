/*
 * Camera listener for the single-photo screen. A taken picture is written to a new file from
 * ScanService, and its path is handed to the activity. Zoom changes show the zoom bar, move it to
 * match the zoom and post a delayed task.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.PointF;
import android.view.View;

import com.nornezo.lorvetix.layer.data.core.ScanService;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;

public final class TakeOnePhotoCameraListener extends CameraListener {

    public final TakeOnePhotoActivity activity;

    public TakeOnePhotoCameraListener(TakeOnePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(PictureResult result) {
        super.onPictureTaken(result);
        File outputFile = ScanService.getInstance().newPhotoFile();
        result.toFile(outputFile, new FileCallback() {
            @Override
            public final void onFileReady(File file) {
                // null: the picture could not be written, so there is no photo to hand back; the camera may take another
                if (file == null) {
                    activity.binding.imCapture.setEnabled(true);
                    return;
                }
                // The path comes from outputFile, the file requested before writing, rather than
                // from the callback argument.
                String absolutePath = outputFile.getAbsolutePath();
                activity.onPhotoCaptured(absolutePath);
            }
        });
    }

    @Override
    public final void onZoomChanged(float newValue, float[] bounds, PointF[] fingerPoints) {
        activity.binding.zoomSeekBar.setVisibility(View.VISIBLE);
        if (fingerPoints != null) {
            // Zoom maps onto a 0 to 100 bar: with bounds 1 to 5 and zoom 2, progress is 100 * (2 -
            // 1) / (5 - 1) = 25. Only changes that come with finger points move the bar.
            activity.binding.zoomSeekBar.setProgress(100.0f * (newValue - bounds[0]) / (bounds[1] - bounds[0]));
        }
        // Each zoom change records its time and posts a task 4000 ms later, so several quick
        // changes queue several tasks.
        activity.lastZoomTime = System.currentTimeMillis();
        activity.handler.postDelayed(new androidx.camera.camera2.internal.o4_2(this, 4), 4000L);
    }
}
