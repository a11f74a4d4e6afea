/*
 * Handles a grammar-check response for text. GrammarResultParser.parseGrammarResult turns the
 * payload into a result for onResult, and a null result starts another check through checkGrammar
 * with retriesLeft minus one. A throw at any step ends in an AbortedResult sent to onFailure, and
 * taskId and isError are not read.
 */
package ai

import android.content.Context
import app.ai.handlers.GrammarFailureCallback
import app.ai.handlers.GrammarResultHandler
import app.util.text.StringDecoder

class GrammarRetryCallback(
    val retriesLeft: Int,
    val context: Context,
    val text: String,
    val onResult: GrammarResultHandler,
    val onFailure: GrammarFailureCallback
) : (String, String, Boolean) -> Unit {

    override fun invoke(taskId: String, payload: String, isError: Boolean) {
        val parseResult = try {
            GrammarResultParser.parseGrammarResult(text, payload)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            onFailure(AbortedResult())
            return
        }

        if (parseResult == null) {
            try {
                // Retrying stops only when retriesLeft equals 0; with retriesLeft 2, checkGrammar
                // receives 1.
                if (retriesLeft == 0) {
                    Exception(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                    onFailure(AbortedResult())
                } else {
                    GrammarResultParser.checkGrammar(retriesLeft - 1, context, text, onResult, onFailure)
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                onFailure(AbortedResult())
            }
        } else {
            try {
                onResult(parseResult)
            } catch (ex: Throwable) {
                ex.printStackTrace()
                onFailure(AbortedResult())
            }
        }
    }
}
