/*
 * Hosts the reorder screen in Compose. On creation it starts loading an experience through
 * ExperienceViewModel. On each resume it refreshes ReorderViewModel, copies the optional
 * "frecomprodtype" extra into its productType flow, and then requests reorder products. The retry
 * button repeats that product request without the refresh or the type update.
 */
package com.fendavel.shop.feature.home.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewModelScope
import di.Dependencies
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import reorder.ReorderExperienceScreen
import util.ActivitySetup
import viewmodel.ExperienceViewModel
import viewmodel.ReorderViewModel

class ReorderExperienceActivity : ComponentActivity() {

    private val dependencies: Dependencies by inject()
    private val reorderViewModel: ReorderViewModel by viewModel()
    private val experienceViewModel: ExperienceViewModel by viewModel()
    /**
     * This is null when the extras or that key are missing. In that case productType keeps
     * whatever value the view model already holds.
     */
    private val productType by lazy { intent.extras?.getString("frecomprodtype") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine runs in the view model's scope, so it is not cancelled by a configuration
        // change. Each new onCreate launches another load.
        experienceViewModel.viewModelScope.launch {
            experienceViewModel.loadExperience()
        }
        ActivitySetup.prepare(this)
        setContent {
            ReorderExperienceScreen(
                onBackButtonClick = {
                    finish()
                },
                onRetryButtonClick = {
                    reorderViewModel.loadReorderProducts()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        reorderViewModel.refresh()
        // The type update happens before loadReorderProducts below is called.
        productType?.let { type ->
            reorderViewModel.productType.update {
                type
            }
        }

        // The load runs on every resume, whether or not a product type was supplied.
        reorderViewModel.loadReorderProducts()
    }
}
