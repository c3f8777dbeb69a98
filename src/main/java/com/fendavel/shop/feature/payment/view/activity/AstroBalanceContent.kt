/*
 * Scaffold content for the balance screen: on each recomposition it reads the summary, analytics
 * flag, top-up, payment method and product states and hands them to BalanceBenefitScreen with
 * callbacks built around the activity. The close, detail, product selection and title loading
 * handlers are created fresh on every pass, while the benefit selection handler is remembered per
 * balanceState. History opens AstroBalanceHistoryActivity, and withdrawal navigates through the
 * activity's service delegate.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.balance.BalanceBenefitScreen
import app.balance.CheckoutSection
import app.payment.ui.WithdrawFormLauncher
import app.state2.BalanceHistoryState
import app.state2.BalanceState
import app.state2.ProductListState
import com.fendavel.shop.data.product.model.ProductDataModel
import checkout.CheckoutResult

internal class AstroBalanceContent(
    private val activity: AstroBalanceActivity,
    private val balanceState: MutableState<CheckoutSection>,
    private val summaryState: State<BalanceState>,
    private val analyticsSentState: State<Boolean>,
    private val topupState: State<ProductListState>,
    private val paymentMethodState: State<BalanceHistoryState>,
    private val productState: State<ProductDataModel>
) : Function3<PaddingValues, Composer, Int, Unit> {
  override fun invoke(
      padding: PaddingValues,
      composer: Composer,
      changed: Int
  ) {
    // The body is skipped when padding is unchanged and the composer allows skipping; otherwise
    // the whole screen is composed again.
    if (((if ((changed and 14) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 91) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val modifier = Modifier.padding(padding)
      val summary = summaryState.value
      val analyticsSent = analyticsSentState.value
      val topUpState = topupState.value
      val paymentState = paymentMethodState.value
      val product = productState.value
      val onDetail = OpenAstroBalanceWebReference(activity)
      val onClose = AstroBalanceCloseAction(activity)
      val onSelectProductCallback = ProductSelectedHandler(activity)
      val callback = AstroBalanceTitleLoader(activity, balanceState)
      // BenefitSelectHandler is cached in the composition and rebuilt only when balanceState
      // changes or nothing is remembered yet, so the callback keeps the same instance across
      // recompositions.
      composer.startReplaceableGroup(1157296644)
      val invalid = composer.changed(balanceState)
      var orderHistory: Any? = composer.rememberedValue()
      if (invalid || orderHistory === Composer.Empty) {
        orderHistory = BenefitSelectHandler(balanceState)
        composer.updateRememberedValue(orderHistory)
      }
      composer.endReplaceableGroup()
      BalanceBenefitScreen(
          modifier,
          null,
          summary,
          topUpState,
          paymentState,
          analyticsSent,
          product,
          onClose,
          onDetail,
          onSelectProductCallback,
          callback,
          orderHistory as Function1<Any?, Unit>,
          {
            // Opens the balance history screen as a separate activity on top of this one.
            activity.startActivity(Intent(activity, AstroBalanceHistoryActivity::class.java))
          },
          {
            // Withdrawal calls the delegate's navigate, passing the CheckoutResult class and a
            // WithdrawFormLauncher bound to the activity.
            activity.serviceDelegate.value.navigate(CheckoutResult::class, WithdrawFormLauncher(activity))
          },
          composer,
          2097152,
          0,
          2)
    }
  }
}
