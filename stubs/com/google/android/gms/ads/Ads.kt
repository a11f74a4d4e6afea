// Stand-in for the public mediation API of Google's mobile ads SDK (play-services-ads-api, not served here): the types a
// mediation adapter is built on.
package com.google.android.gms.ads

class VersionInfo(val majorVersion: Int, val minorVersion: Int, val microVersion: Int)

class AdError(val code: Int, val message: String, val domain: String)

object AdRequest {
    const val ERROR_CODE_NO_FILL = 3
}
