package com.fendavel.shop.feature.chat

import android.app.Application
import app.launch.HomeScreenProvider
import com.google.firebase.FirebaseApp
import chat.navigation.ChatIntentFactoryProvider
import chat.navigation.OpenChatAction
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import portal.Module
import portal.PortalNavigator
import app.chat.usecase.ChatRepositoryBox
import app.di.viewmodel.ViewModelModule

/*
 * Feature Chat Module.
 *
 */
class ChatModule : Module {

    /**
     * The binding must happen before the navigate call below, which targets the same
     * HomeScreenProvider key.
     */
    override fun load(application: Application) {
        super.load(application)

        loadKoinModules(ViewModelModule.module)

        // ChatPortal connects under HomeScreenProvider, so both must use this key.
        get<PortalNavigator>().bind(HomeScreenProvider::class, ChatIntentFactoryProvider())

        val appContext = application.applicationContext
        // The chat set-up below asks Firebase for the push token while the application is being
        // created; the default Firebase app is made from this build's resources if no provider
        // made it yet (it is returned as it is where one did).
        FirebaseApp.initializeApp(application)
        // Navigation runs during module load, through Koin.
        get<PortalNavigator>()
            .navigate(
                HomeScreenProvider::class, OpenChatAction(
                    launcher = get<ChatRepositoryBox>(),
                    application = application,
                    context = appContext
                )
            )
    }

}
