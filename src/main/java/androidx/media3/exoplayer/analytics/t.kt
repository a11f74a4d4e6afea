package androidx.media3.exoplayer.analytics

import android.content.Context
import app.home.DocumentImporter
import app.scan.ui.MainFragment
import com.nornezo.lib.util.MiscUtil

/** Files shared into the scans tab: each imported image becomes a scan, as a picked photo does. */
class t(private val context: Context, private val fragment: MainFragment) : DocumentImporter.ImportCallback {
    override fun onImported(paths: ArrayList<String>, names: ArrayList<String>) {
        for (path in paths) {
            MiscUtil.executeAsync(Runnable { fragment.showProgressAndRun(path, null) })
        }
    }
}
