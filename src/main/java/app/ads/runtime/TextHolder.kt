/*
 * Holds one string as a public field visible from Java.
 */
package app.ads.runtime

class TextHolder(@JvmField val text: String)
