package mr

import com.datadog.android.api.InternalLogger

/** The SDK's internal logger: its levels, targets and the log call. */
object a_2 {
    object b_2 {
        /** Logs [message] at [level] to [target]; the last argument is the mask of defaulted arguments. */
        @JvmStatic
        fun b(
            logger: InternalLogger,
            level: InternalLogger.Level,
            target: InternalLogger.Target,
            message: () -> String,
            throwable: Throwable?,
            onlyOnce: Boolean,
            defaultsMask: Int
        ) = logger.log(level, target, message, throwable, onlyOnce, null)
    }

    object c_2 {
        @JvmField val WARN = InternalLogger.Level.WARN
        @JvmField val INFO = InternalLogger.Level.INFO
    }

    object d_2 {
        @JvmField val USER = InternalLogger.Target.USER
    }
}
