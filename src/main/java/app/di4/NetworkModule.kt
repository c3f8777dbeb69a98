package app.di4

import app.bootstrap.AppConfig
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.dispatchers.AppDispatchers
import app.dispatchers.BaseDispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

object NetworkModule { val networkModule =
    module {

        single<BaseDispatchers> {
            AppDispatchers()
        }

        // Inject this Gson with the "GsonWithSnakeCase" qualifier; it maps camelCase fields to
        // snake_case JSON names, e.g. userId to user_id.
        single<Gson> (qualifier = named("GsonWithSnakeCase")) {
            GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
        }

        // The plain Gson (field names as written) that the chat classes and the cart read.
        single<Gson> { Gson() }

        single<AppConfig> {
            AppConfig()
        }
    }
}
