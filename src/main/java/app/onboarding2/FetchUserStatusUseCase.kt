/*
 * Runs on the injected dispatcher: a failed customer lookup ends the call with that failure and
 * saves nothing, otherwise exactly one homepage variant string is saved to preferences before the
 * customer info is returned as success. The variant comes from a remote config key, the experiment
 * service is consulted only for the AB_TEST value, and OLD is saved whenever no other choice is
 * found.
 */
package app.onboarding2

import app.config.RemoteConfig
import app.prefs.AppPreferences
import util.orZero
import com.fendavel.shop.core.network.model.CustomerInfo
import customer.api.CustomerAddressApi
import experiment.repository.ExperimentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Fetches the customer info and stores the homepage variant to show, taken from remote config or the experiment.
 */
class FetchUserStatusUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val customerDataRepository: CustomerAddressApi,
    private val appPreference: AppPreferences,
    private val remoteConfig: RemoteConfig,
    private val experimentRepository: ExperimentRepository,
) {

    /**
     * Alias for invoke, for callers that prefer a named method.
     */
    suspend fun fetchUserStatus() = invoke()

    suspend operator fun invoke(): Result<CustomerInfo> =
        withContext(ioDispatcher) {
            val deferredCustomerInfo = async { customerDataRepository.getCustomerInfo() }

            val customerInfoResult = deferredCustomerInfo.await()
            if (!customerInfoResult.isSuccess) {
                // A failed result with no exception still yields a failure, using a bare
                // Throwable.
                val error = customerInfoResult.exceptionOrNull() ?: Throwable()
                return@withContext Result.failure(error)
            }

            val configuredValue = remoteConfig.getString("super_global_homepage_experiment")

            when (configuredValue) {
                "GLOBAL", "OLD" ->
                    appPreference.saveHomeAbTest(configuredValue)

                "AB_TEST" -> {
                    // Get homepage variant
                    val customerId = customerInfoResult.getOrNull()?.customerId.orZero()
                    val variantAttributes = experimentRepository.getExperimentVariantAttributes(
                        "SUPER_GLOBAL_HOMEPAGE", customerId
                    )

                    if (variantAttributes.isFailure) {
                        appPreference.saveHomeAbTest("OLD")
                    } else {
                        val variant = variantAttributes.getOrThrow()
                        var hasHomepageVariant = false

                        // Scans every attribute of every variant and saves the first
                        // homepageVariant value found, the labeled break leaving both loops at
                        // once; for example, attributes color and homepageVariant=NEW store NEW.
                        find@ for (value in variant.variantAttributes) {
                            for (e in value.attributes) {
                                if (e.attributeKey == "homepageVariant") {
                                    appPreference.saveHomeAbTest(e.attributeValue)
                                    hasHomepageVariant = true
                                    break@find
                                }
                            }
                        }

                        // No homepageVariant key anywhere, including an empty variant list, falls
                        // back to OLD.
                        if (!hasHomepageVariant) {
                            appPreference.saveHomeAbTest("OLD")
                        }
                    }

                }

                else -> appPreference.saveHomeAbTest("OLD")
            }

            // A successful lookup holding null is replaced by a default CustomerInfo.
            return@withContext Result.success(customerInfoResult.getOrNull() ?: CustomerInfo())

        }
}
