package app.cart.ui6

import android.content.Context
import app.launch.HomeScreenProvider
import app.launch.IntentProvider

class StartActivityFunction(
    private val context: Context
) : (HomeScreenProvider) -> Unit {
    override fun invoke(it: HomeScreenProvider) {
        // Each call launches the provider's screen from the stored context with clearTask false.
        context.startActivity(IntentProvider.IntentProviderDefaults.createIntent(it.getScreen(), context, clearTask = false))
    }
}
