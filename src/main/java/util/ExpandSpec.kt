package util

import ai.AiBaseTask
import ai.TaskResult

/** Hands a task's end result to the screen's error callback (kind 1, the only one called). */
class ExpandSpec(private val target: (AiBaseTask) -> Unit, private val kind: Int) : (TaskResult) -> Unit {
    override fun invoke(result: TaskResult) {
        target(result)
    }
}
