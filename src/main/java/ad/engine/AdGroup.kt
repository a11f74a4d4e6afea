package ad.engine

import app.config2.AdGroupConfig
import kotlinx.coroutines.Job

/** Loading state of one ad group. */
internal data class AdGroup(
    val config: AdGroupConfig,
    var loadStatus: LoadStatus = LoadStatus.IDLE,
    val cached: ArrayList<Ad> = ArrayList(),
    val loadingUnitKeys: LinkedHashMap<String, Long> = LinkedHashMap(),
    var queuedNativeLoads: Int = 0,
    var retryJob: Job? = null,
)
