package events

/** The in-app search asks my files to open the folder [folderId]. */
class ItemRemovedEvent(@JvmField val folderId: Int)
