/*
 * Builds the category screen's intent from the given FeatureScreen for the held category id, then
 * starts it with the held context.
 */
package app.cart.view

import android.content.Context
import app.navigation.FeatureScreen

class CategoryLauncher(
    private val context: Context,
    private val categoryId: Int,
) : (FeatureScreen) -> Unit {
    override fun invoke(screen: FeatureScreen) {
        screen
            .screenArgs
            .createIntent(context = context, categoryId = categoryId, "", false)
            .also { context.startActivity(it) }
    }
}
