/*
 * Back callback that finishes the given coin history activity when invoked.
 */
package com.fendavel.shop.feature.loyalty.view

class CoinHistoryBackFunction(private val receiver: CoinHistoryActivity) : () -> Unit {
    override fun invoke() {
        receiver.finish()
    }
}
