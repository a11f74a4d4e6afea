/*
 * Callback contract for one ad's lifecycle; only onImpression has a default empty body.
 */
package ads.platform

interface AdListener2 {
    /** 加载完成。 */
    fun onLoaded()

    fun onClicked()

    fun onShown()
    fun onFailed(error: String)
    fun onClosed()

    fun onImpression() {}

    /** 广告付费事件。 */
    fun onPaid(cpmUsd: Double?, currency: String?)
}
