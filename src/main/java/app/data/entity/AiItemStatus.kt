package app.data.entity

/** The state of an AI chat message; stored by name, an unknown stored name reads as [a]. */
enum class AiItemStatus {
    CREATED, PENDING, SENT, RUNNING, RECEIVING, DONE, FAILED, STOPPED, a
}
