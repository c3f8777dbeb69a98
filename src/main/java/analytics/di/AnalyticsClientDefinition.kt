/*
 * Builds the default CleverTap client for Koin from the scope's Android context, passing null as
 * the second argument of getDefaultInstance and ignoring the parameters.
 */
package analytics.di

import com.clevertap.android.sdk.CleverTapAPI
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsClientDefinition : Function2<Scope, ParametersHolder, CleverTapAPI> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CleverTapAPI.getDefaultInstance(scope.androidContext(), null)
}
