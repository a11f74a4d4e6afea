/*
 * Receives a Pair and, when its second element is a non-empty string, loads that string as an
 * image into the counter screen's preview view with Glide. The activity's ImageRequestListener is
 * attached to the request.
 */
package app.ai.handlers;

import android.text.TextUtils;
import android.util.Pair;

import com.bumptech.glide.Glide;
import com.nornezo.lorvetix.ai.ui.AiCounterActivity;

import java.util.function.Consumer;

public final class ImageLoadConsumer implements Consumer {
    public final AiCounterActivity activity;

    public ImageLoadConsumer(AiCounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        Pair pair = (Pair) object;
        // A null pair or an empty second element is ignored, and the first element is never read.
        if (pair != null && !TextUtils.isEmpty((CharSequence) pair.second)) {
            AiCounterActivity activity = this.activity;
            Glide.with(activity.getBinding().previewImage).load((String) pair.second).listener(new AiCounterActivity.ImageRequestListener(activity)).into(activity.getBinding().previewImage);
        }
    }
}
