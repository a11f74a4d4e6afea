/*
 * Event with a document id plus untyped lists of removed pictures and updated entries.
 */
package events

import java.util.ArrayList

data class ImageRemovedEvent(
    val docId: Int,
    val pictureIds: ArrayList<*>,
    val updated: ArrayList<*>
)
