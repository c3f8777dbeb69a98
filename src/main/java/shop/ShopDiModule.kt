package shop

import guest.pdp.GuestPdpViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.ProductService

/** What the guest product screens ask Koin for: the category product lists and the guest product page. */
object ShopDiModule {
    val module = module {
        single { ProductService(get()) }
        viewModel { GuestPdpViewModel(get(), get()) }
    }
}
