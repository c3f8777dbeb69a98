/*
 * Koin module that binds autocomplete as singletons: the service is created from a Retrofit taken
 * from the graph, and AutoCompleteRepositoryImpl gets the mapper and the service and is exposed as
 * AutoCompleteSource.
 */
package search.di2

import com.fendavel.shop.data.search.autocomplete.network.service.AutoCompleteService
import retrofit2.Retrofit
import search.autocomplete.AutoCompleteRepositoryImpl
import app.search.mapper.AutoCompleteMapper
import app.search2.AutoCompleteSource
import org.koin.dsl.module

object AutoCompleteModule { val autoCompleteModule = module {
    single<AutoCompleteService> { get<Retrofit>().create(AutoCompleteService::class.java) }
    single { AutoCompleteMapper() }
    single<AutoCompleteSource> {
        AutoCompleteRepositoryImpl(
            autoCompleteMapper = get(),
            autoCompleteService = get()
        )
    }
}
}
