package events

/** A plain notice on EventBus (the drive's sign-in state changed); screens re-read the state they show. */
data class EventMessage(@JvmField val message: String)
