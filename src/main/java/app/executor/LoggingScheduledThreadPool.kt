/*
 * Single-thread scheduled executor that sends each finished task and its error to logTaskError.
 * Scheduled tasks arrive there as Futures with a null throwable, so their failures are read from
 * the Future.
 */
package app.executor

import java.util.concurrent.ScheduledThreadPoolExecutor
import com.datadog.android.api.InternalLogger

internal class LoggingScheduledThreadPool(private val logger: InternalLogger) :
    ScheduledThreadPoolExecutor(/* corePoolSize = */ 1) {

    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        logTaskError(runnable, throwable, logger)
    }
}
