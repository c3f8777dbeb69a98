/*
 * Lazily builds the fixed message for a thread that failed to restore its interrupted flag.
 */
package app.executor

internal object InterruptRestoreFailedMessage : () -> String {
    override fun invoke(): String = "Thread was unable to set its own interrupted state"
}
