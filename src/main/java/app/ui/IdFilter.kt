/*
 * Predicate that keeps a MyFile only when its id appears in the given list.
 */
package app.ui

import app.data.entity.MyFile

class IdFilter(ids: ArrayList<Int>) : Function1<MyFile, Boolean> {

    val ids: List<Int> = ids

    override fun invoke(file: MyFile): Boolean {
        return file.id in ids
    }
}
