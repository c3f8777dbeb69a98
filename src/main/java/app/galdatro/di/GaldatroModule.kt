package app.galdatro.di

import app.addressedit.EditAddressViewModel
import app.dispatchers.BaseDispatchers
import app.galdatro.saveaddress.AddInitialAddressUseCase
import app.galdatro.saveaddress.CurrentAddressUseCaseImpl
import app.galdatro.saveaddress.SearchLocationUseCase
import app.galdatro.saveaddress.SendRecipientAddressUseCase
import app.galdatro.saveaddress.UpdateCustomerAddressUseCase
import app.galdatro.saveaddress.UseThisLocationUseCase
import com.fendavel.shop.feature.galdatro.module.address.AddressViewModel
import com.fendavel.shop.feature.galdatro.module.location.LocationViewModel
import customer.address.AddressListSource
import location.FusedLocation
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/** The address and location screens' view models and the use cases they run (loaded by GaldatroModule). */
val galdatroModule = module {
    // The address use cases do their network and session work on the IO dispatcher.
    factory { AddInitialAddressUseCase(get<BaseDispatchers>().io, get(), get()) }
    factory { SendRecipientAddressUseCase(get<BaseDispatchers>().io, get(), get()) }
    factory { UpdateCustomerAddressUseCase(get<BaseDispatchers>().io, get(), get()) }
    factory { SearchLocationUseCase(get<BaseDispatchers>().io, get(), get()) }
    factoryOf(::UseThisLocationUseCase)
    // The home, account and orders screens' address list (GaldaTroModule's binding): one fused
    // location client from the application context, used only when the caller asks for the
    // current location.
    single { FusedLocation.client(androidContext()) }
    factory<AddressListSource> { CurrentAddressUseCaseImpl(get<BaseDispatchers>().io, get(), get(), get(), get()) }
    viewModelOf(::LocationViewModel)
    viewModelOf(::AddressViewModel)
    viewModelOf(::EditAddressViewModel)
}
