/*
 * Gathers unrelated static helpers in the companion of s1_2: measuring a child under constraints
 * derived by a modifier, resolving a width and height pair from an Android view, shortcuts for
 * concatenating and formatting strings, and lookups from small integer codes to labels and from
 * names back to codes. No helper keeps state between calls; each reads only its arguments and the
 * objects they reach. The class itself implements r70.b_2 by refusing every item and name.
 */
package androidx.lifecycle

import android.view.ViewGroup
import com.solretix.dependencies.internal.bouncycastle.asn1.ASN1ObjectIdentifier
import com.google.android.gms.measurement.internal.zzfr
import java.util.Locale

class s1_2 : r70.b_2 {
    companion object {

        /**
         * Creation is left entirely to factory.create with modelClass, so the returned type is
         * whatever that factory produces for T.
         */
        @JvmStatic
        fun <T : n1_2> b(factory: r1_2.b_2, modelClass: Class<T>, extras: v4.a_2): T {
            return factory.create(modelClass)
        }

        @JvmStatic
        fun c(
            modifier: b0.k1_2,
            measureScope: y1.f0_2,
            measurable: y1.b0_2,
            constraints: Long
        ): y1.d0_2 {
            // The order is fixed as written: h derives the child constraints from the incoming
            // ones, then modifier.u() runs, and only then is the child measured.
            val childConstraints = modifier.h(measureScope, measurable, constraints)
            modifier.u()
            // The child is measured against w2.b_2.d of the incoming and derived constraints, and
            // the layout reports exactly the placeable's X and Y as its own width and height.
            val placeable = measurable.J(w2.b_2.d(constraints, childConstraints))
            val width = placeable.X
            val height = placeable.Y
            val placementBlock = b0.j1_2(placeable)
            return measureScope.G0(width, height, z70.b0_2.X, placementBlock)
        }

        /**
         * Resolves the size from the view's layout params, falling back to its measured size
         * and optionally subtracting padding. Returns null when either dimension is unknown.
         */
        @JvmStatic
        fun d(resolver: b7.l_2): b7.h? {
            val layoutParams: ViewGroup.LayoutParams? = resolver.view.layoutParams
            // Starting at -1, which equals ViewGroup.LayoutParams.MATCH_PARENT, means a view
            // without layout params is handled like MATCH_PARENT: it fails the positive test below
            // and falls back to the measured height.
            var heightParam = -1
            val widthParam = layoutParams?.width ?: -1
            val viewWidth = resolver.view.width
            val subtractPadding = resolver.f()
            var verticalPadding = 0
            var horizontalPadding = 0
            if (subtractPadding) {
                val paddingLeft = resolver.view.paddingLeft
                horizontalPadding = resolver.view.paddingRight + paddingLeft
            }
            var width: b7.b_2? = null
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; it yields b7.b_2.b_3.a whatever the
            // padding.
            if (widthParam == -2) {
                width = b7.b_2.b_3.a
            } else {
                // With a width param of 300 and padding of 16 on each side this gives 268. With
                // MATCH_PARENT it gives -33, so the view's width is used instead, for example 500
                // - 32 = 468. If that is also 0 or less, width stays null.
                val paramWidth = widthParam - horizontalPadding
                if (paramWidth > 0) {
                    width = b7.b_2.a_2(paramWidth)
                } else {
                    val measuredWidth = viewWidth - horizontalPadding
                    if (measuredWidth > 0) {
                        width = b7.b_2.a_2(measuredWidth)
                    }
                }
            }
            // Returning here means the height is never read when the width cannot be resolved.
            if (width == null) return null
            val heightLayoutParams: ViewGroup.LayoutParams? = resolver.view.layoutParams
            if (heightLayoutParams != null) {
                heightParam = heightLayoutParams.height
            }
            val viewHeight = resolver.view.height
            // resolver.f() is read a second time, so the vertical padding follows the same choice
            // as the horizontal one only if f returns the same answer on both calls.
            if (resolver.f()) {
                verticalPadding = resolver.view.paddingTop + resolver.view.paddingBottom
            }
            var height: b7.b_2? = null
            if (heightParam == -2) {
                height = b7.b_2.b_3.a
            } else {
                val paramHeight = heightParam - verticalPadding
                if (paramHeight > 0) {
                    height = b7.b_2.a_2(paramHeight)
                } else {
                    val measuredHeight = viewHeight - verticalPadding
                    if (measuredHeight > 0) {
                        height = b7.b_2.a_2(measuredHeight)
                    }
                }
            }
            if (height == null) return null
            return b7.h(width, height)
        }

        @JvmStatic
        fun i(identifier: String): ASN1ObjectIdentifier {
            // C() is called on the newly built identifier, and its result, not the identifier
            // itself, is returned.
            return ASN1ObjectIdentifier(identifier).C()
        }

        @JvmStatic
        fun j(
            scope: vd0.h,
            scopeParameterName: String,
            checkedValue: sd0.a_2,
            checkedParameterName: String,
            clazz: Class<*>,
            parameters: l80.a_2<*>?,
            qualifier: td0.a_2?
        ): Any? {
            // Only parameters, qualifier and clazz reach scope.a; clazz is first turned into the
            // form scope.a takes by m80.f0_2.a.
            return scope.a(parameters, m80.f0_2.a(clazz), qualifier)
        }

        @JvmStatic
        fun k(number: Int, suffix: String?): String {
            // A null suffix prints as the text "null", so k(5, null) gives "5null".
            return "$number$suffix"
        }

        @JvmStatic
        fun l(prefix: String?, value: Long, suffix: String?): String {
            return "$prefix$value$suffix"
        }

        /**
         * The builder is changed in place and all of its contents are returned, including anything
         * it held before the call.
         */
        @JvmStatic
        fun m(builder: StringBuilder, value: Float, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun n(args: Array<Any?>, length: Int, locale: Locale?, format: String, message: String): String {
            // copyOf(length) cuts the arguments short or pads them with nulls: with three args,
            // length 2 passes only the first two, and length 4 adds a trailing null.
            val formatted = String.format(locale, format, *args.copyOf(length))
            return formatted
        }

        @JvmStatic
        fun o(key: String?, map: Map<*, *>?): Map<*, *> {
            return ab.a_2.H0(y70.h(key, map))
        }

        @JvmStatic
        fun p(
            composer: u0.j_2,
            key: Int,
            alignment: g1.b_2,
            propagateMinConstraints: Boolean,
            policyComposer: u0.j_2,
            nextKey: Int
        ): y1.c0_2 {
            // The key is passed to composer.v before the measure policy is built and nextKey
            // after; the policy itself is built with policyComposer.
            composer.v(key)
            val measurePolicy = b0.k_2.c(alignment, propagateMinConstraints, policyComposer)
            composer.v(nextKey)
            return measurePolicy
        }

        @JvmStatic
        fun q(value: Int, composer: u0.k_2, index: Int, block: a2.e_2.a_2.a) {
            composer.p(value)
            composer.x(index, block)
        }

        @JvmStatic
        fun r(instance: zzfr, message: String?) {
            // The message goes to the zzj() target of instance.zzay().
            instance.zzay().zzj().zza(message)
        }

        @JvmStatic
        fun s(builder: StringBuilder, first: String?, second: String?, number: Int, last: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(number)
            builder.append(last)
        }

        /**
         * For codes 1 to 4, e is true only for 2 and 4, while f below is true only for 3 and 4;
         * any other code throws NullPointerException.
         */
        @JvmStatic
        fun e(value: Int): Boolean {
            return when (value) {
                1 -> false
                2 -> true
                3 -> false
                4 -> true
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun f(value: Int): Boolean {
            return when (value) {
                1 -> false
                2 -> false
                3 -> true
                4 -> true
                else -> throw NullPointerException()
            }
        }

        /**
         * g and h throw NullPointerException for codes outside their range.
         */
        @JvmStatic
        fun g(value: Int): String {
            return when (value) {
                1 -> "connected"
                2 -> "not_connected"
                3 -> "maybe"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun h(value: Int): String {
            return when (value) {
                1 -> "android"
                2 -> "ios"
                3 -> "browser"
                4 -> "flutter"
                5 -> "react-native"
                6 -> "roku"
                else -> throw NullPointerException()
            }
        }

        /**
         * From t through x, unknown codes return the literal text "null" instead of throwing.
         */
        @JvmStatic
        fun t(value: Int): String {
            return when (value) {
                1 -> "OK"
                2 -> "TRANSIENT_ERROR"
                3 -> "FATAL_ERROR"
                4 -> "INVALID_PAYLOAD"
                else -> "null"
            }
        }

        @JvmStatic
        fun u(value: Int): String {
            return when (value) {
                1 -> "CONNECTED"
                2 -> "NOT_CONNECTED"
                3 -> "MAYBE"
                else -> "null"
            }
        }

        @JvmStatic
        fun v(value: Int): String {
            return when (value) {
                1 -> "ANDROID"
                2 -> "IOS"
                3 -> "BROWSER"
                4 -> "FLUTTER"
                5 -> "REACT_NATIVE"
                6 -> "ROKU"
                else -> "null"
            }
        }

        @JvmStatic
        fun w(value: Int): String {
            return when (value) {
                1 -> "ALWAYS_HIDDEN"
                2 -> "VISIBLE_FOR_CURRENT_USER"
                3 -> "ALWAYS_VISIBLE"
                else -> "null"
            }
        }

        /**
         * The code order differs from v: here 2 is BROWSER, whereas in v it is IOS.
         */
        @JvmStatic
        fun x(value: Int): String {
            return when (value) {
                1 -> "ANDROID"
                2 -> "BROWSER"
                3 -> "REACT_NATIVE"
                4 -> "FLUTTER"
                else -> "null"
            }
        }

        /**
         * Matching is case sensitive and maps the five names to 1 through 5. Null throws
         * NullPointerException, and any other name throws IllegalArgumentException whose message
         * ends with that name.
         */
        @JvmStatic
        fun y(name: String?): Int {
            if (name == null) {
                throw NullPointerException("Name is null")
            }
            return when (name) {
                "A" -> 1
                "B" -> 2
                "C" -> 3
                "SHIFT" -> 4
                "NONE" -> 5
                else -> throw IllegalArgumentException(
                    "No enum constant com.google.zxing.oned.Code128Writer.MinimalEncoder.Latch.".plus(name)
                )
            }
        }
    }

    /**
     * Returns false for every item and name, including a null item.
     */
    override fun a(item: r70.c_2?, name: String): Boolean {
        return false
    }
}
