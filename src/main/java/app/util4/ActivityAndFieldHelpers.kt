/*
 * Does modular arithmetic on twelve little-endian 32-bit limbs with BouncyCastle Nat and Nat384,
 * alongside Compose drawing and layout helpers and Intent builders. mulModP, squareModP and
 * squareRepeated each form a 24-limb product in a fresh array. reduce then folds it to twelve
 * limbs and hands its top carry to subSmall, which adds multiples of 2^384 - p through
 * incrementLimbs and finishes with a check against pAdjust. subModP subtracts independently.
 * Top-level functions wrap the accompanist placeholder and store a value in a Composer before
 * applying a block with it.
 */
package app.util4

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.account.view.activity.EditAccountActivity
import com.fendavel.shop.feature.account.view.activity.ReferralDetailActivity
import com.fendavel.shop.feature.account.view.activity.SettingPinActivity
import kotlin.jvm.functions.Function2
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import com.google.accompanist.placeholder.PlaceholderHighlight
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.math.raw.Nat384
import com.google.accompanist.placeholder.placeholder as placeholderOf

@Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
class ActivityAndFieldHelpers {

    companion object {
        /**
         * Twelve little-endian limbs that subSmall compares the reduced value against with
         * Nat.gte; its top limb is -1, which the quick test in subSmall relies on.
         */
        val pAdjust = intArrayOf(-1, 0, 0, -1, -2, -1, -1, -1, -1, -1, -1, -1)
        val zero = IntArray(0)
        var scratch = IntArray(0)

        /**
         * Multiplies two twelve-limb values into a fresh 24-limb product with Nat384.mul, then
         * reduce folds it into out. out is written only after a and b are read, so it may be the
         * same array as either input.
         */
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        internal fun mulModP(a: IntArray, b: IntArray, out: IntArray) {
            val tmp = IntArray(24).also { Nat384.mul(a, b, it) }
            reduce(tmp, out)
        }

        /**
         * Paints a placeholder: shape brush is filled with colour alpha, and if path is given, its
         * highlight brush and alpha at pathProgress are drawn over it. The returned Outline is a
         * cache that the caller passes back on later draws.
         */
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun drawWithBrush(
            contentDrawScope: ContentDrawScope,
            brush: Shape,
            alpha: Color,
            path: PlaceholderHighlight?,
            pathProgress: Float,
            previousBrushResourceWrapper: Outline?,
            previousDensity: LayoutDirection?,
            previousSize: Size?
        ): Outline? {
            // A rectangle needs no outline, so none is built and null is returned, leaving the
            // caller nothing to cache.
            return if (brush === RectangleShape) {
                contentDrawScope.drawRect(color = alpha)
                if (path != null) {
                    contentDrawScope.drawRect(
                        brush = path.brush(pathProgress, contentDrawScope.size),
                        alpha = path.alpha(pathProgress)
                    )
                }
                null
            } else {
                // The previous outline is reused while size and layout direction are unchanged.
                val resourceWrapper = if (
                    contentDrawScope.size == previousSize &&
                    contentDrawScope.layoutDirection == previousDensity
                ) {
                    previousBrushResourceWrapper
                } else {
                    // The elvis also catches a null cached outline. For example, on the first draw
                    // previousSize is null, so the sizes never match and createOutline builds a
                    // new one.
                    null
                } ?: brush.createOutline(contentDrawScope.size, contentDrawScope.layoutDirection, contentDrawScope)
                contentDrawScope.drawOutline(resourceWrapper, alpha)
                if (path != null) {
                    contentDrawScope.drawOutline(
                        resourceWrapper,
                        path.brush(pathProgress, contentDrawScope.size),
                        path.alpha(pathProgress)
                    )
                }
                // The caller passes this back as previousBrushResourceWrapper together with the
                // size and layout direction it was built for, or the reuse check above fails.
                resourceWrapper
            }
        }

        // Adds 2^384 - p to the limbs, i.e. subtracts p modulo 2^384.
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun incrementLimbs(limbs: IntArray) {
            // Each limb is masked to unsigned and the running carry is kept in a Long, whose
            // arithmetic shr 32 passes a borrow on as -1. For all-zero input, limbs 0 to 4 become
            // 1, 0xFFFFFFFF, 0xFFFFFFFF, 0, 1: the borrow from limb 1 turns limb 2 to all ones and
            // cancels the +1 at limb 3.
            var carry = (limbs[0].toLong() and 0xFFFFFFFFL) + 1L
            limbs[0] = carry.toInt()

            carry = (limbs[1].toLong() and 0xFFFFFFFFL) - 1L + (carry shr 32)
            limbs[1] = carry.toInt()
            carry = carry shr 32

            // Nothing is added at limb 2 itself, so it changes only when a carry or borrow arrives
            // from limb 1.
            if (carry != 0L) {
                carry += limbs[2].toLong() and 0xFFFFFFFFL
                limbs[2] = carry.toInt()
                carry = carry shr 32
            }

            carry += (limbs[3].toLong() and 0xFFFFFFFFL) + 1L
            limbs[3] = carry.toInt()

            carry = (limbs[4].toLong() and 0xFFFFFFFFL) + 1L + (carry shr 32)
            limbs[4] = carry.toInt()

            // From limb 5 up only a carry of one can remain. It ripples until a limb does not wrap
            // to 0, and a carry out of limb 11 is dropped, which gives the modulo 2^384.
            if (carry shr 32 != 0L) {
                var i = 5
                while (i < 12 && ++limbs[i] == 0) {
                    i++
                }
            }
        }

        // Adds v * (2^384 - p) and subtracts p once more if the result is still >= p.
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun subSmall(limbs: IntArray, v: Int) {
            // v is treated as unsigned. It is added at limbs 0, 3 and 4 and subtracted at limb 1,
            // the same pattern incrementLimbs uses with 1. With v == 0, carry stays 0 and only the
            // final comparison runs.
            var carry = 0L
            if (v != 0) {
                val vl = v.toLong() and 0xFFFFFFFFL

                carry = (limbs[0].toLong() and 0xFFFFFFFFL) + vl
                limbs[0] = carry.toInt()

                carry = (limbs[1].toLong() and 0xFFFFFFFFL) - vl + (carry shr 32)
                limbs[1] = carry.toInt()
                carry = carry shr 32

                if (carry != 0L) {
                    carry += limbs[2].toLong() and 0xFFFFFFFFL
                    limbs[2] = carry.toInt()
                    carry = carry shr 32
                }

                carry += (limbs[3].toLong() and 0xFFFFFFFFL) + vl
                limbs[3] = carry.toInt()

                carry = (limbs[4].toLong() and 0xFFFFFFFFL) + vl + (carry shr 32)
                limbs[4] = carry.toInt()
                carry = carry shr 32
            }

            // A leftover carry ripples into limbs 5 to 11. If every one of them wraps to 0, the
            // value passed 2^384, and incrementLimbs adds 2^384 - p in place of the lost 2^384;
            // the comparison is then skipped.
            if (carry != 0L) {
                var overflow = true
                for (i in 5 until 12) {
                    if (++limbs[i] != 0) {
                        overflow = false
                        break
                    }
                }
                if (overflow) {
                    incrementLimbs(limbs)
                    return
                }
            }

            // Because the top limb of pAdjust is -1, only a value whose top limb is all ones can
            // reach it, so Nat.gte runs only then. At most one further 2^384 - p is added here.
            if (limbs[11] == -1 && Nat.gte(12, limbs, pAdjust)) {
                incrementLimbs(limbs)
            }
        }

        /**
         * Paints each paragraph in list order with the same arguments and moves the canvas down by
         * that paragraph's height, so the paragraphs stack top to bottom. The translations are not
         * undone, so the canvas ends offset by the summed heights.
         */
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun drawChildren(
            layoutNodeWrapper: i2.LaidOutParagraphs,
            canvas: Canvas,
            canvasDrawScope: Brush,
            density: Float,
            askedDrawLayer: Shadow?,
            parentLayoutNodeWrapper: TextDecoration?,
            parentLayoutNodeWrapperDensity: DrawStyle,
            updateLayerParameters: BlendMode
        ) {
            layoutNodeWrapper.paragraphInfoList.forEach { child ->
                with(child) {
                    paragraph.paint(
                        canvas, canvasDrawScope,
                        density, askedDrawLayer, parentLayoutNodeWrapper,
                        parentLayoutNodeWrapperDensity, updateLayerParameters
                    )
                    canvas.translate(0f, paragraph.height)
                }
            }
        }

        /**
         * Builds child constraints with zero minimum sizes, carrying maxHeight over unchanged.
         * With min 0, max 300, hasFixedWidth true and itemSpacing 120.2, columnWidth is 300 and
         * maxWidth is ceil(120.2) = 121. If neither hasFixedWidth nor crossAxisAlignment == 2
         * holds, columnWidth is Constraints.Infinity, so the result is bounded only from below by
         * minWidth.
         */
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        internal fun packConstraints(
            constraints: Constraints,
            hasFixedWidth: Boolean,
            crossAxisAlignment: Int,
            itemSpacing: Float
        ): Constraints {
            // The bounded max width is used only when the width is fixed or the mode is 2.
            val columnWidth = if ((hasFixedWidth || crossAxisAlignment == 2) &&
                constraints.hasBoundedWidth
            ) {
                constraints.maxWidth
            } else {
                Constraints.Infinity
            }
            return Constraints(
                maxWidth = if (constraints.minWidth != columnWidth) {
                    ceil(itemSpacing).roundToInt().coerceIn(
                        constraints.minWidth,
                        columnWidth
                    )
                } else {
                    // When minWidth already equals columnWidth, the width is tight and itemSpacing
                    // is not used.
                    columnWidth
                },
                maxHeight = constraints.maxHeight
            )
        }

        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR", "IDENTIFIER_LENGTH")
        fun validateComposer(composer: Composer) {
        }

        /**
         * Squares input times times, reducing after each squaring; for example, times = 3 leaves
         * input^8 mod p in output. The loop body always runs once, so times of 0 or less still
         * squares once. After the first square only output and tmp are read, so output may be the
         * same array as input.
         */
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun squareRepeated(input: IntArray, times: Int, output: IntArray) {
            val tmp = IntArray(24).also { Nat384.square(input, it) }
            var i = times
            while (true) {
                reduce(tmp, output)
                if (--i <= 0) break
                Nat384.square(output, tmp)
            }
        }

        /**
         * One squaring followed by reduce, giving the same result as squareRepeated with times =
         * 1.
         */
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun squareModP(input: IntArray, output: IntArray) {
            val tmp = IntArray(24).also { Nat384.square(input, it) }
            reduce(tmp, output)
        }

        // Folds the 24-limb product into twelve limbs.
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun reduce(`in`: IntArray, `out`: IntArray) {
            // Limbs 16 to 23 are read as unsigned and combined with limbs 12 to 15 into the sums
            // t0 to t7, each added or subtracted at several output positions. Every output limb is
            // its input limb plus these terms plus the signed carry from the limb below.
            val xa0 = `in`[16].toLong() and 0xFFFFFFFFL
            val xa1 = `in`[17].toLong() and 0xFFFFFFFFL
            val xa2 = `in`[18].toLong() and 0xFFFFFFFFL
            val xa3 = `in`[19].toLong() and 0xFFFFFFFFL
            val xa4 = `in`[20].toLong() and 0xFFFFFFFFL
            val xa5 = `in`[21].toLong() and 0xFFFFFFFFL
            val xa6 = `in`[22].toLong() and 0xFFFFFFFFL
            val xa7 = `in`[23].toLong() and 0xFFFFFFFFL

            // The -1 in t0 reaches limbs 0, 3 and 4 with a plus sign and limb 1 with a minus sign,
            // the pattern incrementLimbs adds, so it removes one 2^384 - p. The inc() on the final
            // carry gives that one back through subSmall.
            val t0 = (`in`[12].toLong() and 0xFFFFFFFFL) + xa4 - 1L
            val t1 = (`in`[13].toLong() and 0xFFFFFFFFL) + xa6
            val t2 = (`in`[14].toLong() and 0xFFFFFFFFL) + xa6 + xa7
            val t3 = (`in`[15].toLong() and 0xFFFFFFFFL) + xa7
            val t4 = xa1 + xa5
            val t5 = xa5 - xa7
            val t6 = t0 + t5
            val t7 = xa6 - xa7

            var t = (`in`[0].toLong() and 0xFFFFFFFFL) + t6
            `out`[0] = t.toInt()
            t = (`in`[1].toLong() and 0xFFFFFFFFL) + xa7 - t0 + t1 + (t shr 32)
            `out`[1] = t.toInt()
            t = (`in`[2].toLong() and 0xFFFFFFFFL) - xa5 - t1 + t2 + (t shr 32)
            `out`[2] = t.toInt()
            t = (`in`[3].toLong() and 0xFFFFFFFFL) - t2 + t3 + t6 + (t shr 32)
            `out`[3] = t.toInt()
            t = (`in`[4].toLong() and 0xFFFFFFFFL) + xa0 + xa5 + t1 - t3 + t6 + (t shr 32)
            `out`[4] = t.toInt()
            t = (`in`[5].toLong() and 0xFFFFFFFFL) - xa0 + t1 + t2 + t4 + (t shr 32)
            `out`[5] = t.toInt()
            t = (`in`[6].toLong() and 0xFFFFFFFFL) + xa2 - xa1 + t2 + t3 + (t shr 32)
            `out`[6] = t.toInt()
            t = (`in`[7].toLong() and 0xFFFFFFFFL) + xa0 + xa3 - xa2 + t3 + (t shr 32)
            `out`[7] = t.toInt()
            t = (`in`[8].toLong() and 0xFFFFFFFFL) + xa0 + xa1 + xa4 - xa3 + (t shr 32)
            `out`[8] = t.toInt()
            t = (`in`[9].toLong() and 0xFFFFFFFFL) + xa2 - xa4 + t4 + (t shr 32)
            `out`[9] = t.toInt()
            t = (`in`[10].toLong() and 0xFFFFFFFFL) + xa2 + xa3 - t5 + t7 + (t shr 32)
            `out`[10] = t.toInt()
            t = (`in`[11].toLong() and 0xFFFFFFFFL) + xa3 + xa4 - t7 + (t shr 32)
            `out`[11] = t.toInt()

            // The signed carry out of limb 11, plus one, becomes v: a carry of 0 gives v = 1, and
            // a carry of -1 gives v = 0.
            subSmall(`out`, (t shr 32).inc().toInt())
        }

        // Subtracts and, on borrow, adds p back.
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun subModP(a: IntArray, b: IntArray, out: IntArray) {
            // Nat.sub writes a - b into out across twelve limbs and returns nonzero when it
            // borrows.
            val c = Nat.sub(12, a, b, out)
            // After a borrow, out holds a - b + 2^384. The steps subtract 2^384 - p limb by limb,
            // mirroring incrementLimbs: -1 at limbs 0, 3 and 4, and +1 at limb 1.
            if (c != 0) {
                var t = (0xFFFFFFFF and out[0].toLong()) - 1L
                out[0] = t.toInt()

                t = (0xFFFFFFFF and out[1].toLong()) + 1L + (t shr 32)
                out[1] = t.toInt()
                t = t shr 32

                if (t != 0L) {
                    t += 0xFFFFFFFF and out[2].toLong()
                    out[2] = t.toInt()
                    t = t shr 32
                }

                t += (0xFFFFFFFF and out[3].toLong()) - 1L
                out[3] = t.toInt()

                t = (0xFFFFFFFF and out[4].toLong()) - 1L + (t shr 32)
                out[4] = t.toInt()

                // A remaining borrow decrements limbs from limb 5 until one does not wrap to -1; a
                // borrow past limb 11 is dropped.
                if (t shr 32 != 0L) {
                    var i = 5
                    while (i < 12 && --out[i] == -1) {
                        i++
                    }
                }
            }
        }
    }

