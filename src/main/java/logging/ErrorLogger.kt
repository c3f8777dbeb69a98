/*
 * Sends log calls of every shape to Timber. Most instance and companion methods funnel into the
 * private write, which logs at error level: a Throwable with its stack trace, anything else by its
 * toString. The rest call Timber directly at the debug, info, warning or error level, or with a
 * tag.
 */
package logging

import timber.log.Timber

/** Logs failures that the app recovers from; they go to Timber's planted trees. */
class ErrorLogger {
    fun log(value: Any?) = write(value)
    fun log(format: String, vararg args: Any?) = Timber.d(format, *args)
    fun logError(value: Any?) = write(value)
    fun logWarning(value: Any?) = if (value is Throwable) Timber.w(value) else Timber.w(value.toString())
    fun error(t: Throwable?, message: String) = Timber.e(t, message)

    companion object {
        @JvmField
        val instance = ErrorLogger()

        val logger: Timber.Forest get() = Timber.Forest

        @JvmStatic fun log(t: Throwable?) = write(t)
        @JvmStatic fun log(message: String?) = write(message)
        @JvmStatic fun log(tag: String, message: String) = Timber.tag(tag).e(message)
        fun logError(value: Any?) = write(value)
        fun logError(t: Throwable?, message: String) = Timber.e(t, message)
        fun logMessage(message: String?) = write(message)
        fun logInfo(message: String?) = Timber.i(message)
        fun logException(t: Throwable?) = write(t)
        fun error(message: String?) = write(message)
        fun debug(message: String?) = Timber.d(message)

        // A null value is not a Throwable, so it takes the else branch and is logged as the text
        // "null".
        private fun write(value: Any?) = when (value) {
            is Throwable -> Timber.e(value)
            else -> Timber.e(value.toString())
        }
    }
}
