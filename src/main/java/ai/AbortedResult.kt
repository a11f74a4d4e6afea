/*
 * Subtype of TaskResult that RetryStep reports when it gives up.
 */
package ai

class AbortedResult : TaskResult()
