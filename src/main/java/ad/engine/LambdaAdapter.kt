package ad.engine

import android.net.Uri
import app.home.FileSizeUtil
import com.applovin.impl.ac_2
import com.nornezo.lorvetix.photoselector.PhotoItem
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity

class LambdaAdapter(
    val engine: Any,
    val variant: Int,
) : Function1<Any?, kotlin.Unit> {

    override operator fun invoke(args: Any?): kotlin.Unit = when (variant) {
        0 -> {
            engine as AdEngine
            if (args as Boolean) engine.visibilityTracker else engine.onHidden()
            engine.overlays.values.toList().forEach { it.update() }
        }
        else -> {
            engine as SelectPhotoActivity
            args as Uri
            FileSizeUtil.resolve(engine.applicationContext, args).first as String
            engine.addPhoto(PhotoItem(args, args), ac_2(engine, 2))
        }
    }
}
