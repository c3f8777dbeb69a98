/*
 * Converts nullable network and data models into data and UI models for the cart, payment
 * accounts, loyalty tabs and catalog products, replacing missing strings with "" and missing flags
 * with false, and passing numeric fields through ValueUtils. Alongside the mappers sit standalone
 * helpers: a gradient builder, a star-projection builder over Kotlin reflection descriptors, an
 * image scale ratio, a Poly1305 tag with hex conversion, Compose remember helpers, chat message
 * helpers, a CleverTap identity repository chooser and reflective View setters. Loyalty tab data
 * flows from LoyaltyTabsItem through toLoyaltyTabModel into a WidgetTabModel, whose content
 * toLoyaltyDetailsModel turns into a UI model. poly1305Authenticate builds on readLimb,
 * readUnsignedInt and writeLe32. The reflective setters share lookup caches kept in the companion,
 * so one lookup serves every instance.
 */
package app.shop.mapper

import android.content.Context
import android.graphics.LinearGradient
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import alerts.CrossSellProductUiModel
import app.cart.model.Loyalty
import app.cart.model.LoyaltyItemUiModel
import app.cart.model2.CartUiModel
import app.loyalty.model.WidgetTabContentModel
import app.loyalty.model.WidgetTabModel
import app.product.ui.ProductUiModel
import app.logging.LogLevel
import app.logging.LoggerDefaults
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyDetails
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTabsItem
import com.fendavel.shop.data.payment.model.PaymentAccountBalanceDataModel
import com.fendavel.shop.data.payment.model.PaymentAccountDataModel
import com.fendavel.shop.data.payment.model.PaymentAccountsDataModel
import com.fendavel.shop.data.payment.network.model.response.PaymentAccountsResponse
import com.fendavel.shop.data.product.model.PdpDataModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.network.model.response.PdpNetworkModel
import com.fendavel.shop.data.product.network.model.response.PdpProductLoyaltyModel
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.DeviceInfo
import com.clevertap.android.sdk.login.ConfigurableIdentityRepo
import com.clevertap.android.sdk.login.IdentityRepo
import com.clevertap.android.sdk.login.LegacyIdentityRepo
import com.clevertap.android.sdk.login.LoginInfoProvider
import com.clevertap.android.sdk.validation.ValidationResultStack
import composesettings.ComposeLocals
import composesettings.ComposeSettings
import curl.CurlLogger
import defaults.DefaultConfigProvider
import drawing.DrawState
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import graphics.ColorStops
import graphics.GraphicsEntry
import graphics.GraphicsTarget
import graphics.TileModes
import imagescale.ScaleMode
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import listener.ValueListener
import notifier.ChangeListener
import notifier.ChangeNotifier
import remoteconfig.ConfigModel
import scoped.ScopedHolder
import types.TypeListSubstitution
import androidx.compose.foundation.ScrollState as SavedIndexState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry as LocalStateRegistry
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import util.ValueUtils
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Date

/**
 * Mappers between network, data and UI models, together with view, graphics, Compose
 * and Poly1305 helpers.
 */
