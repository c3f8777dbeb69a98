package app.util4

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.account.view.activity.EditAccountActivity
import com.fendavel.shop.feature.account.view.activity.ReferralDetailActivity
import com.fendavel.shop.feature.account.view.activity.SettingPinActivity
import kotlin.jvm.functions.Function2
import app.functional2.m0_2
import app.functional2.n0_2
import app.functional2.r_2
import app.functional2.t_2
import app.functional2.u0_2
import app.functional2.y0_2
import app.functional2.z0_2

@Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
class ActivityAndFieldHelpers {

    companion object {
        val pAdjust = intArrayOf(-1, 0, 0, -1, -2, -1, -1, -1, -1, -1, -1, -1)
        val zero = IntArray(0)
        var scratch = IntArray(0)

        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        internal fun mulModP(a: IntArray, b: IntArray, out: IntArray) {
            val tmp = IntArray(24).also { android.support.v4.media.a_2.a2(a, b, it) }
            reduce(tmp, out)
        }

        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun drawWithBrush(
            contentDrawScope: n1.f_2,
            brush: z0_2,
            alpha: Long,
            path: zu.b_2?,
            pathProgress: Float,
            previousBrushResourceWrapper: m0_2?,
            previousDensity: w2.l_2?,
            previousSize: k1.f_2?
        ): m0_2? {
            return if (brush === u0_2.a) {
                n1.e_2.k(contentDrawScope, alpha, 0L, 0L, 0.0f, 126)
                if (path != null) {
                    n1.e_2.j(
                        contentDrawScope,
                        path.a(pathProgress, contentDrawScope.b()),
                        0L,
                        0L,
                        path.c(pathProgress),
                        null,
                        118
                    )
                }
                null
            } else {
                // The previous outline is reused while size and layout direction are unchanged.
                val resourceWrapper = if (
                    contentDrawScope.b() == previousSize &&
                    contentDrawScope.layoutDirection == previousDensity
                ) {
                    previousBrushResourceWrapper
                } else {
                    null
                } ?: brush.a(contentDrawScope.b(), contentDrawScope.layoutDirection, contentDrawScope)
                n0_2.b(contentDrawScope, resourceWrapper, alpha)
                if (path != null) {
                    n0_2.a(
                        contentDrawScope,
                        resourceWrapper,
                        path.a(pathProgress, contentDrawScope.b()),
                        path.c(pathProgress)
                    )
                }
                resourceWrapper
            }
        }

        // Adds 2^384 - p to the limbs, i.e. subtracts p modulo 2^384.
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun incrementLimbs(limbs: IntArray) {
            var carry = (limbs[0].toLong() and 0xFFFFFFFFL) + 1L
            limbs[0] = carry.toInt()

            carry = (limbs[1].toLong() and 0xFFFFFFFFL) - 1L + (carry shr 32)
            limbs[1] = carry.toInt()
            carry = carry shr 32

            if (carry != 0L) {
                carry += limbs[2].toLong() and 0xFFFFFFFFL
                limbs[2] = carry.toInt()
                carry = carry shr 32
            }

            carry += (limbs[3].toLong() and 0xFFFFFFFFL) + 1L
            limbs[3] = carry.toInt()

            carry = (limbs[4].toLong() and 0xFFFFFFFFL) + 1L + (carry shr 32)
            limbs[4] = carry.toInt()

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

            if (limbs[11] == -1 && android.support.v4.media.a_2.b2(12, limbs, pAdjust)) {
                incrementLimbs(limbs)
            }
        }

        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun drawChildren(
            layoutNodeWrapper: i2.f_2,
            canvas: t_2,
            canvasDrawScope: r_2,
            density: Float,
            askedDrawLayer: y0_2?,
            parentLayoutNodeWrapper: t2.i_2?,
            parentLayoutNodeWrapperDensity: n1.g_2,
            updateLayerParameters: Int
        ) {
            layoutNodeWrapper.h.forEach { child ->
                with(child as i2.i_2) {
                    a_5.r(
                        canvas, canvasDrawScope,
                        density, askedDrawLayer, parentLayoutNodeWrapper,
                        parentLayoutNodeWrapperDensity, updateLayerParameters
                    )
                    canvas.i(0f, a_5.a())
                }
            }
        }

        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        internal fun packConstraints(
            constraints: Long,
            hasFixedWidth: Boolean,
            crossAxisAlignment: Int,
            itemSpacing: Float
        ): Long {
            // The bounded max width is used only when the width is fixed or the mode is 2.
            val columnWidth = if ((hasFixedWidth || crossAxisAlignment == 2) &&
                w2.a_2.d(constraints)
            ) {
                w2.a_2.h(constraints)
            } else {
                Int.MAX_VALUE
            }
            return w2.b_2.b(
                if (w2.a_2.j(constraints) != columnWidth) {
                    p6.a_2.q(
                        i0.f1_2.a(itemSpacing),
                        w2.a_2.j(constraints),
                        columnWidth
                    )
                } else {
                    columnWidth
                },
                w2.a_2.g(constraints),
                5
            )
        }

        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR", "IDENTIFIER_LENGTH")
        fun validateComposer(composer: Composer) {
        }

        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun squareRepeated(input: IntArray, times: Int, output: IntArray) {
            val tmp = IntArray(24).also { android.support.v4.media.a_2.C(input, it) }
            var i = times
            while (true) {
                reduce(tmp, output)
                if (--i <= 0) break
                android.support.v4.media.a_2.C(output, tmp)
            }
        }

        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun squareModP(input: IntArray, output: IntArray) {
            val tmp = IntArray(24).also { android.support.v4.media.a_2.C(input, it) }
            reduce(tmp, output)
        }

        // Folds the 24-limb product into twelve limbs.
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun reduce(`in`: IntArray, `out`: IntArray) {
            val xa0 = `in`[16].toLong() and 0xFFFFFFFFL
            val xa1 = `in`[17].toLong() and 0xFFFFFFFFL
            val xa2 = `in`[18].toLong() and 0xFFFFFFFFL
            val xa3 = `in`[19].toLong() and 0xFFFFFFFFL
            val xa4 = `in`[20].toLong() and 0xFFFFFFFFL
            val xa5 = `in`[21].toLong() and 0xFFFFFFFFL
            val xa6 = `in`[22].toLong() and 0xFFFFFFFFL
            val xa7 = `in`[23].toLong() and 0xFFFFFFFFL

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

            subSmall(`out`, (t shr 32).inc().toInt())
        }

        // Subtracts and, on borrow, adds p back.
        @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
        fun subModP(a: IntArray, b: IntArray, out: IntArray) {
            val c = android.support.v4.media.a_2.t0(a, 12, b, out)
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

                if (t shr 32 != 0L) {
                    var i = 5
                    while (i < 12 && --out[i] == -1) {
                        i++
                    }
                }
            }
        }
    }

    fun referralIntent(context: Context, shareReferralMessage: String): Intent {
        return Intent(context, ReferralDetailActivity::class.java).apply {
            putExtra("ExtraShareReferralMessage", shareReferralMessage)
        }
    }

    fun settingPinIntent(context: Context): Intent {
        return Intent(context, SettingPinActivity::class.java)
    }

    fun editAccountIntent(context: Context): Intent {
        return Intent(context, EditAccountActivity::class.java)
    }
}

@Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
fun Modifier.placeholder(
    alpha: Long,
    alphaBrush: z0_2 = u0_2.a,
    brush: zu.g_2? = null,
    baseColor: zu.c_2 = zu.c_2.X,
    highlightColor: zu.d_2 = zu.d_2.X
): Modifier = androidx.compose.ui.c_2.a(
    this,
    b2.e2_2.a_5,
    zu.f_2(baseColor, highlightColor, brush, alpha, alphaBrush)
)

/**
 * Remembers [key1] and applies [block] to it whenever it differs from the remembered value.
 */
fun updateComposable(
    composer: Composer,
    key1: Any?,
    block: Function2<Any?, Any?, Unit>
) {
    if (composer.inserting || composer.rememberedValue() != key1) {
        composer.updateRememberedValue(key1)
        composer.apply(key1, block)
    }
}

/**
 * Like [updateComposable], but [block] is only applied when the composer is not inserting.
 */
fun updateComposableOnce(
    composer: Composer,
    key: Any?,
    block: Function2<Any?, Any?, Unit>
) {
    val inserting = composer.inserting
    if (inserting || composer.rememberedValue() != key) {
        composer.updateRememberedValue(key)
        if (!inserting) {
            composer.apply(key, block)
        }
    }
}
