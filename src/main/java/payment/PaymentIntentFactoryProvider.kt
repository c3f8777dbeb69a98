/*
 * Supplies payment navigation to checkout, creating a new PaymentIntentFactory on each request,
 * and opens the store-balance screen by default.
 */
package payment

import android.app.Application
import android.content.Context
import android.content.Intent
import checkout.CheckoutResult

class PaymentIntentFactoryProvider(
  val application: Application
) : CheckoutResult {
  /**
   * Every call constructs a new factory, which looks up the user session again.
   */
  override fun paymentNavigation(): PaymentIntentFactory = PaymentIntentFactory(application)

  /** The hub's own page: the store balance. */
  override fun createIntent(context: Context): Intent = paymentNavigation().astroBalanceIntent(context)
}
