/*
 * Builds an Intent for a context; the product id defaults to zero.
 */
package app.launch

import android.content.Context
import android.content.Intent

interface IntentProvider {
    fun createIntent(context: Context, productId: Long = 0, isCameFromRecentSearch: Boolean = false) : Intent
}
