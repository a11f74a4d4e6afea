package sessions

import messaging.OutgoingMessage
import routing.ResolvedRule
import routing.RuleKey

/**
 * Contract for sending and receiving session messages.
 */
interface SessionHandler {

    /**
     * Sends an outgoing message through a session.
     *
     * @param sessionId Session identifier
     * @param message Message payload to send
     * @param rule Resolved rule
     */
    suspend fun send(
        sessionId: String,
        message: OutgoingMessage,
        rule: ResolvedRule
    ): String?

    /**
     * Receives incoming data for the given key.
     *
     * @param key Key used for correlation
     */
    suspend fun receive(key: RuleKey): Any?

    fun close(): Unit?
}
