/*
 * Lazily builds the fixed message for a request to sleep a negative duration.
 */
package app.executor

internal object NegativeSleepMessage : () -> String {
    override fun invoke(): String = "Thread tried to sleep for a negative amount of time"
}
