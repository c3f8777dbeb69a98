package analytics.di

import android.content.pm.PackageManager
import android.util.Log
import analytics.di.CleverTapBranchFirebaseMixpanelDefinition
import app.analytics.events.CollectiveAnalyticsClientDefinition
import analytics.di.CollectiveAnalyticsDefinition
import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.CollectiveAnalyticsWrapper
import app.analytics.events.CollectiveBranchDefinition
import app.analytics.events.CollectiveEventsDefinition
import app.analytics.events.CollectiveReportingDefinition
import app.analytics.events.CollectiveTrackingDefinition
import analytics.di.FirebaseCleverTapBranchMixpanelDefinition
import app.analytics.events.FirebaseMixpanelEventsDefinition
import app.analytics.events.FirebaseMixpanelMetricsDefinition
import app.analytics.events.FirebaseMixpanelRelay
import app.analytics.events.FirebaseMixpanelReportingDefinition
import app.analytics.events.FirebaseMixpanelTrackingDefinition
import app.analytics.events.LoyaltyAnalytics
import analytics.di.MixpanelDeviceDefinition
import app.analytics.events.MultiEngineAnalyticsTracker
import app.analytics.events.OrderFailureTracker
import app.analytics.events.OtpAnalyticsSender
import app.analytics.events.ProductListTracker
import app.analytics.events.ViewComponentTracker
import analytics.branch.BranchTracker
import analytics.branch.BranchTrackerImpl
import analytics.branch.CleverTapAnalytics
import analytics.branch.CleverTapWrapper
import analytics.branch.CompositeAnalytics
import analytics.branch.FirebaseAnalyticsTracker
import analytics.branch.MixpanelAnalytics
import analytics.noop.NoopAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import g00.f_2
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AnalyticsModuleHolder {
    /**
     * Every definition is a single, so each type or qualifier resolves to one shared instance for
     * the lifetime of the Koin container. The qualifier strings must match exactly across this
     * module, or resolution fails at the first get.
     */
    val analyticsModule = module {
        single { FirebaseAnalytics.getInstance(androidContext()) }
        single { nq.r_2(get(), get()) }
        single { c20.d_2(get()) }

        single {
            val context = androidContext()
            val token = get<String>(named("MixpanelToken"))
            var mixpanel: f_2? = null
            // One Mixpanel instance per token and application context; created only with INTERNET permission
            if (token != null && context != null) {
                val instanceMap = f_2.k
                // The lock on the shared map makes the check-then-create below atomic, so two
                // threads resolving the same token cannot both create and store an instance.
                synchronized(instanceMap) {
                    // Entries are keyed by the application context rather than the passed-in one,
                    // so an Activity or Service context maps to the same cached instance.
                    val applicationContext = context.applicationContext
                    // f_2.m is filled once, on first use, and then shared by every instance
                    // created afterwards under any token.
                    if (f_2.m == null) {
                        f_2.m = f_2.l.a(context, "com.mixpanel.android.mpmetrics.ReferralInfo", null)
                    }
                    var instances = instanceMap[token]
                    // First use of a token starts with an empty inner map.
                    if (instances == null) {
                        instances = HashMap()
                        instanceMap[token] = instances
                    }
                    mixpanel = instances[applicationContext]
                    if (mixpanel == null) {
                        val packageManager = applicationContext.packageManager
                        val packageName = applicationContext.packageName
                        var hasInternetPermission = false
                        // A null package manager or package name leaves hasInternetPermission
                        // false, so no instance is created and the provider yields null.
                        if (packageManager != null && packageName != null) {
                            if (packageManager.checkPermission("android.permission.INTERNET", packageName) != PackageManager.PERMISSION_GRANTED) {
                                a3.j_2.u(
                                    "MixpanelAPI.ConfigurationChecker",
                                    "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!"
                                )
                                if (a3.j_2.r(Log.INFO)) {
                                    Log.i(
                                        "MixpanelAPI.ConfigurationChecker",
                                        "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />"
                                    )
                                }
                            } else {
                                hasInternetPermission = true
                            }
                        } else {
                            a3.j_2.u(
                                "MixpanelAPI.ConfigurationChecker",
                                "Can't check configuration when using a Context with null packageManager or packageName"
                            )
                        }
                        // A refused permission stores nothing in the map, so a later lookup with
                        // the same token runs this check again instead of finding a cached entry.
                        if (hasInternetPermission) {
                            val created = f_2(applicationContext, f_2.m, token)
                            f_2.e(context, created)
                            instances[applicationContext] = created
                            mixpanel = created
                        }
                    }
                    // Runs on every pass through the lock, whether the instance was just created,
                    // found in the map, or not created at all.
                    f_2.b(context)
                }
            }
            // Null when the permission is missing or the package check could not run.
            mixpanel
        }

        // The named trackers are requested below as BranchTracker, so each implementation here has
        // to be assignable to that type.
        single(named("firebase_analytics")) {
            FirebaseAnalyticsTracker(get<FirebaseAnalytics>(), get())
        }

        single(named("branch_analytics")) {
            BranchTrackerImpl(get<c20.d_2>())
        }

        single(named("clevertap_analytics")) {
            CleverTapAnalytics(get<nq.r_2>())
        }

        single(named("mixpanel_analytics")) {
            MixpanelAnalytics(get<f_2>())
        }

        // The composite forwards to the Firebase, CleverTap and Mixpanel trackers only. The Branch
        // tracker is not part of it.
        single(named("collective_analytics")) {
            CompositeAnalytics(
                get<BranchTracker>(named("firebase_analytics")),
                get<BranchTracker>(named("clevertap_analytics")),
                get<BranchTracker>(named("mixpanel_analytics"))
            )
        }

        single { CleverTapWrapper(get<nq.r_2>()) }

        single {
            CollectiveAnalyticsHolder3(
                get<BranchTracker>(named("collective_analytics")))
        }

        single { LoyaltyAnalytics(get<BranchTracker>(named("collective_analytics"))) }

        single {
            ProductListTracker(
                get<BranchTracker>(named("firebase_analytics")),
                get<BranchTracker>(named("mixpanel_analytics"))
            )
        }

        single {
            FirebaseMixpanelRelay(
                get<BranchTracker>(named("firebase_analytics")),
                get<BranchTracker>(named("mixpanel_analytics"))
            )
        }

        single {
            ViewComponentTracker(
                get<BranchTracker>(named("firebase_analytics")),
                get<BranchTracker>(named("mixpanel_analytics"))
            )
        }

        single {
            OrderFailureTracker(
                get<BranchTracker>(named("firebase_analytics")),
                get<BranchTracker>(named("mixpanel_analytics"))
            )
        }

        // This is the only consumer besides the two Definition classes below that takes all four
        // engines, including Branch.
        single {
            MultiEngineAnalyticsTracker(
                get<BranchTracker>(named("firebase_analytics")),
                get<BranchTracker>(named("branch_analytics")),
                get<BranchTracker>(named("clevertap_analytics")),
                get<BranchTracker>(named("mixpanel_analytics"))
            )
        }

        single { CollectiveAnalyticsDefinition(get(), get()) }

        single { OtpAnalyticsSender(get<BranchTracker>(named("collective_analytics"))) }

        single { CollectiveAnalyticsWrapper(get(), get(), get()) }

        single { CollectiveEventsDefinition() }

        single { CollectiveTrackingDefinition(get<BranchTracker>(named("collective_analytics"))) }

        single { CollectiveBranchDefinition(get<BranchTracker>(named("collective_analytics"))) }

        // The qualified tracker is Firebase. The second argument is resolved by type alone.
        single { CollectiveAnalyticsClientDefinition(get<BranchTracker>(named("firebase_analytics")), get()) }

        single { CollectiveReportingDefinition(get<BranchTracker>(named("collective_analytics"))) }

        single {
            CleverTapBranchFirebaseMixpanelDefinition(
                get<BranchTracker>(named("clevertap_analytics")),
                get<BranchTracker>(named("branch_analytics")),
                get<BranchTracker>(named("firebase_analytics")),
                get<BranchTracker>(named("mixpanel_analytics"))
            )
        }

        single {
            FirebaseCleverTapBranchMixpanelDefinition(
                get<BranchTracker>(named("firebase_analytics")),
                get<BranchTracker>(named("clevertap_analytics")),
                get<BranchTracker>(named("branch_analytics")),
                get<BranchTracker>(named("mixpanel_analytics"))
            )
        }

        single { FirebaseMixpanelEventsDefinition(get<BranchTracker>(named("firebase_analytics")), get()) }

        single { FirebaseMixpanelTrackingDefinition(get()) }

        single { FirebaseMixpanelMetricsDefinition(get()) }

        single { FirebaseMixpanelReportingDefinition(get()) }

        single { MixpanelDeviceDefinition() }

        single { NoopAnalytics() }
    }
}
