package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import shield.ShieldConfig

object ShieldConfigFactory : Function2<Scope, ParametersHolder, ShieldConfig> {
    override fun invoke(scope: Scope, p: ParametersHolder): ShieldConfig {
        // Both values are plain Strings, so only their named qualifiers keep siteId and secretKey
        // apart.
        return ShieldConfig(
            siteId = scope.get<String>(named("ShieldSiteId")),
            secretKey = scope.get<String>(named("ShieldSecretKey"))
        )
    }
}
