package com.nornezo.lib.util

import fips.FipsSupport
import hmac.HmacKeyData
import keys.CryptoKey
import mac.StreamingHmac
import primitives.PrimitiveFactory

class SystemBarsInsetListener : androidx.core.view.OnApplyWindowInsetsListener, PrimitiveFactory.Creator {

    // Builds the HMAC primitive; fails when HMAC is not usable under the FIPS restrictions.
    @Throws(java.security.GeneralSecurityException::class)
    public override fun create(input: CryptoKey?): Any {
        val parameters: HmacKeyData? = input as HmacKeyData?
        val mac: StreamingHmac = StreamingHmac()
        if (!FipsSupport.AlgorithmCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw java.security.GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        }
        return mac
    }

    override fun onApplyWindowInsets(view: android.view.View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val insets = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        view.setPadding(insets.left, 0, insets.right, insets.bottom)
        return windowInsets
    }
}
