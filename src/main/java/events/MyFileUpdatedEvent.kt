/*
 * Event holding one MyFile whose contents were updated.
 */
package events

import app.data.entity.MyFile

data class MyFileUpdatedEvent(val myFile: MyFile)
