package app.config2

import app.config.ContentType
import app.config.SizeSpec

data class BannerPresentationConfig(
    val size: SizeSpec,
    val expandedSize: SizeSpec?,
    val collapsiblePosition: ContentType?
)
