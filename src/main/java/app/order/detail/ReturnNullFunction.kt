package app.order.detail

import kotlin.jvm.internal.Lambda

/**
 * Ignores its argument and returns null for any input.
 */
object ReturnNullFunction : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
