package app.orderdata.di

import app.mapper.order.RefundProofMapper
import app.koin2.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope; every call returns a new mapper.
 */
internal object RefundProofMapperDefinition : (Scope, ParametersHolder) -> RefundProofMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RefundProofMapper {
        return RefundProofMapper()
    }
}
