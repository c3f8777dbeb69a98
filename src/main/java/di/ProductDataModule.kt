/*
 * Builds a Koin module that registers the product data layer as singletons: Retrofit service
 * interfaces, dependency-free mappers, repository implementations and a product-list tracker. Koin
 * fills each factory's parameters from the graph, so services and mappers flow into the
 * repositories. The Retrofit instance and the analytics, session and preference types are not
 * defined here and must come from modules loaded alongside this one. The order of entries in the
 * block does not matter, because singletons are built lazily on first request.
 */
package di

import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.EcommerceAnalyticsTracker
import com.fendavel.shop.data.product.network.service.CategoryService
import com.fendavel.shop.data.product.network.service.DynamicLandingPageService
import com.fendavel.shop.data.product.network.service.FavoriteService
import com.fendavel.shop.data.product.network.service.ProductService
import app.product.remote.CatalogueService
import app.product.remote.DynamicLandingPageService2
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.product.remote.ProductTracker
import product.mapper.CatalogueMapper
import product.mapper.CategoryMapper
import product.mapper.DescriptionMapper
import product.mapper.ProductDetailMapper
import product.mapper.ProductMapper
import product.mapper.TncMapper
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.prefs.AppPreferences
import app.product.CategoryRepositoryImpl
import app.product.DynamicLandingPageRepositoryImpl
import app.product.FavoriteRepositoryImpl
import app.product.ProductListAnalyticsImpl
import app.product.ProductRepositoryImpl
import retrofit2.Retrofit
import session.UserSession

object ProductDataModule {

    /**
     * singleOf binds each function reference under its declared return type only. Repositories are
     * therefore injectable as FavoriteService2, CatalogueService, ProductService2 and
     * DynamicLandingPageService2, but not as their Impl classes. Each binding yields one instance
     * per Koin container.
     */
    val dataModule = module {
        singleOf(ProductDataModule::createFavoriteService)
        singleOf(ProductDataModule::createCategoryService)
        singleOf(ProductDataModule::createProductService)
        singleOf(ProductDataModule::createDynamicLandingPageService)
        singleOf(ProductDataModule::createCategoryMapper)
        singleOf(ProductDataModule::createProductMapper)
        singleOf(ProductDataModule::createProductDetailMapper)
        singleOf(ProductDataModule::createTncMapper)
        singleOf(ProductDataModule::createDescriptionMapper)
        singleOf(ProductDataModule::createCatalogueMapper)
        singleOf(ProductDataModule::createFavoriteRepository)
        singleOf(ProductDataModule::createProductCatalogueRepository)
        singleOf(ProductDataModule::createProductRepository)
        singleOf(ProductDataModule::productListAnalyticsImpl)
        singleOf(ProductDataModule::createDynamicLandingPageRepository)
    }

    /**
     * All four services are proxies from the same Retrofit resolved from the graph, so its base
     * URL and client settings apply to every one of them.
     */
    private fun createFavoriteService(retrofit: Retrofit): FavoriteService {
        return retrofit.create(FavoriteService::class.java)
    }

    private fun createCategoryService(retrofit: Retrofit): CategoryService {
        return retrofit.create(CategoryService::class.java)
    }

    private fun createProductService(retrofit: Retrofit): ProductService {
        return retrofit.create(ProductService::class.java)
    }

    private fun createDynamicLandingPageService(retrofit: Retrofit): DynamicLandingPageService {
        return retrofit.create(DynamicLandingPageService::class.java)
    }

    /**
     * The mappers take no dependencies. Because each is a singleton, one CategoryMapper instance
     * is shared by CatalogueMapper and by the catalogue repository.
     */
    private fun createCategoryMapper(): CategoryMapper {
        return CategoryMapper()
    }

    private fun createProductMapper(): ProductMapper {
        return ProductMapper()
    }

    private fun createProductDetailMapper(): ProductDetailMapper {
        return ProductDetailMapper()
    }

    private fun createTncMapper(): TncMapper {
        return TncMapper()
    }

    private fun createDescriptionMapper(): DescriptionMapper {
        return DescriptionMapper()
    }

    private fun createCatalogueMapper(
        categoryMapper: CategoryMapper
    ): CatalogueMapper {
        return CatalogueMapper(categoryMapper)
    }

    private fun createFavoriteRepository(
        favoriteService: FavoriteService
    ): FavoriteService2 {
        return FavoriteRepositoryImpl(favoriteService)
    }

    /**
     * Exposed as CatalogueService. The categoryMapper passed here is the same singleton already
     * held inside catalogueMapper.
     */
    private fun createProductCatalogueRepository(
        categoryService: CategoryService,
        categoryMapper: CategoryMapper,
        catalogueMapper: CatalogueMapper
    ): CatalogueService {
        return CategoryRepositoryImpl(categoryService, categoryMapper, catalogueMapper)
    }

    private fun createProductRepository(
        productService: ProductService,
        productMapper: ProductMapper
    ): ProductService2 {
        return ProductRepositoryImpl(productService, productMapper)
    }

    /**
     * Exposed as ProductTracker. All four arguments come from other modules; if any is
     * unregistered, the first request for ProductTracker fails during resolution.
     */
    private fun productListAnalyticsImpl(
        collectiveAnalyticsHolder3: CollectiveAnalyticsHolder3,
        ecommerceAnalyticsTracker: EcommerceAnalyticsTracker,
        userSession: UserSession,
        appPreferences: AppPreferences
    ): ProductTracker {
        return ProductListAnalyticsImpl(
            collectiveAnalyticsHolder3, ecommerceAnalyticsTracker, userSession, appPreferences
        )
    }

    /**
     * Receives the same ProductMapper singleton that ProductRepositoryImpl receives, so both
     * repositories map products with one shared instance.
     */
    private fun createDynamicLandingPageRepository(
        service: DynamicLandingPageService,
        productMapper: ProductMapper
    ): DynamicLandingPageService2 {
        return DynamicLandingPageRepositoryImpl(service, productMapper)
    }
}
