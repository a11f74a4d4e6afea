package listener

/** Told of a change of the selection of a picker's list; [owner] is the picker screen. */
class SelectionListener(@JvmField val owner: Any)
