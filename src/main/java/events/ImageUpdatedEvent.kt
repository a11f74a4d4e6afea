package events

import app.data.entity.Image2

data class ImageUpdatedEvent(val image: Image2)
