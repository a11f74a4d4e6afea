/*
 * Banner size, optional expanded size and optional collapsible position.
 */
package app.config2

import admodel.ContentType
import admodel.SizeSpec

data class BannerPresentationConfig(
    val size: SizeSpec,
    val expandedSize: SizeSpec?,
    val collapsiblePosition: ContentType?
)
