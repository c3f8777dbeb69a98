/*
 * Stand-in for the customer-support SDK that the account screen resets on logout (its client,
 * request dispatcher and reset-user request); the registry serves no such package. No support
 * service is set up on this host, so isEnabled answers false and a reset is never queued.
 */
package support

import android.content.Context

/** The support client: the context it was set up with (none here) and its request dispatcher. */
class SupportClient private constructor(val context: Context?) {
    val dispatcher = Dispatcher()

    /** Runs each request that is not cancelled, in the order they are queued. */
    class Dispatcher {
        fun enqueue(request: SupportRequest) {
            if (!request.isCancelled) request.run()
        }
    }

    companion object {
        private val instance = SupportClient(null)

        @JvmStatic
        fun getInstance(): SupportClient = instance
    }
}

/** A request to the support service. */
abstract class SupportRequest(val context: Context?) {
    var isCancelled = false

    abstract fun run()

    companion object {
        /** Whether the support service is set up: never on this host. */
        @JvmStatic
        fun isEnabled(context: Context?): Boolean = false
    }
}

/** Forgets the signed-in support user; this host keeps none. */
class ResetUserRequest(context: Context?) : SupportRequest(context) {
    override fun run() = Unit
}
