package com.applovin.impl

import com.nornezo.lorvetix.activity.ManageDocActivity

/**
 * ha_2's body for the manage screen (ManageDocActivity calls `ha_2(this, 1)`): its scans are arranged newest first
 * (pinned ones stay on top), as if dragged.
 */
fun ha_2(activity: ManageDocActivity, kind: Int): ha_2 = ha_2({
    activity.adapter.items.sortWith(compareBy({ !it.hasTopIndex() }, { -it.createTime.time }))
    activity.saveOrder()
}, kind)
