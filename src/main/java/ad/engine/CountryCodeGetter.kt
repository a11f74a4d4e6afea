/*
 * Supplies the default locale's country code in upper case, with a decoded fallback when the
 * locale has no country.
 */
package ad.engine

import app.util.text.StringDecoder
import java.util.Locale

object CountryCodeGetter : () -> String {
    override fun invoke(): String {
        val country = Locale.getDefault().country
        return country.ifBlank { StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) }.uppercase(Locale.ROOT)
    }
}
