package com.applovin.impl.mediation

/**
 * The remark list's delete handler (R8 placed it in this package): [a] is the ImageListFragment whose remark is deleted.
 */
class w_2(@JvmField val a: Any)
