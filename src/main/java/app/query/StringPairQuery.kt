/*
 * Single-method contract that maps a source and a name to a string list, or to null.
 */
package app.query

import java.util.ArrayList

fun interface StringPairQuery { fun query(source: String, name: String): ArrayList<String>? }
