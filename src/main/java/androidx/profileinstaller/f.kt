package androidx.profileinstaller

import android.content.Context
import android.content.Intent
import androidx.media3.exoplayer.analytics.v0_2
import com.applovin.impl.f2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFc1bSDK
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.activity.SettingActivity
import com.nornezo.lorvetix.activity.TakeDocPhotoActivity
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import app.dialog.ConfirmBottomSheet
import app.home.ActivityUtils
import app.scan.ui.FileListFragment
import app.scan.ui.SourceOptionListener
import app.search.NoOpRunnable
import app.util.text.StringDecoder

// Runs one of several unrelated tasks, selected by [a].
class f(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                ProfileInstallerInitializer.a(b as Context)
            }
            1 -> {
                f2_2.J(b as f2_2)
            }
            2 -> {
                AppLovinNativeAdImpl.e(b as AppLovinNativeAdImpl)
            }
            3 -> {
                AFa1tSDK.e(b as AFc1bSDK)
            }
            4 -> {
                val activity = b as MainActivity
                val intent = Intent(activity, TakeDocPhotoActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1)
                ActivityUtils.startActivityOnUi(activity, intent, 5555)
                KV.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            }

            5 -> {
                (b as SettingActivity).binding.switchView.setOn(false)
            }

            6 -> {
                val fragment = b as FileListFragment
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                DialogUtils.showIconListDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.a2v),
                    listOf(R.drawable.ns, R.drawable.jz, R.drawable.kq),
                    listOf(
                        fragment.getString(R.string.e6),
                        fragment.getString(R.string.e5),
                        fragment.getString(R.string.e4)
                    ),
                    SourceOptionListener(fragment),
                    NoOpRunnable()
                )
            }

            else -> {
                val activity = b as AiGrammarActivity
                val hasClipboard = MiscUtil.hasClipboard(activity)

                if (hasClipboard) {
                    val listener = v0_2(activity)
                    ConfirmBottomSheet(
                        activity,
                        listener,
                        activity.getString(R.string.a2o),
                        activity.getString(R.string.bm),
                        activity.getString(android.R.string.ok),
                        activity.getString(android.R.string.cancel)
                    ).show()
                }
            }
        }
    }
}
