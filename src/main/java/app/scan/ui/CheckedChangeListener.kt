/*
 * Forwards a user's toggle of a file-list switch to the current cloud sync task. It logs the
 * click, then asks that task to sync all files on or off.
 */
package app.scan.ui

import android.widget.CompoundButton
import app.cloud.signin.CloudFileCache
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lib.util.MiscUtil
import com.unity3d.services.core.di.r0_2

/**
 * FileListFragment 中开关的选中状态变化监听器，只处理用户手动点击。
 */
class CheckedChangeListener(
    private val fragment: FileListFragment
) : android.widget.CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed filters out programmatic setChecked calls, so restoring the switch state in
        // code does not start a sync.
        if (buttonView.isPressed) {
            MiscUtil.logClickEvent(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                isChecked
            )
            val task = CloudFileCache.getCurrentTask()
            val activity = fragment.getActivity() as MainActivity
            task.syncAll(activity, isChecked, r0_2(2))
        }
    }
}
