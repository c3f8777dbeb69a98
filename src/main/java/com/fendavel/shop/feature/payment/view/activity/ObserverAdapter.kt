package com.fendavel.shop.feature.payment.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Lets a function act as a LiveData observer; two adapters are equal when they wrap equal functions.
class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any FunctionAdapter observer wrapping an equal function counts as equal, so removing
            // an observer can match a different adapter around the same lambda.
            return function == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * The hash follows the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }
}
