/*
 * Event holding one newly created Document2 for subscribers.
 */
package events

import app.data.entity.Document2

data class DocCreatedEvent(val doc: Document2)
