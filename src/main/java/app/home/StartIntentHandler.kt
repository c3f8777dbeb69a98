package app.home

import android.content.Context
import checkout.CheckoutResult

class StartIntentHandler(private val context: Context) : Function1<CheckoutResult, Unit> {
    override fun invoke(screen: CheckoutResult) {
        // Starts the hub's page from the stored context, once per call.
        context.startActivity(screen.createIntent(context))
    }
}
