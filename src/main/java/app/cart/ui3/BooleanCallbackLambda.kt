/*
 * Wraps a Boolean error callback as a one-argument function object that forwards each call
 * unchanged.
 */
package app.cart.ui3

import kotlin.jvm.internal.Lambda

class BooleanCallbackLambda(
    private val setErrorState: (Boolean) -> Unit
) : Lambda<Unit>(1),
    kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(error: Boolean) = setErrorState(error)
}
