package app.photopicker.data

import android.net.Uri

/** A photo picked into SelectPhotoActivity: where it is read from, and the Uri it was picked as. */
class PhotoItem(@JvmField val uri: Uri, @JvmField val sourceUri: Uri)
