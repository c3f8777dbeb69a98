/*
 * Stand-in for the GetStream log (io.getstream:stream-log), used by the chat client v5, which the
 * registry does not serve: a logger that writes to Android's log from a level up, silent until set.
 */
package io.getstream.log

import android.util.Log

interface StreamLogger {
    fun log(priority: Int, tag: String, message: String)
}

class SilentStreamLogger : StreamLogger {
    override fun log(priority: Int, tag: String, message: String) = Unit
}

class AndroidStreamLogger : StreamLogger {
    override fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}

class CompositeStreamLogger(private val loggers: Array<StreamLogger>) : StreamLogger {
    override fun log(priority: Int, tag: String, message: String) = loggers.forEach { it.log(priority, tag, message) }
}

/** Lets through the messages of [level] (an Android log priority) and above. */
class StreamLogLevelValidator(private val level: Int) {
    fun isLoggable(priority: Int): Boolean = priority >= level
}

object StreamLog {
    @JvmStatic
    var internalLogger: StreamLogger = SilentStreamLogger()

    @JvmStatic
    var validator: StreamLogLevelValidator = StreamLogLevelValidator(Log.ASSERT + 1)

    fun log(priority: Int, tag: String, message: String) {
        if (validator.isLoggable(priority)) internalLogger.log(priority, tag, message)
    }
}
