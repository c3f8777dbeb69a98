/*
 * Opens InfoActivity from the loyalty activity when invoked and passes no extras.
 */
package com.fendavel.shop.feature.loyalty.view

import android.content.Intent

class InfoClickReference(private val activity: LoyaltyActivity) : () -> Unit {
    override fun invoke() {
        with(activity) { startActivity(Intent(activity, InfoActivity::class.java)) }
    }
}
