/*
 * Returns true when floctypes is absent and the home screen type is "SUPER", or when floctypes is
 * "4" or "2,4"; && binds before ||.
 */
package app.search

import com.fendavel.shop.feature.search.view.presentation.SearchProductViewModel

class FlocTypesCheck(
    private val viewModel: SearchProductViewModel
) : () -> Boolean {
	override fun invoke(): Boolean =
		viewModel.queryParams["floctypes"] == null &&
				viewModel.appPreference.getHomeScreenType() == "SUPER" ||
				viewModel.queryParams["floctypes"] == "4" ||
				viewModel.queryParams["floctypes"] == "2,4"
}
