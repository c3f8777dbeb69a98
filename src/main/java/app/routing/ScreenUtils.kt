/*
 * A grab bag of static helpers in one class that also implements intent, locale and SDK hooks. The
 * instance methods build Intents for the home container and dynamic channel screens. The companion
 * holds several groups of helpers: Compose helpers (saveable state, layout measurement, switch
 * colors, attachment row), color and animation math, a QR run penalty, and word-level arithmetic
 * over the 224-bit prime in FIELD_PRIME and a 163-bit binary field. In the field code, multiply
 * and square routines write wide products into fresh scratch arrays, and reduceFieldElement or
 * reduceWideElement then folds those products into caller-supplied output arrays. fieldMultiply
 * builds its product from five carrylessMultiply calls. Most helpers keep no state of their own
 * and write only to the arrays, events or lists that callers pass in.
 */
package app.routing

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import app.alignment.Alignments
import app.animation.AnimState
import app.animation.AnimVector
import app.animation.Vector1D
import app.animation.VectorConverter
import app.animation.VectorConverters
import app.arrangement.Arrangements
import app.attachments.AttachmentRowContent
import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantItemUiModel
import app.cart.model2.VariantUiModel
import app.compose.ComposeHelpers
import app.constraints.ConstraintRef
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineDispatchers
import app.customer.address.ProductDataUiModel
import app.customer.address.VoucherGimmickUiModel
import app.flow.MarkerSymbol
import app.functional2.ColorMath
import app.functional2.Colors
import app.functional2.GraphicsElement
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import org.bouncycastle.math.raw.Interleave
import org.bouncycastle.math.raw.Mod
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.math.raw.Nat224
import cart.CartMode
import app.input.PointerEventData
import app.input.PointerIconType
import app.intl.AppLocale
import app.intl.AppLocaleList
import app.intl.LocaleProvider
import app.intl.PlatformLocaleImpl
import app.layout.MeasurableItem
import app.material.Shapes
import app.modifier.ProvidableLocal
import app.navigation2.IntentFactory
import app.navigation2.TabDestination
import app.qrcode.ModuleMatrix
import app.runtime.CompositionKeys
import app.saveable.RegistryEntryEffect
import app.saveable.StateRegistries
import app.saveable.StateSaver
import app.saveable.StateSavers
import app.sdk.SdkInitializer
import app.sdkcore.SdkCore
import app.shop.util.ListUtils
import app.status.EventStatus
import app.text.TextOffsets
import app.theme.SelectionColors
import app.theme.ThemeLocals
import app.unit.TextUnitBits
import app.util.DateLabels
import com.fendavel.shop.data.campaign.network.model.response.VoucherGimmickContent
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.feature.home.view.activity.CustomerHomeContainerActivity
import com.fendavel.shop.feature.home.view.activity.DynamicChannelActivity
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

open class ScreenUtils : IntentFactory, LocaleProvider, SdkInitializer {
    /**
     * Reports a single supported locale, built from the JVM default Locale at the moment of the
     * call, so a change to the default is seen on the next call.
     */
    override fun getSupportedLocales(): AppLocaleList = AppLocaleList(listOf(AppLocale(PlatformLocaleImpl(Locale.getDefault()))))
    /**
     * Parses a BCP 47 tag through Locale.forLanguageTag; a malformed tag gives a best-effort
     * Locale rather than an exception.
     */
    override fun getLocaleForTag(languageTag: String): PlatformLocaleImpl = PlatformLocaleImpl(Locale.forLanguageTag(languageTag))
    /**
     * This hook and onSdkInitialized do nothing; they exist only to satisfy the implemented
     * interfaces.
     */
    override fun onContextAttached(context: Context) = Unit
    /**
     * Opens CustomerHomeContainerActivity with three extras: the tab's route under "menu",
     * isSuper, and the enum name of homeType. A null homeType stores a null string, so readers
     * must tolerate a missing value.
     */
    override fun buildIntent(context: Context, tab: TabDestination, isSuper: Boolean?, homeType: CartMode?): Intent = Intent(context, CustomerHomeContainerActivity::class.java).apply {
        putExtra("menu", tab.route)
        putExtra("isSuper", isSuper)
        putExtra("homeType", homeType?.name)
    }
    override fun onSdkInitialized(sdkCore: SdkCore, context: Context) = Unit

    /**
     * Builds the channel screen Intent from a Bundle, which then goes onto the Intent with
     * putExtras. locationId defaults to 0 when omitted, and is_super is always false here.
     */
    fun createChannelIntent(dplActivity: Context, id: Int, title: String, locationId: Int = 0): Intent {
            val intent = Intent(dplActivity,
                DynamicChannelActivity::class.java)
            val extra = Bundle()
            extra.putInt("category_id",id)
            extra.putString("title",title)
            extra.putInt("location_id",locationId)
            // The flag is fixed to false. Callers that need another value must add their own extra
            // after this method returns.
            extra.putBoolean("is_super", false)
            intent.putExtras(extra)

            return intent
        }
    /**
     * A lighter variant of createChannelIntent: it sets only category_id and title, with no
     * location_id or is_super extras. A reader of those two keys therefore sees them absent.
     */
    fun createCategoryChannelIntent(context: Context, categoryId: Int?, channelTitle: String): Intent {
            val intent = Intent(context, DynamicChannelActivity::class.java)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("title", channelTitle)
            return intent
        }

