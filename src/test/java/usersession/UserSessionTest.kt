package usersession

import app.datastore.DataStoreManager
import com.fendavel.shop.core.network.model.UserModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.UserSession
import storage.StorageModule

/**
 * The signed-in session that every job rests on: the user stored by sign-in, the bearer token the
 * network calls send, the token refresh, and log-out. The store is the app's encrypted DataStore,
 * bound as the app binds it (StorageModule), with the session built as app.di.chat.ChatModule does.
 */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {

    private val session: UserSession by lazy {
        // the application may have started Koin with every module already: this test runs on its own
        stopKoin()
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(StorageModule.storageModule)
        }.koin
        UserSessionImpl(koin.get<DataStoreManager>())
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun signInRefreshAndLogOut() = runBlocking {
        assertFalse(session.isLoggedIn)
        assertEquals("", session.getToken())

        session.saveUser(UserModel(userId = "7", accessToken = "abc"))
        assertTrue(session.isLoggedIn)
        assertEquals("Bearer abc", session.getToken())

        session.refreshToken("def")
        assertEquals("Bearer def", session.getToken())
        assertEquals("7", session.user.first()?.userId)

        session.clearSession()
        assertFalse(session.isLoggedIn)
    }

    @Test
    fun refreshWithoutStoredUserStaysLoggedOut() = runBlocking {
        session.refreshToken("def")
        assertFalse(session.isLoggedIn)
        assertEquals("", session.getToken())
    }
}
