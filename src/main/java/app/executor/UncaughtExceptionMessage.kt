/*
 * Lazily builds the message logTaskError uses to report a task's failure.
 */
package app.executor

internal object UncaughtExceptionMessage : () -> String {
    override fun invoke(): String = "Uncaught exception during the task execution"
}