    companion object {
    @JvmField
    val textPointerIcon = PointerIconType(1008)

    // Words of the 224-bit prime 2^224 - 2^32 - 6803, least significant first.
    @JvmField
    val FIELD_PRIME = intArrayOf(-6803, -2, -1, -1, -1, -1, -1)

    @JvmField
    var FIELD_PRIME_EXT = intArrayOf(46280809, 13606, 1, 0, 0, 0, 0, -13606, -3, -1, -1, -1, -1, -1)

    @JvmField
    val FIELD_PRIME_EXT_INV = intArrayOf(-46280809, -13607, -2, -1, -1, -1, -1, 13605, 2)

    @JvmField
    val BINARY_FIELD_CONSTANT = longArrayOf(-5270498306774157648L, 5270498306774195053L, 19634136210L)

    @JvmField
    val NULL_SYMBOL = MarkerSymbol("NULL", 4)

    @JvmField
    val UNINITIALIZED_SYMBOL = MarkerSymbol("UNINITIALIZED", 4)

    @JvmField
    val DONE_SYMBOL = MarkerSymbol("DONE", 4)

    /**
     * Chooses a packed text range from the two offsets and the flags by cascading cases. A zero
     * end gives a collapsed range at start. A zero start gives a range from 0 to the next
     * boundary. Equal offsets give a range from end back to the previous boundary. Any other pair
     * gives a range from start to a neighbouring boundary. When reuseResultIfUnchanged is true,
     * each pair is emitted in reversed order. When allowNonVisibleHandles is true in the general
     * case, the boundary is swapped between preceding and following.
     */
    @kotlin.jvm.JvmStatic
    fun computeTextSelectionRange(text: String, containerStart: Int, containerEnd: Int, reuseResultIfUnchanged: Boolean, allowNonVisibleHandles: Boolean): Long = when {
    // Example: start 7 and end 0 give textRange(7, 7), whatever the flags.
    containerEnd == 0 -> ComposeHelpers.textRange(containerStart, containerStart)
    containerStart == 0 -> when {
    reuseResultIfUnchanged -> ComposeHelpers.textRange(TextOffsets.following(0, text), 0)
    else -> ComposeHelpers.textRange(0, TextOffsets.following(0, text))
    }
    // Example: with start and end both 5 and the flag false, the range runs from 5 to
    // TextOffsets.preceding(5, text).
    containerStart == containerEnd -> when {
    reuseResultIfUnchanged -> ComposeHelpers.textRange(TextOffsets.preceding(containerEnd, text), containerEnd)
    else -> ComposeHelpers.textRange(containerEnd, TextOffsets.preceding(containerEnd, text))
    }
    else -> when {
    reuseResultIfUnchanged -> when {
    allowNonVisibleHandles -> ComposeHelpers.textRange(TextOffsets.following(containerStart, text), containerStart)
    else -> ComposeHelpers.textRange(TextOffsets.preceding(containerStart, text), containerStart)
    }
    else -> when {
    allowNonVisibleHandles -> ComposeHelpers.textRange(containerStart, TextOffsets.preceding(containerStart, text))
    else -> ComposeHelpers.textRange(containerStart, TextOffsets.following(containerStart, text))
    }
    }
}
    /**
     * Converts the value to Float, which may lose precision, then packs its bits with only bit 32
     * set above them (4294967296 is 1 shl 32).
     */
    @kotlin.jvm.JvmStatic
    fun doubleToPackedFloat(doubleValue: Double): Long =     packFloatBits(doubleValue.toFloat(), 4294967296L)
    /**
     * Makes an AnimatorSet last at least as long as its longest child. It adds a do-nothing
     * ValueAnimator whose duration is the largest startDelay + duration among the children.
     * Example: children (delay 100, duration 200) and (delay 0, duration 250) give a padding
     * animator of 300 ms.
     */
    @kotlin.jvm.JvmStatic
    fun playAnimatorsTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
                var duration = 0L
                val usersIn = animators.size
                // An empty list leaves duration at 0, so the set then plays only a zero-length
                // padding animator.
                for (i1 in 0 until usersIn) {
                    val animator = animators[i1]
                    duration = max(duration, animator.startDelay + animator.duration)
                }
                val animator = ValueAnimator.ofInt(0, 0).apply {
                    this.duration = duration
                }
                // Inserting at index 0 mutates the caller's list, so the caller's list also holds
                // the padding animator afterwards.
                animators.add(0, animator)
                animatorSet.playTogether(animators)
            }
    /**
     * Shows attachments in a horizontal lazy row whose corners are clipped to a 16-unit radius,
     * with items 4 units apart. Removal callbacks and item rendering are delegated to
     * AttachmentRowContent.
     */
    @Composable
    @kotlin.jvm.JvmStatic
        fun AttachmentList(
            attachments: List<Any?>,
            onAttachmentRemoved: (Any?) -> Unit,
            modifier: Modifier = Modifier
        ) {
            val cornerRadius = 16f
            // The clip is applied after the caller's modifier, so caller padding or size applies
            // before clipping.
            val modifier1 = modifier.clip(Shapes.roundedCorners(cornerRadius, cornerRadius))

            ListUtils.LazyRow(
                modifier = modifier1,
                horizontalArrangement = Arrangements.spacedBy(4f, Alignments.horizontal),
                verticalAlignment = Alignments.vertical,
                content = AttachmentRowContent(attachments, onAttachmentRemoved)
            )
        }
    /**
     * Scores runs of five or more equal cells along rows (isHorizontal) or columns. Each run adds
     * 3 plus its length beyond 5, so a run of 7 adds 5 and a run of 4 adds nothing.
     */
    @kotlin.jvm.JvmStatic
    fun computeRunPenalty(matrix: ModuleMatrix, isHorizontal: Boolean): Int {
                var result = 0
                // The names are swapped against the matrix: in horizontal mode, width counts rows
                // (matrix.height) and height counts cells per row, matching the cells[i][j]
                // row-major read below.
                val width = if (isHorizontal) matrix.height else matrix.width
                val height = if (isHorizontal) matrix.width else matrix.height
                val array = matrix.cells
                for (i in 0 until width) {
                    // Starting at -1 makes the first cell open a new run, unless that cell itself
                    // holds -1.
                    var runColor = (-1).toByte()
                    var runLength = 0
                    for (j in 0 until height) {
                        val color = if (isHorizontal) array[i][j] else array[j][i]
                        if (color == runColor) {
                            runLength++
                        } else {
                            // A run is scored only when a different colour ends it. The check
                            // after the inner loop scores the run that reaches the end of the
                            // line.
                            if (runLength >= 5) {
                                result = runLength - 5 + 3 + result
                            }
                            runColor = color
                            runLength = 1
                        }
                    }
                    if (runLength >= 5) {
                        result = runLength - 5 + 3 + result
                    }
                }
                return result
            }
    /**
     * Takes the given color at the given alpha and composites it over background. It then compares
     * the luminance of that blend with the luminance of foreground drawn on top of it. The result
     * is always at least 1. Example: a black blend under white foreground gives (1.0 + 0.05) /
     * (0.0 + 0.05) = 21.
     */
    @kotlin.jvm.JvmStatic
    fun contrastRatio(color: Long, alpha: Float, foreground: Long, background: Long): Float {
            val colorCombination = ColorMath.compositeOver(Colors.withAlpha(color, alpha), background)
            // The 0.05 offset keeps the ratio finite when either luminance is 0.
            val colorLuminance = ColorMath.luminance(ColorMath.compositeOver(foreground, colorCombination)) + 0.05f
            val foregroundLuminance = ColorMath.luminance(colorCombination) + 0.05f
            // Dividing the larger by the smaller makes the result independent of which side is
            // brighter.
            return max(colorLuminance, foregroundLuminance) / min(colorLuminance, foregroundLuminance)
        }
    /**
     * Returns the measure policy and the remeasure trigger that share one ConstraintSetHolder.
     * Both are built on the first composition.
     */
    @Composable
    @kotlin.jvm.JvmStatic
    fun rememberLayoutMeasurer(
        scope: LayoutScope,
        remeasureRequesterState: MutableState<*>,
        measurer: LayoutMeasurer
    ): Pair<LayoutMeasurePolicy, RemeasureRequest> {
        // Keyed on nothing, so the holder keeps the scope it first saw; a later scope argument is
        // not applied.
        val constraintsMeasurer = remember {
            ConstraintSetHolder(scope)
        }
        // The pair is cached under the fixed key 257.
        return remember(257) {
            // Both objects get the same constraintsMeasurer and state, so requesting a remeasure
            // and measuring act on the same holder.
            Pair(
                LayoutMeasurePolicy(measurer, constraintsMeasurer, remeasureRequesterState),
                RemeasureRequest(remeasureRequesterState, constraintsMeasurer)
            )
        }
    }
    /**
     * Remembers a value and keeps it across state save and restore through the local state
     * registry. The value is recomputed only when an input changes. A previously saved value is
     * preferred over init, and the registry entry stays live for as long as this call stays in
     * composition.
     */
    @Composable
    @kotlin.jvm.JvmStatic
    fun rememberSaveable(
        vararg inputs: Any?,
        @Suppress("UNCHECKED_CAST")
        saver: StateSaver<Any?, out Any> = StateSavers.auto as StateSaver<Any?, Any>,
        key: String? = null,
        init: () -> Any?
    ): Any? {
        // An empty key string counts as absent, so both null and "" fall back to the composition
        // key hash.
        val finalKey = if (!key.isNullOrEmpty()) {
            key
        } else {
            // Example: a key hash of 255 becomes the key "73" in base 36.
            CompositionKeys.currentKeyHash().toString(36)
        }
        @Suppress("UNCHECKED_CAST")
        val typedSaver = saver as StateSaver<Any?, Any>
        val registry = StateRegistries.local.current
        // The restore path runs only inside remember, so consumeRestored is called once per input
        // change, not on every recomposition.
        val value = remember(*inputs) {
            // consumeRestored takes the saved entry out, so a second read of the same key finds
            // nothing and falls back to init.
            val restored = registry?.consumeRestored(finalKey)?.let { typedSaver.restore.invoke(it) }
            restored ?: init()
        }
        // With no registry in scope, the value lives only in memory and is lost when state is
        // saved.
        if (registry != null) {
            // Wrapping saver and value in rememberLatest lets the registry entry read the newest
            // ones without restarting the effect on every change.
            val saverState = ComposeHelpers.rememberLatest(typedSaver)
            val valueState = ComposeHelpers.rememberLatest(value)
            // Keyed on registry and finalKey, so the registration is redone only when either of
            // them changes.
            DisposableEffect(registry, finalKey, RegistryEntryEffect(registry, finalKey, saverState, valueState))
        }
        return value
    }
    /**
     * Returns the smaller of ints[2] - ints[0] and ints[3] - ints[1]; the array needs at least
     * four entries. Example: [2, 1, 10, 4] gives min(8, 3) = 3.
     */
    @kotlin.jvm.JvmStatic
    fun minSpan(ints: IntArray): Int {
                return min(ints[2] - ints[0], ints[3] - ints[1])
            }
    // Multiplies two elements of GF(2^163); the six-word product is left unreduced.
    @kotlin.jvm.JvmStatic
    fun fieldMultiply(x: LongArray, y: LongArray, z: LongArray) {
                // Each operand is re-cut from three 64-bit words into three 55-bit limbs (x0Lo,
                // x1Lo, x2), which together cover 165 bits. Five limb products are then formed and
                // recombined.
                val x0 = x[0]
                val x1 = x[1]
                // Limb 2 takes bits 110 and up: the high 18 bits of word 1 sit below word 2
                // shifted up 18.
                val x2 = (x[2] shl 18) xor (x1 ushr 46)
                val x1Lo = ((x1 shl 9) xor (x0 ushr 55)) and 0x7FFFFFFFFFFFFFL
                val x0Lo = x0 and 0x7FFFFFFFFFFFFFL
                val y0 = y[0]
                val y1 = y[1]
                val y2 = (y1 ushr 46) xor (y[2] shl 18)
                val y1Lo = ((y0 ushr 55) xor (y1 shl 9)) and 0x7FFFFFFFFFFFFFL
                val y0Lo = y0 and 0x7FFFFFFFFFFFFFL
                // tt holds five two-limb products at offsets 0, 2, 4, 6 and 8.
                val tt = LongArray(10)

                carrylessMultiply(x0Lo, y0Lo, tt, 0)
                carrylessMultiply(x2, y2, tt, 2)
                // These limb sums let the middle terms of the product come from three
                // multiplications instead of the full nine.
                val xSum = x0Lo xor x1Lo xor x2
                val ySum = y0Lo xor y1Lo xor y2
                carrylessMultiply(xSum, ySum, tt, 4)

                // c1 and d1 shift limbs 1 and 2 up by one and two bits. This evaluates the limbs
                // at a second point, giving the two extra products needed to separate the middle
                // terms.
                val c1 = (x1Lo shl 1) xor (x2 shl 2)
                val d1 = (y1Lo shl 1) xor (y2 shl 2)
                carrylessMultiply(x0Lo xor c1, y0Lo xor d1, tt, 6)
                carrylessMultiply(xSum xor c1, ySum xor d1, tt, 8)

                val t6 = tt[6]
                val w6 = tt[8] xor t6
                val t7 = tt[7]
                val w7 = tt[9] xor t7
                val t0 = tt[0]
                val t1 = tt[1]
                val u1 = t1 xor t0 xor tt[4]
                val u2 = t1 xor tt[5]
                val t2 = tt[2]
                // r0, r1 and r2 carry the interpolated middle terms. Bits above 55 in each limb
                // are pushed into the next limb through ushr 55.
                val r0 = (w6 shl 1) xor t6 xor t0 xor (t2 shl 4) xor (t2 shl 1)
                val t3 = tt[3]
                val r1 = u1 xor (w6 xor (w7 shl 1) xor t7) xor (t3 shl 4) xor (t3 shl 1) xor (r0 ushr 55)
                val r2 = u2 xor w7 xor (r1 ushr 55)
                val r1Lo = r1 and 0x7FFFFFFFFFFFFFL
                // rh0 drops the low bit of r0's limb. It pulls r1's lowest bit into bit 54, so the
                // three limbs shift right by one as a single 165-bit value.
                val rh0 = ((r0 and 0x7FFFFFFFFFFFFFL) ushr 1) xor ((r1Lo and 1L) shl 54)
                val rh2 = r2 ushr 1

                // Each shift-xor ladder turns a limb into its prefix xor, where each bit becomes
                // the xor of itself and all lower bits. The limb's top bit (ushr 54) seeds the
                // next limb's ladder, so the running xor continues across all three limbs.
                var p0 = rh0 xor (rh0 shl 1)
                p0 = p0 xor (p0 shl 2)
                p0 = p0 xor (p0 shl 4)
                p0 = p0 xor (p0 shl 8)
                p0 = p0 xor (p0 shl 16)
                p0 = (p0 xor (p0 shl 32)) and 0x7FFFFFFFFFFFFFL

                val rh1 = (r1Lo ushr 1) xor ((r2 and 1L) shl 54) xor (p0 ushr 54)
                var p1 = rh1 xor (rh1 shl 1)
                p1 = p1 xor (p1 shl 2)
                p1 = p1 xor (p1 shl 4)
                p1 = p1 xor (p1 shl 8)
                p1 = p1 xor (p1 shl 16)
                p1 = (p1 xor (p1 shl 32)) and 0x7FFFFFFFFFFFFFL

                val rh2Lo = rh2 xor (p1 ushr 54)
                var p2 = rh2Lo xor (rh2Lo shl 1)
                p2 = p2 xor (p2 shl 2)
                p2 = p2 xor (p2 shl 4)
                p2 = p2 xor (p2 shl 8)
                p2 = p2 xor (p2 shl 16)
                p2 = p2 xor (p2 shl 32)

                // z first receives six 55-bit limbs of the product.
                z[0] = t0
                val z1 = u1 xor p0 xor t2
                z[1] = z1
                val z2 = u2 xor p1 xor p0 xor t3
                z[2] = z2
                val z3 = p1 xor p2
                z[3] = z3
                val z4 = p2 xor tt[2]
                z[4] = z4
                val z5 = tt[3]
                z[5] = z5

                // This repacks those 55-bit limbs into six 64-bit words. Each shift pair (55, 46,
                // 37, 28, 19) moves a limb's overflow into the next word.
                z[0] = t0 xor (z1 shl 55)
                z[1] = (z1 ushr 9) xor (z2 shl 46)
                z[2] = (z2 ushr 18) xor (z3 shl 37)
                z[3] = (z3 ushr 27) xor (z4 shl 28)
                z[4] = (z4 ushr 36) xor (z5 shl 19)
                z[5] = z5 ushr 45
            }
    /**
     * Formats millis2 relative to millis, using calendar fields in the default time zone. A
     * different month or year gives the full date. The same day gives "Hari ini, " plus the time,
     * and the next day gives "Besok, " plus the time. Any other day, including an earlier one,
     * gives the full date.
     */
    @kotlin.jvm.JvmStatic
    fun formatRelativeDate(millis: Long, millis2: Long): String {
                // SimpleDateFormat is built on each call, so no instance is shared between
                // threads.
                val simpleDateFormatDay = SimpleDateFormat("d")
                val simpleDateFormatMonth = SimpleDateFormat("M")
                val simpleDateFormatYear = SimpleDateFormat("yyyy")
                val day = Integer.parseInt(simpleDateFormatDay.format(millis))
                val month = Integer.parseInt(simpleDateFormatMonth.format(millis))
                val year = Integer.parseInt(simpleDateFormatYear.format(millis))
                val day2 = Integer.parseInt(simpleDateFormatDay.format(millis2))
                val month2 = Integer.parseInt(simpleDateFormatMonth.format(millis2))
                val year2 = Integer.parseInt(simpleDateFormatYear.format(millis2))
                val jabatanProduk = when {
                    // Example: March 31 and April 1 differ in month, so the full date is used even
                    // though the days are adjacent.
                    month != month2 || year != year2 -> {
                        DateLabels.fullDate(millis2)
                    }
                    day2 - day == 0 -> {
                        "Hari ini, ${DateLabels.timeOfDay(millis2)}"
                    }
                    // Example: millis on the 5th and millis2 on the 6th of the same month give
                    // "Besok, " plus DateLabels.timeOfDay(millis2).
                    day2 - day == 1 -> {
                        "Besok, ${DateLabels.timeOfDay(millis2)}"
                    }
                    else -> {
                        DateLabels.fullDate(millis2)
                    }
                }
                return jabatanProduk
            }
    /**
     * Multiplies two seven-word elements of the 224-bit field. The 14-word product from Nat224.mul
     * is reduced into z, and z may alias x or y because tt is separate.
     */
    @kotlin.jvm.JvmStatic
    fun fieldMultiplyLimbs(x: IntArray, y: IntArray, z: IntArray) {
                val tt = IntArray(14)
                Nat224.mul(x, y, tt)
                reduceFieldElement(tt, z)
            }
    /**
     * Inverts a row-major 4x4 matrix through the twelve 2x2 minors of rows 0-1 and rows 2-3. It
     * returns false, leaving the output untouched, when the determinant is exactly zero.
     */
    @kotlin.jvm.JvmStatic
    fun invertMatrix4x4(inputMatrix: FloatArray, invertedMatrix: FloatArray): Boolean {
            // All sixteen inputs are read into locals before any output is written, so inputMatrix
            // and invertedMatrix may be the same array.
            val transA = inputMatrix[0 * 4 + 0]
            val transB = inputMatrix[0 * 4 + 1]
            val transC = inputMatrix[0 * 4 + 2]
            val transD = inputMatrix[0 * 4 + 3]
            val transE = inputMatrix[1 * 4 + 0]
            val transF = inputMatrix[1 * 4 + 1]
            val transG = inputMatrix[1 * 4 + 2]
            val transH = inputMatrix[1 * 4 + 3]
            val transI = inputMatrix[2 * 4 + 0]
            val transJ = inputMatrix[2 * 4 + 1]
            val transK = inputMatrix[2 * 4 + 2]
            val transL = inputMatrix[2 * 4 + 3]
            val transM = inputMatrix[3 * 4 + 0]
            val transN = inputMatrix[3 * 4 + 1]
            val transO = inputMatrix[3 * 4 + 2]
            val transP = inputMatrix[3 * 4 + 3]
            // tmp0..tmp5 are minors of the top two rows and tmp6..tmp11 are minors of the bottom
            // two. Products of complementary pairs give the determinant and every cofactor.
            val tmp0 = transA * transF - transB * transE
            val tmp1 = transA * transG - transC * transE
            val tmp2 = transA * transH - transD * transE
            val tmp3 = transB * transG - transC * transF
            val tmp4 = transB * transH - transD * transF
            val tmp5 = transC * transH - transD * transG
            val tmp6 = transI * transN - transJ * transM
            val tmp7 = transI * transO - transK * transM
            val tmp8 = transI * transP - transL * transM
            val tmp9 = transJ * transO - transK * transN
            val tmp10 = transJ * transP - transL * transN
            val tmp11 = transK * transP - transL * transO

            // Check determinant is not zero
            val det = tmp0 * tmp11 - tmp1 * tmp10 + tmp2 * tmp9 + tmp3 * tmp8 - tmp4 * tmp7 + tmp5 * tmp6
            // Only an exact 0.0f is rejected. A nearly singular matrix passes and can yield very
            // large or non-finite entries.
            if (det == 0.0f) {
                return false
            }
            // One division followed by sixteen multiplications replaces sixteen divisions.
            val detReciprocal = 1.0f / det
            invertedMatrix[0 * 4 + 0] = (transF * tmp11 - transG * tmp10 + transH * tmp9) * detReciprocal
            invertedMatrix[0 * 4 + 1] = (-transB * tmp11 + transC * tmp10 - transD * tmp9) * detReciprocal
            invertedMatrix[0 * 4 + 2] = (transN * tmp5 - transO * tmp4 + transP * tmp3) * detReciprocal
            invertedMatrix[0 * 4 + 3] = (-transJ * tmp5 + transK * tmp4 - transL * tmp3) * detReciprocal
            invertedMatrix[1 * 4 + 0] = (-transE * tmp11 + transG * tmp8 - transH * tmp7) * detReciprocal
            invertedMatrix[1 * 4 + 1] = (transA * tmp11 - transC * tmp8 + transD * tmp7) * detReciprocal
            invertedMatrix[1 * 4 + 2] = (-transM * tmp5 + transO * tmp2 - transP * tmp1) * detReciprocal
            invertedMatrix[1 * 4 + 3] = (transI * tmp5 - transK * tmp2 + transL * tmp1) * detReciprocal
            invertedMatrix[2 * 4 + 0] = (transE * tmp10 - transF * tmp8 + transH * tmp6) * detReciprocal
            invertedMatrix[2 * 4 + 1] = (-transA * tmp10 + transB * tmp8 - transD * tmp6) * detReciprocal
            invertedMatrix[2 * 4 + 2] = (transM * tmp4 - transN * tmp2 + transP * tmp0) * detReciprocal
            invertedMatrix[2 * 4 + 3] = (-transI * tmp4 + transJ * tmp2 - transL * tmp0) * detReciprocal
            invertedMatrix[3 * 4 + 0] = (-transE * tmp9 + transF * tmp7 - transG * tmp6) * detReciprocal
            invertedMatrix[3 * 4 + 1] = (transA * tmp9 - transB * tmp7 + transC * tmp6) * detReciprocal
            invertedMatrix[3 * 4 + 2] = (-transM * tmp3 + transN * tmp1 - transO * tmp0) * detReciprocal
            invertedMatrix[3 * 4 + 3] = (transI * tmp3 - transJ * tmp1 + transK * tmp0) * detReciprocal
            return true
        }
    /**
     * Sends the underlying MotionEvent to dispatcher, shifted by minus the two floats packed in
     * delta. The event's location and action are restored after dispatch. A PointerEventData
     * without a MotionEvent is rejected with IllegalArgumentException before anything is changed.
     */
    @kotlin.jvm.JvmStatic
    fun dispatchAdjustedMotionEvent(v: PointerEventData, delta: Long, dispatcher: (MotionEvent) -> Unit, omitOffset: Boolean) {
                val motionEvent = v.internalEvent?.inputEvent?.motionEvent
                    ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
                // The original action is saved so that the cancel override below is undone for
                // later readers of the same event.
                val action = motionEvent.action
                // When omitOffset is true, the event is delivered as ACTION_CANCEL. The location
                // shift still applies.
                if (omitOffset) {
                    motionEvent.action = MotionEvent.ACTION_CANCEL
                }
                // Example: delta packing (10, 20) moves a touch at (50, 50) to (40, 30) during
                // dispatch.
                motionEvent.offsetLocation(-unpackFloat1(delta), -unpackFloat2(delta))
                dispatcher(motionEvent)
                // Shifting back by the same packed amounts returns the event to its original
                // coordinates.
                motionEvent.offsetLocation(unpackFloat1(delta), unpackFloat2(delta))
                motionEvent.action = action
            }
    /**
     * Copies the data model into the UI model field by field. Master variants and their nested
     * variant items are mapped into their UI counterparts, and all other fields pass through as
     * they are.
     */
    @kotlin.jvm.JvmStatic
    fun toProductDetail(productDetail: ProductDataModel): ProductDataUiModel {
    return ProductDataUiModel(
        productId = productDetail.productId,
        productName = productDetail.productName,
        productUrlImage = productDetail.productUrlImage,
        productPrice = productDetail.productPrice,
        productStock = productDetail.productStock,
        productFavorite = productDetail.productFavorite,
        isTwentyOne = productDetail.isTwentyOne,
        productInventoryDiscountId = productDetail.productInventoryDiscountId,
        productDiscountPrice = productDetail.productDiscountPrice,
        productDiscountPercentage = productDetail.productDiscountPercentage,
        productDiscountStock = productDetail.productDiscountStock,
        productDiscountDailyQuota = productDetail.productDiscountDailyQuota,
        productVolume = productDetail.productVolume,
        productWeight = productDetail.productWeight,
        astroCoin = productDetail.astroCoin,
        productQuantity = productDetail.productQuantity,
        inventoryDiscountTierLabel = productDetail.inventoryDiscountTierLabel,
        locationTypeIconUrl = productDetail.locationTypeIconUrl,
        locationTypeLabelText = productDetail.locationTypeLabelText,
        locationTypeLabelHexCode = productDetail.locationTypeLabelHexCode,
        locationType = productDetail.locationType,
        productLabels = productDetail.productLabels,
        isProductVariant = productDetail.isProductVariant,
        variantRelativeProductIds = productDetail.variantRelativeProductIds,
        brandId = productDetail.brandId,
        categoryIds = productDetail.categoryIds,
        masterVariants = productDetail.masterVariants.map {
            // Only id, name and level are carried over for each master variant.
            MasterVariantItemUiModel(
                masterVariantId = it.masterVariantId,
                masterVariantName = it.masterVariantName,
                masterVariantLevel = it.masterVariantLevel
            )
        },
        masterVariantVariants = productDetail.masterVariantVariants.map { variant ->
            VariantUiModel(variant.masterVariantId, variant.items.map { VariantItemUiModel(it.variantId, it.variantName) })
        },
        variantIds = productDetail.variantIds,
        voucherLabels = productDetail.voucherLabels
    )
}

