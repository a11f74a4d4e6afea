/*
 * Adapts a photo-selection callback to a one-argument function. Every variant casts the receiver
 * to SelectPhotoActivity and the argument to Uri, then adds a PhotoItem built from that Uri.
 */
package ad.engine

import android.net.Uri
import app.home.FileSizeUtil
import app.photopicker.data.PhotoItem
import com.appsflyer.internal.p0_2 as ac_2
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity

class LambdaAdapter(
    val engine: Any,
    val variant: Int,
) : Function1<Any?, kotlin.Unit> {

    override operator fun invoke(args: Any?): kotlin.Unit = when (variant) {
        else -> {
            engine as SelectPhotoActivity
            args as Uri
            // The resolved value is discarded, but the cast still throws if it is not a String.
            FileSizeUtil.resolve(engine.applicationContext, args).first as String
            engine.addPhoto(PhotoItem(args, args), ac_2(engine, 2))
        }
    }
}
