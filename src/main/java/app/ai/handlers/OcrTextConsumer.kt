package app.ai.handlers

import com.bumptech.glide.Glide
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import java.util.function.Consumer

// Consumer that switches the screen to the scan layout and loads the image into it
// via Glide; OcrLoadTarget continues once the image is loaded.
class OcrTextConsumer(
    private val activity: OcrTakeTextActivity,
    private val imageUrl: String
) : Consumer<String> {
    override fun accept(text: String) {
        activity.binding.resultLayout.root.setVisibility(4)
        activity.binding.scanLayout.root.setVisibility(0)
        activity.binding.menuLayout.root.setVisibility(4)
        activity.binding.bottomView.setVisibility(4)
        Glide.with(activity.binding.scanLayout.imageView).load(imageUrl).listener(
            OcrLoadTarget(activity, imageUrl)
        ).into(activity.binding.scanLayout.imageView)
    }
}
