/*
 * Continuation object that carries the state of interceptMessage between suspensions and resumes
 * it.
 */
package chat.offline.interceptor

import app.coroutines.Continuation2
import app.coroutines.internal.ContinuationImpl

/** Suspension state of [SendMessageInterceptorImpl.interceptMessage]. */
internal class InterceptMessageContinuation(
    private val interceptorRef: SendMessageInterceptorImpl,
    completion: Continuation2<in InterceptMessageContinuation>,
) : ContinuationImpl(completion) {

    var messageInterceptor: SendMessageInterceptorImpl? = null

    var result: Any? = null

    var resultFlags = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Sets the sign bit and keeps the lower bits, so 2 becomes Integer.MIN_VALUE + 2, before
        // interceptMessage is entered again with null arguments and this continuation.
        resultFlags = resultFlags or Integer.MIN_VALUE
        return interceptorRef.interceptMessage(null, null, null, false, null, this)
    }
}
