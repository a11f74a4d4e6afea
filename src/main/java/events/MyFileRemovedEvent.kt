/*
 * Event with untyped lists of removed and of updated file entries.
 */
package events

import java.util.ArrayList

data class MyFileRemovedEvent(val removed: ArrayList<*>, val updated: ArrayList<*>)
