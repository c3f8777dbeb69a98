/*
 * Lazily builds the message logTaskError logs when re-setting the thread's interrupted flag is
 * refused.
 */
package app.executor

internal object InterruptRestoreFailureMessage : () -> String {
    override fun invoke(): String = "Thread was unable to set its own interrupted state"
}
