/*
 * Composes one page of a horizontal pager, choosing between a sections layout and a slotting
 * screen for the given page index. On each pass it collects four view-model flows and keeps
 * remembered calculations keyed on their values. It then reads a remembered boolean state to pick
 * a branch. Inside the branch it reads the list and header states, wraps the constructor callbacks
 * in remembered objects keyed on whatever each one captures, and hands everything to
 * renderSlottingSection or SlottingScreen. The expandedState, payload and filter holders are
 * shared by reference with those wrappers rather than copied.
 */
package app.cart.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.HomeSlottingDataModel
import app.category.ui.SlottingScreenKt
import app.display.DeferredAwaiter
import app.home.viewmodel.HomeActionHandler
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import app.customer.address.BannerLayout
import app.customer.address.BannerUiModel
import app.customer.address.CartDataUiModel
import app.customer.address.CategoryDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.ProductDataUiModel
import app.customer.address.PromoWidgetUiModel
import app.listing.ListingState
import app.state.CatalogueState
import app.state.CategoryState
import app.state.DynamicChannelState
import app.state.HomePwpState
import app.state.HomeState
import app.state.ProductDataState
import app.uistate.StateFlowCollector
import app.util.SdkUtils
import app.widget.WidgetItem
import lazylayout.IndexProvider
import kotlin.jvm.internal.Lambda

/**
 * Content of one HorizontalPager page: either the sections layout or the slotting screen.
 */
