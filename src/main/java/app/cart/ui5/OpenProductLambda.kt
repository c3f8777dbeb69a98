/*
 * Given a Screen, builds an intent from the screen's arguments, the captured banner's category and
 * catalogue flag, the position and routeOne, then starts it from the context.
 */
package app.cart.ui5

import android.content.Context
import kotlin.jvm.internal.Ref
import app.customer.address.BannerUiModel
import app.navigation.IntentFactoryDefaults
import navigation.Screen

class OpenProductLambda(
    val context: Context,
    val banner: BannerUiModel,
    val position: Ref.ObjectRef<Int>,
    val routeOne: Boolean
) : Function1<Screen, Unit> {
    override fun invoke(p1: Screen) {
        val intent = IntentFactoryDefaults.createIntent(
            args = p1.arguments,
            context = context,
            catalogueCategoryId = banner.categoryId,
            positionInBanner = position.element,
            index = routeOne,
            catalogue = banner.isCatalogue
        )
        context.startActivity(intent)
    }
}
