/*
 * Registers the application as the single Context and Application binding.
 */
package app.di

import android.app.Application
import android.content.Context
import com.fendavel.shop.CustomerApplication
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

fun appModule(application: CustomerApplication): Module = module {

    val context: Context = application

    // Both types resolve to this one instance.
    single { context as Application } binds arrayOf(Context::class, Application::class)
}
