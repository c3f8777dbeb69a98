/*
 * Adapts a Kotlin function to a LiveData Observer that forwards every value to that function.
 * Equality and hashCode are both based on the wrapped function, so two observers wrapping the same
 * function compare equal.
 */
package app.cart.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false
    override fun hashCode() = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) = function(value)
}
