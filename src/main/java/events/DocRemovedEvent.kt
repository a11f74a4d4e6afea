/*
 * Event pairing a list of integers marked removed with an untyped list of updated entries.
 */
package events

import java.util.ArrayList

data class DocRemovedEvent(val removed: List<Int>, val updated: ArrayList<*>)
