/*
 * Builds a Koin module that wires analytics SDK clients into trackers and event helpers. The
 * module creates SDK handles for Firebase, Branch and Mixpanel from the Android context. It wraps
 * each handle in a BranchTracker registered under its own string qualifier, and then passes those
 * qualified trackers in different combinations to composite and feature-level trackers. Each
 * single is built on its first get and shared afterwards, so each qualified tracker and its SDK
 * handle exist once per Koin container. The container that loads this module must have
 * androidContext set and must supply the remaining dependencies, such as the Mixpanel token
 * string.
 */
package analytics.di

import analytics.di.CleverTapBranchFirebaseMixpanelDefinition
import analytics.di.CollectiveAnalyticsDefinition
import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.CollectiveAnalyticsWrapper
import analytics.di.FirebaseCleverTapBranchMixpanelDefinition
import app.analytics.events.FirebaseMixpanelRelay
import app.analytics.events.LoyaltyAnalytics
import analytics.di.MixpanelDeviceDefinition
import app.analytics.events.MultiEngineAnalyticsTracker
import app.analytics.events.OrderFailureTracker
import app.analytics.events.OtpAnalyticsSender
import app.analytics.events.ProductListTracker
import app.analytics.events.ViewComponentTracker
import analytics.branch.BranchTracker
import app.analytics.events.CartUpdateActions
import app.tracking.GetRCTrackingUserExperienceValueUseCase
import analytics.branch.BranchTrackerImpl
import analytics.branch.CleverTapAnalytics
import analytics.branch.CleverTapWrapper
import analytics.branch.CompositeAnalytics
import analytics.branch.FirebaseAnalyticsTracker
import analytics.branch.MixpanelAnalytics
import analytics.noop.NoopAnalytics
import com.clevertap.android.sdk.CleverTapAPI
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.branch.referral.Branch
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Exposes the module as a property so it can be passed to Koin's modules list at startup.
 */
object AnalyticsModuleHolder {
    val analyticsModule = module {
        // androidContext() throws if the container was started without an Android context, so
        // every SDK binding here depends on that setup.
        single { FirebaseAnalytics.getInstance(androidContext()) }
        // Definitions of this form receive the resolving Scope and the ParametersHolder given at
        // get time; because the binding is a single, parameters only take effect on the first
        // resolution.
        single { AnalyticsClientDefinition(this, it) }
        single { Branch.getAutoInstance(androidContext()) }

        // One Mixpanel instance per token and application context; null without the INTERNET
        // permission.
        single {
            MixpanelAPI.getInstance(androidContext(), get<String>(named("MixpanelToken")), false)
        }

        // Qualifier strings must match exactly at every get below; a mismatch fails when that bean
        // is first requested. The second get() is resolved by type alone.
        single<BranchTracker>(named("firebase_analytics")) {
            FirebaseAnalyticsTracker(get<FirebaseAnalytics>(), get())
        }

        single<BranchTracker>(named("branch_analytics")) {
            BranchTrackerImpl(get<Branch>())
        }

        single<BranchTracker>(named("clevertap_analytics")) {
            CleverTapAnalytics(get<CleverTapAPI>())
        }

        single<BranchTracker>(named("mixpanel_analytics")) {
            MixpanelAnalytics(get<MixpanelAPI>())
        }

        // Combines the Firebase, CleverTap and Mixpanel trackers but leaves Branch out, unlike the
        // four-engine tracker further down.
        single<BranchTracker>(named("collective_analytics")) {
            CompositeAnalytics(
                get<BranchTracker>(named("firebase_analytics")),
                get<BranchTracker>(named("clevertap_analytics")),
                get<BranchTracker>(named("mixpanel_analytics"))
            )
        }

        single { CleverTapWrapper(get<CleverTapAPI>()) }

        single {
            CollectiveAnalyticsHolder3(
                get<BranchTracker>(named("collective_analytics")))
        }

        // These two helpers share the same composite instance, so their events reach all three
        // engines it wraps.
        single { LoyaltyAnalytics(get<BranchTracker>(named("collective_analytics"))) }
        single { CartUpdateActions(get<BranchTracker>(named("collective_analytics"))) }
        // Uses factory rather than single, so each get builds a new use case.
        factory { GetRCTrackingUserExperienceValueUseCase(get()) }

        // This helper and the next three take only the Firebase and Mixpanel trackers, so their
        // events skip CleverTap and Branch.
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

        // This is the only consumer here that receives all four engine trackers, including Branch.
        single {
            MultiEngineAnalyticsTracker(
                get<BranchTracker>(named("firebase_analytics")),
                get<BranchTracker>(named("branch_analytics")),
                get<BranchTracker>(named("clevertap_analytics")),
                get<BranchTracker>(named("mixpanel_analytics"))
            )
        }

        // Like the client definition above, each of these receives the Scope and parameters on
        // first resolution; registration order doesn't set build order, since Koin constructs on
        // demand.
        single { CollectiveAnalyticsDefinition(this, it) }

        single { CollectiveBranchAnalyticsDefinition(this, it) }

        single { CollectiveWrapperDefinition(this, it) }

        single { RegistrationEventTrackerDefinition(this, it) }

        single { CollectiveAnalyticsHolderDefinition(this, it) }

        single { CollectiveAnalyticsHolder4Definition(this, it) }

        single { CollectiveAnalyticsRelayDefinition(this, it) }

        single { CleverTapBranchFirebaseMixpanelDefinition(this, it) }

        single { FirebaseCleverTapBranchMixpanelDefinition(this, it) }

        single { FirebaseMixpanelHolderDefinition(this, it) }

        single { FirebaseMixpanelHolder2Definition(this, it) }

        single { FirebaseMixpanelHolder3Definition(this, it) }

        single { FirebaseMixpanelRouterDefinition(this, it) }

        single { MixpanelDeviceDefinition(this, it) }

        // Bound by its own type rather than as a BranchTracker, so BranchTracker lookups never
        // return it.
        single { NoopAnalytics() }
    }
}
