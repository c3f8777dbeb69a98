/*
 * Builds the chat repositories over one ChatDatabase and caches each in a map keyed by its
 * interface class, so each getter creates its repository on the first call and returns that same
 * instance afterwards. A getter looks up its key and casts the hit to the expected type. On a miss
 * it builds the implementation from one of the database's accessors and stores it before
 * returning. Callbacks passed to the message, sync and member getters are used only when the
 * instance is first built, and arguments on later calls are not applied.
 */
package chat.repository2

import app.chat.query.ChannelQueryRepository
import app.chat.syncstate.DraftRepositoryImpl
import app.channel.config.ChannelConfigRepository
import app.message.query.MemberRepositoryImpl
import chat.attachment.DatabaseAttachmentRepository
import chat.message.MessageRepositoryImpl
import chat.user.UserRepositoryImpl
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase
import chat.repository.AttachmentRepository
import chat.repository.ChannelConfigSource
import chat.repository.CloseResultFunction
import chat.repository.DraftRepository
import chat.repository.MemberRepository
import chat.repository.MessageRepository
import chat.repository.ReactionRepository
import chat.repository.SyncRepository
import chat.repository.SyncStateCallback
import chat.repository.UserRepository
import chat.repository.factory.RepositoryFactory
import chat.sync.SyncRepositoryImpl

/**
 * Keeps the database and current user for the factory's lifetime; the current user is passed only
 * to the member repository.
 */
class ChatRepositoryFactory(
    private val database: ChatDatabase,
    private val currentUser: User,
) : RepositoryFactory {

    /**
     * Maps each interface class to the single instance built for it; entries are never removed, so
     * each repository lives as long as the factory.
     */
    private val repositories = mutableMapOf<Class<*>, Any>()

    /**
     * Returns an instance of [MessageRepository]
     */
    override fun getMessageRepository(closeResultFunction: CloseResultFunction): MessageRepository =
        repositories[MessageRepository::class.java] as? MessageRepositoryImpl
            ?: MessageRepositoryImpl(database.x(), closeResultFunction).also {
                // Stored under the interface key rather than the implementation class, so the
                // lookup above finds it; a later call with a different closeResultFunction still
                // returns this instance.
                repositories[MessageRepository::class.java] = it
            }

    /**
     * Returns an instance of [ReactionRepository]
     */
    override fun getReactionRepository(): ReactionRepository =
        repositories[ReactionRepository::class.java] as? ReactionRepository
            ?: ChannelQueryRepository(database.w()).also {
                // Unlike the other getters, the lookup casts to the interface, so any
                // ReactionRepository under this key is returned; here it is a
                // ChannelQueryRepository over database.w().
                repositories[ReactionRepository::class.java] = it
            }

    /**
     * Returns an instance of [UserRepository]
     */
    override fun getUserRepository(): UserRepository =
        repositories[UserRepository::class.java] as? UserRepositoryImpl
            ?: UserRepositoryImpl(database.z()).also {
                repositories[UserRepository::class.java] = it
            }

    /**
     * Returns an instance of [ChannelConfigSource]
     */
    override fun getChannelRepository(): ChannelConfigSource =
        repositories[ChannelConfigSource::class.java] as? ChannelConfigRepository
            ?: ChannelConfigRepository(database.t()).also {
                repositories[ChannelConfigSource::class.java] = it
            }

    /**
     * Returns an instance of [DraftRepository]
     */
    override fun getDraftRepository(): DraftRepository =
        repositories[DraftRepository::class.java] as? DraftRepositoryImpl
            ?: DraftRepositoryImpl(database.y()).also {
                repositories[DraftRepository::class.java] = it
            }

    /**
     * Returns an instance of [SyncRepository]
     */
    override fun getSyncRepository(
        closeResultFunction: CloseResultFunction,
        syncStateCallback: SyncStateCallback,
    ): SyncRepository =
        repositories[SyncRepository::class.java] as? SyncRepositoryImpl
            ?: SyncRepositoryImpl(database.u(), closeResultFunction, syncStateCallback).also {
                // Both callbacks are fixed when the instance is first created; callers passing new
                // ones later get this instance unchanged.
                repositories[SyncRepository::class.java] = it
            }

    /**
     * Returns an instance of [AttachmentRepository]
     */
    override fun getFilterRepository(): AttachmentRepository =
        repositories[AttachmentRepository::class.java] as? DatabaseAttachmentRepository
            ?: DatabaseAttachmentRepository(database.s()).also {
                repositories[AttachmentRepository::class.java] = it
            }

    /**
     * Returns an instance of [MemberRepository]
     */
    override fun getMemberRepository(closeResultFunction: CloseResultFunction): MemberRepository =
        repositories[MemberRepository::class.java] as? MemberRepositoryImpl
            ?: MemberRepositoryImpl(
                memberDao = database.v(),
                closeResultFunction = closeResultFunction,
                currentUser = currentUser,
            ).also {
                // currentUser comes from the constructor, so the member repository is bound to the
                // user the factory was created with.
                repositories[MemberRepository::class.java] = it
            }

}
