package app.navigation2

import android.content.Context
import android.content.Intent
import cart.CartMode

interface IntentFactory {
    /**
     * activeTab and mode are optional; null means the caller supplied no value.
     */
    fun buildIntent(
        context: Context,
        tab: TabDestination,
        activeTab: Boolean? = null,
        mode: CartMode? = null
    ): Intent
}
