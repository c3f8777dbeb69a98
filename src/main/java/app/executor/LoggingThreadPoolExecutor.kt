/*
 * Thread pool that starts from one core thread and may grow to maximumPoolSize. After each task
 * runs, it passes the task and any escaped error to logTaskError, which logs the failure.
 */
package app.executor

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import com.datadog.android.api.InternalLogger

/**
 * Threads beyond the single core thread start only when workQueue refuses a task because it is
 * full.
 */
internal class LoggingThreadPoolExecutor(
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit?,
    workQueue: LinkedBlockingDeque<Runnable>?,
    private val logger: InternalLogger
) :
    ThreadPoolExecutor(
        1,
        maximumPoolSize,
        keepAliveTime,
        unit,
        workQueue
    ) {

    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        // Tasks given to execute report errors in throwable, while tasks given to submit keep them
        // inside the returned Future.
        logTaskError(runnable, throwable, logger)
    }
}
