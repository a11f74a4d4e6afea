/*
 * Event carrying a list of newly created MyFile entries.
 */
package events

import app.data.entity.MyFile

data class MyFileCreatedEvent(val myFiles: List<MyFile>)
