/*
 * Asks a chat service to check a piece of text and turns its JSON reply into an AiGrammarResult.
 * checkGrammar fills the prompt template with the names of the content dimensions in use and the
 * current language's display name. It then sends that prompt with the user's text, and hands the
 * reply to GrammarRetryCallback. parseGrammarResult splits a reply into an errors array and a
 * content object. parseGrammarErrors maps the errors array to positions in the original text, and
 * parseContentResult turns the content object into per-dimension scores plus corrected text.
 */
package ai

import android.content.Context
import app.peldalio.ChatGptService
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nornezo.lorvetix.ai.service.AiGrammarResult
import com.nornezo.lorvetix.ai.service.ContentDimResult
import com.nornezo.lorvetix.ai.service.ContentResult
import com.nornezo.lorvetix.ai.service.GrammarError
import app.ai.handlers.GrammarFailureCallback
import app.ai.handlers.GrammarResultHandler
import app.home.LocaleManager
import java.util.ArrayList
import java.util.Locale
import app.util.text.StringDecoder
import app.ui.CallbackFunction
import util.AppLocale

object GrammarResultParser {
    private val gson = Gson()

    /**
     * checkGrammar replaces two decoded tokens in this template, one with the joined dimension
     * names and one with the language name.
     */
    val promptTemplate: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

