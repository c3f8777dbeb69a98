/*
 * Continuation for prepareAndUploadIfNeeded; its mutable fields are declared here, but this class
 * writes only result and resultFlags and leaves the rest for that method.
 */
package chat.offline.interceptor

import app.coroutines.Continuation2
import app.coroutines.internal.ContinuationImpl
import io.getstream.chat.android.client.models.Message

/** Suspension state of [SendMessageInterceptorImpl.prepareAndUploadIfNeeded]. */
internal class PrepareAndUploadContinuation(
    private val interceptorRef: SendMessageInterceptorImpl,
    completion: Continuation2<in PrepareAndUploadContinuation>,
) : ContinuationImpl(completion) {

    var interceptor: SendMessageInterceptorImpl? = null

    var channelType: String? = null

    var channelId: String? = null

    var message: Message? = null

    var attachments: Any? = null

    var pendingState: Any? = null

    var messageText: Any? = null

    var isUploading = false

    var result: Any? = null

    var resultFlags = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        resultFlags = resultFlags or Integer.MIN_VALUE
        // On resumption resultFlags is marked with the sign bit, then the method is called back
        // with null and false placeholders plus this continuation, and its return value is passed
        // on unchanged.
        return interceptorRef.prepareAndUploadIfNeeded(null, null, null, false, null, this)
    }
}
