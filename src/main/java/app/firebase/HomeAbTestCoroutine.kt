/*
 * Resolves the homepage variant from a remote config key, then saves it both to preferences and to
 * the view model's LiveData. SplashViewModel's init launches this.
 */
package app.firebase

import util.orZero

suspend fun SplashViewModel.getHomeAbTest() {
        val homeAbTestKeyResponse = remoteConfig.getString("super_global_homepage_experiment")
        // AB_TEST asks the experiment repository for this user's variant; a user id that is not an
        // integer becomes 0.
        if (homeAbTestKeyResponse == "AB_TEST") {
            val userId = userSession.userId.toIntOrNull().orZero()
            experimentRepository.getExperimentVariantAttributes("SUPER_GLOBAL_HOMEPAGE", userId)
            .onSuccess { response ->
                val homepageVariant = response.variantAttributes.mapNotNull { variant ->
                    variant.attributes.firstOrNull { it.attributeKey == "homepageVariant" }
                        ?.attributeValue
                }.firstOrNull()
                // homepageVariant is the first homepageVariant attribute found across the returned
                // variants, or null if none has one.
                val variant = homepageVariant ?: "OLD"  // default set to "OLD"
                appPreference.saveHomeAbTest(variant)
                mutableHomepageVariant.value = variant
            }.onFailure {
                appPreference.saveHomeAbTest("OLD")
                mutableHomepageVariant.value = "OLD"
            }
        } else if(homeAbTestKeyResponse == "GLOBAL" ||
            homeAbTestKeyResponse == "OLD") {
            // GLOBAL and OLD are stored as given.
            appPreference.saveHomeAbTest(homeAbTestKeyResponse)
            mutableHomepageVariant.value = homeAbTestKeyResponse
        } else {
            // Any other remote value falls back to OLD.
            appPreference.saveHomeAbTest("OLD")
            mutableHomepageVariant.value = "OLD"
        }
    }
