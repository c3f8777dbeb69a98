/*
 * A no-argument callback that fills balanceState with an OrderDetail, but only when checkoutState
 * currently holds a SuccessState; any other state leaves balanceState unchanged.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.balance.CheckoutSection
import com.fendavel.shop.data.product.model.ProductDataModel
import app.state2.CalculateOrderState
import format.toDisplayAmount
import price.toPrice

class AstroBalanceMapper(
  private val balanceState: MutableState<CheckoutSection.OrderDetail>,
  private val checkoutState: State<CalculateOrderState>,
  private val productState: State<ProductDataModel>
) : () -> Unit {

  override fun invoke() {
    (checkoutState.value as? CalculateOrderState.SuccessState)?.let { success ->
      success.data.correctPrice.run {
        // orderPrice and totalPrice come from the product's regular and discount prices via
        // AstroBalanceActivity.getProduct, while totalAmount and resellerId are read from
        // correctPrice, which run makes the receiver.
        balanceState.value = CheckoutSection.OrderDetail(
          orderPrice = AstroBalanceActivity.getProduct(productState).productPrice.toPrice(),
          totalPrice = AstroBalanceActivity.getProduct(productState).productDiscountPrice.toPrice(),
          totalAmount = totalAmount.amount.toDisplayAmount(),
          resellerId = resellerId.toDisplayAmount()
        )
      }
    }
  }

}
