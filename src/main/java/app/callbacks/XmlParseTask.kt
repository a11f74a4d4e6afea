/*
 * Calls ph0.a with the captured parser, found flag, owner and done flag, and returns its result.
 */
package app.callbacks

import com.inmobi.media.ph0

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

class XmlParseTask(
    val parser: XmlPullParser,
    val owner: ph0,
    val found: Ref.BooleanRef,
    val done: Ref.BooleanRef,
) : () -> Any? {
    override fun invoke(): Any? {
        return ph0.a(parser, found, owner, done)
    }
}
