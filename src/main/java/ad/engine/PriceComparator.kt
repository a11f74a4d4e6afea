/*
 * Units with equal loadWeight compare equal, so a stable sort keeps their original order.
 */
package ad.engine

import app.config2.AdUnitConfig

 class PriceComparator : Comparator<AdUnitConfig> {

    override fun compare(a: AdUnitConfig, b: AdUnitConfig): Int {
        // 按权重从大到小排序
        return compareValues(b.loadWeight, a.loadWeight)
    }
    
}
