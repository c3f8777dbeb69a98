/*
 * Logging contract with info, warn and error levels and flush, clear and release calls.
 * LoggerHelper forwards errors with an empty tag.
 */
package order.datasource

interface Logger {
    fun flush()
    fun info(message: String?)

    fun clear()
    fun error(tag: String, message: String, throwable: Throwable?)
    fun release()
    fun warn(tag: String?, message: String)

    object LoggerHelper {
        fun logError(logger: Logger, throwable: Throwable, message: String) {
            logger.error("", message, throwable)
        }
    }
}
