/*
 * Provides a fixed RepositoryFactory whose getters each return the same singleton component,
 * whatever user parameters or scope are passed in. Message storage resolves to an empty repository
 * that keeps nothing, and the message callback resolves to one that does nothing on retry, so no
 * messages are persisted through this factory. The nested factory hands back this same object for
 * any user, so all users share one set of components.
 */
package chat.offline

import androidx.lifecycle.s
import chat.channel.DefaultChannelRepository
import chat.defaults.DefaultDatabaseProvider
import chat.defaults.DefaultReactionRepository
import chat.factory.RepositoryFactory
import chat.push.DefaultPushNotifications
import chat.query.AddressPrecisionViewModel
import chat.query.AppStore
import chat.query.BottomSheetType
import chat.query.ChatEventCallback
import chat.query.ForgotPinClickFunction
import chat.query.MessageRepository
import chat.query.PinTitleCoroutine
import chat.query.PushNotifications
import chat.query.RepositoryParams
import chat.query.SheetContent
import chat.upload.DefaultAttachmentUploader
import io.getstream.chat.android.client.models.User

/**
 * Default implementation of RepositoryFactory that hands out fixed default components.
 */
object ChatComponents : RepositoryFactory {

    override fun getChannelRepository(): AppStore = DefaultChannelRepository

    override fun getMessageRepository(): ChatEventCallback =
        NoOpCallback

    override fun getMessageStorage(user: RepositoryParams): MessageRepository =
        EmptyMessageRepository

    override fun getUserRepository(): SheetContent = s.a1_3

    /**
     * Returns the same reaction repository instance on every call, whatever the user parameters
     * and scope are.
     */
    override fun getReactionRepository(user: RepositoryParams, scope: AddressPrecisionViewModel): BottomSheetType =
        DefaultReactionRepository

    override fun getAttachmentUploader(user: RepositoryParams): ForgotPinClickFunction = DefaultAttachmentUploader

    override fun getPushNotifications(): PushNotifications = DefaultPushNotifications

    override fun getDatabaseProvider(): PinTitleCoroutine = DefaultDatabaseProvider

    /**
     * Factory that returns [ChatComponents] for any user.
     */
    object UserComponentsFactory : RepositoryFactory.Factory {
        override fun createComponents(user: User): RepositoryFactory = ChatComponents
    }
}
