package runtime

import com.nornezo.lorvetix.AndroidApplication
import com.tencent.mmkv.MMKV
import results.ResultCallback

/** Installs the optional SDK integrations the app ships; none is shipped here, so the result is reported at once. */
object IntegrationInstaller {
    @JvmStatic
    fun install(application: AndroidApplication, mmkv: MMKV, callback: ResultCallback) = callback(Result.success(Unit))
}
