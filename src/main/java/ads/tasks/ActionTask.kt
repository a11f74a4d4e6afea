package ads.tasks

import android.content.Intent
import app.data.entity.MyFile
import app.scan.ui.ItemRef
import app.util.text.StringDecoder
import cloud.CloudConfig
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lorvetix.activity.SelectMyFilesActivity
import com.vungle.ads.internal.session.b_2
import com.vungle.ads.internal.ui.view.n_2
import com.vungle.ads.internal.ui.x_2
import formatting.SizeFormatter
import java.io.File

class ActionTask(
    val first: Any,
    val second: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> x_2.a(first as n_2, second as String)
            1 -> com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(
                first as com.mbridge.msdk.config.component.info.provider.subprovider.a_2,
                second as com.mbridge.msdk.config.component.info.provider.listener.a_2
            )
            2 -> {
                val activity = first as CloudActivity
                val state = second as CloudConfig
                activity.binding().panel.nameView.text = state.name
                activity.binding().panel.doneView.text =
                    SizeFormatter.format(1, state.done)
                activity.binding().panel.totalView.text =
                    SizeFormatter.format(1, state.total)
                activity.binding().panel.progressBar.progress =
                    (state.done * 100 / state.total).toInt()
            }
            3 -> {
                val ref = first as ItemRef
                val current = second as MyFile
                val listFragment = ref.fragment
                val exists = ArrayList<Int>()
                exists.add(current.id)
                val replace = ArrayList<Int>()
                listFragment.pathIds.clear()
                listFragment.pathIds.add(current)
                val intent =
                    Intent(listFragment.activity, SelectMyFilesActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), replace)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), exists)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                listFragment.startActivityForResult(intent, 17000)
            }
            else -> b_2.a(
                first as File, second as String
            )
        }
    }

}
