/*
 * Matches any Remark whose id equals the target Remark's id.
 */
package app.ui

import app.data.entity.Remark

class IdMatchPredicate(private val target: Remark) : (Remark) -> Boolean {
    override fun invoke(it: Remark) = it.id == target.id
}
