/*
 * Fetches branding content through the view model's repository and writes the outcome to its
 * state: Loaded with the mapped items on success, or Empty after logging the error on failure.
 */
package app.pdp.viewmodel

import app.errors.logError
import app.state4.BrandingContentsState
import kotlinx.coroutines.CoroutineScope
import product.pdp.BrandingContent
import product.pdp.BrandingContentsUiModel

internal class FetchBrandingContentCoroutine(private val viewModel: RefundViewModel) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    val result = viewModel.refundRepository.getBrandingContent("PDP")
    val exceptionOrNull = result.exceptionOrNull()
    if (exceptionOrNull == null) {
      // getOrThrow cannot throw here, since the failure case was ruled out just above.
      val model = result.getOrThrow()
      // A null list still yields Loaded, with no items.
      val brandingContents = model.brandingContents?.map { content ->
        BrandingContent(content.title, content.subtitle, content.description, content.imageUrl, content.deeplink, content.type)
      } ?: emptyList()
      viewModel.state.value = BrandingContentsState.Loaded(BrandingContentsUiModel(brandingContents))
    } else {
      logError(exceptionOrNull)
      viewModel.state.value = BrandingContentsState.Empty()
    }
  }
}
