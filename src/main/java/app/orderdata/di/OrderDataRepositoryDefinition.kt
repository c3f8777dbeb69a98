/*
 * Wires OrderDataRepositoryImpl by pulling ten dependencies from the Koin scope: mostly mappers,
 * plus the order service and the data store manager.
 */
package app.orderdata.di

import com.fendavel.shop.data.orderdata.repository.impl.OrderDataRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDataRepositoryDefinition : (Scope, ParametersHolder) -> OrderDataRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderDataRepositoryImpl {
        // Each scope.get() takes its type from the constructor parameter, so all ten types need a
        // registration, and a single missing one makes the whole construction fail.
        return OrderDataRepositoryImpl(
            orderCalculateMapper = scope.get(),
            shareReferralNetworkDataMapper = scope.get(),
            orderCancelReasonMapper = scope.get(),
            paymentStatusMapper = scope.get(),
            createOrderMapper = scope.get(),
            orderCancelResponseMapper = scope.get(),
            orderService = scope.get(),
            orderDetailNetworkDataMapper = scope.get(),
            reorderMapper = scope.get(),
            dataStoreManager = scope.get()
        )
    }
}
