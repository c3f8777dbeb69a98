/*
 * Runs each submitted task at once, on the thread that submits it.
 */
package app.tasks

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
