package app.chat

/** The chat robot's state in a [ChatSession]. */
enum class FitMode {
    INITIAL, WORKING, DONE, ERROR
}
