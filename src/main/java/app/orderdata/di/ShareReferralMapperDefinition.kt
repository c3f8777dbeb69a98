/*
 * Returns a newly built ShareReferralMapper each time, needing no other Koin bindings and ignoring
 * the passed parameters.
 */
package app.orderdata.di

import app.mapper.order.ShareReferralMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShareReferralMapperDefinition : (Scope, ParametersHolder) -> ShareReferralMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShareReferralMapper {
        return ShareReferralMapper()
    }
}
