package ad.engine

import androidx.lifecycle.LifecycleOwner
import un.AdCallback

/**
 * 内嵌广告与生命周期宿主的绑定记录。
 *
 * @param owner 绑定的 LifecycleOwner。
 * @param sceneId 场景 id。
 * @param page 页面标识。
 * @param slot 该页面里的位置标识。
 * @param callback 页面侧传入的展示回调。
 * @param leaseId 当前的 leaseId，可为 null。
 * @param waitForWidth 是否等待宽度。
 * @param active 当前绑定是否仍可用。
 * @param leaseAttached 当前 lease 是否已挂载。
 * @param observer 绑定对应的 lifecycle observer。
 */
internal data class LifecycleEmbeddedBinding(
    val owner: LifecycleOwner,
    val sceneId: String,
    val page: String?,
    val slot: String?,
    val callback: AdCallback?,
    var leaseId: String?,
    val waitForWidth: Boolean,
    var active: Boolean = false,
    var leaseAttached: Boolean = false,
    var observer: EmbeddedLifecycleObserver? = null,
)
