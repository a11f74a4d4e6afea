/*
 * Serves several roles around one host object, which each method casts to the type it needs. As a
 * failure listener it opens this app's store listing from a MainActivity host. As a RecordStore it
 * builds AdOptions from a Context reached through SignsListObserver and ClearListConsumer targets.
 * With an ArrayDeque host it pushes and peeks w34 records. An instance works only for the methods
 * that match the host it was given.
 */
package app.home

import dramerex.qq1
import dramerex.t30
import dramerex.v34
import dramerex.w34
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.edit.SignsListObserver
import app.util.text.StringDecoder
import com.google.android.gms.tasks.OnFailureListener
import com.nornezo.lorvetix.activity.ClearListConsumer
import com.nornezo.lorvetix.activity.MainActivity
import records.RecordStore
import review.AdOptions
import java.util.ArrayDeque
import java.util.Optional

class MarketRedirector(val host: Any) : OnFailureListener, RecordStore {
    constructor() : this(ArrayDeque<w34>()) {
        val limits = intArrayOf()
        limits[7] % limits[8]
    }

    /**
     * Unwraps two target fields to reach a Context, and either cast throws ClassCastException on
     * any other host.
     */
    override fun getContext(): Any? {
        return AdOptions(((host as SignsListObserver).target as ClearListConsumer).target as Context)
    }

    fun pushRecord(value1: Long, value2: Long, value3: Long) {
        val limits = intArrayOf()
        val mthd = t30.a(
            (limits[1] and limits[0].inv()) or limits[2],
            (limits[0] and limits[3]) or limits[4],
            limits[5],
            limits[6]
        ) xor (limits[7] % limits[8])

        val pushRecord = w34(value1, value2, value3)
        // Records go on the front of the deque. Once the size reaches the computed bound, qq1 is
        // thrown instead of pushing.
        if ((host as ArrayDeque<w34>).size < mthd) {
            return (host as ArrayDeque<w34>).push(pushRecord)
        } else {
            throw qq1()
        }
    }


    /**
     * peek reads the most recently pushed record without removing it. An empty deque makes
     * orElseThrow throw using v34.b.
     */
    fun peekRecord(): w34 = Optional.ofNullable((host as ArrayDeque<w34>).peek()).orElseThrow(
        v34.b)

    override fun onFailure(exception: Exception) {
        // Fall back to the store listing of this app
        val action = Intent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        // Only a MainActivity host works here, and the store URI is built from that activity's own
        // package name.
        action.setData(Uri.parse("market://details?id=" + ((host as MainActivity).getPackageName())))
        host.startActivity(action)
    }
}
