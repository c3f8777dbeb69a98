/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value to it, with
 * equality and hash code taken from the wrapped function rather than the wrapper instance.
 */
package com.fendavel.shop.feature.galdatro.module.place

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter wrapping the same function counts as equal, even
     * if it is a different wrapper object.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()

    override fun hashCode(): Int =
        function.hashCode()

    override fun getFunctionDelegate(): Function<*> =
        function
}
