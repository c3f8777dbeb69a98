/*
 * Gives back a new RefundProofMapper on each call; the Koin scope and parameters passed in are
 * left untouched.
 */
package app.orderdata.di

import app.mapper.order.RefundProofMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefundProofMapperDefinition : (Scope, ParametersHolder) -> RefundProofMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RefundProofMapper {
        return RefundProofMapper()
    }
}