    /**
     * Sends text to the AI service for grammar checking and analysis.
     *
     * @param retryCount Number of retry attempts if the request fails
     * @param context Application context
     * @param text The text to check for grammar errors
     * @param onComplete Callback to handle successful results
     * @param onFailure Callback to handle failures
     */
    fun checkGrammar(
        retryCount: Int,
        context: Context,
        text: String,
        onComplete: GrammarResultHandler,
        onFailure: GrammarFailureCallback,
    ) {
        // The first message carries the filled system prompt and the second carries the user's
        // text unchanged. The reply goes to GrammarRetryCallback, which receives retryCount and
        // both callbacks, while transport errors reach onFailure through CallbackFunction.
        val chatGptService = ChatGptService
        // The model, the second argument and the role of the prompt message are decoded on every
        // call and passed straight to sendInBackground.
        val model = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        val systemKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        val systemRole = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        
        // Names of the content dimensions in use
        val dimensions = ContentDims.getUsedDims(context)
            .map { it.nameText }
            .joinToString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        
        // Use the app locale, falling back to LocaleManager's current locale
        val locale = Locale(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        // currentLocale decides which language is named, while the decoded locale above decides
        // the language that name is written in.
        val currentLocale = AppLocale.getOrNull() ?: LocaleManager.getCurrentLocale()

        // Build the prompt with the current locale's language and dimensions
        chatGptService.sendInBackground(
            model,
            systemKey,
            listOf(
                ChatGptService.buildTextMessage(
                    systemRole,
                    promptTemplate.replace(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), dimensions).replace(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), currentLocale.getDisplayLanguage(locale)),
                ),
                ChatGptService.buildTextMessage(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    text,
                ),
            ),
            callback = GrammarRetryCallback(retryCount, context, text, onComplete, onFailure),
            errorCallback = { message, error -> CallbackFunction(onFailure, 1)(message, error) }
        )
    }

    /**
     * Parses the grammar check result from the AI API response.
     * 
     * @param originalText The original text that was checked
     * @param raw The raw JSON response from the API
     * @return AiGrammarResult object with errors and scores, or null if parsing fails
     */
    fun parseGrammarResult(originalText: String, raw: String): AiGrammarResult? =
        runCatching {
            // The reply goes through trimWrapperAlt before parsing; if the result is not a JSON
            // object, asJsonObject throws and the whole parse yields null.
            val json = JsonParser.parseString(ChatGptService.trimWrapperAlt(raw)).asJsonObject
            // A missing key makes get return null, so the chained asJsonArray throws and the
            // result is null. Failures inside parseGrammarErrors are caught there, so a bad entry
            // only shortens the list.
            val errors = json.get(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).asJsonArray
                .let { errorsArray -> parseGrammarErrors(originalText, errorsArray) }
            // parseContentResult has no catch of its own, so any malformed dimension makes the
            // whole result null.
            val contentResult = json.get(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).asJsonObject
                .let { contentJson -> parseContentResult(contentJson) }

            AiGrammarResult(
                content = contentResult,
                grammar = errors,
            )
        }.getOrElse { e ->
            e.printStackTrace()
            // Callers must treat null as an unusable reply; the stack trace is the only trace of
            // the cause.
            null
        }

    /**
     * Every member of the object is either the corrected-text member or a dimension. A dimension
     * must be an object with a numeric score and a string feedback, or this throws. Dimensions
     * keep the object's member order, so two dimension members plus the text member give two
     * ContentDimResult entries in reply order.
     */
    fun parseContentResult(contentJson: JsonObject): ContentResult {
        val dimensions = ArrayList<ContentDimResult>()
        // Stays empty when the reply has no corrected-text member.
        var correctedText = ""

        contentJson.entrySet().forEach { dimensionEntry ->
            val dimensionName = dimensionEntry.key
            if (dimensionName == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                correctedText = contentJson.get(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).asString
            } else {
                // This is a dimension with score and feedback
                val dimensionObj = contentJson.get(dimensionName).asJsonObject
                // asInt truncates a fractional number, so a score of 7.9 becomes 7.
                val score = dimensionObj.get(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).asInt
                val feedback = dimensionObj.get(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).asString

                dimensions.add(ContentDimResult(dimensionName, score, feedback))
            }
        }

        return ContentResult(
            dimensions = dimensions,
            correctedText = correctedText,
        )
    }

    /**
     * Each entry names a sentence, a fragment inside it, replacement options and a description.
     * The fragment's position in the original text is the sentence's index plus the fragment's
     * index within the sentence. The value read into correction is that fragment and is stored as
     * GrammarError.error, while the sentence is stored as sentence.
     */
    fun parseGrammarErrors(
        originalText: String,
        errorsArray: JsonArray,
    ): ArrayList<GrammarError> {
        val errorList = ArrayList<GrammarError>()
        // One runCatching wraps the whole loop, so an exception at any entry ends processing and
        // keeps only the errors collected before it.
        runCatching {
            errorsArray.forEach { element ->
                val item = element.asJsonObject
                // Read first; a missing or non-array value throws and ends the loop.
                val replacementOptions = ArrayList<String>().apply {
                    item.get(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).asJsonArray.forEach { r ->
                        add(r.asString)
                    }
                }
                val correction = item.get(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).asString
                val error = item.get(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).asString
                // indexOf finds only the first occurrence, so a sentence repeated in the text
                // always maps to its first copy.
                val startIndex = originalText.indexOf(error)
                // Entries whose sentence does not occur in the original text are skipped.
                if (startIndex < 0) {
                    StringDecoder
                        .xorDecode(byteArrayOf(), byteArrayOf())
                    return@forEach
                }
                // An empty fragment is found at 0 and yields a zero-length range.
                val correctionStartIdx = error.indexOf(correction)
                if (correctionStartIdx < 0) {
                    StringDecoder
                        .xorDecode(byteArrayOf(), byteArrayOf())
                    return@forEach
                }
                val startIdx = startIndex + correctionStartIdx
                val endIdx = startIdx + correction.length
                // check if same location
                var sameLerionErrorOfExist: GrammarError? = null
                for (ge in errorList) {
                    // A new range counts as taken if its start or its end falls inside an existing
                    // [start, end) range. With 16..18 stored, a new 14..16 is dropped because its
                    // end 16 lies inside.
                    if ((ge.start <= startIdx && startIdx < ge.end) ||
                        (ge.start <= endIdx && endIdx < ge.end)
                    ) {
                        sameLerionErrorOfExist = ge
                        break
                    }
                }
                // The first entry at a location wins, and later overlapping entries are dropped
                // silently.
                if (sameLerionErrorOfExist == null) {
                    // The description is read only here; if it is missing, the throw ends the loop
                    // after the position checks passed.
                    errorList.add(
                        GrammarError(
                            start = startIdx,
                            end = endIdx,
                            sentence = error,
                            error = correction,
                            corrects = replacementOptions,
                            description = item.get(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).asString,
                        ),
                    )
                }
            }
        }.onFailure { throwable ->
            throwable.printStackTrace()
        }
        // Never null; the list may be empty or partial.
        return errorList
    }
}
