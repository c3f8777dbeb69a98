/*
 * Creates ShieldClient from two String values resolved by qualifier name from the Koin scope.
 */
package app.orderdata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import shield.ShieldClient

internal object ShieldClientDefinition : (Scope, ParametersHolder) -> ShieldClient {
    override fun invoke(scope: Scope, params: ParametersHolder): ShieldClient {
        // These qualifier names must match the ones used where the strings are registered, and an
        // unregistered name makes resolution fail.
        val siteId = scope.get<String>(named("ShieldSiteId"))
        val secretKey = scope.get<String>(named("ShieldSecretKey"))
        return ShieldClient(
            siteId = siteId,
            secretKey = secretKey
        )
    }
}
