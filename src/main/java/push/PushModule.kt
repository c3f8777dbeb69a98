package push

import com.clevertap.android.sdk.CleverTapAPI
import io.branch.referral.Branch
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The engagement SDKs (push, deep-link attribution) the app injects; Firebase analytics is in AnalyticsModuleHolder. */
object PushModule {
    val pushModule = module {
        single<CleverTapAPI> { checkNotNull(CleverTapAPI.getDefaultInstance(androidContext())) { "CleverTap account missing in the manifest" } }
        single<Branch> { Branch.getAutoInstance(androidContext()) }
    }
}
