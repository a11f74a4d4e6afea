// Stand-in for CameraView's FileCallback (com.otaliastudios:cameraview).
package com.otaliastudios.cameraview;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
