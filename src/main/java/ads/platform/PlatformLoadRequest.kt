package ads.platform

import admodel.AdFormat
import admodel.EmbedOptions
import app.config2.AdUnitConfig

/** 向平台申请一条新广告的完整参数。 */
data class PlatformLoadRequest(
    val format: AdFormat,
    val unit: AdUnitConfig,
    val embedOptions: EmbedOptions?,
)