    /**
     * The cast throws ClassCastException when the converter returns something other than an
     * AnimVector. The converted vector then passes through ComposeHelpers.copyVector before it is
     * returned.
     */
    @kotlin.jvm.JvmStatic
    fun readAsSpec(converter: VectorConverter, input: Any?): AnimVector {
        return ComposeHelpers.copyVector(converter.convertToVector.invoke(input) as AnimVector)
    }
    @kotlin.jvm.JvmStatic
    fun toVoucherUiModel(response: VoucherGimmickContent): VoucherGimmickUiModel {
    // The gimmick is shown exactly when its total discount is not blank. Null strings become
    // empty and a null colour list becomes the empty list. The voucher ids pass through as they are.
    return VoucherGimmickUiModel(
        shouldShow = !response.totalDiscount.isNullOrBlank(),
        bgColor = response.bgColor?.toImmutableList() ?: persistentListOf(),
        subtotal = response.subtotal.orEmpty(),
        voucherError = response.voucherError.orEmpty(),
        title = response.description.orEmpty(),
        totalDiscount = response.totalDiscount.orEmpty(),
        iconURL = response.iconUrl.orEmpty(),
        lottieUrl = response.lottieUrlFull.orEmpty(),
        currentVoucherId = response.currentVoucherId,
        nextVoucherId = response.nextVoucherId
    )
}
    /**
     * Same packing as doubleToPackedFloat, from an Int. Ints above 2^24 in magnitude lose
     * precision in the Float conversion.
     */
    @kotlin.jvm.JvmStatic
    fun intToPackedFloat(intValue: Int): Long = packFloatBits(intValue.toFloat(), 4294967296L)

