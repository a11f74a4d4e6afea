package com.nornezo.lorvetix.activity.image.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/** The filters the filter screen (SelectFiltersActivity) offers: a kind, handed back by name, and its GPUImage filter. */
object FilterCatalog {
    enum class FilterType { BRIGHTNESS, CONTRAST, LUMINANCE, SATURATION, SHARPEN, SKETCH, WHITE_BALANCE }

    class FilterEntry(@JvmField val filter: FilterType, @JvmField val filterClass: Class<out GPUImageFilter>)

    @JvmField
    val filters: List<FilterEntry> = listOf(
        FilterEntry(FilterType.BRIGHTNESS, GPUImageBrightnessFilter::class.java),
        FilterEntry(FilterType.CONTRAST, GPUImageContrastFilter::class.java),
        FilterEntry(FilterType.LUMINANCE, GPUImageLuminanceFilter::class.java),
        FilterEntry(FilterType.SATURATION, GPUImageSaturationFilter::class.java),
        FilterEntry(FilterType.SHARPEN, GPUImageSharpenFilter::class.java),
        FilterEntry(FilterType.SKETCH, GPUImageSketchFilter::class.java),
        FilterEntry(FilterType.WHITE_BALANCE, GPUImageWhiteBalanceFilter::class.java),
    )
}
