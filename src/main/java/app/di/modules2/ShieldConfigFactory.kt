/*
 * Builds a ShieldClient whose siteId and secretKey are String bindings resolved from the scope
 * under the ShieldSiteId and ShieldSecretKey qualifiers.
 */
package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import shield.ShieldClient

object ShieldConfigFactory : Function2<Scope, ParametersHolder, ShieldClient> {
    override fun invoke(scope: Scope, p: ParametersHolder): ShieldClient {
        return ShieldClient(
            siteId = scope.get<String>(named("ShieldSiteId")),
            secretKey = scope.get<String>(named("ShieldSecretKey"))
        )
    }
}
