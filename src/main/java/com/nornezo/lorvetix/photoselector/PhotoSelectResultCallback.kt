/*
 * Receives an activity result holding a list of strings and discards it, so the callback has no
 * effect.
 */
package com.nornezo.lorvetix.photoselector

import androidx.activity.result.ActivityResultCallback

class PhotoSelectResultCallback : ActivityResultCallback<ArrayList<String>> {

    override fun onActivityResult(result: ArrayList<String>) {
        // The result is ignored.
    }
}
