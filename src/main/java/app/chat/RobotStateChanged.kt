package app.chat

data class RobotStateChanged(val robotId: String, val oldState: FitMode, val newState: FitMode)
