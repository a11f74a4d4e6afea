package com.nornezo.lorvetix.activity

/** The row callback of the cloud folder list (adapter/CloudFilesAdapter): the screen its row taps reach. */
class ResultHandler(@JvmField val owner: Any)
