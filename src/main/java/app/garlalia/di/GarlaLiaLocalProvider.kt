/*
 * Koin definition that ignores its scope and parameters and builds a new ChatDetailDataMapper on
 * every call; GarlaLiaModule binds it as a single.
 */
package app.garlalia.di

import com.fendavel.shop.data.garlalia.mapper.ChatDetailDataMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GarlaLiaLocalProvider : Function2<Scope, ParametersHolder, ChatDetailDataMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChatDetailDataMapper {
        return ChatDetailDataMapper()
    }
}
