/*
 * Back callback for the info screen that finishes its activity when invoked.
 */
package com.fendavel.shop.feature.loyalty.view

internal class InfoBackClick(
    private val infoActivity: InfoActivity
) : Function0<Unit> {
    override fun invoke() {
        infoActivity.finish()
    }
}
