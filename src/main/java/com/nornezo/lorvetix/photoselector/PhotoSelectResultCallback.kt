package com.nornezo.lorvetix.photoselector

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class PhotoSelectResultCallback : ActivityResultCallback<ArrayList<Uri>> {

    override fun onActivityResult(result: ArrayList<Uri>) {
        // The result is ignored.
    }
}
