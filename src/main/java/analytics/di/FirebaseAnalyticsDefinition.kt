/*
 * Hands Koin the FirebaseAnalytics object the Firebase library returns for the scope's Android
 * context; the parameters argument is unused.
 */
package analytics.di

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseAnalyticsDefinition : Function2<Scope, ParametersHolder, FirebaseAnalytics> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = FirebaseAnalytics.getInstance(scope.androidContext())
}
