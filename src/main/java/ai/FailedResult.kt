/*
 * TaskResult subtype reported by ErrorHandler and TreeExporter.startExport on failure.
 */
package ai

class FailedResult : TaskResult()
