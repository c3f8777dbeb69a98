/*
 * Declares builders that turn a parent Context plus order and process values into an Intent.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface IntentFactory {
    /**
     * Every argument after parent has a default; the Boolean ones default to false, not null.
     */
    fun createIntent(
        parent: Context,
        processType: Int? = null,
        orderStatus: Int? = null,
        source: Int? = null,
        from: Boolean? = false,
        account: Boolean? = false,
        shortChargeFlag: Boolean? = false
    ): Intent

    fun createIntentWithSource(
        parent: Context,
        processType: Int,
        orderStatus: String,
        source: Boolean? = false
    ): Intent

}
