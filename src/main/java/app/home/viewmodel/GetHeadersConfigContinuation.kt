/*
 * Reads the rc_scheduled_delivery_style remote config string, parses it as JSON into
 * HomePageStyleModel and stores it in userLevelState.
 */
package app.home.viewmodel

import app.customer.address.HomePageStyleModel
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

class GetHeadersConfigContinuation(
    private val viewModel: HomeViewModel
) {
    operator fun invoke() {
        val homePageStyleConfig = viewModel.remoteConfig.getString("rc_scheduled_delivery_style")
        val homePageStyleModel =
            GsonBuilder().apply {
                setLenient()
                // This policy maps a property such as someField to the JSON key some_field.
                setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            }.create().fromJson(
                homePageStyleConfig,
                HomePageStyleModel::class.java
            )
        // Gson returns null for an empty string, so an empty config gives the default model.
        // Malformed JSON still throws.
        viewModel.userLevelState.value = homePageStyleModel ?: HomePageStyleModel()
    }
}
