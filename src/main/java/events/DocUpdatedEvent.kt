/*
 * Event holding one Document2 whose contents were updated.
 */
package events

import app.data.entity.Document2

data class DocUpdatedEvent(val doc: Document2)
