/*
 * Predicts a price from the ad source responses that did not serve the load. estimate takes
 * candidates from qualifying sources out of instanceName and a credentials entry. It reads them
 * through parsePrice's two patterns, and parsePriceFromJson also accepts a plain number or a JSON
 * field. The lowest distinct candidate becomes an ESTIMATED PredictedPrice, and any exception
 * makes the result null.
 */
package com.soltanor.superad.gma

import ads.platform.PredictedPrice
import ads.platform.PriceSource
import app.util.text.StringDecoder
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import org.json.JSONObject

/**
 * 从 ad source credentials 中推算广告价格。
 *
 * 这里只处理 [ResponseInfo] 数据，不执行额外 SDK 操作。
 */
object PriceEstimator {
    private val priceRegex = Regex(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
    private val priceFallbackRegex = Regex(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))

    /**
     * 解析结果：预测价格 + 从 credentials 中提取到的每一个候选价格（去重升序）。
     *
     * @property predictedPrice 最小的候选价格
     * @property probes 所有候选价格列表（去重升序）
     */
    data class Estimate(val predictedPrice: PredictedPrice, val probes: List<Double>)

    fun estimate(responseInfo: ResponseInfo?): Estimate? = runCatching {
        val infoList = responseInfo?.adSourceResponses.orEmpty()
        val extractedList = infoList.mapNotNull {
            // The loaded source is skipped, so only the other sources contribute candidates.
            if (it == responseInfo?.loadedAdSourceResponseInfo) return@mapNotNull null

            val rawPriceStr = (it.credentials[StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())]?.toString())
            val extractedPrice = parsePrice(it.instanceName) ?: parsePrice(rawPriceStr)

            // A source qualifies when it is tied to GmaProbeAdapter by adapter class, credentials
            // entry or error domain, or when a price was already parsed from it.
            if (it.adapterClassName == GmaProbeAdapter.className ||
                it.credentials.getString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) == GmaProbeAdapter.className ||
                it.adError?.domain == GmaProbeAdapter.className ||
                extractedPrice != null
            ) {
                // The credentials value wins, and the earlier extraction is the fallback.
                parsePriceFromJson(rawPriceStr) ?: extractedPrice
            } else {
                null
            }
        }.distinct().sorted()

        // E.g. candidates 0.5, 0.2 and 0.5 give probes [0.2, 0.5] and a prediction of 0.2, while
        // no candidates give null.
        extractedList.firstOrNull()?.let { Estimate(PredictedPrice(it, PriceSource.ESTIMATED), extractedList) }
    }.getOrNull()

    private fun parsePrice(input: String?): Double? = input?.trim()?.let { value ->
        val rawPrice = priceRegex.find(value)?.let { "${it.groupValues[1]}.${it.groupValues[2]}" }
            ?: priceFallbackRegex.find(value)?.groupValues?.get(1)?.replace('_', '.')
        rawPrice?.toDoubleOrNull()?.validPrice()
    }

    private fun parsePriceFromJson(input: String?): Double? {
        if (input.isNullOrBlank()) return null
        parsePrice(input)?.let { return it }
        input.toDoubleOrNull()?.validPrice()?.let { return it }
        return runCatching {
            JSONObject(input).opt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                ?.toString()
                ?.toDoubleOrNull()
                ?.validPrice()
        }.getOrNull()
    }

    /**
     * Rejects zero, negative, NaN and infinite values.
     */
    private fun Double.validPrice(): Double? = takeIf { it > 0 && it.isFinite() }
}
