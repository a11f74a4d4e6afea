/*
 * Single-method contract that launches an intent from a context with a launch state and returns an
 * untyped result.
 */
package app.launch

import android.content.Context
import android.content.Intent
import intentflow.IntentLaunchState

fun interface IntentLauncher { fun launch(context: Context, intent: Intent, state: IntentLaunchState): Any? }
