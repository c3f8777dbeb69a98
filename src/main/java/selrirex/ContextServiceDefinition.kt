/*
 * Koin definition that builds a GuestNavigator from the Context and PortalNavigator found in the
 * scope, ignoring parameters. orderDataModule registers it with single, so it is built once and
 * then shared.
 */
package selrirex

import android.content.Context
import guestnav.GuestNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import portal.PortalNavigator

internal object ContextServiceDefinition : Function2<Scope, ParametersHolder, GuestNavigator> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GuestNavigator {
        return GuestNavigator(
            scope.get<Context>(),
            scope.get<PortalNavigator>()
        )
    }
}
