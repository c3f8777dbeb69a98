package http

import app.events.ErrorKind
import app.events.EventBus
import app.settings.AppSettings
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import session.UserSession
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one setting for the API base URL: the system property `shop.api.url` when set (the start
 * and the tests point it at the backend stand-in), else the API host of the build.
 */
val apiBaseUrl: String
    get() = System.getProperty("shop.api.url")
        ?: "https://${AppSettings.apiHosts[if (AppSettings.isProdBuild()) 0 else 1]}/"

/** Reports an expired token (401) and server failures (5xx) on the app's [EventBus]. */
private val errorEvents = Interceptor { chain ->
    chain.proceed(chain.request()).also { response ->
        val kind = when {
            response.code == 401 -> ErrorKind.UNAUTHORIZED
            response.code >= 500 -> ErrorKind.INTERNAL_SERVER_ERROR
            else -> null
        }
        if (kind != null) runBlocking { EventBus.emit(kind) }
    }
}

/** Sends the signed-in customer's token ("Bearer ...", empty when signed out) with every call. */
private fun signedIn(session: UserSession) = Interceptor { chain ->
    val token = session.getToken()
    chain.proceed(if (token.isEmpty()) chain.request() else chain.request().newBuilder().header("Authorization", token).build())
}

object HttpModule {
    val httpModule = module {
        single<OkHttpClient> {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(signedIn(get()))
                .addInterceptor(errorEvents)
                .build()
        }
        single<Retrofit> {
            Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .client(get())
                .addConverterFactory(GsonConverterFactory.create(get<Gson>(named("GsonWithSnakeCase"))))
                .build()
        }
        single<Retrofit>(named("midtrans")) {
            Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .client(get())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
}
