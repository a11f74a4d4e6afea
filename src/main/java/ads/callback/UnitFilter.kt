/*
 * Callback that returns whether an ad unit, given its id, JSON, nameIndex, timeout and request
 * parameters, is accepted.
 */
package ads.callback

import android.content.Context
import org.json.JSONObject
import request.RequestParams

interface UnitFilter {

    fun accept(
        context: Context,
        adUnitId: String,
        nameIndex: Int,
        unitJson: JSONObject,
        timeoutMs: Long,
        params: RequestParams,
    ): Boolean
}
