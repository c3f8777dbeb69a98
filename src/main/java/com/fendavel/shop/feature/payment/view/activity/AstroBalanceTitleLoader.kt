/*
 * Fills the shared checkout section state with an info section whose title and body come from the
 * total astro balance string resources, replacing whatever section it held before.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import app.balance.CheckoutSection
import com.fendavel.shop.R

internal class AstroBalanceTitleLoader(
    private val activity: AstroBalanceActivity,
    private val titleState: MutableState<CheckoutSection>,
) : Function0<Unit> {
    override fun invoke() {
        titleState.value = CheckoutSection.Info(
            title = activity.getString(R.string.title_total_astro_balance),
            content = activity.getString(R.string.text_total_astro_balance)
        )
    }
}
