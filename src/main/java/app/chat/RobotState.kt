package app.chat

/** The chat robot's state as the chat screen shows it, read from the session's [FitMode]. */
enum class RobotState {
    CONNECTING, RESPONDING, FAILED, OFFLINE, READY;

    companion object {
        @JvmStatic
        fun of(mode: FitMode): RobotState = when (mode) {
            FitMode.INITIAL, FitMode.DONE -> READY
            FitMode.WORKING -> RESPONDING
            FitMode.ERROR -> FAILED
        }
    }
}
