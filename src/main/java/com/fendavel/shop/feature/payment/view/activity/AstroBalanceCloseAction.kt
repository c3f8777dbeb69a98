/*
 * Finishes the held AstroBalanceActivity whenever it is invoked.
 */
package com.fendavel.shop.feature.payment.view.activity

class AstroBalanceCloseAction(private val activity: AstroBalanceActivity) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
