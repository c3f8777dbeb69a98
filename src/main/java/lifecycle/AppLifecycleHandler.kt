/*
 * Reacts to the tracker's foreground-start and background-stop events, and ignores resume and
 * pause. On start it registers a PendingListener with the dispatcher's registry, and on stop it
 * runs Maintenance. Each step runs only while the context is still reachable and a dispatcher
 * instance exists.
 */
package lifecycle

import android.content.Context
import app.workdb.CoroutineDispatcher
import java.lang.ref.WeakReference
import listener.PendingListener
import logging.InternalLogger
import maintenance.ErrorMessages
import maintenance.Maintenance
import registry.ListenerRegistry

class AppLifecycleHandler(
    appContext: Context,
    private val logger: InternalLogger,
) : ActivityLifecycleTracker.ProcessLifecycleListener {

    /**
     * A weak reference keeps this handler from holding the context alive; once the context is
     * collected, both callbacks return early.
     */
    private val contextRef = WeakReference(appContext)

    override fun onForegroundStarted() {
        val context = contextRef.get() ?: return
        // Only act when an instance has already been set up.
        val instance = synchronized(CoroutineDispatcher.lock) {
            // Both instance fields are read under the dispatcher's own lock, so the check matches
            // the dispatcher's state.
            CoroutineDispatcher.primaryInstance ?: CoroutineDispatcher.defaultInstance
        }
        if (instance != null) {
            // An IllegalStateException from this block is logged to maintainer and telemetry
            // targets instead of propagating; other exceptions are not caught.
            try {
                val connection = CoroutineDispatcher.getInstance(context)
                val listener = PendingListener(connection)
                (connection.registry as ListenerRegistry).register(listener)
            } catch (e: IllegalStateException) {
                logger.log(
                    InternalLogger.Level.ERROR,
                    listOf(
                        InternalLogger.Target.MAINTAINER,
                        InternalLogger.Target.TELEMETRY
                    ),
                    ErrorMessages,
                    e,
                )
            }
        }
    }

    override fun onForegroundResumed() {}

    override fun onBackgroundStopped() {
        val context = contextRef.get() ?: return
        // Only act when an instance has already been set up.
        val instance = synchronized(CoroutineDispatcher.lock) {
            CoroutineDispatcher.primaryInstance ?: CoroutineDispatcher.defaultInstance
        }
        if (instance != null) {
            // Runs only after the tracker reports that the last started activity has stopped.
            Maintenance.run(context, logger)
        }
    }

    override fun onBackgroundPaused() {}
}
