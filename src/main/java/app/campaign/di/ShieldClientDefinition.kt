/*
 * Builds a ShieldClient from two String values looked up by named qualifiers, because two bindings
 * of the same String type can only be told apart by qualifier.
 */
package app.campaign.di

import shield.ShieldClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val ShieldClientDefinition = { scope: Scope, parameters: ParametersHolder ->
    ShieldClient(
        siteId = scope.get<String>(named("ShieldSiteId")),
        secretKey = scope.get<String>(named("ShieldSecretKey")),
    )
}
