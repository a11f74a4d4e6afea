package ai

/** How an AI task ended when it gave no result (failed or aborted). */
abstract class TaskResult : AiBaseTask()
