package app.data.entity

/** The kind of an AI chat message; stored by name, an unknown stored name reads as [c]. */
enum class MessageType {
    USER, ROBOT, SENT, RECEIVED, ANSWER, SYSTEM, STATUS, TIP, WELCOME, LOADING, ERROR, BREAK, c
}
