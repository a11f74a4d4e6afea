/*
 * Single-method contract that launches an intent from an activity with a launch state and returns
 * an untyped, nullable result.
 */
package app.launch

import activityflow.ActivityLaunchState
import android.app.Activity
import android.content.Intent

fun interface ActivityIntentLauncher { fun launch(activity: Activity, intent: Intent, state: ActivityLaunchState): Any? }