open class ModelMappers : CurlLogger, ChangeNotifier, ValueListener, DefaultConfigProvider {
    companion object {

        @JvmField
        var graphicsEntry: GraphicsEntry? = null

        @JvmField
        var graphicsTarget: GraphicsTarget? = null

        @JvmField
        var drawState: DrawState? = null

        const val INITIAL_VALUE = 0

        /**
         * Holds the reflected View.setFrame(int, int, int, int) after the first lookup. It stays
         * null when the lookup failed, and setFrame then does nothing.
         */
        @JvmField
        var setFrameMethod: Method? = null

        /**
         * Set to true after the first lookup attempt, whether it succeeded or not, so the lookup
         * is not retried.
         */
        @JvmField
        var setFrameFetched = false

        /**
         * Holds View's private mViewFlags field, reflected and made accessible once. Null means
         * the lookup failed, and setViewFlags then leaves the view untouched.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Guards the mViewFlags lookup the same way setFrameFetched guards the method lookup, so a
         * failed lookup is not retried.
         */
        @JvmField
        var viewFlagsFetched = false

        // Styleable attribute sets
        @JvmField
        val TWO_STATE_ATTRS = intArrayOf(
            android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState,
            R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn
        )

        /**
         * Holds the six dialog attributes twice: once as framework android.R.attr ids and once as
         * the app's R.attr ids of the same names. The framework ids come first; the app ids follow
         * in alphabetical order, so one attribute sits at two different positions.
         */
        @JvmField
        val DIALOG_ATTRS = intArrayOf(
            android.R.attr.dialogTitle, android.R.attr.dialogMessage, android.R.attr.dialogIcon,
            android.R.attr.positiveButtonText, android.R.attr.negativeButtonText, android.R.attr.dialogLayout,
            R.attr.dialogIcon, R.attr.dialogLayout, R.attr.dialogMessage, R.attr.dialogTitle,
            R.attr.negativeButtonText, R.attr.positiveButtonText
        )

        /**
         * A single entry, so its only index is 0.
         */
        @JvmField
        val SIMPLE_SUMMARY_ATTRS = intArrayOf(R.attr.useSimpleSummaryProvider)

        /**
         * The first four ids match ENTRIES_ATTRS in the same order, so indices 0 to 3 mean the
         * same in both arrays. Only index 4, useSimpleSummaryProvider, is extra.
         */
        @JvmField
        val LIST_ATTRS = intArrayOf(
            android.R.attr.entries, android.R.attr.entryValues, R.attr.entries, R.attr.entryValues,
            R.attr.useSimpleSummaryProvider
        )

        @JvmField
        val ENTRIES_ATTRS = intArrayOf(
            android.R.attr.entries, android.R.attr.entryValues, R.attr.entries, R.attr.entryValues
        )

        /**
         * The sixteen framework ids come first and the twenty app ids follow in alphabetical
         * order. The app half holds ids with no framework counterpart here: allowDividerAbove,
         * allowDividerBelow, enableCopying and isPreferenceVisible.
         */
        @JvmField
        val PREFERENCE_ATTRS = intArrayOf(
            android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.layout,
            android.R.attr.title, android.R.attr.selectable, android.R.attr.key, android.R.attr.summary,
            android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency,
            android.R.attr.defaultValue, android.R.attr.shouldDisableView, android.R.attr.fragment,
            android.R.attr.singleLineTitle, android.R.attr.iconSpaceReserved, R.attr.allowDividerAbove,
            R.attr.allowDividerBelow, R.attr.defaultValue, R.attr.dependency, R.attr.enableCopying, R.attr.enabled,
            R.attr.fragment, R.attr.icon, R.attr.iconSpaceReserved, R.attr.isPreferenceVisible,
            R.attr.key, R.attr.layout, R.attr.order, R.attr.persistent, R.attr.selectable,
            R.attr.shouldDisableView, R.attr.singleLineTitle, R.attr.summary, R.attr.title,
            R.attr.widgetLayout
        )

        /**
         * initialExpandedChildrenCount appears only as an app id, while orderingFromXml appears in
         * both forms.
         */
        @JvmField
        val GROUP_ATTRS = intArrayOf(
            android.R.attr.orderingFromXml, R.attr.initialExpandedChildrenCount, R.attr.orderingFromXml
        )

        /**
         * The framework ids come as maxWidth then maxHeight, and the app ids as maxHeight then
         * maxWidth. So indices 0 and 3 both name a width attribute.
         */
        @JvmField
        val MAX_SIZE_ATTRS = intArrayOf(
            android.R.attr.maxWidth, android.R.attr.maxHeight, R.attr.maxHeight, R.attr.maxWidth
        )

        /**
         * Only layout and max come from the framework. adjustable, min, seekBarIncrement,
         * showSeekBarValue and updatesContinuously appear only as app attributes.
         */
        @JvmField
        val SEEK_BAR_ATTRS = intArrayOf(
            android.R.attr.layout, android.R.attr.max, R.attr.adjustable, R.attr.min, R.attr.seekBarIncrement,
            R.attr.showSeekBarValue, R.attr.updatesContinuously
        )

        /**
         * Holds the same ten ids in the same order as SWITCH_COMPAT_ATTRS, so an index means the
         * same in either array.
         */
        @JvmField
        val SWITCH_ATTRS = intArrayOf(
            android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState,
            android.R.attr.switchTextOn, android.R.attr.switchTextOff, R.attr.disableDependentsState,
            R.attr.summaryOff, R.attr.summaryOn, R.attr.switchTextOff, R.attr.switchTextOn
        )

        @JvmField
        val SWITCH_COMPAT_ATTRS = intArrayOf(
            android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState,
            android.R.attr.switchTextOn, android.R.attr.switchTextOff, R.attr.disableDependentsState,
            R.attr.summaryOff, R.attr.summaryOn, R.attr.switchTextOff, R.attr.switchTextOn
        )

        /**
         * Maps a CartDataModel to a CartUiModel
         * Handles null values with appropriate defaults
         */
        @JvmStatic
        fun toCartSummary(model: CartDataModel) = CartUiModel(
            productHeight = model.productHeight ?: "",
            productVolume = ValueUtils.toDoubleOrZero(model.productVolume),
            productImage = model.productImage ?: "",
            productWeight = ValueUtils.toDoubleOrZero(model.productWeight),
            productWidth = model.productWidth ?: "",
            productPrice = model.productPrice ?: "",
            productDiscountDailyQuota = ValueUtils.toIntOrZero(model.productDiscountDailyQuota),
            productQuantityNonDiscount = ValueUtils.toIntOrZero(
                model.productQuantityNonDiscount
            ),
            productName = model.productName ?: "",
            productQuantity = ValueUtils.toIntOrZero(model.productQuantity),
            productInventoryDiscountId = ValueUtils.toIntOrZero(
                model.productInventoryDiscountId
            ),
            productDiscountPrice = model.productDiscountPrice ?: "",
            productId = ValueUtils.toIntOrZero(model.productId),
            productDiscountPercentage = model.productDiscountPercentage ?: "",
            productStock = ValueUtils.toIntOrZero(model.productStock),
            productActive = model.productActive ?: false,
            productDiscountStock = ValueUtils.toIntOrZero(model.productDiscountStock),
            productLength = model.productLength ?: "",
            earnedAstroCoin = ValueUtils.toIntOrZero(model.earnedAstroCoin),
            totalEarnedAstroCoin = ValueUtils.toIntOrZero(
                model.totalEarnedAstroCoin
            ),
            note = model.note ?: "",
            isNoteEligible = model.isNoteEligible ?: false,
            limitQuantity = ValueUtils.toIntOrZero(model.limitQuantity),
            isModifier = model.isModifier
        )

        /**
         * Maps PaymentAccountsResponse (Network layer) to PaymentAccountsDataModel (Data layer)
         * Extracts payment accounts from the network model, filters out invalid payment accounts,
         * and wraps the results in a data model object. Handles null values with empty string defaults.
         * @param response The network response containing payment accounts
         * @return PaymentAccountsDataModel containing a list of valid payment accounts
         */
        @JvmStatic
        fun toPaymentAccountsDataModel(response: PaymentAccountsResponse): PaymentAccountsDataModel {
            // A null list becomes an empty list. A null element fails the filter, because both
            // safe calls give null, so it never reaches the map. An account with name "" and
            // imageUrl "a.png" is kept, while one with both empty is dropped. Kept accounts get ""
            // for missing text and false for a missing isLinked.
            return PaymentAccountsDataModel(
                paymentAccount = response.paymentAccountResponse
                    ?.filter { payment ->
                        val validPayment = !payment?.name.isNullOrEmpty() || !payment?.imageUrl.isNullOrEmpty()
                        validPayment
                    } // Keep accounts that have a name or an image
                    ?.map { payment ->
                    payment?.let { network ->
                        PaymentAccountDataModel(
                            name = network.name ?: "",
                            imageUrl = network.imageUrl ?: "",
                            code = network.code ?: "",
                            isLinked = network.isLinked ?: false,


                            balance = network.balance?.let {
                                // A missing balance becomes a default
                                // PaymentAccountBalanceDataModel(). A present balance converts
                                // cash, point and payLater through ValueUtils.toIntOrZero and
                                // keeps the three formatted strings, using "" for any that are
                                // null.
                                PaymentAccountBalanceDataModel(
                                    cash = ValueUtils.toIntOrZero(it.cash),
                                    point = ValueUtils.toIntOrZero(it.point),
                                    payLater = ValueUtils.toIntOrZero(it.payLater),
                                    cashFmt= it.cashFmt ?: "",
                                    pointFmt = it.pointFmt ?: "",
                                    payLaterFmt = it.payLaterFmt ?: ""
                                )
                            } ?: PaymentAccountBalanceDataModel()
                        )
                    } ?: PaymentAccountDataModel()
                } ?: emptyList()
            )
        }

        // ============================================
        // LOYALTY ====================================
        // ============================================

        /**
         * Maps a ProductModel to a Loyalty model
         */
        @JvmStatic
        fun toProductInfo(model: ProductModel): Loyalty {
            // Copies fields one to one, except the weight and the three dimensions, which become
            // their toString() text. priceComponents is always an empty list, whatever the product
            // holds.
            return Loyalty(
                id = model.id,
                productId = model.productId,
                name = model.name,
                productPrice = model.productPrice,
                productVolume = model.productVolume,
                productWeight = model.productWeight.toString(),
                imageUrl = model.imageUrl,
                isSpecial = model.isSpecial,
                locationId = model.productLocationId,
                productLength = model.productLength.toString(),
                productWidth = model.productWidth.toString(),
                productHeight = model.productHeight.toString(),
                coin = model.coin,
                coinLabel = model.coinLabel,
                coinProgressLabel = model.coinProgressLabel,
                coinProgress = model.coinProgress.toInt(),
                quota = model.quota,
                status = model.status,
                productQuantity = model.productQuantity,
                productStock = model.productStock,
                productActive = model.productActive,

                priceComponents = emptyList()

            )
        }

        /**
         * Maps a ProductModel to a LoyaltyItemUiModel
         */
        @JvmStatic
        fun toProductListItem(model: ProductModel): LoyaltyItemUiModel {
            // The loyaltyType branches are checked in order, so the location test wins over the id
            // test. locationId 321 with id 0 gives "virtual hub"; another location with id 0 gives
            // "personal"; id 7 at another location gives "regular".
            return LoyaltyItemUiModel(
                id = model.id,
                productId = model.productId,
                productName = model.name,
                iconUrl = model.imageUrl,
                coinInfo = model.coin,
                coinLabel = model.coinLabel,
                isSpecial = model.isSpecial,
                productLocationId = model.productLocationId,
                productQuantity = model.productQuantity,
                productVolume = model.productVolume,
                productWeight = model.productWeight,
                quota = model.quota,
                productStock = model.productStock,
                status = model.status,
                loyaltyType = when {
                    isVirtualHub(model) -> "virtual hub"
                    model.id == 0 -> "personal"
                    else -> "regular"
                }
            )
        }

        /**
         * Check if product belongs to the virtual hub location
         */
        @JvmStatic
        fun isVirtualHub(model: ProductModel): Boolean {
            // toProductListItem calls this as its first loyaltyType check. isVirtualHubInfo
            // compares Loyalty.locationId against the same value.
            return model.productLocationId == 321
        }

        /**
         * Check if product belongs to the virtual hub location
         */
        @JvmStatic
        fun isVirtualHubInfo(product: Loyalty): Boolean {
            // This uses the same location id as isVirtualHub, applied to Loyalty.locationId.
            return product.locationId == 321
        }

        /**
         * Maps a LoyaltyItemUiModel back to a ProductModel
         */
        @JvmStatic
        fun toProductModel(item: LoyaltyItemUiModel): ProductModel {
            // Reverses toProductListItem for the fields that a LoyaltyItemUiModel carries, and
            // loyaltyType is dropped. ProductModel fields that the item lacks, such as
            // productPrice, the dimensions and coinProgress, are not set from it, so a round trip
            // through toProductListItem does not carry them.
            return ProductModel(
                id = item.id,
                productId = item.productId,
                name = item.productName,
                imageUrl = item.iconUrl,
                coin = item.coinInfo,
                coinLabel = item.coinLabel,
                isSpecial = item.isSpecial,
                productVolume = item.productVolume,
                productWeight = item.productWeight,
                productQuantity = item.productQuantity,
                quota = item.quota,
                productStock = item.productStock,
                status = item.status,
                productLocationId = item.productLocationId
            )
        }


        // ============================================
        // CATALOG ====================================
        // ============================================


        @JvmStatic
        fun toCatalogProduct(product: CrossSellProductUiModel): ProductUiModel {
            // The tier qty is carried over as qty and productWeight is turned into a string. The map {
            // it } calls produce new lists with the same elements.
            return ProductUiModel(
                productId = product.productId,
                productName = product.productName,
                productUrlImage = product.productUrlImage,
                productPrice = product.productPrice,
                productStock = product.productStock,
                isTwentyOne = product.isTwentyOne,
                productInventoryDiscountId = product.productInventoryDiscountId,
                productDiscountPrice = product.productDiscountPrice,
                productDiscountPercentage = product.productDiscountPercentage,
                productDiscountStock = product.productDiscountStock,
                productDiscountDailyQuota = product.productDiscountDailyQuota,
                productVolume = product.productVolume,
                productWeight = product.productWeight.toString(),
                astroCoin = product.astroCoin,
                productQuantity = product.productQuantity,
                productGrammationLabel = product.productGrammationLabel,
                productDiscountTier = product.inventoryDiscountTierLabel.map {
                    // Builds one tier per label entry, copying each field including qty. An empty
                    // label list gives an empty tier list.
                    ProductCategoryDiscountTier(
                        discountPercentage = it.discountPercentage,
                        discountPercentageFmt = it.discountPercentageFmt,
                        discountPrice = it.discountPrice,
                        discountPriceFmt = it.discountPriceFmt,
                        finalPrice = it.finalPrice,
                        finalPriceFmt = it.finalPriceFmt,
                        label = it.label,
                        qty = it.qty
                    )
                },
                locationTypeIconUrl = product.locationTypeIconUrl,
                locationTypeLabelText = product.locationTypeLabelText,
                locationTypeLabelHexCode = product.locationTypeLabelHexCode,
                locationType = product.locationType,
                masterVariants = product.masterVariants.map { it },
                masterVariantVariants = product.masterVariantVariants.map { it },
                variantIds = product.variantIds
            )
        }



        // ============================================
        // LOYALTY ====================================
        // ============================================

        @JvmStatic
        fun toLoyaltyDetailsModel(content: WidgetTabContentModel): ui.model.ProductUiModel {
            // Returns ui.model.ProductUiModel, a different type from the imported
            // app.product.ui.ProductUiModel that toCatalogProduct returns. Ids, coin, quota and
            // locationId pass through ValueUtils.toIntOrZero again. coinProgress also goes through
            // it and is then widened to Double. The content's discountPercentage and
            // discountPercentageLabel are not carried over.
            return ui.model.ProductUiModel(
                id = ValueUtils.toIntOrZero(content.id),
                productId = ValueUtils.toIntOrZero(content.productId),
                imageUrl = content.imageUrl,
                name = content.name,
                coin = ValueUtils.toIntOrZero(content.coin),
                coinProgress = ValueUtils.toIntOrZero(content.coinProgress).toDouble(),
                coinProgressLabel = content.coinProgressLabel,
                quota = ValueUtils.toIntOrZero(content.quota),
                productStock = content.productStock,
                status = content.status,
                productQuantity = content.productQuantity,
                productLocationId = ValueUtils.toIntOrZero(content.locationId),
                isSpecial = content.isSpecial,
                coinLabel = content.coinLabel,
                valueFmt = content.valueFmt,
            )
        }

        /**
         * First step of the loyalty tab path: it flattens a nullable LoyaltyTabsItem and its
         * nested details into a WidgetTabModel. Text falls back to "" and flags to false. Ids and
         * counts go through ValueUtils.toIntOrZero, and startAt, endAt and remainingTime through
         * ValueUtils.toLongOrZero.
         */
        @JvmStatic
        fun toLoyaltyTabModel(item: LoyaltyTabsItem): WidgetTabModel {
            // Replaces a missing details object with a default LoyaltyDetails(), so the nested
            // mapping below always reads from an object and never from null.
            val details = item.details ?: LoyaltyDetails()


            return WidgetTabModel(
                isFullDay = item.isFullDay ?: false,
                title = item.title ?: "",
                details = WidgetTabContentModel(
                    imageUrl = details.imageUrl ?: "",
                    coinProgressLabel = details.coinProgressLabel ?: "",
                    locationId = ValueUtils.toIntOrZero(details.locationId),
                    coinLabel = details.coinLabel ?: "",
                    isSpecial = details.isSpecial ?: false,
                    coinProgress = ValueUtils.toIntOrZero(details.coinProgress),
                    productId = ValueUtils.toIntOrZero(details.productId),
                    quota = ValueUtils.toIntOrZero(details.quota),
                    name = details.name ?: "",
                    id = ValueUtils.toIntOrZero(details.id),
                    valueFmt = details.valueFmt ?: "",
                    coin = ValueUtils.toIntOrZero(details.coin),
                    status = details.status ?: "",
                    discountPercentage = ValueUtils.toIntOrZero(details.discountPercentage),
                    discountPercentageLabel = details.discountPercentageLabel ?: ""
                ),
                backgroundUrl = item.backgroundUrl ?: "",
                campaignId = ValueUtils.toIntOrZero(item.campaignId),
                campaignName = item.campaignName ?: "",
                startAt = ValueUtils.toLongOrZero(item.startAt),
                endAt = ValueUtils.toLongOrZero(item.endAt),
                status = item.status ?: "",
                remainingTime = ValueUtils.toLongOrZero(item.remainingTime)
            )
        }


        //  compose graphics helper ==================================
        @JvmStatic
        fun createLinearGradient(
            tileMode: Int, start: Long,
            end: Long, colors: List<Int>, stops: List<Float>?
        ): LinearGradient {
            ColorStops.validate(colors, stops)
            // The same size from ColorStops goes to both array builders, so the colour and stop
            // arrays are built for the same count.
            val size: Int = ColorStops.size(colors)
            // start and end are packed offsets. unpackFloat1 reads the float in the upper 32 bits
            // (x) and unpackFloat2 the float in the lower 32 bits (y), giving the gradient's two
            // end points. TileModes translates the tile mode Int.
            return LinearGradient(
                unpackFloat1(start), unpackFloat2(start),
                unpackFloat1(end), unpackFloat2(end),
                ColorStops.toColorArray(size, colors),
                ColorStops.toStopArray(stops, colors, size),
                TileModes.toTileMode(tileMode)
            )
        }

        // star projection types =============================
        @JvmStatic
        fun buildStarProjectionType(typeParameter: TypeParameterDescriptor): KotlinType {
            // Gathers the type constructors of every type parameter declared by the owner of
            // typeParameter, which is a classifier with type parameters or a function. It hands
            // them to buildStarProjection along with the parameter's upper bounds and built-ins.
            // Any other kind of owner raises IllegalArgumentException.
            val declarationDescriptor =
                typeParameter.containingDeclaration
            val starProjectionType: KotlinType
            // The class branch reads parameters from the classifier's typeConstructor, while the
            // function branch reads typeParameters directly. Both then make the same
            // buildStarProjection call.
            if (declarationDescriptor is ClassifierDescriptorWithTypeParameters) {
                val typeConstructor = declarationDescriptor
                    .typeConstructor
                val parameters = typeConstructor.parameters
                val typeParameterTypeConstructors: ArrayList<TypeConstructor> =
                    ArrayList(parameters.size)
                for (typeParameterDescriptor in parameters) {
                    typeParameterTypeConstructors.add(
                        typeParameterDescriptor.typeConstructor
                    )
                }
                // The built-ins come from typeParameter itself and act as the fallback source
                // inside buildStarProjection.
                starProjectionType = buildStarProjection(
                    typeParameterTypeConstructors,
                    typeParameter.upperBounds, DescriptorUtilsKt.getBuiltIns(typeParameter)
                )
            } else if (declarationDescriptor is FunctionDescriptor) {
                val parameters =
                    declarationDescriptor.typeParameters
                val typeParameterTypeConstructors: ArrayList<TypeConstructor> =
                    ArrayList(parameters.size)
                for (typeParameterDescriptor in parameters) {
                    typeParameterTypeConstructors.add(
                        typeParameterDescriptor.typeConstructor
                    )
                }
                starProjectionType = buildStarProjection(
                    typeParameterTypeConstructors,
                    typeParameter.upperBounds, DescriptorUtilsKt.getBuiltIns(typeParameter)
                )
            } else {
                throw IllegalArgumentException(
                    "Unsupported descriptor type to build star projection type " +
                            "based on type parameters of it"
                )
            }
            return starProjectionType
        }


        /**
         * Uses only the first upper bound, and first() throws NoSuchElementException on an empty
         * list. The substitution built from the constructors is applied at OUT_VARIANCE. A null
         * result from substitute is replaced by errorType.defaultBound, so the returned type is
         * not null.
         */
        @JvmStatic
        fun buildStarProjection(
            typeConstructors: ArrayList<TypeConstructor>,
            upperBounds: List<KotlinType>, errorType: KotlinBuiltIns
        ): KotlinType {
            val substitution: TypeSubstitutor =
                TypeSubstitutor.create(TypeListSubstitution(typeConstructors))
            var parameterType: KotlinType? =
                substitution.substitute(
                    upperBounds.first(),
                    Variance.OUT_VARIANCE
                )
            if (parameterType == null) {
                parameterType = errorType.defaultBound
            }
            return parameterType
        }



        // image scaling =========================================
        @JvmStatic
        fun computeScale(
            sourceWidth: Int, sourceHeight: Int, targetWidth: Int,
            targetHeight: Int, scaleMode: ScaleMode
        ): Double {
            // Both ratios are target over source. For 200x100 scaled into 100x100, widthRatio is
            // 0.5 and heightRatio is 1.0, so FIT_WIDTH returns 1.0 and FIT_HEIGHT returns 0.5. A
            // zero source side makes its ratio infinite, or NaN when the target side is zero too.
            val widthRatio = targetWidth.toDouble() / sourceWidth.toDouble()
            val heightRatio = targetHeight.toDouble() / sourceHeight.toDouble()
            return when (scaleMode) {
                ScaleMode.FIT_WIDTH -> Math.max(widthRatio, heightRatio)
                ScaleMode.FIT_HEIGHT -> Math.min(widthRatio, heightRatio)
            }
        }



        // Poly1305 =========================================
        @JvmStatic
        fun readLimb(i: Int, shift: Int, block: ByteArray): Long {
            // Reads four little-endian bytes at i, shifts right and keeps 26 bits. Offsets 0, 3,
            // 6, 9 and 12 with shifts 0, 2, 4, 6 and 8 start at bits 0, 26, 52, 78 and 104 (for
            // example 9*8+6 = 78). This splits a 130-bit value into five 26-bit limbs. Bytes i to
            // i+3 must exist.
            return (readUnsignedInt(i, block) shr shift) and 0x3ffffffL
        }

        /**
         * Little-endian: bytes 01 02 03 04 give 0x04030201. The and 0xff on each byte stops sign
         * extension, so byte -1 contributes 255 instead of a negative Long.
         */
        @JvmStatic
        fun readUnsignedInt(offset: Int, block: ByteArray): Long {
            val x0 = block[offset].toLong() and 0xff
            val x1 = block[offset + 1].toLong() and 0xff
            val x2 = block[offset + 2].toLong() and 0xff
            val x3 = block[offset + 3].toLong() and 0xff

            return (x0 or (x1 shl 8) or (x2 shl 16) or (x3 shl 24)) and 0xffffffffL
        }

        @JvmStatic
        fun writeLe32(offset: Int, value: Long, output: ByteArray) {
            // Writes the low 32 bits of value, least significant byte first, into offset to
            // offset+3. Bits above 32 are shifted out and never written.
            var v = value
            for (i in 0 until 4) {
                output[offset + i] = (v and 0xff).toByte()
                v = v shr 8
            }
        }

        /**
         * Computes the Poly1305 tag of a message.
         *
         * @param key  - 256-bit one time key; the first half is clamped to r, the second half
         * is added in the final step.
         * @param data - Message to authenticate.
         * @return 128 bit authentication code
         * @throws IllegalArgumentException Thrown if the key is not 32 bytes.
         */
        @JvmStatic
        fun poly1305Authenticate(key: ByteArray, data: ByteArray): ByteArray {
            // The check runs before any key byte is read. The first 16 bytes give r, and bytes 16
            // to 31 are added at the end.
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }

            // r (clamped key) as 26-bit limbs
            val r0 = readLimb(0, 0, key) and 0x3ffffffL
            // The masks clear the bits that Poly1305 requires to be zero in r, expressed in limb
            // positions. r0 keeps its full 26 bits and r4 keeps 20.
            val r1 = readLimb(3, 2, key) and 0x3ffff03L
            val r2 = readLimb(6, 4, key) and 0x3ffc0ffL
            val r3 = readLimb(9, 6, key) and 0x3f03fffL
            val r4 = readLimb(12, 8, key) and 0xfffffL

            // r * 5 for the modular reduction
            val s1 = r1 * 5L
            // Multiplying by 5 works because 2^130 is congruent to 5 modulo 2^130-5. For example,
            // m1*r4 has weight 2^(26+104) = 2^130, so it enters d0 as m1*s4.
            val s2 = r2 * 5L
            val s3 = r3 * 5L
            val s4 = r4 * 5L

            // The block holds up to 16 message bytes plus the 0x01 marker, which lands at index 16
            // for a full block.
            val block = ByteArray(17)
            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var offset = 0
            // Handles the message 16 bytes at a time. An empty message skips the loop and leaves h
            // at zero, so the tag equals key bytes 16 to 31.
            while (offset < data.size) {
                // For a 20-byte message, the first pass copies 16 bytes. The second pass copies 4,
                // puts the marker at index 4 and clears indices 5 to 16.
                var blockLength = Math.min(16, data.size - offset)
                System.arraycopy(data, offset, block, 0, blockLength)
                // Append the 0x01 marker and zero the rest of a short last block
                block[blockLength] = 1
                // A full block keeps the marker at index 16, which later sets bit 128; a short
                // block holds it inside its first 16 bytes. The increment steps past the marker so
                // the fill does not erase it. The fill also wipes bytes left over from the
                // previous block.
                if (blockLength != 16) {
                    blockLength++
                    Arrays.fill(block, blockLength, 17, 0.toByte())
                }

                // h += m
                val m0 = readLimb(0, 0, block) + h0
                val m1 = readLimb(3, 2, block) + h1
                val m2 = readLimb(6, 4, block) + h2
                val m3 = readLimb(9, 6, block) + h3
                // Byte 16 shifted left by 24 lands at bit 104+24 = 128, which is how a full
                // block's marker adds 2^128. For a short block that byte was cleared to 0.
                val m4 = h4 + (readLimb(12, 8, block) or (block[16].toInt() shl 24).toLong())

                // h *= r
                val d0 = m4 * s1 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)))
                // Each dk sums the five limb products of weight 2^(26k), using the s values for
                // terms folded down from 2^130 and above. It then adds the bits of d(k-1) above
                // bit 26, carried down by shr 26.
                val d1 = m4 * s2 + (m3 * s3 + (m2 * s4 + (m1 * r0 + m0 * r1))) + (d0 shr 26)
                val d2 = m4 * s3 + (m3 * s4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (d1 shr 26)
                val d3 = m4 * s4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (d2 shr 26)
                val d4 = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (d3 shr 26)

                // h %= 2^130 - 5 (partial)
                h4 = d4 and 0x3ffffffL
                // Folds the bits of d4 above 2^130 into limb 0, times 5, together with d0's low 26
                // bits. Only one carry step goes on to h1, so h1 may exceed 26 bits until the next
                // round or the final carry.
                val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                // After a short last block, advancing by 16 pushes offset past data.size, which
                // ends the loop.
                offset += 16
                h2 = d2 and 0x3ffffffL
                h3 = d3 and 0x3ffffffL
                h0 = carry and 0x3ffffffL
                h1 = (d1 and 0x3ffffffL) + (carry shr 26)
            }

            // Fully carry h
            val c2 = h2 + (h1 shr 26)
            // Completes the carry chain from h1 through h2, h3 and h4, folds h4's overflow times 5
            // into h0, then passes h0's carry into f1.
            val f2 = c2 and 0x3ffffffL
            val c3 = h3 + (c2 shr 26)
            val f3 = c3 and 0x3ffffffL
            val c4 = h4 + (c3 shr 26)
            val f4 = c4 and 0x3ffffffL
            val c0 = (c4 shr 26) * 5L + h0
            val f0 = c0 and 0x3ffffffL
            val f1 = (h1 and 0x3ffffffL) + (c0 shr 26)

            // g = h + 5 - 2^130; keep h if g is negative, else keep g
            val g0 = f0 + 5L
            // Adding 5 to limb 0 and subtracting 67108864 = 2^26 from limb 4, whose weight is
            // 2^104, computes h + 5 - 2^130, which is h minus the prime. g4 is negative when h is
            // below the prime, and h is then kept.
            val g1 = (g0 shr 26) + f1
            val g2 = f2 + (g1 shr 26)
            val g3 = f3 + (g2 shr 26)
            val g4 = f4 + (g3 shr 26) - 67108864L
            // Shifting the sign bit right gives all ones (-1) when g4 is negative and 0 otherwise.
            // keepG is the complement, so the and/or pairs below pick the f or g limb without a
            // branch.
            val keepH = g4 shr 63
            val keepG = keepH.inv()
            val o1 = (f1 and keepH) or (g1 and 0x3ffffffL and keepG)
            val o2 = (f2 and keepH) or (g2 and 0x3ffffffL and keepG)
            val o3 = (f3 and keepH) or (g3 and 0x3ffffffL and keepG)

            // h %= 2^128, then add the second half of the key
            val t0 = readUnsignedInt(16, key) +
                    (((f0 and keepH) or (g0 and 0x3ffffffL and keepG) or (o1 shl 26)) and 0xffffffffL)
            // Repacks the 26-bit limbs into 32-bit words, since limb k starts at bit 26k. o1
            // splits by shl 26 and shr 6, o2 by shl 20 and shr 12, and o3 by shl 14 and shr 18.
            // Limb 4 enters the top word at shl 8. Each word adds its key word and the previous
            // word's carry (shr 32).
            val t1 = readUnsignedInt(20, key) + (((o1 shr 6) or (o2 shl 20)) and 0xffffffffL) + (t0 shr 32)
            val t2 = readUnsignedInt(24, key) + (((o2 shr 12) or (o3 shl 14)) and 0xffffffffL) + (t1 shr 32)
            // Masking t3 to 32 bits drops the carry out of bit 128, which reduces the sum modulo
            // 2^128.
            val t3 = (readUnsignedInt(28, key) +
                    (((o3 shr 18) or (((f4 and keepH) or (g4 and keepG)) shl 8)) and 0xffffffffL) +
                    (t2 shr 32)) and 0xffffffffL

            // The tag is the four 32-bit words in little-endian order, 16 bytes in total.
            val output = ByteArray(16)
            writeLe32(0, t0 and 0xffffffffL, output)
            writeLe32(4, t1 and 0xffffffffL, output)
            writeLe32(8, t2 and 0xffffffffL, output)
            writeLe32(12, t3, output)

            return output
        }

        /**
         * Reads two hex digits per byte, high digit first. Character.digit accepts upper- and
         * lower-case letters, so "0aFF" gives bytes 10 and -1 (255 wrapped by toByte). An odd
         * length or a non-hex character throws IllegalArgumentException.
         */
        @JvmStatic
        fun hexStringToBytes(hex: String): ByteArray {
            if (hex.length % 2 != 0) throw IllegalArgumentException("Expected a string of even length")
            val nBytes = hex.length / 2
            val bytes = ByteArray(nBytes)
            for (i in 0 until nBytes) {
                val firstDigit = Character.digit(hex[2 * i], 16)
                val lastDigit = Character.digit(hex[2 * i + 1], 16)
                if (firstDigit == -1 || lastDigit == -1) throw IllegalArgumentException("input is not hexadecimal")
                val byteValue = firstDigit * 16 + lastDigit
                bytes[i] = byteValue.toByte()
            }
            return bytes
        }

        /**
         * Writes lower-case hex, two characters per byte. The and 0xFF maps negative bytes to 0 to
         * 255 so they can index the digit string, e.g. -1 becomes "ff" and 10 becomes "0a".
         * hexStringToBytes turns the result back into the same bytes.
         */
        @JvmStatic
        fun bytesToHex(data: ByteArray): String {
            val chars = "0123456789abcdef"
            val sb = StringBuilder(data.size * 2)
            for (datum in data) {
                val value = datum.toInt() and 0xFF
                sb.append(chars[value / 16])
                sb.append(chars[value % 16])
            }
            return sb.toString()
        }


        // compose utils ============================
        @Composable
        @JvmStatic
        fun currentComposeSettings(): ComposeSettings = ComposeLocals.localSettings.current

        /**
         * The scope comes from rememberCoroutineScope, so it is bound to this point in the
         * composition and cancelled when that leaves. remember keeps one ScopedHolder across
         * recompositions instead of creating a new one each time.
         */
        @Composable
        @JvmStatic
        fun rememberScopedHolder(): ScopedHolder {
            val scope = rememberCoroutineScope()
            return remember { ScopedHolder(scope) }
        }

        /**
         * SavedIndexState is an import alias for Compose's ScrollState, so initialIndex is the
         * starting scroll value. It applies only when nothing was saved; a restored state keeps
         * its saved value.
         */
        @Composable
        @JvmStatic
        fun rememberSavedIndexState(initialIndex: Int = 0): SavedIndexState =
            rememberSaveable(saver = SavedIndexState.Saver) { SavedIndexState(initialIndex) }

        /**
         * The StateHolder survives through its own Saver. parentRegistry, however, is reassigned
         * on every recomposition from LocalSaveableStateRegistry (imported as LocalStateRegistry),
         * so it follows the current registry.
         */
        @Composable
        @JvmStatic
        fun rememberStateHolder(): StateHolder =
            rememberSaveable(saver = StateHolder.Saver) { StateHolder() }.apply {
                parentRegistry = LocalStateRegistry.current
            }

        /**
         * createdAt wins when set and createdLocallyAt is the fallback. When both are null,
         * checkNotNull throws IllegalStateException with the given message.
         */
        @JvmStatic
        fun getEffectiveDate(message: Message): Date {
            val date = message.createdAt ?: message.createdLocallyAt
            return checkNotNull(date) { "a message needs to have a non null value for either createdAt or createdLocallyAt" }
        }

        @JvmStatic
        fun isMessageFromUser(message: Message, user: User?): Boolean {
            // A null user makes the left side null, so the result is false unless the message's
            // user id is null too.
            return user?.id == message.user.id
        }

        // repo creator
        @JvmStatic
        fun createRepoProvider (context: Context, config: CleverTapInstanceConfig, tokenSource : DeviceInfo, apiRepository: ValidationResultStack
                                        ): IdentityRepo {
            // Reads cached login data through CleverTap's LoginInfoProvider. cachedGUIDs is a JSON
            // object, and its length() counts the keys.
            val profile = LoginInfoProvider(context, config, tokenSource)
            // The profile counts as logged in on the legacy path only when it has cached GUIDs but
            // no identity keys for the account.
            val loggedInLegacyVer = profile.cachedGUIDs.length() > 0 && TextUtils.isEmpty(profile.cachedIdentityKeysForAccount)

            config.log(
                "ON_USER_LOGIN",
                "isLegacyProfileLoggedIn:$loggedInLegacyVer"
            )


            // A legacy login gets a LegacyIdentityRepo built from config alone. Otherwise
            // ConfigurableIdentityRepo also receives the context, device info and validation
            // stack.
            val repoProvider =
                if (loggedInLegacyVer) LegacyIdentityRepo(config)
                else ConfigurableIdentityRepo(context, config, tokenSource, apiRepository)

            // Logs the chosen class's simple name, e.g. "Repo provider: LegacyIdentityRepo", under
            // the same ON_USER_LOGIN tag as the first log line.
            config.log(
                "ON_USER_LOGIN", StringBuilder("Repo provider: ")
                    .append(repoProvider.javaClass.simpleName).toString()
            )
            return repoProvider
        }


    }

    /**
     * These three callbacks have empty bodies, so the listener is not stored and values and config
     * events are dropped.
     */
    override fun setOnChangeListener(listener: ChangeListener) {}
    override fun onValue(value: Double) {}
    override fun onEvent(event: ConfigModel?) {}
    /**
     * Logs only when the validator accepts INFO for the "Chat:CURL" tag. The curl text, possibly
     * null, then goes to LoggerDefaults.logger with no throwable.
     */
    override fun logCurl(curl: String?) {
        if (LoggerDefaults.validator.isLoggable(LogLevel.INFO, "Chat:CURL")) {
            LoggerDefaults.logger.log(LogLevel.INFO, "Chat:CURL", curl, null)
        }
    }

    /**
     * Each call returns a new ConfigModel built with its no-argument constructor.
     */
    override fun getDefaultConfig(): ConfigModel {
        return ConfigModel()
    }


    /**
     * Calls View's non-public setFrame through reflection. The lookup runs on the first call only
     * and is cached in the companion, so later calls from any instance reuse it. If the method is
     * missing, the failure is logged once and every call does nothing. An IllegalAccessException
     * is ignored. An exception thrown inside setFrame is unwrapped from InvocationTargetException
     * and rethrown as a RuntimeException with that cause.
     */
    fun setFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameFetched) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                // setFrame is not public, so invoke needs this access flag to reach it.
                setFrameMethod?.isAccessible = true
            } catch (noSuchMethodException: NoSuchMethodException) {
                Log.i(
                    "ViewUtilsBase",
                    "Failed to retrieve setFrame method",
                    noSuchMethodException
                )
            }
            // Marked as fetched even after a failure, so a missing method is looked up and logged
            // only once.
            setFrameFetched = true
        }
        if (setFrameMethod != null) {
            try {
                setFrameMethod?.invoke(view, left, top, right, bottom)
            } catch (illegalAccessException: IllegalAccessException) {
            } catch (invocationTargetException: InvocationTargetException) {
                throw RuntimeException(invocationTargetException.cause)
            }
        }
    }

    /**
     * Writes View's private mViewFlags through a cached reflected field. For old 0x1C and
     * viewFlags 0x4, the old value with bits 0xc cleared is 0x10, and 0x10 or 0x4 gives 0x14. Bits
     * of viewFlags outside 0xc are ORed in as well.
     */
    fun setViewFlags(view: View, viewFlags: Int) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (noSuchFieldException: NoSuchFieldException) {
                Log.i(
                    "ViewUtilsBase",
                    "fetchViewFlagsField: "
                )
            }
            viewFlagsFetched = true
        }
        // If the field lookup failed, the call returns without touching the view. An
        // IllegalAccessException during get or set is ignored.
        if (viewFlagsField != null) {
            try {
                val oldViewFlags: Int = viewFlagsField!!.getInt(view)
                // Replace only the visibility bits (0xc) of the current flags
                val newViewFlags = viewFlags or (oldViewFlags and 0xc.inv())
                viewFlagsField?.setInt(view, newViewFlags)
            } catch (illegalAccessException: IllegalAccessException) {
            }
        }
    }
}
