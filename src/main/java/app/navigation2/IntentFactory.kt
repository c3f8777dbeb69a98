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

    /** The name most callers use for [buildIntent]. */
    fun createIntent(context: Context, tab: TabDestination, activeTab: Boolean? = null, mode: CartMode? = null): Intent =
        buildIntent(context, tab, activeTab, mode)

    /** The intent that opens [tab]. */
    fun navigate(context: Context, tab: TabDestination): Intent = buildIntent(context, tab)

    companion object IntentFactoryDefaults {
        /** [factory]'s intent for [tab]; callers pass the defaults mask of the optional arguments last. */
        @JvmStatic
        fun createIntent(
            factory: IntentFactory,
            context: Context,
            tab: TabDestination,
            activeTab: Boolean? = null,
            mode: CartMode? = null,
            defaultsMask: Int = 0
        ): Intent = factory.buildIntent(context, tab, activeTab, mode)
    }
}
