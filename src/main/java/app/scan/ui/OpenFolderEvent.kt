package app.scan.ui

/** Asks the my-files tab to open a folder. */
class OpenFolderEvent(@JvmField val folderId: Int)
