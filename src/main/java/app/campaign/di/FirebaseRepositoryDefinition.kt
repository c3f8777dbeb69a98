/*
 * Builds FirebaseRepositoryImpl around the FirebaseService resolved from the scope, a type
 * FirebaseServiceDefinition can supply from Retrofit.
 */
package app.campaign.di

import app.promo.repository.FirebaseRepositoryImpl
import com.fendavel.shop.data.campaign.network.service.FirebaseService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FirebaseRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    FirebaseRepositoryImpl(
            firebaseService = scope.get<FirebaseService>())
}
