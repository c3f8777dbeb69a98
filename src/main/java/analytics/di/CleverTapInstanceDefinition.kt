/*
 * Gives Koin the process-wide AnalyticsSdk, creating it on first resolution from the scope's
 * Android context. Creation runs inside a lock on the AnalyticsSdk class, so two threads resolving
 * at once do not both build it. Later calls find the instance already set and skip straight to
 * getInstance.
 */
package analytics.di

import app.util.AnalyticsSdk
import app.util.RuntimeUtils
import app.util.SdkUtils
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import util.ValueUtils

object CleverTapInstanceDefinition : Function2<Scope, ParametersHolder, AnalyticsSdk?> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AnalyticsSdk? {
        val context = scope.androidContext()
        // Creates the shared SDK instance once, under the class lock
        synchronized(AnalyticsSdk::class.java) {
            if (AnalyticsSdk.instance == null) {
                if (RuntimeUtils.isPluginRuntime(context)) {
                    SdkUtils.logInfo(AnalyticsSdk.LOG_TAG)
                    SdkUtils.debugEnabled = true
                }

                // deferredFlag always takes the defer result, but deferInit is only switched on
                // here, never reset by this code.
                val defer = RuntimeUtils.isDeferInit(context)
                SdkUtils.logVerbose("deferInitForPluginRuntime $defer")
                AnalyticsSdk.deferredFlag = defer
                if (defer) {
                    AnalyticsSdk.deferInit = true
                }
                // These static settings are assigned before makeInstance, so they are already in
                // place while the instance is built.
                RuntimeUtils.sdkFlag = RuntimeUtils.resolveFlag(context)
                val analytics = AnalyticsSdk.makeInstance(context, RuntimeUtils.getConfig(context))
                AnalyticsSdk.instance = analytics
                // String values are initialised after the instance is stored, using the same
                // context.
                ValueUtils.initStringValues(analytics, context)
            }
        }
        // Returns through getInstance rather than the local value, so later callers get the stored
        // instance too; the type permits null.
        return AnalyticsSdk.getInstance()
    }
}
