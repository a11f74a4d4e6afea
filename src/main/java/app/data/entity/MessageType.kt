package app.data.entity

/**
 * The kind of an AI chat message; stored by name, an unknown stored name reads as [c]. In the order the chat list's
 * view types are read from (status line, answer, question, time break, intro cards, loading and error bubbles).
 * The chat's jobs name some kinds otherwise: [USER] is the question, [ROBOT]/[ANSWER] the answer, [SYSTEM] the status line.
 */
enum class MessageType {
    STATUS, RECEIVED, SENT, BREAK, WELCOME, TIP, LOADING, ERROR, c;

    companion object {
        @JvmField val USER = SENT
        @JvmField val ROBOT = RECEIVED
        @JvmField val ANSWER = RECEIVED
        @JvmField val SYSTEM = STATUS
    }
}
