package com.fendavel.shop.feature.search.view.presentation

import app.navigation.FeatureScreen
import navigation.IntentFactory

class OpenProductDetailHandler(private val activity: SearchProductActivity, private val source: SearchEvent2) : Function1<FeatureScreen, Unit> {
    override fun invoke(it: FeatureScreen) {
        // source must be an OnCategoryClick, or the cast throws. Its category id and the secondary
        // location go into the intent.
        this.activity.startActivity(IntentFactory.createIntent(it.screenArgs, this.activity, (source as SearchEvent2.OnCategoryClick).model.categoryId, null, this.activity.productViewModel.secondaryLocationId))
    }
}
