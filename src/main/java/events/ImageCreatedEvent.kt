/*
 * Event holding one newly created Image2 for subscribers.
 */
package events

import app.data.entity.Image2

data class ImageCreatedEvent(val image: Image2)
