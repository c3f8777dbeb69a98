package payment

import android.app.Application
import checkout.CheckoutResult

class PaymentIntentFactoryProvider(
  val application: Application
) : CheckoutResult {
  /**
   * Every call returns a new PaymentIntentFactory, and each one resolves UserSession again.
   */
  override fun createNavigator(): PaymentIntentFactory = PaymentIntentFactory(application)
}
