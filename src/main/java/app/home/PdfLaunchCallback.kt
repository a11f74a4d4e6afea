/*
 * Serves two roles, and which one applies depends on what the two untyped constructor values hold.
 * As a permission ResultCallback, first must be an OnceRunner and second a k1_2. As a MyFile
 * consumer, first must be a Fragment and second a list.
 * PermissionHelper.requestPermissionWithDialog builds it in the first form, so calling the other
 * method on that instance fails at the casts.
 */
package app.home

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.work.impl.model.k1_2
import app.data.entity.MyFile
import app.util.text.StringDecoder
import permission.ResultCallback
import com.nornezo.lorvetix.activity.tool.PdfToImageActivity
import function.ThrowingConsumer
import java.io.Serializable
import java.util.ArrayList

class PdfLaunchCallback(val first: Any, val second: Any) : ResultCallback, ThrowingConsumer<MyFile> {
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        val res = allGranted
        val deniedListRes = deniedList
        val runnable = first as OnceRunner
        val handler = second as k1_2
        if (res) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The whole request succeeded, so the grant runner is invoked and the denial handler
            // is never called.
            runnable()
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        deniedListRes.size
        // A non-empty denied list sends 1 to the handler. A partial failure with nothing listed as
        // denied sends 0.
        if (deniedListRes.isNotEmpty()) {
            handler.invoke(1)
        } else {
            handler.invoke(0)
        }
    }

    override fun accept(myFile: MyFile) {
        val fragment = first as Fragment
        val list = second as ArrayList<*>
        val intent = Intent(fragment.activity, PdfToImageActivity::class.java)
        // Only the first list element is passed, so an empty list throws IndexOutOfBoundsException
        // before the activity starts.
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), list[0] as Serializable)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        // Throws NullPointerException if the fragment is no longer attached to an activity.
        fragment.activity!!.startActivity(intent)
    }
}
