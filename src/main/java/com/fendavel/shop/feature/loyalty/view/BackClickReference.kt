/*
 * Closes the loyalty screen by finishing the held activity when invoked.
 */
package com.fendavel.shop.feature.loyalty.view

class BackClickReference(private val activity: LoyaltyActivity) : () -> Unit {
    override fun invoke() {
        with(activity) { finish() }
    }
}