    /**
     * Places the IEEE bits of floatValue in the low 32 bits and keeps the high 32 bits of
     * packedFloatValue. Example: 1.0f (0x3F800000) with 1 shl 32 gives 0x13F800000.
     */
    @kotlin.jvm.JvmStatic
    fun packFloatBits(floatValue: Float, packedFloatValue: Long): Long {
        // Masking with 0xffffffff stops a negative float's sign from extending into the high half.
        val packed = packedFloatValue or (java.lang.Float.floatToIntBits(floatValue).toLong() and 0xffffffffL)
        return packed
    }

    /**
     * Starts flowCollector in scope on CoroutineDispatchers.launchContext, with start option 1
     * passed to CoroutineBuilders.launch. The returned Job can cancel it.
     */
    @kotlin.jvm.JvmStatic
    fun launchFlowCollection(scope: CoroutineScope, flowCollector: suspend CoroutineScope.() -> Unit): Job {
        return CoroutineBuilders.launch(scope, CoroutineDispatchers.launchContext, 1, flowCollector)
    }

    @kotlin.jvm.JvmStatic
    fun <T> providableLocalOf(defaultFactory: () -> T): ProvidableLocal<T> {
        return ProvidableLocal(defaultFactory)
    }

    /**
     * Blends two ARGB colors at fraction t. RGB is interpolated in linear light and converted back
     * to sRGB, while alpha is interpolated directly. Example: t = 0.5 between opaque black and
     * white gives linear 0.5, which maps back to about 0.735 sRGB, so the result is 0xFFBCBCBC.
     */
    @kotlin.jvm.JvmStatic
    fun lerpArgbColor(t: Float, a: Int, b: Int): Int {
            // Equal inputs are returned unchanged, skipping the power functions and any rounding
            // drift.
            if (a == b) {
                return a
            }

            val aA = (a shr 24 and 0xff) / 255.0f
            val aR = toLinear((a shr 16 and 0xff) / 255.0f)
            val aG = toLinear((a shr 8 and 0xff) / 255.0f)
            val aB = toLinear((a and 0xff) / 255.0f)
            val bR = toLinear((b shr 16 and 0xff) / 255.0f)
            val bG = toLinear((b shr 8 and 0xff) / 255.0f)
            val bB = toLinear((b and 0xff) / 255.0f)
            val bA = (b shr 24 and 0xff) / 255.0f
            // t is not clamped, so values outside 0..1 extrapolate past the endpoints.
            val newA = (bA - aA) * t + aA
            val newR = (bR - aR) * t + aR
            val newG = (bG - aG) * t + aG
            val newB = (bB - aB) * t + aB
            val red = linearToSrgb(newR) * 255.0f
            val green = linearToSrgb(newG) * 255.0f
            val blue = linearToSrgb(newB) * 255.0f
            // Math.round on each scaled channel rounds half up before the channels are packed back
            // into ARGB order.
            return (Math.round(newA * 255.0f) shl 24) or
                    (Math.round(red) shl 16) or
                    (Math.round(green) shl 8) or
                    Math.round(blue)
        }
    /**
     * Classifies the current wall-clock time against a half-open window [startCampaign,
     * finishCampaign). Example: start 1000, finish 2000 and now 2000 give FINISH. If start is not
     * before finish, RUNNING can never be returned.
     */
    @kotlin.jvm.JvmStatic
    fun campaignStatus(startCampaign:Long, finishCampaign:Long):EventStatus{
            val currentTime = System.currentTimeMillis()
            return if (currentTime >= startCampaign && currentTime < finishCampaign){
                EventStatus.RUNNING
            }else if (currentTime < startCampaign) {
                EventStatus.UP_COMING
            } else {
                EventStatus.FINISH
            }

        }
    /**
     * Builds a new state with the same converter, value, timestamps and running flag, but with
     * velocity set to zero. The passed state is not modified.
     */
    @kotlin.jvm.JvmStatic
    fun resetVelocityState(state: AnimState<Float, Vector1D>): AnimState<Float, Vector1D> {
        return AnimState(
            state.typeConverter,
            state.value,
            Vector1D(0.0f),
            state.lastFrameTimeNanos,
            state.finishedTimeNanos,
            state.isRunning
        )
    }
    /**
     * Squares x in the binary field y times in a row, giving x raised to 2^y. Squaring is cheap
     * here: spreading the bits apart gives the unreduced square. At least one squaring always
     * runs, so y of 0 or 1 both square once.
     */
    @kotlin.jvm.JvmStatic
    fun fieldPower(y: Int, x: LongArray, z: LongArray) {
                val tt = LongArray(6)
                // Interleaving zeros between the bits of x gives its polynomial square in six
                // words, which reduceWideElement then folds to three.
                unpackFieldElement(x, tt)
                reduceWideElement(tt, z)
                for (i in 1 until y) {
                    unpackFieldElement(z, tt)
                    reduceWideElement(tt, z)
                }
            }
    /**
     * Repeated squaring in the 224-bit field, which computes x raised to 2^y. At least one
     * squaring runs even when y is 0 or negative.
     */
    @kotlin.jvm.JvmStatic
    fun fieldPowerLimbs(y: Int, x: IntArray, z: IntArray) {
                val tt = IntArray(14)
                Nat224.square(x, tt)
                reduceFieldElement(tt, z)
                for (i in 1 until y) {
                    Nat224.square(z, tt)
                    reduceFieldElement(tt, z)
                }
            }
    /**
     * Standard sRGB-to-linear transfer. Values at or below 0.04045 use the linear segment.
     * Example: 0.5 maps to about 0.214.
     */
    @kotlin.jvm.JvmStatic
    fun toLinear(component: Float): Float {
            if (component <= 0.04045f) {
                return component / 12.92f
            } else {
                return Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
            }
        }
    /**
     * Squares one seven-word element of the 224-bit field into z. Like the other routines, it
     * reduces the 14-word square from a fresh scratch array.
     */
    @kotlin.jvm.JvmStatic
    fun squareFieldElement(x: IntArray, z: IntArray) {
                val tt = IntArray(14)
                Nat224.square(x, tt)
                reduceFieldElement(tt, z)
            }
    @kotlin.jvm.JvmStatic
    fun invertFieldElement(x: IntArray, z: IntArray) {
                // When Nat224.isZero(x) holds, all seven words of z are cleared and
                // Mod.checkedModOddInverse is not called.
                if (Nat224.isZero(x)) {
                    z[0] = 0
                    z[1] = 0
                    z[2] = 0
                    z[3] = 0
                    z[4] = 0
                    z[5] = 0
                    z[6] = 0
                } else {
                    // The prime is odd, which checkedModOddInverse requires. z receives the
                    // inverse of x modulo FIELD_PRIME.
                    Mod.checkedModOddInverse(FIELD_PRIME, x, z)
                }
            }
    /**
     * Computes x - y modulo the prime. A borrow from Nat224.sub means the result wrapped by 2^224.
     */
    @kotlin.jvm.JvmStatic
    fun subtractFieldElements(x: IntArray, y: IntArray, z: IntArray) {
                // A nonzero result from Nat224.sub is followed by Nat.sub33From with 7 words and
                // 6803, the same constant that appears in the prime.
                if (Nat224.sub(x, y, z) != 0) {
                    // Since 2^224 is congruent to 2^32 + 6803 modulo the prime, subtracting 2^32 +
                    // 6803 after a wrap corrects the result.
                    Nat.sub33From(7, 6803, z)
                }
            }
    /**
     * True exactly when TextUnitBits.rawType extracts 0 from the packed value.
     */
    @kotlin.jvm.JvmStatic
    fun isUnspecified(color: Long): Boolean {
        return TextUnitBits.rawType(color) == 0L
    }
    /**
     * Throws IllegalArgumentException for a value that isUnspecified accepts, and returns normally
     * otherwise.
     */
    @kotlin.jvm.JvmStatic
    fun requireSpecified(color: Long) {
        if (isUnspecified(color)) {
            throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
        }
    }
    /**
     * Builds switch colors from theme defaults. Kotlin defaults may refer to earlier parameters,
     * so overriding an enabled color also changes the disabled default derived from it. Each
     * disabled color is its enabled counterpart at SharedDefaults.disabledAlpha, composited over
     * the surface color.
     */
    @Composable
    @kotlin.jvm.JvmStatic
    fun switchColors(
        checkedThumbColor: Long = ThemeLocals.colors.current.secondaryVariant(),
        checkedTrackColor: Long = checkedThumbColor,
        checkedTrackAlpha: Float = 0.54f,
        uncheckedThumbColor: Long = ThemeLocals.colors.current.surface(),
        uncheckedTrackColor: Long = ThemeLocals.colors.current.onSurface(),
        uncheckedTrackAlpha: Float = 0.38f,
        disabledCheckedThumbColor: Long = ColorMath.compositeOver(
            Colors.withAlpha(checkedThumbColor, SharedDefaults.disabledAlpha()),
            ThemeLocals.colors.current.surface()
        ),
        disabledCheckedTrackColor: Long = ColorMath.compositeOver(
            Colors.withAlpha(checkedTrackColor, SharedDefaults.disabledAlpha()),
            ThemeLocals.colors.current.surface()
        ),
        disabledUncheckedThumbColor: Long = ColorMath.compositeOver(
            Colors.withAlpha(uncheckedThumbColor, SharedDefaults.disabledAlpha()),
            ThemeLocals.colors.current.surface()
        ),
        disabledUncheckedTrackColor: Long = ColorMath.compositeOver(
            Colors.withAlpha(uncheckedTrackColor, SharedDefaults.disabledAlpha()),
            ThemeLocals.colors.current.surface()
        )
    ): SelectionColors {
        // Track alphas are applied here, not in the defaults, so both enabled and disabled tracks
        // get checkedTrackAlpha or uncheckedTrackAlpha. Thumb colors pass through unchanged.
        return SelectionColors(
            checkedThumbColor,
            Colors.withAlpha(checkedTrackColor, checkedTrackAlpha),
            uncheckedThumbColor,
            Colors.withAlpha(uncheckedTrackColor, uncheckedTrackAlpha),
            disabledCheckedThumbColor,
            Colors.withAlpha(disabledCheckedTrackColor, checkedTrackAlpha),
            disabledUncheckedThumbColor,
            Colors.withAlpha(disabledUncheckedTrackColor, uncheckedTrackAlpha)
        )
    }
    @kotlin.jvm.JvmStatic
    fun createGraphicsElement(): GraphicsElement {
        return GraphicsElement(0)
    }
    // Reduces a 14-word product modulo 2^224 - 2^32 - 6803.
    @kotlin.jvm.JvmStatic
    fun reduceFieldElement(xx: IntArray, z: IntArray) {
                val xx7 = xx[7].toLong() and 0xffffffffL
                // 2^224 is congruent to 2^32 + 6803 modulo the prime. So each high word xx[7+i] is
                // added into word i times 6803 and into word i+1 once. Each 64-bit sum carries its
                // upper 32 bits into the next step.
                val c0 = xx7 * 6803L + (xx[0].toLong() and 0xffffffffL) + 0L
                val z0 = c0.toInt()
                z[0] = z0
                val xx8 = xx[8].toLong() and 0xffffffffL
                val c1 = xx8 * 6803L + xx7 + (xx[1].toLong() and 0xffffffffL) + (c0 ushr 32)
                val z1 = c1.toInt()
                z[1] = z1
                val xx9 = xx[9].toLong() and 0xffffffffL
                val c2 = xx9 * 6803L + xx8 + (xx[2].toLong() and 0xffffffffL) + (c1 ushr 32)
                val z2 = c2.toInt()
                z[2] = z2
                val xx10 = xx[10].toLong() and 0xffffffffL
                val c3 = xx10 * 6803L + xx9 + (xx[3].toLong() and 0xffffffffL) + (c2 ushr 32)
                val z3 = c3.toInt()
                z[3] = z3
                val xx11 = xx[11].toLong() and 0xffffffffL
                val c4 = xx11 * 6803L + xx10 + (xx[4].toLong() and 0xffffffffL) + (c3 ushr 32)
                z[4] = c4.toInt()
                val xx12 = xx[12].toLong() and 0xffffffffL
                val c5 = xx12 * 6803L + xx11 + (xx[5].toLong() and 0xffffffffL) + (c4 ushr 32)
                z[5] = c5.toInt()
                val xx13 = xx[13].toLong() and 0xffffffffL
                val c6 = xx13 * 6803L + xx12 + (xx[6].toLong() and 0xffffffffL) + (c5 ushr 32)
                z[6] = c6.toInt()
                // top collects what spilled past word 6: the last carry, plus xx13, whose 2^32
                // share would land in word 7.
                val top = (c6 ushr 32) + xx13
                val topLo = top and 0xffffffffL
                // top is folded in once more by the same rule: topLo times 6803 into word 0, and
                // topHi times 6803 plus topLo into word 1.
                val d0 = topLo * 6803L + (z0.toLong() and 0xffffffffL) + 0L
                var carry = 0
                z[0] = d0.toInt()
                val topHi = top ushr 32
                val d1 = 6803L * topHi + topLo + (z1.toLong() and 0xffffffffL) + (d0 ushr 32)
                z[1] = d1.toInt()
                // topHi is the 2^32 share of topHi times 2^224 and lands in word 2. After this,
                // only a ripple carry can remain.
                val d2 = topHi + (z2.toLong() and 0xffffffffL) + (d1 ushr 32)
                z[2] = d2.toInt()
                val d3 = (d2 ushr 32) + (z3.toLong() and 0xffffffffL)
                z[3] = d3.toInt()
                // A carry out of word 3 ripples up through words 4-6. If word 6 also overflows,
                // carry is set to 1, standing for an extra 2^224.
                if (d3 ushr 32 != 0L) {
                    var i = 4
                    while (true) {
                        if (i >= 7) {
                            carry = 1
                            break
                        }
                        z[i]++
                        if (z[i] != 0) {
                            break
                        }
                        i++
                    }
                }
                // The cheap z[6] == -1 test runs first, so Nat224.gte is called only when the top
                // word is all ones.
                if (carry != 0 || z[6] == -1 && Nat224.gte(z, FIELD_PRIME)) {
                    // Nat.add33To adds 2^32 + 6803 to z. This absorbs a 2^224 overflow, and when z
                    // is at least the prime it also equals subtracting the prime within 224 bits.
                    // Either way z ends below the prime.
                    Nat.add33To(7, 6803, z)
                }
            }
    /**
     * Adds y times 2^224 to x in place, reduced modulo the prime. The same rule folds y into word
     * 0 times 6803 and into word 1 once. Even with y of 0, x is still brought below the prime when
     * it is not already.
     */
    @kotlin.jvm.JvmStatic
    fun addSmallToField(x: IntArray, y: Int) {
                if (0 != y) {
                    val y64 = y.toLong() and 0xffffffffL
                    var carry = 0
                    // Example: y = 1 adds 6803 to word 0 and 1 to word 1, plus the carry from word
                    // 0.
                    val x0 = 6803L * y64 + (x[0].toLong() and 0xffffffffL) + 0L
                    x[0] = x0.toInt()
                    val x1 = y64 + (x[1].toLong() and 0xffffffffL) + (x0 ushr 32)
                    x[1] = x1.toInt()
                    val x2 = (x1 ushr 32) + (0xffffffffL and x[2].toLong())
                    x[2] = x2.toInt()
                    // A carry beyond word 2 ripples upward, and an overflow past word 6 is
                    // recorded as carry.
                    if (x2 ushr 32 != 0L) {
                        var i = 3
                        while (true) {
                            if (i >= 7) {
                                carry = 1
                                break
                            }
                            x[i]++
                            if (x[i] != 0) {
                                break
                            }
                            i++
                        }
                    }
                    // On a carry out of word 6 it applies Nat.add33To and returns without the check
                    // below.
                    if (carry != 0) {
                        Nat.add33To(7, 6803, x)
                        return
                    }
                }
                // When the top word is not all ones, x is already below the prime and nothing more
                // is done.
                if (x[6] != -1 || !Nat224.gte(x, FIELD_PRIME)) {
                    return
                }
                Nat.add33To(7, 6803, x)
            }
    /**
     * Standard linear-to-sRGB transfer, the inverse of toLinear. Values at or below 0.0031308 use
     * the linear segment.
     */
    @kotlin.jvm.JvmStatic
    fun linearToSrgb(component: Float): Float {
            if (component <= 0.0031308f) {
                return component * 12.92f
            } else {
                return (Math.pow(
                    component.toDouble(),
                    (1.0f / 2.4f).toDouble()
                ) * 1.055f - 0.055f).toFloat()
            }
        }
    // Carry-less product of two 55-bit words, written as two 55-bit limbs at zOff.
    @kotlin.jvm.JvmStatic
    fun carrylessMultiply(x: Long, y: Long, z: LongArray, zOff: Int) {
                // u[k] holds y times the 3-bit polynomial k, for k from 0 to 7. This lets x be
                // consumed three bits per lookup.
                val u = LongArray(8)
                u[1] = y
                val y2 = y shl 1
                u[2] = y2
                val y3 = y2 xor y
                u[3] = y3
                u[4] = y2 shl 1
                u[5] = u[4] xor y
                u[6] = y3 shl 1
                u[7] = u[6] xor y
                // The low two bits of x are handled first, because the 9-bit windows below start
                // at bit 2.
                var lo = u[x.toInt() and 3]
                var hi = 0L
                // Windows start at bits 47, 38, 29, 20, 11 and 2, in nine-bit steps. Each window
                // is built from three 3-bit table lookups.
                var shift = 47
                do {
                    val bits = (x ushr shift).toInt()
                    val part = u[bits and 7] xor (u[(bits ushr 3) and 7] shl 3)
                    val window = (u[(bits ushr 6) and 7] shl 6) xor part
                    // Bits shifted past 64 are recovered into hi through ushr -shift, which is
                    // ushr (64 - shift).
                    lo = lo xor (window shl shift)
                    hi = hi xor (window ushr -shift)
                    shift -= 9
                } while (shift > 0)
                // The result is split into a low 55-bit limb and the rest, matching the limb
                // layout fieldMultiply expects.
                z[zOff] = 0x7FFFFFFFFFFFFFL and lo
                z[zOff + 1] = (lo ushr 55) xor (hi shl 9)
            }
    /**
     * Spreads each bit i of a three-word binary-field element to bit 2i across six words. This is
     * the element's unreduced polynomial square.
     */
    @kotlin.jvm.JvmStatic
    fun unpackFieldElement(x: LongArray, z: LongArray) {
                val xVal = x[0]
                // Words 0 and 1 each expand into two output words.
                Interleave.expand64To128(xVal, z, 0)
                val xVal1 = x[1]
                Interleave.expand64To128(xVal1, z, 2)
                val x2 = x[2]
                // Word 2 holds up to 35 bits: its low 32 expand into z[4], and the remaining bits
                // expand into z[5].
                z[4] = Interleave.expand32to64(x2.toInt())
                z[5] = Interleave.expand16to32((x2 ushr 32).toInt()).toLong() and 0xffffffffL
            }
    // Reduces a six-word value modulo x^163 + x^7 + x^6 + x^3 + 1.
    @kotlin.jvm.JvmStatic
    fun reduceWideElement(x: LongArray, z: LongArray) {
                // The existing comment gives the modulus. Each bit at degree 163 + k is replaced
                // by bits at degrees k, k + 3, k + 6 and k + 7.
                val x0 = x[0]
                val x1 = x[1]
                val x2 = x[2]
                val x3 = x[3]
                val x4 = x[4]
                val x5 = x[5]
                // Word 5 starts at degree 320, which is 29 bits above 163 + 128. So its
                // contribution lands in words 2 and 3 with shifts 29, 32, 35 and 36 (29 plus 0, 3,
                // 6, 7).
                val t3 = x3 xor ((x5 ushr 35) xor (x5 ushr 32) xor (x5 ushr 29) xor (x5 ushr 28))
                val t2 = x2 xor ((x5 shl 29) xor (x5 shl 32) xor (x5 shl 35) xor (x5 shl 36)) xor
                        ((x4 ushr 28) xor ((x4 ushr 35) xor (x4 ushr 32) xor (x4 ushr 29)))
                // top holds the bits of word 2 at degree 163 and above (128 + 35), which are
                // folded into word 0 by the same four offsets.
                val top = t2 ushr 35
                z[0] = x0 xor ((t3 shl 29) xor (t3 shl 32) xor (t3 shl 35) xor (t3 shl 36)) xor
                        top xor (top shl 3) xor (top shl 6) xor (top shl 7)
                z[1] = x1 xor ((x4 shl 29) xor (x4 shl 32) xor (x4 shl 35) xor (x4 shl 36)) xor
                        ((t3 ushr 28) xor ((t3 ushr 35) xor (t3 ushr 32) xor (t3 ushr 29)))
                // Keeping 35 bits of word 2 leaves a result below degree 163 in z[0..2].
                z[2] = 0x7ffffffffL and t2
            }
    /**
     * Adds two six-word binary-field values. Addition there is xor, so no carry or reduction is
     * needed, and z may alias either input.
     */
    @kotlin.jvm.JvmStatic
    fun xorFieldElements(x: LongArray, y: LongArray, z: LongArray) {
                z[0] = x[0] xor y[0]
                z[1] = x[1] xor y[1]
                z[2] = x[2] xor y[2]
                z[3] = x[3] xor y[3]
                z[4] = x[4] xor y[4]
                z[5] = x[5] xor y[5]
            }
    /**
     * Rounds value to one decimal place, half up on the scaled value, and returns it as text.
     * Example: 2.37 scales to 23.7, rounds to 24 and gives "2.4".
     */
    @kotlin.jvm.JvmStatic
    fun formatFloatRounded(value: Float): String {
            val places = 0
            // max raises the 0 in places to a precision of 1, so one decimal place is always kept.
            val precision = max(1, places)
            val factor = 10f.pow(precision)
            val rounded = value * factor
            // The fractional part of the scaled value decides whether to round bruh up by one.
            val bruh = if (rounded - rounded.toInt() >= 0.5f) {
                rounded.toInt() + 1
            } else {
                rounded.toInt()
            }
            // Dividing by the Float factor turns tjounk back into a one-decimal Float, which
            // toString prints.
            val tjounk = bruh / factor
            return if (precision > 0) tjounk.toString() else tjounk.toInt().toString()
        }
    /**
     * Creates a Float animation state with the float converter and the given velocity. By default
     * it is stopped, with both timestamps at Long.MIN_VALUE.
     */
    @kotlin.jvm.JvmStatic
    fun createAnimationState(
        initialValue: Float,
        initialVelocity: Float = 0f,
        lastFrameTimeNanos: Long = Long.MIN_VALUE,
        finishedTimeNanos: Long = Long.MIN_VALUE,
        isRunning: Boolean = false
    ) = AnimState(
        VectorConverters.floatConverter,
        initialValue,
        Vector1D(initialVelocity),
        lastFrameTimeNanos,
        finishedTimeNanos,
        isRunning
    )
    /**
     * Links each measurable to its constraint reference in state. Measurables whose parent data
     * carries a tag and whose id is a String also have their id listed under that tag.
     */
    @kotlin.jvm.JvmStatic
    fun assignMeasurablesToState(
        state: LayoutState,
        measurables: List<MeasurableItem>
    ) {
        for (i in 0 until measurables.size) {
            val measurable = measurables[i]
            // The layoutId wins. The parent data id is used only when the layoutId is null, and a
            // new SharedDefaults object when both are missing.
            var id = measurable.layoutId
            if (id == null) {
                id = (measurable.parentData as? LayoutParentData)?.id ?: SharedDefaults()
            }
            // state.constraints may return a reference that is not a ConstraintRef, in which case
            // the view link is skipped.
            val constraintReference = state.constraints(id)
            if (constraintReference is ConstraintRef) {
                constraintReference.view = measurable
                // The widget is optional; when it exists, it gets the same measurable as its
                // companion.
                constraintReference.widget?.companionWidget = measurable
            }

            val groupId = (measurable.parentData as? LayoutParentData)?.tag
            // Only String ids are grouped, so a measurable left with a SharedDefaults id never
            // joins a tag group.
            if (groupId != null && id is String) {
                val ref2 = state.constraints(id)
                if (ref2 is ConstraintRef) {
                    val list: ArrayList<String>
                    // The list for a tag is created on first use. Ids are appended without a
                    // duplicate check, so a repeated id appears twice.
                    if (!state.tagGroups.containsKey(groupId)) {
                        list = ArrayList()
                        state.tagGroups[groupId] = list
                    } else {
                        list = state.tagGroups[groupId]!!
                    }
                    list.add(id)
                }
            }
        }
    }
}
}
