package com.unity3d.ads

import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import app.data.entity.FileType
import imaging.BitmapFileSaver
import app.scan.ui.FileNameListener
import app.scan.ui.MainFragment

// mode selects which of the three callbacks is run with the two stored values
class CallbackRunnable(val first: Any?, val second: Any?, val mode: Int):Runnable
{
    override fun run() {
        when (mode){
            // 0 (Unity Ads) and 1 (ft.m_2, gt.d_2: not in the tree) are not built
            else-> {
                val fileName = first as String?
                val mainFragment = second as MainFragment
                if (FileType.fromName(fileName) === FileType.PDF &&
                    BitmapFileSaver.requiresConfirmation(fileName)) {
                    DialogUtils.showNonCancelableDialog(
                        mainFragment.requireActivity(), mainFragment.getString(R.string.le),
                        mainFragment.getString(android.R.string.ok),
                        mainFragment.getString(android.R.string.cancel), FileNameListener(fileName!!, mainFragment))
                } else {
                    mainFragment.showProgressAndRun(fileName!!, null)
                }
            }
        }
    }
}
