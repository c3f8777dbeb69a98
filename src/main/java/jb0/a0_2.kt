@file:JvmName("a0_2")

package jb0

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Merges [other] into [context]. Elements of type [z_2] are copied or merged
 * instead of being added as they are.
 */
fun a(context: CoroutineContext, other: CoroutineContext, copyElements: Boolean): CoroutineContext {
    val contextHasElements = context.fold(false, b0_2.X)
    val otherHasElements = other.fold(false, b0_2.X)
    // Plain merge when neither context holds z_2 elements.
    if (!contextHasElements && !otherHasElements) {
        return context + other
    }
    var remaining = other
    val folded = context.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is z_2) {
            result + element
        } else if (remaining[element.key] == null) {
            // When other lacks this key, the element is copied with F only if copyElements is
            // true.
            result + if (copyElements) element.F() else element
        } else {
            // Both contexts hold this key: merge it and drop it from the remaining elements.
            val newElement = remaining[element.key]!!
            remaining = remaining.minusKey(element.key)
            result + element.X(newElement)
        }
    }
    // z_2 elements left in other are always copied with F, whatever copyElements says.
    if (otherHasElements) {
        remaining = remaining.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            if (element is z_2) result + element.F() else result + element
        }
    }
    // Plus lets the right side win on a shared key, so elements remaining from other replace
    // folded ones.
    return folded + remaining
}

/**
 * Builds the context for a new coroutine of this scope, adding [t0_2.a] when the
 * result has no [ContinuationInterceptor].
 */
fun e0_2.b(context: CoroutineContext): CoroutineContext {
    val combined = a(coroutineContext, context, true)
    val defaultInterceptor = t0_2.a
    // An interceptor already present is kept; the default is added only when none is there.
    return if (combined !== defaultInterceptor && combined[ContinuationInterceptor] == null) combined + defaultInterceptor else combined
}

/**
 * Finds the nearest [o2_2] among the caller frames of this continuation and hands it
 * [context] and [oldValue].
 */
fun Continuation<*>.c(context: CoroutineContext, oldValue: Any?): o2_2<*>? {
    // Callers can only be walked through CoroutineStackFrame, so other continuations return null.
    if (this !is CoroutineStackFrame) return null
    // Without a p2_2.X element, nothing is handed over.
    if (context[p2_2.X] == null) return null
    var frame: CoroutineStackFrame = this
    var completion: o2_2<*>? = null
    // The walk stops at a p0_2 frame or at the end of the caller chain.
    while (frame !is p0_2) {
        frame = frame.callerFrame ?: break
        // The frame itself is never checked; the search starts at its caller, and a p0_2 receiver
        // returns null.
        if (frame is o2_2<*>) {
            completion = frame
            break
        }
    }
    completion?.y0(context, oldValue)
    return completion
}
