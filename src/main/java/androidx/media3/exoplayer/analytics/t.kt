package androidx.media3.exoplayer.analytics

import android.content.Context
import app.home.DocumentImporter
import app.scan.ui.MainFragment
import com.unity3d.ads.CallbackRunnable

/** Files picked into the scans tab: each goes to the tab's import (CallbackRunnable: a locked PDF asks for its password first). */
class t(private val context: Context, private val fragment: MainFragment) : DocumentImporter.ImportCallback {
    override fun onImported(paths: ArrayList<String>, names: ArrayList<String>) {
        for (path in paths) {
            CallbackRunnable(path, fragment, 2).run()
        }
    }
}
