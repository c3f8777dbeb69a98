/*
 * Renders the link screen's app scaffold with a titled top bar. The title is
 * paymentInfo.activationTitle, or empty when either value is null. Any top bar event sets result
 * code 0 (RESULT_CANCELED) and finishes the activity.
 */
package com.fendavel.shop.feature.payment.view.activity

import alerts.SearchEvent
import alerts.TopBarVariant
import alerts.appScreen
import androidx.compose.runtime.Composer
import com.fendavel.shop.feature.payment.api.modelextra.PaymentInfoModel

internal class LinkOvoContent(
    private val paymentInfo: PaymentInfoModel?,
    private val activity: LinkOvoActivity
) : Function2<Composer, Int, Unit> {
  override fun invoke(
      composer: Composer,
      changed: Int
  ) {
    // Skips the body when no inputs changed and the composer allows skipping.
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val title = paymentInfo?.activationTitle.orEmpty()
      val onEvent = { _: SearchEvent ->
        activity.setResult(0)
        activity.finish()
      }
      appScreen(TopBarVariant.Default.WithTitle(title, onEvent), null, composer, 0, 2)
    }
  }
}
