/*
 * Serves two call sites through one two-argument function: kind 0 compares two CloudFile values
 * with the owning FileListAdapter's comparator, and any other kind reports a FailedResult to a
 * GrammarFailureCallback owner and returns Unit.
 */
package app.ui

import ai.FailedResult
import app.ai.handlers.GrammarFailureCallback
import cloud.CloudFile

class CallbackFunction(val owner: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 0) {
            val cloudFile = p1 as CloudFile
            val cloudFile2 = p2 as CloudFile
            val comparator = (owner as FileListAdapter).comparator
            return comparator.invoke(cloudFile, cloudFile2)
        }
        val message = p1 as String
        val failure = p2 as Throwable
        (owner as GrammarFailureCallback).invoke(FailedResult())
        return Unit
    }
}
