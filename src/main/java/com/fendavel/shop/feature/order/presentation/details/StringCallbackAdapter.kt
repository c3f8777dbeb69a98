/*
 * Forwards each string it receives to the wrapped callback unchanged.
 */
package com.fendavel.shop.feature.order.presentation.details

class StringCallbackAdapter(private val onValueChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onValueChange(it)
    }
}
