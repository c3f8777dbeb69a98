/*
 * Wraps a string callback and passes each value on to it unchanged.
 */
package com.fendavel.shop.feature.order.presentation.details

class ForwardStringAction(
    private val onValue: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        onValue(p1)
    }
}
