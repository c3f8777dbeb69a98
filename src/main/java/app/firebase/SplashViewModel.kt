/*
 * Holds the splash screen's loading flag and homepage variant as LiveData, which extension
 * functions in this package fill using the injected services. Construction launches getHomeAbTest,
 * and delaySplashScreen waits for the variant it sets before posting loading true. Koin builds
 * instances through SplashModule and SplashViewModelInitializer.
 */
package app.firebase

import app.analytics.events.CollectiveAnalyticsRelay
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import experiment.repository.ExperimentRepository
import app.guestmode.GuestModeConfigSource
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.prefs.AppPreferences
import app.config.RemoteConfig
import session.UserSession

class SplashViewModel(
    internal val screenTracker: CollectiveAnalyticsRelay,
    internal val userSession: UserSession,
    internal val guestModeRepository: GuestModeConfigSource,
    internal val appPreference: AppPreferences,
    internal val experimentRepository: ExperimentRepository,
    internal val remoteConfig: RemoteConfig
) : ViewModel() {
    /**
     * The extension functions write the internal holders, and the public fields expose those same
     * objects.
     */
    internal val mutableLoading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = mutableLoading
    internal val mutableHomepageVariant = MutableLiveData<String>()
    val homepageVariant: MutableLiveData<String> = mutableHomepageVariant

    init {
        viewModelScope.launch {
            getHomeAbTest()
        }
    }


    /**
     * Registers the view model factory on a Koin module, and the companion module applies it.
     */
    object SplashModule : (Module) -> Unit {
        override fun invoke(dependency: Module) {
            dependency.viewModel<SplashViewModel>(definition = SplashViewModelInitializer)
        }
    }

    companion object {
        val module: Module = module(moduleDeclaration = SplashModule)
    }

}
