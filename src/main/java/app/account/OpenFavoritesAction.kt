/*
 * Starts the favorites screen with an Intent built from the FeatureScreen's screenArgs. The menu's
 * favorite item passes this class to the navigator.
 */
package app.account

import android.content.Context
import app.navigation.FeatureScreen
import kotlin.jvm.internal.Lambda

class OpenFavoritesAction(val context: Context) :
    Lambda<Unit>(1), Function1<FeatureScreen, Unit> {
    override fun invoke(featureScreen: FeatureScreen) {
        context.startActivity(featureScreen.screenArgs.createFavoritesIntent(context))
    }
}
