package ads.tasks

import android.content.Intent
import app.data.entity.MyFile
import app.scan.ui.ItemRef
import app.util.text.StringDecoder
import cloud.CloudConfig
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lorvetix.activity.SelectMyFilesActivity
import formatting.SizeFormatter

class ActionTask(
    val first: Any,
    val second: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val activity = first as CloudActivity
                val state = second as CloudConfig
                activity.binding().panel.nameView.text = state.name
                activity.binding().panel.doneView.text =
                    SizeFormatter.format(1, state.spaceUsed)
                activity.binding().panel.totalView.text =
                    SizeFormatter.format(1, state.spaceTotal)
                activity.binding().panel.progressBar.progress =
                    (state.spaceUsed * 100 / state.spaceTotal).toInt()
            }
            else -> {
                val ref = first as ItemRef
                val current = second as MyFile
                val listFragment = ref.fragment
                val exists = ArrayList<Int>()
                exists.add(current.id)
                val replace = ArrayList<Int>()
                listFragment.pathIds.clear()
                listFragment.pathIds.add(current.id)
                val intent =
                    Intent(listFragment.activity, SelectMyFilesActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), replace)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), exists)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                listFragment.startActivityForResult(intent, 17000)
            }
        }
    }

}
