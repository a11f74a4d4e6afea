package app.folderevents

/** Asks the my-files tab to open a folder. */
class OpenFolderEvent(@JvmField val folderId: Int)
