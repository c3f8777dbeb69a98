package push

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import io.branch.referral.Branch
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The engagement SDKs (push, deep-link attribution, analytics) the app injects. */
object PushModule {
    val pushModule = module {
        single<CleverTapAPI> { checkNotNull(CleverTapAPI.getDefaultInstance(androidContext())) { "CleverTap account missing in the manifest" } }
        single<Branch> { Branch.getAutoInstance(androidContext()) }
        single<FirebaseAnalytics> { FirebaseAnalytics.getInstance(androidContext()) }
    }
}
