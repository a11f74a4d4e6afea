/*
 * Accepts a value only when it is a Document2 whose id is in ids; any other value is rejected.
 */
package app.ui

import app.data.entity.Document2

class IdFilterPredicate(val ids: List<Int>) : Function1<Any, Boolean> {

    override fun invoke(p1: Any): Boolean {

        if (p1 is Document2) {
            val id = p1.id
            if (ids.contains(id)) {
                return true
            }
        }

        return false

    }

}
