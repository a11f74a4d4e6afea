// Stand-in for the FileOperator library's entry point (JitPack, not served; the app names it fileops.FileOperator):
// the application context it works with, here the running application.
package fileops

import android.app.Application
import android.content.Context

object FileOperator {
    @JvmStatic
    val context: Context?
        get() = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        }.getOrNull()
}
