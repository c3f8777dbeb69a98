/*
 * Registers the refund feature's service, three mappers and repository as Koin singletons, each
 * built by its own factory object.
 */
package app.refund.di

import com.fendavel.shop.data.datarefund.network.service.RefundService
import org.koin.dsl.module
import app.refund.RefundRepository
import app.refund3.BrandingContentsMapper
import app.refund3.RefundBottomSheetMapper
import app.refund3.RefundMapper

object RefundModule { val refundModule =
    module {
        single<RefundService>(definition = RefundServiceFactory)
        single<RefundMapper>(definition = RefundMapperFactory)
        single<BrandingContentsMapper>(definition = BrandingContentsMapperFactory)
        single<RefundBottomSheetMapper>(definition = RefundBottomSheetMapperFactory)
        // Keyed by the interface, so callers must ask for RefundRepository and not
        // RefundRepositoryImpl.
        single<RefundRepository>(definition = RefundUseCaseFactory)
    }
}
