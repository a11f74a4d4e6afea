/*
 * Shares sessions across threads through ConcurrentHashMap, which rejects null keys and values.
 */
package app.session

import java.util.concurrent.ConcurrentHashMap

// 以字符串为键保存会话的注册表
object SessionRegistry {
    @JvmField
    val sessions = ConcurrentHashMap<String, Session>()
}
