package tools

import app.portal.deeplink.DeeplinkNavigator
import modules.ModuleInstaller
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import portal.PortalNavigator

/** The navigation tools every feature reaches through Koin: the portals and the deep-link router. */
object ToolsModule {
    val toolsModule = module {
        // Feature modules of this build are all in the base APK; none is installed on demand.
        single<ModuleInstaller> { ModuleInstaller { error("no on-demand feature modules in this build") } }
        single { PortalNavigator(androidApplication(), get()) }
        single { DeeplinkNavigator(get()) }
    }
}
