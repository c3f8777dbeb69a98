package np

import app.pdp.viewmodel.ProductAnalyticsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * One of the four modules ProductModule loads (with app.di3.appModule, dp.appModule and
 * app.di7.viewModelModule): the product page's analytics view model, which the product page and
 * the similar-products screen ask Koin for.
 */
val appModule: Module = module {
    viewModel { ProductAnalyticsViewModel(get(), get(), get(), get()) }
}
