/*
 * Opens ImageActivity for one image when a view is clicked, through the delegator activity that
 * the adapter's listener exposes. The intent carries the document id, the image id, the image's
 * index and the item count in that activity's adapter, and a zero. A click does nothing while the
 * adapter has no listener.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.data.entity.Image2
import app.home.ActivityUtils
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.ImageActivity

class OpenImageListener(
    val adapter: SimpleDocumentAdapter,
    val image: Image2
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener?.let { delegator ->
            val activity = delegator.activity
            val intent = Intent(activity, ImageActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.documentId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), image.id)

            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.adapter.items.indexOf(image)
            )
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.adapter.items.size)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            ActivityUtils.startActivityOnUi(activity, intent, -1)
        }
    }
}
