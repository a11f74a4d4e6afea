/*
 * Event holding an updated Image2, exposed to Java callers as a plain field.
 */
package events

import app.data.entity.Image2

data class ImageUpdatedEvent(@JvmField val image: Image2)