    /**
     * Builds an explicit Intent for ReferralDetailActivity carrying shareReferralMessage under the
     * extra key ExtraShareReferralMessage; it is returned, not started.
     */
    fun referralIntent(context: Context, shareReferralMessage: String): Intent {
        return Intent(context, ReferralDetailActivity::class.java).apply {
            putExtra("ExtraShareReferralMessage", shareReferralMessage)
        }
    }

    /**
     * Explicit Intents with no extras, like editAccountIntent below; starting them is left to the
     * caller.
     */
    fun settingPinIntent(context: Context): Intent {
        return Intent(context, SettingPinActivity::class.java)
    }

    fun editAccountIntent(context: Context): Intent {
        return Intent(context, EditAccountActivity::class.java)
    }
}

/**
 * Always shows the accompanist placeholder. alpha is the fill colour, alphaBrush the shape and
 * brush the optional highlight. baseColor and highlightColor are the placeholder and content fade
 * specs, both springs by default.
 */
@Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
fun Modifier.placeholder(
    alpha: Color,
    alphaBrush: Shape = RectangleShape,
    brush: PlaceholderHighlight? = null,
    baseColor: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = { spring() },
    highlightColor: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = { spring() }
): Modifier = placeholderOf(
    visible = true,
    color = alpha,
    shape = alphaBrush,
    highlight = brush,
    placeholderFadeTransitionSpec = baseColor,
    contentFadeTransitionSpec = highlightColor
)

/**
 * Remembers [key1] and applies [block] to it whenever it differs from the remembered value.
 */
fun updateComposable(
    composer: Composer,
    key1: Any?,
    block: (Any?, Any?) -> Unit
) {
    // On first composition inserting is true, so the key is stored and block queued with nothing
    // to compare against. Afterwards the test uses equals, so an equal but distinct key does
    // nothing. composer.apply records block to run on the current node with key1 as its value.
    if (composer.inserting || composer.rememberedValue() != key1) {
        composer.updateRememberedValue(key1)
        composer.apply<Any?, Any?>(key1, block)
    }
}

/**
 * Like [updateComposable], but [block] is only applied when the composer is not inserting.
 */
fun updateComposableOnce(
    composer: Composer,
    key: Any?,
    block: (Any?, Any?) -> Unit
) {
    val inserting = composer.inserting
    // The key is stored on insertion too, so later changes are measured against it. Inserted with
    // A, nothing is applied; recomposed with B, B is stored and block applied; recomposed with B
    // again, nothing happens.
    if (inserting || composer.rememberedValue() != key) {
        composer.updateRememberedValue(key)
        if (!inserting) {
            composer.apply<Any?, Any?>(key, block)
        }
    }
}
