/*
 * Builds a NavHostController on the Koin Android context and registers the Compose and dialog
 * navigators on it before handing it out.
 */
package app.di.modules2

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavControllerFactory : Function2<Scope, ParametersHolder, NavController> {
    override fun invoke(scope: Scope, params: ParametersHolder): NavController {
        return NavHostController(scope.androidContext()).apply {
            // Without these two navigators, the controller cannot navigate to composable or dialog
            // destinations.
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
    }
}
