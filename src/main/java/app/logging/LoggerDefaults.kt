package app.logging

import android.util.Log

/** Decides whether a message of a level is written for a tag. */
fun interface LogValidator {
    fun isLoggable(level: LogLevel, tag: String): Boolean
}

/** Writes one log message. */
fun interface LogWriter {
    fun log(level: LogLevel, tag: String, message: String?, throwable: Throwable?)
}

/**
 * The process-wide logger and its filter: INFO and above go to logcat, with the throwable's
 * stack trace after the message.
 */
object LoggerDefaults {
    val validator: LogValidator = LogValidator { level, _ -> level >= LogLevel.INFO }

    val logger: LogWriter = LogWriter { level, tag, message, throwable ->
        val text = listOfNotNull(message, throwable?.let { Log.getStackTraceString(it) }).joinToString("\n")
        Log.println(level.priority, tag, text)
    }
}
