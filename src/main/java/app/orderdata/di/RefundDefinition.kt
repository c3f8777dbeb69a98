/*
 * Koin definition that builds RefundRepositoryImpl from RefundService and six mappers fetched from
 * the same scope, ignoring parameters. OrderModuleHolder binds it as a RefundRepository single, so
 * these dependencies are resolved once.
 */
package app.orderdata.di

import app.mapper.order.CompensationAmountMapper
import app.mapper.order.RefundDetailMapper
import app.mapper.order.RefundEligibilityMapper
import app.mapper.order.RefundPointMapper
import app.mapper.order.RefundProofMapper
import app.mapper.order.RefundRequestMapper
import app.refund.repository2.RefundRepositoryImpl
import com.fendavel.shop.data.orderdata.network.service.RefundService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The refundCompensationMapper argument is filled with CompensationAmountMapper, the only mapper
 * whose class name differs from its parameter name.
 */
internal val refundDefinition: (scope: Scope, parameters: ParametersHolder) -> RefundRepositoryImpl = { scope, _ ->
    RefundRepositoryImpl(
        refundService = scope.get<RefundService>(),
        refundDetailMapper = scope.get<RefundDetailMapper>(),
        refundRequestMapper = scope.get<RefundRequestMapper>(),
        refundProofMapper = scope.get<RefundProofMapper>(),
        refundEligibilityMapper = scope.get<RefundEligibilityMapper>(),
        refundCompensationMapper = scope.get<CompensationAmountMapper>(),
        refundPointMapper = scope.get<RefundPointMapper>(),
    )
}
