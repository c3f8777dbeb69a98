/*
 * Koin module providing a single Retrofit DeviceService and binding DeviceFingerprintRepository to
 * DeviceRepositoryImpl.
 */
package app.device

import com.fendavel.shop.data.device.network.service.DeviceService
import org.koin.dsl.module
import retrofit2.Retrofit

object DeviceModule { val deviceModule = module {
    single { get<Retrofit>().create(DeviceService::class.java) }
    single<DeviceFingerprintRepository> {
        DeviceRepositoryImpl(get(), get(), get(), get(), get(), get())
    }
}
}
