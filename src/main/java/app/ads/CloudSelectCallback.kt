package app.ads

/** Hears the consent flow: ads may be requested, or not (with the reason). */
interface CloudSelectCallback {
    fun onAccepted()
    fun onFailed(deniedKeys: String)
}
