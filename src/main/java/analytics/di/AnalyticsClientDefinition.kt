package analytics.di

import client.AnalyticsClient
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsClientDefinition : Function2<Scope, ParametersHolder, AnalyticsClient> {

    /**
     * Requires an Android context registered in Koin; the second argument is null.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = AnalyticsClient.getInstance(scope.androidContext(), null)
}
