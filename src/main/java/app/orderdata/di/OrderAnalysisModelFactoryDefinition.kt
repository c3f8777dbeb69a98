/*
 * Creates OrderAnalysisModelFactoryImpl from the user session resolved out of the Koin scope.
 */
package app.orderdata.di

import com.fendavel.shop.data.orderdata.model.OrderAnalysisModelFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderAnalysisModelFactoryDefinition : (Scope, ParametersHolder) -> OrderAnalysisModelFactoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderAnalysisModelFactoryImpl {
        // Koin resolution fails here if nothing matching the userSession parameter type is
        // registered in this scope.
        return OrderAnalysisModelFactoryImpl(
            userSession = scope.get()
        )
    }
}
