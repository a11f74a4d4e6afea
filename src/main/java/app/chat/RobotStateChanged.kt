package app.chat

data class RobotStateChanged(val robotId: String, val oldState: FitMode, val newState: FitMode) {
    // the name the chat screen reads
    val sessionId get() = robotId
}
