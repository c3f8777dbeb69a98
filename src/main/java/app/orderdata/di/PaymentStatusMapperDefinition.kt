/*
 * Produces a PaymentStatusMapper through its empty constructor, needing no other Koin registration
 * and ignoring the supplied parameters.
 */
package app.orderdata.di

import app.mapper.order.PaymentStatusMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentStatusMapperDefinition : (Scope, ParametersHolder) -> PaymentStatusMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentStatusMapper {
        return PaymentStatusMapper()
    }
}
