/*
 * Runnable that does nothing for kind 2. For any other kind, it resets a file-list fragment's path
 * to a single file and opens the file picker for a result.
 */
package ads.tasks

import android.content.Intent
import app.data.entity.MyFile
import app.scan.ui.ItemRef
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.SelectMyFilesActivity

class ActionTask(
    val first: Any,
    val second: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // 2 (CloudActivity's storage panel of another version: binding().panel, not in the tree; no caller) dropped
            2 -> {}
            else -> {
                // These casts throw ClassCastException if first is not an ItemRef or second is not
                // a MyFile.
                val ref = first as ItemRef
                val current = second as MyFile
                val listFragment = ref.fragment
                val exists = ArrayList<Int>()
                exists.add(current.id)
                val replace = ArrayList<Int>()
                // The list is cleared before adding, so afterwards it holds only the current
                // file's id.
                listFragment.pathIds.clear()
                listFragment.pathIds.add(current.id)
                val intent =
                    Intent(listFragment.activity, SelectMyFilesActivity::class.java)
                // In order, the extras are the int 1, an empty replacement list, a list holding
                // the current id, and two true flags.
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), replace)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), exists)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                // The picker's result comes back to listFragment's onActivityResult under request
                // code 17000.
                listFragment.startActivityForResult(intent, 17000)
            }
        }
    }

}
