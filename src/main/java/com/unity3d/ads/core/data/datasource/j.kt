/*
 * Serves as a one-argument callback chosen by kind. Kind 0 passes a CorruptionException to
 * UniversalRequestDataStoreProvider.b. Any other kind sets c on an e_2 to true.
 */
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.CorruptionException
import vt.e_2

class j(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> return UniversalRequestDataStoreProvider.b(obj as CorruptionException)
            else -> {
                (obj as e_2).c = true
                return Unit
            }
        }
    }
}
