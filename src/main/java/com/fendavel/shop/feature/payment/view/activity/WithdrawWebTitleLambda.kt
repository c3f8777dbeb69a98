/*
 * Draws the withdraw page top bar. The title comes from the "ExtraTitle" intent extra, or is empty
 * when that extra is missing, and the back-button variant is driven by a remembered
 * WithdrawWebResultHandler.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import alerts.SearchEvent
import alerts.SearchTopBar
import alerts.TopBarVariant

class WithdrawWebTitleLambda(private val activity: WithdrawWebViewActivity, private val showLoading: MutableState<Boolean>) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        val title = activity.intent.getStringExtra("ExtraTitle") ?: ""
        // Result handler is cached per activity and showLoading, as remember(activity, showLoading) does
        composer.startReplaceableGroup(511388516)
        // The non-short-circuit or makes both changed() calls run, so each key's stored value is
        // updated even when the first already reports a change.
        val changed = composer.changed(activity) or composer.changed(showLoading)
        var resultHandler = composer.rememberedValue()
        if (changed || resultHandler === Composer.Empty) {
            resultHandler = WithdrawWebResultHandler(activity, showLoading)
            composer.updateRememberedValue(resultHandler)
        }
        composer.endReplaceableGroup()
        val title2 = TopBarVariant.SearchTopBar.WithBackButton(title, resultHandler as (SearchEvent) -> Unit)
        SearchTopBar(title2, null, composer, 0, 2)
    }
}
