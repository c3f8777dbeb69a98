package tools

import modules.ModuleInstaller
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import portal.PortalNavigator

/** The navigation tools every feature reaches through Koin: the portals (deep links: see below). */
object ToolsModule {
    val toolsModule = module {
        // Feature modules of this build are all in the base APK; none is installed on demand.
        single<ModuleInstaller> { ModuleInstaller { error("no on-demand feature modules in this build") } }
        single { PortalNavigator(androidApplication(), get()) }
        // DeeplinkNavigator(get()) joins here once app.portal.deeplink.DeeplinkNavigator compiles
        // (its web fallback, BaseWebViewActivity, is still kept out).
    }
}
