package androidx.core.view

import app.home.DocumentImporter
import app.scan.ui.MyFileFragment
import app.scan.ui.t9_2
import com.nornezo.lib.util.MiscUtil

/** The my-files tab's import of picked documents (R8 placed it in this package): their cache copies go in as files. */
class d0_2(@JvmField val fragment: MyFileFragment) : DocumentImporter.ImportCallback {
    override fun onImported(paths: ArrayList<String>, names: ArrayList<String>) {
        MiscUtil.executeAsync(t9_2(fragment, paths, names, 1))
    }
}
