/*
 * Holds the PIN and pattern lock launchers, which must be assigned before either is read.
 */
package com.nornezo.lorvetix.lock

import androidx.activity.result.ActivityResultLauncher

class LockLaunchers {
    lateinit var pinLockLauncher: ActivityResultLauncher<PinLockActivity.LaunchArgs>
    lateinit var patternLockLauncher: ActivityResultLauncher<PatternLockActivity.LaunchArgs>
}
