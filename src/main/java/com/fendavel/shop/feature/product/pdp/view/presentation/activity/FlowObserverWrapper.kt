package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; two wrappers are equal when they wrap the same function
internal class FlowObserverWrapper(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only another function-backed observer can match. Re-registering the same function then
        // counts as the same observer.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.functionDelegate
    }

    /**
     * Derived from the function so it stays consistent with equals.
     */
    override fun hashCode() = function.hashCode()

    override fun onChanged(t: Any) {
        function(t)
    }
}
