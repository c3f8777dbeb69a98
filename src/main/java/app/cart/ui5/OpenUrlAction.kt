/*
 * Given a feature screen, has its screen arguments build a URL intent from the captured context,
 * source, text and flag, and starts that intent as an activity.
 */
package app.cart.ui5

import android.content.Context
import app.navigation.FeatureScreen
import kotlin.jvm.internal.Lambda

    internal class OpenUrlAction(
    private val urlSource: Int,
    private val urlContext: Context,
    private val urlText: String,
    private val urlEnabled: Boolean
) : Lambda<Unit>(1), Function1<FeatureScreen, Unit> {
    override fun invoke(p1: FeatureScreen) {
        urlContext.startActivity(
            p1.screenArgs.urlIntent(urlContext, urlSource, urlText, urlEnabled)
        )
    }
}
