/*
 * Suspending callback that loads one unit from its JSON, index, parameters and timeout, returning
 * any result or null.
 */
package ads.callback

import android.content.Context
import org.json.JSONObject
import request.RequestParams

interface UnitLoader {

    suspend fun load(
        context: Context,
        i: Int,
        unitJson: JSONObject,
        params: RequestParams,
        timeoutMs: Long,
    ): Any?
}
