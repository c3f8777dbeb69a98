/*
 * Shows a Compose category screen whose sections are loaded through MultiSectionCategoryViewModel.
 * onCreate records the screen view and marks the state as Loading. It then starts the load with
 * the super-category flag from the launching intent and sets a Scaffold whose body renders from
 * both view models.
 */
package com.fendavel.shop.feature.home.view.activity

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope

import category.CategoryViewModel
import category.MultiSectionCategoryUiState
import category.MultiSectionCategoryViewModel

import kotlinx.coroutines.launch

import modifier.screenPadding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.fendavel.shop.data.product.network.service.CategoryService

import tracking.TrackerEvents

class MultiSectionCategoryActivity : ComponentActivity() {

    private val multiSectionViewModel: MultiSectionCategoryViewModel by viewModel()
    private val categoryViewModel: CategoryViewModel by viewModel()
    /**
     * Read on first use, which happens in onCreate once the intent is set; an absent extra gives
     * false.
     */
    private val superCategoryFlag by lazy {
        intent.getBooleanExtra("isSuperCategory", false)
    }

    val service: CategoryService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackerEvents.trackScreen(this)
        val viewModel = multiSectionViewModel
        val superCategory = isSuperCategory()
        // Set before the load starts so the UI shows Loading first. This runs on every onCreate,
        // so a recreated activity reloads too.
        viewModel.uiState.value = MultiSectionCategoryUiState.Loading
        viewModel.viewModelScope.launch {
            viewModel.loadData(superCategory)
        }
        setContent {
            // Null when no back-dispatcher owner is in the composition; the top bar receives it as
            // is.
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            val context = LocalContext.current
            Scaffold(
                modifier = Modifier.fillMaxSize().screenPadding(),
                topBar = { MultiSectionCategoryTopBar(onBackPressedDispatcher = backDispatcher) },
                content = { padding ->
                    MultiSectionCategory(
                        viewModel = multiSectionViewModel,
                        categoryViewModel = categoryViewModel,
                        context = context,
                        paddingValues = padding,
                    )
                })
        }
    }

    fun isSuperCategory() = superCategoryFlag
}