class SlottingPagerPage(
    val shopViewModel: HomeViewModel2,
    val uiState: SuperHomeViewModel,
    val listState: ListingState,
    val onRetry: () -> Unit,
    val onToggleItem: (CategoryDataUiModel, Boolean) -> Unit,
    val expandedState: MutableState<Boolean>,
    val parentChanged: Int,
    val onToggleFavorite: (CategoryDataUiModel, Boolean) -> Unit,
    parentChangedSecond: Int,
    val onAddToCart: (ChangeCartParam, ProductWeightDataModel, Boolean, ProductDataUiModel) -> Unit,
    val onChangeCartItem: (Boolean, ChangeCartParam, ProductWeightDataModel, Boolean) -> Unit,
    val onWeightChange: (Boolean, Int, String, Boolean) -> Unit,
    val onQuantityChange: (Boolean, Int, Boolean, Boolean) -> Unit,
    val onSlottingAddToCart: (Int, Int, String, Boolean) -> Unit,
    val onSlottingSlotChange: (BannerUiModel, Int, Boolean, BannerLayout) -> Unit,
    val slotsPayload: MutableState<Set<CategoryDataUiModel>>,
    val selectedPayload: MutableState<Set<CategoryDataUiModel>>,
    val onConfirmPayload: (List<ProductDataUiModel>, String) -> Unit,
    parentChangedThird: Int,
    val onSetPreselectedPayload: (ProductDataUiModel, ChannelUiModel) -> Unit,
    val onChannelProductAction: (ProductDataUiModel, ChannelUiModel) -> Unit,
    val parentChangedExtra: Int,
    val onScrollDetection: (Boolean) -> Unit,
    val currentPage: State<Int>,
    val onWidgetClick: (Int, WidgetItem, Boolean) -> Unit,
    val trackedWidgetIndices: MutableState<Set<Int>>,
    val onWidgetImpression: (Int, WidgetItem, Boolean) -> Unit,
    val onWidgetAction: (Int, WidgetItem, Boolean) -> Unit,
    val onWidgetToggle: (Int, Boolean) -> Unit,
    val actionHandler: HomeActionHandler,
    val searchQuery: MutableState<String>,
    val filterSet: MutableState<Set<BannerUiModel>>,
    val onFilterChange: (Int, String) -> Unit,
    val onLinkClick: (String, Int, String) -> Unit,
    val slottingSlotsPayload: MutableState<Set<CategoryDataUiModel>>,
    val slottingSelectedPayload: MutableState<Set<CategoryDataUiModel>>,
    val slottingCurrentPage: State<Int>,
    val slottingFilterSet: MutableState<Set<BannerUiModel>>,
    val slots: State<List<HomeTabUiModel>>,
    val products: State<List<CategoryDataUiModel>>,
    val productGroups: State<List<List<CategoryDataUiModel>>>,
    val offers: State<List<ChannelUiModel>>,
    val banners: State<List<CartDataUiModel>>,
    val header: State<PromoWidgetUiModel>,
    val isRefreshing: MutableState<Boolean>,
    val pinnedProducts: State<HomePwpState>,
    val pinnedProductsState: State<ProductDataState>,
    val recommendations: State<List<CartDataUiModel>>,
    val slottingHeader: State<HomePwpState>,
    val slottingHeaderState: State<ProductDataState>,
) : Lambda<Unit>(4), Function4<IndexProvider, Int, Composer, Int, Unit> {

    // Entry point called by the pager for each visible page, with the Compose composer and change
    // flags passed in as arguments. Remembered values come back typed as Any?, and the casts to
    // State and to function types below cannot check their type arguments at runtime, hence the
    // suppression.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pagerScope: IndexProvider, page: Int, composer: Composer, changed: Int) {
        // Skip recomposition when the page index has not changed.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(page)) 32 else 16) else changed
        // Worked trace: if changed is 128 and the page is unchanged, the earlier step sets dirty
        // to 128 or 16, which is 144; masking with 0x2d1 keeps 144, so the page skips when the
        // composer allows it. If the page did change, dirty is 160, the mask gives 128, and the
        // body runs.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            // Leaves the previously emitted content of this group in place, so no flow is
            // collected, no state is read and no wrapper is rebuilt on this pass.
            composer.skipToGroupEnd()
        } else {
            // The tab list is the only key of the remembered branch check below. The page index is
            // captured when that check is created and is not part of the key.
            val slotList = HomePagerContent.tabs(slots)
            // Every remember block sits in its own replaceable group, which keeps its changed()
            // slots and remembered slot apart from its neighbours. Inside the group the reads must
            // stay in the order changed checks, rememberedValue, updateRememberedValue.
            composer.startReplaceableGroup(1157296644)
            val slotListChanged = composer.changed(slotList)
            // On the first composition this returns Composer.Empty, so the calculation is built on
            // that pass and again whenever the key differs from the one stored last time.
            var sectionsPageCheck = composer.rememberedValue()
            if (slotListChanged || sectionsPageCheck === Composer.Empty) {
                // IsSectionsPage receives the page index and the slots State holder itself, not a
                // snapshot of the list. The result of createDefaultCalculation is stored as the
                // remembered value.
                sectionsPageCheck = SdkUtils.createDefaultCalculation(IsSectionsPage(page, slots))
                composer.updateRememberedValue(sectionsPageCheck)
            }
            composer.endReplaceableGroup()
            // The remembered object is treated as a State<Boolean>, and its value is read further
            // down to choose the branch.
            val showSections = sectionsPageCheck as State<Boolean>

            // Collected on every pass before any branch, so this slot keeps the same position
            // whichever page type is shown. The collected value must be a HomeState, or the cast
            // on the next line throws ClassCastException.
            val homeState = StateFlowCollector.collectState(shopViewModel.cartTypeStateAlias, composer)
            // The key is the state's hash code rather than the state object. Two successive states
            // with equal hash codes keep the existing calculation, and a different hash code
            // builds a new one.
            val homeStateHash: Any = (homeState.value as HomeState).hashCode()
            composer.startReplaceableGroup(1157296644)
            val homeStateChanged = composer.changed(homeStateHash)
            var sectionsSlottingsState = composer.rememberedValue()
            if (homeStateChanged || sectionsSlottingsState === Composer.Empty) {
                // The calculation receives the collected State holder, so later value updates can
                // reach it through that holder even when it is not rebuilt.
                sectionsSlottingsState = SdkUtils.createDefaultCalculation(SectionsSlottingsCalculation(homeState))
                composer.updateRememberedValue(sectionsSlottingsState)
            }
            composer.endReplaceableGroup()
            // Read only by the sections branch, through readSectionsSlottings.
            val sectionsSlottings = sectionsSlottingsState as State<List<HomeSlottingDataModel>>

            // The same hash-keyed pattern applied to bannerState. Its result feeds only the
            // slotting branch.
            val slottingHomeState = StateFlowCollector.collectState(uiState.bannerState, composer)
            // The value must be a HomeState for this cast to succeed. Its hash code is the only
            // key for the slotting calculation.
            val slottingHomeStateHash: Any = (slottingHomeState.value as HomeState).hashCode()
            composer.startReplaceableGroup(1157296644)
            val slottingHomeStateChanged = composer.changed(slottingHomeStateHash)
            var slottingSlottingsState = composer.rememberedValue()
            if (slottingHomeStateChanged || slottingSlottingsState === Composer.Empty) {
                // Gets the bannerState holder, matching how the sections calculation is handed its
                // own holder above.
                slottingSlottingsState = SdkUtils.createDefaultCalculation(SlottingSlottingsCalculation(slottingHomeState))
                composer.updateRememberedValue(slottingSlottingsState)
            }
            composer.endReplaceableGroup()
            // Read only inside the slotting branch, through readSlottingSlottings.
            val slottingSlottings = slottingSlottingsState as State<List<HomeSlottingDataModel>>

            // All three flows are collected unconditionally, even though only the slotting branch
            // reads them. This keeps the composer's slot layout identical across both branches up
            // to the branch group.
            val categoryState = StateFlowCollector.collectState(uiState.catalogueState, composer)
            val catalogueState = StateFlowCollector.collectState(uiState.brandState, composer)
            val channelState = StateFlowCollector.collectState(uiState.promoState, composer)
            // The key here is the CatalogueState value itself, and composer.changed compares it to
            // the stored key with equals. An equal but newly created state therefore does not
            // rebuild the item calculation.
            val catalogue = catalogueState.value as CatalogueState
            composer.startReplaceableGroup(1157296644)
            val catalogueChanged = composer.changed(catalogue)
            var catalogueItemsState = composer.rememberedValue()
            if (catalogueChanged || catalogueItemsState === Composer.Empty) {
                // CatalogueItemsCalculation is handed the holder collected from brandState. Its
                // result becomes the set passed to the slotting screen.
                catalogueItemsState = SdkUtils.createDefaultCalculation(CatalogueItemsCalculation(catalogueState))
                composer.updateRememberedValue(catalogueItemsState)
            }
            composer.endReplaceableGroup()
            // The cast is unchecked for the element type. Elements that are not
            // CategoryDataUiModel would fail only where they are used.
            val catalogueItems = catalogueItemsState as State<List<CategoryDataUiModel>>

            // Reading the remembered boolean inside composition makes a later change of that state
            // trigger recomposition, which can switch this page from one branch to the other.
            if (readShowSections(showSections)) {
                // Each branch opens a group with its own key. When the page switches layout, the
                // composer replaces the old branch's slots instead of reading them as the new
                // branch's remembered values.
                composer.startReplaceableGroup(-1036671947)
                // Each State below is read during composition, so any change in these lists
                // recomposes this page. The lists are converted with DeferredAwaiter before they
                // are passed on.
                val sectionsSlottingList = DeferredAwaiter.toImmutableList(readSectionsSlottings(sectionsSlottings))
                val productList = DeferredAwaiter.toImmutableList(HomePagerContent.products(products))
                val productGroupList = DeferredAwaiter.toImmutableList(HomePagerContent.productGroups(productGroups))
                val channelList = DeferredAwaiter.toImmutableList(HomePagerContent.channels(offers))
                val cartList = DeferredAwaiter.toImmutableList(HomePagerContent.carts(banners))
                // header and isRefreshing are read directly. A change to either value recomposes
                // this page.
                val promoWidget = header.value
                val refreshing = isRefreshing.value
                // Both pinned-product states go through HomePagerContent accessors and are passed
                // to the section renderer as separate arguments.
                val pwpState = HomePagerContent.pwpState(pinnedProducts)
                val productState = HomePagerContent.productState(pinnedProductsState)

                composer.startReplaceableGroup(511388516)
                // The wrapper is built from onToggleItem and expandedState, so both are keys. A
                // new value for either replaces the remembered wrapper on the next pass.
                val toggleItemChanged = composer.changed(onToggleItem) or composer.changed(expandedState)
                var toggleItem = composer.rememberedValue()
                if (toggleItemChanged || toggleItem === Composer.Empty) {
                    // The expandedState holder is shared with this wrapper by reference. Writes to
                    // it are seen by the wrapper and by the caller that owns it.
                    toggleItem = SectionsToggleItem(onToggleItem, expandedState)
                    composer.updateRememberedValue(toggleItem)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Same two-key pattern as the item toggle, using the favourite callback with the
                // shared expandedState.
                val toggleFavoriteChanged = composer.changed(onToggleFavorite) or composer.changed(expandedState)
                var toggleFavorite = composer.rememberedValue()
                if (toggleFavoriteChanged || toggleFavorite === Composer.Empty) {
                    toggleFavorite = SectionsToggleFavorite(onToggleFavorite, expandedState)
                    composer.updateRememberedValue(toggleFavorite)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // The add-to-cart wrapper is keyed on its callback and on expandedState, matching
                // its two constructor arguments.
                val addToCartChanged = composer.changed(onAddToCart) or composer.changed(expandedState)
                var addToCart = composer.rememberedValue()
                if (addToCartChanged || addToCart === Composer.Empty) {
                    addToCart = SectionsAddToCart(onAddToCart, expandedState)
                    composer.updateRememberedValue(addToCart)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Rebuilt when either the cart-change callback or the expandedState holder is
                // replaced. A value written into the holder does not rebuild it.
                val changeCartItemChanged = composer.changed(onChangeCartItem) or composer.changed(expandedState)
                var changeCartItem = composer.rememberedValue()
                if (changeCartItemChanged || changeCartItem === Composer.Empty) {
                    changeCartItem = SectionsChangeCartItem(onChangeCartItem, expandedState)
                    composer.updateRememberedValue(changeCartItem)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Keyed on the weight callback and expandedState, in the same order as its
                // constructor takes them.
                val weightChangeChanged = composer.changed(onWeightChange) or composer.changed(expandedState)
                var weightChange = composer.rememberedValue()
                if (weightChangeChanged || weightChange === Composer.Empty) {
                    weightChange = SectionsWeightChange(onWeightChange, expandedState)
                    composer.updateRememberedValue(weightChange)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // This wrapper captures only onQuantityChange, so one key is enough. If a captured
                // value is added to it, a matching changed() check must be added too, or the old
                // wrapper keeps the stale reference.
                val quantityChangeChanged = composer.changed(onQuantityChange)
                var quantityChange = composer.rememberedValue()
                if (quantityChangeChanged || quantityChange === Composer.Empty) {
                    quantityChange = SectionsQuantityChange(onQuantityChange)
                    composer.updateRememberedValue(quantityChange)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1618982084)
                // Three keys for the three captured values. Their order in the changed chain
                // differs from the constructor's order, which is fine as long as it stays the same
                // from one pass to the next.
                val slottingAddToCartChanged = composer.changed(onSlottingAddToCart) or
                    composer.changed(shopViewModel) or composer.changed(expandedState)
                var slottingAddToCart = composer.rememberedValue()
                if (slottingAddToCartChanged || slottingAddToCart === Composer.Empty) {
                    // This is the only wrapper in the sections branch that also captures
                    // shopViewModel.
                    slottingAddToCart = SectionsSlottingAddToCart(expandedState, shopViewModel, onSlottingAddToCart)
                    composer.updateRememberedValue(slottingAddToCart)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Keyed on the slot-change callback and expandedState, its two captured values.
                val slotChangeChanged = composer.changed(onSlottingSlotChange) or composer.changed(expandedState)
                var slotChange = composer.rememberedValue()
                if (slotChangeChanged || slotChange === Composer.Empty) {
                    slotChange = SectionsSlotChange(onSlottingSlotChange, expandedState)
                    composer.updateRememberedValue(slotChange)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // The key is the MutableState holder, not the set inside it. Writing a new set
                // into slotsPayload keeps the same holder and the same wrapper.
                val slotsUpdateChanged = composer.changed(slotsPayload)
                var slotsUpdate = composer.rememberedValue()
                if (slotsUpdateChanged || slotsUpdate === Composer.Empty) {
                    // The wrapper gets the holder itself, so it works on whatever set the holder
                    // contains when it runs.
                    slotsUpdate = SectionsSlotsUpdate(slotsPayload)
                    composer.updateRememberedValue(slotsUpdate)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Same holder-keyed rule as slotsPayload, applied to selectedPayload.
                val selectionUpdateChanged = composer.changed(selectedPayload)
                var selectionUpdate = composer.rememberedValue()
                if (selectionUpdateChanged || selectionUpdate === Composer.Empty) {
                    selectionUpdate = SectionsSelectionUpdate(selectedPayload)
                    composer.updateRememberedValue(selectionUpdate)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Single key: SectionsConfirm captures only onConfirmPayload.
                val confirmChanged = composer.changed(onConfirmPayload)
                var confirm = composer.rememberedValue()
                if (confirmChanged || confirm === Composer.Empty) {
                    confirm = SectionsConfirm(onConfirmPayload)
                    composer.updateRememberedValue(confirm)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Rebuilt only when the preselect callback instance changes.
                val preselectChanged = composer.changed(onSetPreselectedPayload)
                var preselect = composer.rememberedValue()
                if (preselectChanged || preselect === Composer.Empty) {
                    preselect = SectionsPreselect(onSetPreselectedPayload)
                    composer.updateRememberedValue(preselect)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // The channel product callback is this wrapper's only captured value and its only
                // key.
                val channelProductActionChanged = composer.changed(onChannelProductAction)
                var channelProductAction = composer.rememberedValue()
                if (channelProductActionChanged || channelProductAction === Composer.Empty) {
                    channelProductAction = SectionsChannelProductAction(onChannelProductAction)
                    composer.updateRememberedValue(channelProductAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Rebuilt only if a different onScrollDetection is supplied. It is later cast to a
                // no-argument function.
                val scrollDetectionChanged = composer.changed(onScrollDetection)
                var scrollDetection = composer.rememberedValue()
                if (scrollDetectionChanged || scrollDetection === Composer.Empty) {
                    scrollDetection = SectionsScrollDetection(onScrollDetection)
                    composer.updateRememberedValue(scrollDetection)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1618982084)
                // The current page State holder is a key together with the cart callback and
                // expandedState. A new page value inside the same holder does not rebuild the
                // wrapper.
                val pageCartChangeChanged = composer.changed(onChangeCartItem) or
                    composer.changed(currentPage) or composer.changed(expandedState)
                var pageCartChange = composer.rememberedValue()
                if (pageCartChangeChanged || pageCartChange === Composer.Empty) {
                    // Reuses onChangeCartItem, which is also captured by the changeCartItem
                    // wrapper above. The two wrappers are separate objects with separate keys.
                    pageCartChange = SectionsPageCartChange(onChangeCartItem, currentPage, expandedState)
                    composer.updateRememberedValue(pageCartChange)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Keyed on onWidgetClick alone, the only value SectionsWidgetClick receives.
                val widgetClickChanged = composer.changed(onWidgetClick)
                var widgetClick = composer.rememberedValue()
                if (widgetClickChanged || widgetClick === Composer.Empty) {
                    widgetClick = SectionsWidgetClick(onWidgetClick)
                    composer.updateRememberedValue(widgetClick)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // The key order puts trackedWidgetIndices first, while the constructor takes the
                // callback first. Both are keys, and the holder is shared by reference so writes
                // to the tracked set are visible to the wrapper.
                val widgetImpressionChanged = composer.changed(trackedWidgetIndices) or composer.changed(onWidgetImpression)
                var widgetImpression = composer.rememberedValue()
                if (widgetImpressionChanged || widgetImpression === Composer.Empty) {
                    widgetImpression = SectionsWidgetImpression(onWidgetImpression, trackedWidgetIndices)
                    composer.updateRememberedValue(widgetImpression)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Single-key block for the widget action callback.
                val widgetActionChanged = composer.changed(onWidgetAction)
                var widgetAction = composer.rememberedValue()
                if (widgetActionChanged || widgetAction === Composer.Empty) {
                    widgetAction = SectionsWidgetAction(onWidgetAction)
                    composer.updateRememberedValue(widgetAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Single-key block for the widget toggle callback. It is later passed as a
                // one-argument function.
                val widgetToggleChanged = composer.changed(onWidgetToggle)
                var widgetToggle = composer.rememberedValue()
                if (widgetToggleChanged || widgetToggle === Composer.Empty) {
                    widgetToggle = SectionsWidgetToggle(onWidgetToggle)
                    composer.updateRememberedValue(widgetToggle)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Captures only actionHandler. Three more wrappers below also capture it, each
                // together with expandedState.
                val handlerActionChanged = composer.changed(actionHandler)
                var handlerAction = composer.rememberedValue()
                if (handlerActionChanged || handlerAction === Composer.Empty) {
                    handlerAction = SectionsHandlerAction(actionHandler)
                    composer.updateRememberedValue(handlerAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // The first of three wrappers with the same two keys. Each needs its own group and
                // remembered slot because each is a distinct object.
                val handlerPrimaryChanged = composer.changed(actionHandler) or composer.changed(expandedState)
                var handlerPrimary = composer.rememberedValue()
                if (handlerPrimaryChanged || handlerPrimary === Composer.Empty) {
                    handlerPrimary = SectionsHandlerPrimary(actionHandler, expandedState)
                    composer.updateRememberedValue(handlerPrimary)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Same keys as the primary handler wrapper, stored in its own slot.
                val handlerSecondaryChanged = composer.changed(actionHandler) or composer.changed(expandedState)
                var handlerSecondary = composer.rememberedValue()
                if (handlerSecondaryChanged || handlerSecondary === Composer.Empty) {
                    handlerSecondary = SectionsHandlerSecondary(actionHandler, expandedState)
                    composer.updateRememberedValue(handlerSecondary)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Third wrapper over actionHandler and expandedState, remembered separately from
                // the other two.
                val handlerTertiaryChanged = composer.changed(actionHandler) or composer.changed(expandedState)
                var handlerTertiary = composer.rememberedValue()
                if (handlerTertiaryChanged || handlerTertiary === Composer.Empty) {
                    handlerTertiary = SectionsHandlerTertiary(actionHandler, expandedState)
                    composer.updateRememberedValue(handlerTertiary)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // The filter wrapper captures the searchQuery and filterSet holders. Replacing
                // either holder rebuilds it, but editing their contents does not.
                val filterSelectionChanged = composer.changed(searchQuery) or composer.changed(filterSet)
                var filterSelection = composer.rememberedValue()
                if (filterSelectionChanged || filterSelection === Composer.Empty) {
                    filterSelection = SectionsFilterSelection(searchQuery, filterSet)
                    composer.updateRememberedValue(filterSelection)
                }
                composer.endReplaceableGroup()

                // The first argument is null, and each remembered wrapper is cast to the arity
                // this call expects. The computed flag keeps the 0x380000 bits of
                // parentChangedExtra and moves parentChanged's 0x1c00 bits up by 12 into
                // 0x1c00000. For example, 0x080000 and 0x0400 give 0x080000 or 0x400000, which is
                // 0x480000.
                SlottingSections.renderSlottingSection(
                    null,
                    sectionsSlottingList,
                    listState,
                    productList,
                    productGroupList,
                    channelList,
                    cartList,
                    promoWidget,
                    refreshing,
                    onRetry,
                    toggleItem as (Any?) -> Unit,
                    toggleFavorite as (Any?) -> Unit,
                    addToCart as (Any?, Any?, Any?) -> Unit,
                    changeCartItem as (Any?, Any?, Any?) -> Unit,
                    weightChange as (Any?, Any?, Any?) -> Unit,
                    quantityChange as (Any?, Any?, Any?) -> Unit,
                    slottingAddToCart as (Any?, Any?) -> Unit,
                    slotChange as (Any?, Any?, Any?) -> Unit,
                    slotsUpdate as (Any?, Any?) -> Unit,
                    selectionUpdate as (Any?, Any?) -> Unit,
                    confirm as (Any?, Any?) -> Unit,
                    preselect as (Any?, Any?) -> Unit,
                    channelProductAction as (Any?, Any?) -> Unit,
                    scrollDetection as () -> Unit,
                    pwpState,
                    pageCartChange as (Any?, Any?) -> Unit,
                    widgetClick as (Any?, Any?) -> Unit,
                    widgetImpression as (Any?, Any?) -> Unit,
                    widgetAction as (Any?, Any?) -> Unit,
                    productState,
                    widgetToggle as (Any?) -> Unit,
                    handlerAction as () -> Unit,
                    handlerPrimary as (Any?, Any?, Any?) -> Unit,
                    handlerSecondary as (Any?, Any?, Any?) -> Unit,
                    handlerTertiary as (Any?, Any?, Any?) -> Unit,
                    filterSelection as (Any?, Any?, Any?) -> Unit,
                    onFilterChange,
                    onLinkClick,
                    composer,
                    32832,
                    0,
                    0,
                    (0x380000 and parentChangedExtra) or (0x1c00000 and (parentChanged shl 12)),
                    1,
                    0,
                )
                // Closes the sections group opened with its branch key. Every start must be
                // matched on this path before the else group can begin on another pass.
                composer.endReplaceableGroup()
            } else {
                // The slotting branch uses its own group key, so its remembered wrappers never
                // collide with the sections branch's slots.
                composer.startReplaceableGroup(-1036663783)
                // Reads the bannerState-derived list through its helper, so later changes to it
                // recompose this page.
                val slottingSlottingList = DeferredAwaiter.toImmutableList(readSlottingSlottings(slottingSlottings))
                // Both values come from the flows collected before branching. The helpers cast
                // them to CategoryState and DynamicChannelState and throw if they are of another
                // type.
                val category = readCategoryState(categoryState)
                val catalogueValue = catalogueState.value as CatalogueState
                val channel = readChannelState(channelState)
                // Unlike the other collections, the catalogue items go in as a set, built from the
                // remembered catalogue calculation.
                val catalogueItemSet = DeferredAwaiter.toImmutableSet(readCatalogueItems(catalogueItems))
                // Requires page to be a valid index into the current tab list. An index past the
                // end throws IndexOutOfBoundsException during composition.
                val tabId = HomePagerContent.tabs(slots)[page].id
                val promoWidget = header.value
                // The slotting page takes its recommendation list and pinned-product states from
                // the slotting-specific accessors, not from the ones used by the sections branch.
                val recommendationList = DeferredAwaiter.toImmutableList(HomePagerContent.slottingCarts(recommendations))
                val pwpState = HomePagerContent.slottingPwpState(slottingHeader)
                val productState = HomePagerContent.slottingProductState(slottingHeaderState)
                // isRefreshing is read here as well, so a refresh toggles recompose this page in
                // either branch.
                val refreshing = isRefreshing.value

                composer.startReplaceableGroup(1157296644)
                // Keyed on the slotting payload holder, which is separate from the sections
                // branch's slotsPayload.
                val slotsUpdateChanged = composer.changed(slottingSlotsPayload)
                var slotsUpdate = composer.rememberedValue()
                if (slotsUpdateChanged || slotsUpdate === Composer.Empty) {
                    slotsUpdate = SlottingSlotsUpdate(slottingSlotsPayload)
                    composer.updateRememberedValue(slotsUpdate)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Same two keys as in the sections branch, but the remembered wrapper here is a
                // SlottingToggleItem kept in this branch's own slot.
                val toggleItemChanged = composer.changed(onToggleItem) or composer.changed(expandedState)
                var toggleItem = composer.rememberedValue()
                if (toggleItemChanged || toggleItem === Composer.Empty) {
                    toggleItem = SlottingToggleItem(onToggleItem, expandedState)
                    composer.updateRememberedValue(toggleItem)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // The favourite toggle wrapper for the slotting screen, keyed on its callback and
                // expandedState.
                val toggleFavoriteChanged = composer.changed(onToggleFavorite) or composer.changed(expandedState)
                var toggleFavorite = composer.rememberedValue()
                if (toggleFavoriteChanged || toggleFavorite === Composer.Empty) {
                    toggleFavorite = SlottingToggleFavorite(onToggleFavorite, expandedState)
                    composer.updateRememberedValue(toggleFavorite)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // The key is the slotting selection holder. Set writes inside it leave the wrapper
                // in place.
                val selectionUpdateChanged = composer.changed(slottingSelectedPayload)
                var selectionUpdate = composer.rememberedValue()
                if (selectionUpdateChanged || selectionUpdate === Composer.Empty) {
                    selectionUpdate = SlottingSelectionUpdate(slottingSelectedPayload)
                    composer.updateRememberedValue(selectionUpdate)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Keyed on the weight callback and expandedState, built in this branch's own
                // order. The wrappers here come in a different order from the sections branch
                // without clashing, since each branch has its own group.
                val weightChangeChanged = composer.changed(onWeightChange) or composer.changed(expandedState)
                var weightChange = composer.rememberedValue()
                if (weightChangeChanged || weightChange === Composer.Empty) {
                    weightChange = SlottingWeightChange(onWeightChange, expandedState)
                    composer.updateRememberedValue(weightChange)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // The add-to-cart callback and expandedState, both captured, are both keys.
                val addToCartChanged = composer.changed(onAddToCart) or composer.changed(expandedState)
                var addToCart = composer.rememberedValue()
                if (addToCartChanged || addToCart === Composer.Empty) {
                    addToCart = SlottingAddToCart(onAddToCart, expandedState)
                    composer.updateRememberedValue(addToCart)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Shares onChangeCartItem with the page-cart wrapper below, though the two are
                // remembered in separate slots.
                val changeCartItemChanged = composer.changed(onChangeCartItem) or composer.changed(expandedState)
                var changeCartItem = composer.rememberedValue()
                if (changeCartItemChanged || changeCartItem === Composer.Empty) {
                    changeCartItem = SlottingChangeCartItem(onChangeCartItem, expandedState)
                    composer.updateRememberedValue(changeCartItem)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // One key for the one captured callback.
                val quantityChangeChanged = composer.changed(onQuantityChange)
                var quantityChange = composer.rememberedValue()
                if (quantityChangeChanged || quantityChange === Composer.Empty) {
                    quantityChange = SlottingQuantityChange(onQuantityChange)
                    composer.updateRememberedValue(quantityChange)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Unlike the sections branch, this wrapper captures only onSlottingAddToCart, so
                // neither shopViewModel nor expandedState is part of its key.
                val slotAddToCartChanged = composer.changed(onSlottingAddToCart)
                var slotAddToCart = composer.rememberedValue()
                if (slotAddToCartChanged || slotAddToCart === Composer.Empty) {
                    slotAddToCart = SlottingSlotAddToCart(onSlottingAddToCart)
                    composer.updateRememberedValue(slotAddToCart)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Keyed on the slot-change callback and expandedState, its two captured values.
                val slotChangeChanged = composer.changed(onSlottingSlotChange) or composer.changed(expandedState)
                var slotChange = composer.rememberedValue()
                if (slotChangeChanged || slotChange === Composer.Empty) {
                    slotChange = SlottingSlotChange(onSlottingSlotChange, expandedState)
                    composer.updateRememberedValue(slotChange)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Single-key block: SlottingConfirm receives only onConfirmPayload.
                val confirmChanged = composer.changed(onConfirmPayload)
                var confirm = composer.rememberedValue()
                if (confirmChanged || confirm === Composer.Empty) {
                    confirm = SlottingConfirm(onConfirmPayload)
                    composer.updateRememberedValue(confirm)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Rebuilt only when a new preselect callback arrives.
                val preselectChanged = composer.changed(onSetPreselectedPayload)
                var preselect = composer.rememberedValue()
                if (preselectChanged || preselect === Composer.Empty) {
                    preselect = SlottingPreselect(onSetPreselectedPayload)
                    composer.updateRememberedValue(preselect)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // The channel product callback is the only captured value and the only key.
                val channelProductActionChanged = composer.changed(onChannelProductAction)
                var channelProductAction = composer.rememberedValue()
                if (channelProductActionChanged || channelProductAction === Composer.Empty) {
                    channelProductAction = SlottingChannelProductAction(onChannelProductAction)
                    composer.updateRememberedValue(channelProductAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Scroll detection wrapper with one key. It is passed as a no-argument function
                // below.
                val scrollDetectionChanged = composer.changed(onScrollDetection)
                var scrollDetection = composer.rememberedValue()
                if (scrollDetectionChanged || scrollDetection === Composer.Empty) {
                    scrollDetection = SlottingScrollDetection(onScrollDetection)
                    composer.updateRememberedValue(scrollDetection)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1618982084)
                // Uses slottingCurrentPage rather than currentPage. As in the sections branch, it
                // keys on the holder, not on the page number it contains.
                val pageCartChangeChanged = composer.changed(onChangeCartItem) or
                    composer.changed(slottingCurrentPage) or composer.changed(expandedState)
                var pageCartChange = composer.rememberedValue()
                if (pageCartChangeChanged || pageCartChange === Composer.Empty) {
                    pageCartChange = SlottingPageCartChange(onChangeCartItem, slottingCurrentPage, expandedState)
                    composer.updateRememberedValue(pageCartChange)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Keyed on onWidgetClick alone.
                val widgetClickChanged = composer.changed(onWidgetClick)
                var widgetClick = composer.rememberedValue()
                if (widgetClickChanged || widgetClick === Composer.Empty) {
                    widgetClick = SlottingWidgetClick(onWidgetClick)
                    composer.updateRememberedValue(widgetClick)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Both the tracked-index holder and the impression callback are keys. The holder
                // is captured by reference, so the wrapper sees later writes to the set.
                val widgetImpressionChanged = composer.changed(trackedWidgetIndices) or composer.changed(onWidgetImpression)
                var widgetImpression = composer.rememberedValue()
                if (widgetImpressionChanged || widgetImpression === Composer.Empty) {
                    widgetImpression = SlottingWidgetImpression(onWidgetImpression, trackedWidgetIndices)
                    composer.updateRememberedValue(widgetImpression)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Single key for the widget action callback.
                val widgetActionChanged = composer.changed(onWidgetAction)
                var widgetAction = composer.rememberedValue()
                if (widgetActionChanged || widgetAction === Composer.Empty) {
                    widgetAction = SlottingWidgetAction(onWidgetAction)
                    composer.updateRememberedValue(widgetAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Single key for the widget toggle callback.
                val widgetToggleChanged = composer.changed(onWidgetToggle)
                var widgetToggle = composer.rememberedValue()
                if (widgetToggleChanged || widgetToggle === Composer.Empty) {
                    widgetToggle = SlottingWidgetToggle(onWidgetToggle)
                    composer.updateRememberedValue(widgetToggle)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // Captures actionHandler only. The three wrappers below capture it together with
                // expandedState.
                val handlerActionChanged = composer.changed(actionHandler)
                var handlerAction = composer.rememberedValue()
                if (handlerActionChanged || handlerAction === Composer.Empty) {
                    handlerAction = SlottingHandlerAction(actionHandler)
                    composer.updateRememberedValue(handlerAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // The first of the three two-key handler wrappers for this branch, each in its own
                // slot.
                val handlerPrimaryChanged = composer.changed(actionHandler) or composer.changed(expandedState)
                var handlerPrimary = composer.rememberedValue()
                if (handlerPrimaryChanged || handlerPrimary === Composer.Empty) {
                    handlerPrimary = SlottingHandlerPrimary(actionHandler, expandedState)
                    composer.updateRememberedValue(handlerPrimary)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Same two keys as the wrapper above, remembered separately.
                val handlerSecondaryChanged = composer.changed(actionHandler) or composer.changed(expandedState)
                var handlerSecondary = composer.rememberedValue()
                if (handlerSecondaryChanged || handlerSecondary === Composer.Empty) {
                    handlerSecondary = SlottingHandlerSecondary(actionHandler, expandedState)
                    composer.updateRememberedValue(handlerSecondary)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Third handler wrapper over actionHandler and expandedState.
                val handlerTertiaryChanged = composer.changed(actionHandler) or composer.changed(expandedState)
                var handlerTertiary = composer.rememberedValue()
                if (handlerTertiaryChanged || handlerTertiary === Composer.Empty) {
                    handlerTertiary = SlottingHandlerTertiary(actionHandler, expandedState)
                    composer.updateRememberedValue(handlerTertiary)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // Uses slottingFilterSet instead of the sections branch's filterSet. searchQuery
                // is shared by both branches.
                val filterSelectionChanged = composer.changed(searchQuery) or composer.changed(slottingFilterSet)
                var filterSelection = composer.rememberedValue()
                if (filterSelectionChanged || filterSelection === Composer.Empty) {
                    filterSelection = SlottingFilterSelection(searchQuery, slottingFilterSet)
                    composer.updateRememberedValue(filterSelection)
                }
                composer.endReplaceableGroup()

                // Here onLinkClick goes in directly, while onFilterChange is not passed. The
                // argument before composer is null, and the flag argument keeps only
                // parentChanged's 0x1c00 bits without shifting, so 0x0c10 becomes 0x0c00.
                SlottingScreenKt.SlottingScreen(
                    null,
                    slottingSlottingList,
                    category,
                    catalogueValue,
                    channel,
                    catalogueItemSet,
                    tabId,
                    promoWidget,
                    refreshing,
                    onRetry,
                    slotsUpdate as (Any?, Any?) -> Unit,
                    toggleItem as (Any?) -> Unit,
                    toggleFavorite as (Any?) -> Unit,
                    selectionUpdate as (Any?, Any?) -> Unit,
                    weightChange as (Any?, Any?, Any?) -> Unit,
                    addToCart as (Any?, Any?, Any?) -> Unit,
                    changeCartItem as (Any?, Any?, Any?) -> Unit,
                    quantityChange as (Any?, Any?, Any?) -> Unit,
                    slotAddToCart as (Any?, Any?, Any?) -> Unit,
                    slotChange as (Any?, Any?, Any?) -> Unit,
                    confirm as (Any?, Any?) -> Unit,
                    preselect as (Any?, Any?) -> Unit,
                    channelProductAction as (Any?, Any?) -> Unit,
                    onLinkClick,
                    recommendationList,
                    scrollDetection as () -> Unit,
                    pwpState,
                    pageCartChange as (Any?, Any?) -> Unit,
                    widgetClick as (Any?, Any?) -> Unit,
                    widgetImpression as (Any?, Any?) -> Unit,
                    widgetAction as (Any?, Any?) -> Unit,
                    productState,
                    widgetToggle as (Any?) -> Unit,
                    handlerAction as () -> Unit,
                    handlerPrimary as (Any?, Any?, Any?) -> Unit,
                    handlerSecondary as (Any?, Any?, Any?) -> Unit,
                    handlerTertiary as (Any?, Any?, Any?) -> Unit,
                    filterSelection as (Any?, Any?, Any?) -> Unit,
                    null,
                    composer,
                    64,
                    0,
                    parentChanged and 0x1c00,
                    0,
                    1,
                    128,
                )
                // Closes the slotting branch group. It must pair with the start at the top of the
                // else branch, or the composer's group nesting breaks.
                composer.endReplaceableGroup()
            }
        }
    }

    // Static readers, each returning one State's current value. Called from inside composition,
    // each read registers this page for recomposition when that state changes.
    companion object {
        /**
         * Returns the remembered branch flag: true selects the sections layout, false the slotting
         * screen.
         */
        @JvmStatic
        fun readShowSections(state: State<Boolean>): Boolean = state.value

        /**
         * Takes a star-projected MutableState so the collected holder can be passed as is. It
         * throws ClassCastException if the value is not a DynamicChannelState.
         */
        @JvmStatic
        fun readChannelState(state: MutableState<*>): DynamicChannelState = state.value as DynamicChannelState

        /**
         * Returns the catalogue item list, which the slotting branch turns into a set.
         */
        @JvmStatic
        fun readCatalogueItems(state: State<List<CategoryDataUiModel>>): List<CategoryDataUiModel> = state.value

        /**
         * Returns the list derived from cartTypeStateAlias, read only by the sections branch.
         */
        @JvmStatic
        fun readSectionsSlottings(state: State<List<HomeSlottingDataModel>>): List<HomeSlottingDataModel> = state.value

        /**
         * Returns the list derived from bannerState, read only by the slotting branch.
         */
        @JvmStatic
        fun readSlottingSlottings(state: State<List<HomeSlottingDataModel>>): List<HomeSlottingDataModel> = state.value

        /**
         * Casts the value collected from catalogueState to CategoryState. Any other value type
         * throws at this cast.
         */
        @JvmStatic
        fun readCategoryState(state: MutableState<*>): CategoryState = state.value as CategoryState
    }
}
