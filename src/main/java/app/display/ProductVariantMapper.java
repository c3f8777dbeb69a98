/*
 * Collects unrelated static helpers and a few interface callbacks on one class with no instance
 * fields. The largest group drives Jetpack Compose focus. requestFocusIfPossible runs
 * performCustomRequestFocus first and may then call requestFocusOnNode. Like requestChildFocus,
 * that method walks up the modifier tree to the nearest focus-target ancestor and changes focus
 * state through deactivateFocus and requestFocusAndActivate, recursing up the chain when needed.
 * Other groups test pointer positions against bounds, resolve theme colors and judge how light
 * they are, format dates, run database work against coroutine continuations, and map nullable
 * network and data models into models whose null fields become 0, false, empty text or a shared
 * default list.
 */
package app.display;

import app.layout.p0_2;

import android.content.Context;
import android.graphics.Color;
import android.os.CancellationSignal;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.b1_2;
import androidx.compose.ui.focus.FocusTargetNode;

import b0.m1_2;
import b0.n1_2;
import b0.o1_2;
import b0.p1_2;

import b2.f2_2;

import com.fendavel.shop.data.campaign.network.model.response.VoucherGimmickContent;
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel;
import com.fendavel.shop.data.customer.model.LocationCloseReason;
import com.fendavel.shop.data.customer.model.ServiceLevelData;
import com.fendavel.shop.data.product.model.MasterVariantItemModel;
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier;
import com.fendavel.shop.data.product.model.ProductDataModel;
import com.fendavel.shop.data.product.model.ProductVariantModel;
import com.fendavel.shop.data.product.model.VariantItemModel;
import com.fendavel.shop.data.product.network.model.response.MasterVariantItem;
import com.fendavel.shop.data.product.network.model.response.ProductResponse;
import com.fendavel.shop.data.product.network.model.response.ProductVariant;
import com.fendavel.shop.data.product.network.model.response.VariantItem;

import e5.b2_2;

import fx.z_2;

import j1.v_2;
import j1.w_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.coroutines.f1_2;

import app.material.i1_2;
import app.material.z9_2;

import u0.e2_2;

import v1.x_2;

import alerts.CrossSellProductUiModel;

import z70.a0_2;

/**
 * The overrides e, h, a and g depend only on their arguments; the logging helpers also depend on
 * the platform's log level settings.
 */
public final class ProductVariantMapper implements eb.f_2, za0.b_2.b_3, e4.a_2, ns.c_2, o2.r_2 {

    public static final int[] ORIENTATION_ATTRS;

    static {

        final int orientation = android.R.attr.orientation;
        ORIENTATION_ATTRS = new int[]{orientation};
    }

    /**
     * These are two separate instances of a class with no instance fields, so either can be used
     * where one of the implemented interfaces is expected, with the same behavior.
     */
    public static final ProductVariantMapper INSTANCE = new ProductVariantMapper();
    public static final ProductVariantMapper DEFAULT_INSTANCE = new ProductVariantMapper();

    /**
     * Returns whether the change's position lies outside the size rectangle. When change.i is 1,
     * the rectangle is widened by the bounds margin on every side; otherwise the plain test in
     * isOutOfBounds is used. Example: width 100, height 50, a horizontal margin of 10 and a
     * vertical margin of 5 accept -10..110 for the first coordinate and -5..55 for the second, so
     * (105, 20) is inside.
     */
    public static final boolean isOutsideBoundsRect(x_2 change, final long size, final long bounds) {
        if (change.i == 1) {

            final long position = change.c;
            final float x = k1.c_2.d(position);
            final float y = k1.c_2.e(position);
            final float minX = -k1.f_2.f(bounds);
            // The width is the high 32 bits of size; w2.j_2.b supplies the height used two lines
            // below.
            final float maxX = k1.f_2.f(bounds) + (int) (size >> 32);
            final float minY = -k1.f_2.d(bounds);
            final float height = w2.j_2.b(size);
            final float maxY = k1.f_2.d(bounds) + height;

            // The comparisons are strict, so a point exactly on a widened edge counts as inside.
            return (x < minX) || (x > maxX) || (y < minY) || (y > maxY);

        } else {
            return isOutOfBounds(change, size);
        }
    }

    /**
     * Maps the ints 1, 2 and 3 to their names. Any other value, including 0 and negatives, yields
     * Invalid rather than throwing.
     */
    public static String textOverflowName(int i) {
        if (i == 1) {
            return "Clip";
        } else if (i == 2) {
            return "Ellipsis";
        } else if (i == 3) {
            return "Visible";
        }
        return "Invalid";
    }

    public static final ix.o_2 REMOVED_TASK = new ix.o_2("REMOVED_TASK", 4);
    public static final ix.o_2 CLOSED_EMPTY = new ix.o_2("CLOSED_EMPTY", 4);

    /**
     * Holds the lowercase hex characters, indexed by their value, so HEX_DIGITS[10] is 'a'.
     * hexDigitValue maps them back and also accepts uppercase.
     */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Builds the review manager from the application context, falling back to the given context
     * when getApplicationContext returns null.
     */
    public static com.google.android.play.core.review.b_2 createReviewManager(Context context) {

        final Context applicationContext =
                context.getApplicationContext();

        final Context resolvedContext =
                applicationContext != null
                        ? applicationContext
                        : context;

        return new com.google.android.play.core.review.b_2(new bx.c_2(resolvedContext));
    }

    /**
     * Composable that shows a date as text. The _default mask marks arguments the caller left out:
     * bit 2 uses the default modifier, bit 4 reads the formatter through restartComposer.L, and
     * bit 8 sets style to 2. The text style and color are also read through restartComposer.L.
     */
    public static final void FormattedDateText(final Date date, androidx.compose.ui.e_2 modifier, tu.a_2 formatter, int style, u0.j_2 composer, final int changed, final int _default) {
        int flags = changed;
        final u0.k_2 restartComposer = composer.h(1205088537);
        if ((_default & 2) != 0)
            modifier = androidx.compose.ui.e_2.a_2.c;
        if ((_default & 4) != 0) {
            formatter = (tu.a_2) restartComposer.L(m50.a_2.i_4);
            flags = flags & (~(7 << 7));
        }
        if ((_default & 8) != 0)
            style = 2;
        final String text;
        // When the Boolean read from f2_2.a_5 is true, a fixed time string is shown and neither
        // the date nor the formatter is used.
        if (((Boolean) restartComposer.L(f2_2.a_5)).booleanValue())
            text = "13:49";
        else {
            // x.h.d(style) selects the branch: 0 formats with formatter.b, 1 with formatter.a, and
            // any other result throws cx.r_2.
            switch (x.h.d(style)) {
                case 0: {
                    xd0.g_2 dateTime = null;
                    // A null date is not an error; the formatter is handed null and decides the
                    // text. Otherwise the epoch milliseconds go through xd0.s.O with xd0.p_2.D(),
                    // and the X field of the result is passed on.
                    if (date != null) {
                        dateTime = xd0.s.O(xd0.e_2.E(date.getTime()), xd0.p_2.D()).X;
                    }
                    text = formatter.b(dateTime);
                    break;
                }
                case 1: {
                    xd0.g_2 dateTime = null;
                    if (date != null) {
                        dateTime = xd0.s.O(xd0.e_2.E(date.getTime()), xd0.p_2.D()).X;
                    }
                    text = formatter.a(dateTime);
                    break;
                }
                default:
                    throw new cx.r_2(1);
            }
        }

        final i2.a0_2 textStyle = ((m50.g_2) restartComposer.L(m50.a_2.c)).g;

        // Only bits 4 to 6 of flags (mask 112) are forwarded, along with the text, the modifier
        // and the color read from m50.a_2.a.
        z9_2.e(text, modifier, ((m50.c_2) restartComposer.L(m50.a_2.a)).c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, restartComposer, (flags & 112), 0, 32760);

        // A null scope skips the assignment. Otherwise the scope receives a d50.d_2 built from the
        // original arguments, including the unmodified changed and _default values rather than the
        // adjusted flags.
        e2_2 scope = restartComposer.b0();
        if (scope != null)
            scope.d = new d50.d_2(date, modifier, formatter, style, changed, _default);
    }

    /**
     * Looks up the painter for id between composer.v and composer.J; the two calls stay paired
     * around the lookup.
     */
    public static final p1.d_2 loadPainter(int id, u0.j_2 composer) {
        composer.v(196971761);
        p1.d_2 painter = f2.e_2.b(id, composer);
        composer.J();
        return painter;
    }

    /**
     * Returns modifier extended with p1_2.c for intrinsicSize 1 or with n1_2.c for 2. Values
     * outside 0 to 2 throw cx.r_2, after b1_2.l has been given the value.
     */
    public static final androidx.compose.ui.e_2 applyIntrinsicHeight(androidx.compose.ui.e_2 modifier, final int intrinsicSize) {
        m80.j_2.g(modifier, "<this>");
        b1_2.l(intrinsicSize, "intrinsicSize");
        switch (intrinsicSize) {
            case 0:
                throw null;
            case 1:
                return modifier.m(p1_2.c);
            case 2:
                return modifier.m(n1_2.c);
            default:
                throw new cx.r_2(1);
        }
    }

    /**
     * Uses the same selection as applyIntrinsicHeight, but with o1_2.c for 1 and m1_2.c for 2.
     */
    public static final androidx.compose.ui.e_2 applyIntrinsicWidth(androidx.compose.ui.e_2 modifier, final int intrinsicSize) {
        m80.j_2.g(modifier, "<this>");
        b1_2.l(intrinsicSize, "intrinsicSize");
        switch (intrinsicSize) {
            case 0:
                throw null;
            case 1:
                return modifier.m(o1_2.c);
            case 2:
                return modifier.m(m1_2.c);
            default:
                throw new cx.r_2(1);
        }
    }

    /**
     * Scales the alpha of surface by opacity, rounded to the nearest int. q3.a_2.d applies it to
     * surface, and the result goes with color to q3.a_2.b. Example: a fully opaque surface (alpha
     * 255) at opacity 0.5 gives round(127.5) = 128.
     */
    public static int blendAlpha(float opacity, int color, int surface) {
        int blendAlpha = q3.a_2.d(surface, Math.round(Color.alpha(surface) * opacity));
        return q3.a_2.b(blendAlpha, color);
    }

    /**
     * Tests the position against 0 to the width held in the high 32 bits of size, and 0 to the
     * height from w2.j_2.b. Example: with size 100 by 50, (100, 50) is inside because the
     * comparisons are strict, while (100.5, 50) and (-0.1, 0) are outside.
     */
    public static final boolean isOutOfBounds(x_2 change, long size) {
        final long position = change.c;
        final float x = k1.c_2.d(position);
        final float y = k1.c_2.e(position);
        final int height = w2.j_2.b(size);
        return x < 0.0F || x > (int) (size >> 32) || y < 0.0F || y > height;
    }

    /**
     * True only when h is false and d is true; isFocusLost below checks the reverse pair.
     */
    public static final boolean isFocusGained(x_2 change) {
        m80.j_2.g(change, "<this>");
        return (!change.h) && change.d;
    }

    public static final boolean isFocusLost(x_2 change) {
        m80.j_2.g(change, "<this>");
        return change.h && (!change.d);
    }

    /**
     * Gives focus to focusTargetNode according to the ordinal of its k1 state and returns true on
     * success. Ordinals 0 and 2 need no change. Ordinal 1 first deactivates its active child.
     * Ordinal 3 looks for the nearest focus-target ancestor and lets requestChildFocus route focus
     * through it, or asks the owner when there is no such ancestor. Every successful path passes
     * the node to z_2.K.
     */
    public static final boolean requestFocusOnNode(FocusTargetNode focusTargetNode) {

        m80.j_2.g(focusTargetNode, "<this>");

        switch (focusTargetNode.k1.ordinal()) {

            case 0:
            case 2:

                // Ordinals 0 and 2 keep their state; the node is only passed to z_2.K before
                // reporting success.
                z_2.K(focusTargetNode);
                return true;

            case 1: {
                final FocusTargetNode activeChild = j1.x_2.c(focusTargetNode);

                // A missing active child counts as success. Deactivation passes
                // deactivateCustomParent as false, so a child in ordinal 2 refuses, and the
                // request fails without activating this node.
                if ((activeChild != null ? deactivateFocus(activeChild, false, true) : true)) {
                    requestFocusAndActivate(focusTargetNode);
                } else
                    return false;

                z_2.K(focusTargetNode);
                return true;
            }
            case 3:
                break;
            default:
                throw new cx.r_2(1);
        }

        // Find the nearest focus target among the ancestors
        androidx.compose.ui.e_2.c_2 ownNode = focusTargetNode.X;

        // The ancestor walk only works on attached nodes; when h1 is false it throws before any
        // state changes.
        if (!ownNode.h1)
            throw new IllegalStateException(
                    "visitAncestors called on an unattached node".toString()
            );

        // The walk follows Z0 from this node through the rest of its layout node's chain. It then
        // moves to layoutNode.y() and restarts from that layout node's t1.d, until y() yields
        // null.
        androidx.compose.ui.e_2.c_2 parent = ownNode.Z0;
        androidx.compose.ui.node.e_2 layoutNode = a2.i_2.e(focusTargetNode);
        androidx.compose.ui.e_2.c_2 found = null;

        SEARCH:
        while (layoutNode != null) {

            // A layout node whose t1.e.Y0 lacks the 1024 bit has its chain skipped without
            // visiting any of its nodes. Within a scanned chain, nodes whose Z lacks the bit are
            // passed over.
            if ((layoutNode.t1.e.Y0 & 1024) != 0) {

                while (parent != null) {

                    if ((parent.Z & 1024) != 0) {
                        androidx.compose.ui.e_2.c_2 node = parent;
                        v0.e_2 stack = null;

                        while (node != null) {

                            // The first FocusTargetNode met ends all the loops through the labeled
                            // break, so only the nearest one is found.
                            if (node instanceof FocusTargetNode) {
                                found = node;
                                break SEARCH;
                            }

                            // A delegating node is searched through its delegate list, starting at
                            // j1 and following a1_3. With exactly one matching delegate, the loop
                            // continues on it. With two or more, the first match (held in node)
                            // and each later match are pushed onto a stack created with room for
                            // 16, and node is cleared.
                            if ((node.Z & 1024) != 0 && node instanceof a2.j_2) {

                                androidx.compose.ui.e_2.c_2 delegate = ((a2.j_2) node).j1;
                                int count = 0;

                                while (delegate != null) {
                                    if ((delegate.Z & 1024) != 0) {
                                        count++;

                                        if (count == 1) {

                                            node = delegate;

                                        } else {

                                            if (stack == null)
                                                stack = new v0.e_2(new androidx.compose.ui.e_2.c_2[16]);

                                            if (node != null) {
                                                stack.b(node);
                                                node = null;
                                            }
                                            stack.b(delegate);
                                        }
                                    }
                                    delegate = delegate.a1_3;
                                }

                                if (count == 1)
                                    continue;
                            }

                            // Otherwise the next node to examine comes from a2.i_2.b(stack), and
                            // the inner loop ends when that is null.
                            node = a2.i_2.b(stack);
                        }
                    }
                    parent = parent.Z0;
                }
            }

            // When y() returns null, both layoutNode and parent become null and the search ends
            // with found still null.
            layoutNode = layoutNode.y();
            androidx.compose.ui.node.m_2 nodeChain = layoutNode != null ? layoutNode.t1 : null;
            parent = nodeChain != null ? nodeChain.d : null;
        }

        // A found ancestor takes over: requestChildFocus(parentTarget, this node) decides the
        // outcome, and its result is returned directly.
        FocusTargetNode parentTarget = (FocusTargetNode) found;
        if (parentTarget != null)
            return requestChildFocus(parentTarget, focusTargetNode);

        // With no focus-target ancestor, the owner is asked. requestFocusFromOwner throws if the
        // node has no coordinator, layout node or owner.
        if (requestFocusFromOwner(focusTargetNode)) {
            requestFocusAndActivate(focusTargetNode);
        } else
            return false;

        z_2.K(focusTargetNode);
        return true;
    }

    /**
     * Runs the custom request hooks first through performCustomRequestFocus with direction 7 and
     * maps the result through x.h.d. Only case 0 goes on to requestFocusOnNode. Cases 1 and 3
     * refuse, and case 2 reports success without changing focus here.
     */
    public static final boolean requestFocusIfPossible(FocusTargetNode focusTargetNode) {

        m80.j_2.g(focusTargetNode, "<this>");

        switch (x.h.d(performCustomRequestFocus(focusTargetNode, 7))) {
            case 0:
                return requestFocusOnNode(focusTargetNode);
            case 1:
            case 3:
                return false;
            case 2:
                return true;
            default:
                throw new cx.r_2(1);
        }
    }

    /**
     * Moves focus to destinationFocusTargetNode through requestedFocusTargetNode, which must be
     * the destination's nearest focus-target ancestor or the call throws. The requested node's
     * ordinal picks the path. Ordinal 0 activates the destination and marks the requested node
     * ActiveParent. Ordinal 1 first deactivates its current active child. Ordinal 2 refuses.
     * Ordinal 3 first gets focus for the requested node itself, from its own ancestor or from the
     * owner, and then recurses.
     */
    public static final boolean requestChildFocus(FocusTargetNode requestedFocusTargetNode, final FocusTargetNode destinationFocusTargetNode) {

        final v_2 newState = v_2.ActiveParent;
        final androidx.compose.ui.e_2.c_2 ownNode = destinationFocusTargetNode.X;

        if (!ownNode.h1)
            throw new IllegalStateException(
                    "visitAncestors called on an unattached node".toString()
            );

        androidx.compose.ui.e_2.c_2 parent = ownNode.Z0;
        androidx.compose.ui.node.e_2 layoutNode = a2.i_2.e(destinationFocusTargetNode);
        androidx.compose.ui.e_2.c_2 requestedFocusNode = null;

        // Find the nearest focus target among the ancestors of the destination
        SEARCH:
        while (layoutNode != null) {

            if ((layoutNode.t1.e.Y0 & 1024) != 0)
                while (parent != null) {

                    if ((parent.Z & 1024) != 0) {
                        androidx.compose.ui.e_2.c_2 node = parent;
                        v0.e_2 stack = null;

                        while (node != null) {
                            if (node instanceof FocusTargetNode) {

                                requestedFocusNode = node;
                                break SEARCH;
                            }

                            if ((node.Z & 1024) != 0 && node instanceof a2.j_2) {

                                androidx.compose.ui.e_2.c_2 delegate = ((a2.j_2) node).j1;
                                int count = 0;

                                while (delegate != null) {
                                    if ((delegate.Z & 1024) != 0) {
                                        count++;
                                        if (count == 1) {

                                            node = delegate;

                                        } else {

                                            if (stack == null)
                                                stack = new v0.e_2(new androidx.compose.ui.e_2.c_2[16]);

                                            if (node != null) {
                                                stack.b(node);
                                                node = null;
                                            }
                                            stack.b(delegate);
                                        }
                                    }
                                    delegate = delegate.a1_3;
                                }
                                if (count == 1)
                                    continue;
                            }

                            node = a2.i_2.b(stack);
                        }
                    }
                    parent = parent.Z0;
                }

            layoutNode = layoutNode.y();
            androidx.compose.ui.node.m_2 nodeChain = layoutNode != null ? layoutNode.t1 : null;
            parent = nodeChain != null ? nodeChain.d : null;
        }

        // The found ancestor is compared through m80.j_2.b. A requested node that is not the
        // destination's nearest focus-target ancestor, or a destination with no such ancestor,
        // fails with Non child node cannot request focus.
        if (!m80.j_2.b(requestedFocusNode, requestedFocusTargetNode)) {
            throw new IllegalStateException("Non child node cannot request focus.".toString());
        }

        switch (requestedFocusTargetNode.k1.ordinal()) {

            // The destination is activated before the requested node becomes ActiveParent; both
            // are then passed to z_2.K.
            case 0:
                requestFocusAndActivate(destinationFocusTargetNode);
                requestedFocusTargetNode.k1 = newState;
                z_2.K(destinationFocusTargetNode);
                z_2.K(requestedFocusTargetNode);
                return true;

            // An active child is required here; with none, the call throws. Its deactivation
            // passes deactivateCustomParent as false, so a child in ordinal 2 blocks the move and
            // false is returned without touching the destination.
            case 1: {
                FocusTargetNode activeChild = j1.x_2.c(requestedFocusTargetNode);
                if (activeChild == null)
                    throw new IllegalStateException("Required value was null.".toString());

                activeChild = j1.x_2.c(requestedFocusTargetNode);

                final boolean success = (activeChild != null
                        ? deactivateFocus(activeChild, false, true)
                        : true);

                if ((success)) {
                    requestFocusAndActivate(destinationFocusTargetNode);
                }
                if ((success)) {
                    z_2.K(destinationFocusTargetNode);
                    return true;
                }
                return false;
            }
            // A requested node in ordinal 2 refuses to pass focus on.
            case 2:
                return false;
            case 3:
                break;
            default:
                throw new cx.r_2(1);
        }

        // Find the nearest focus target among the ancestors of the requested node
        androidx.compose.ui.e_2.c_2 requestedNode = requestedFocusTargetNode.X;

        if (!requestedNode.h1)
            throw new IllegalStateException(
                    "visitAncestors called on an unattached node".toString()
            );

        androidx.compose.ui.e_2.c_2 parent_2 = requestedNode.Z0;
        androidx.compose.ui.node.e_2 layoutNode_2 = a2.i_2.e(requestedFocusTargetNode);
        androidx.compose.ui.e_2.c_2 parentTarget = null;

        SEARCH_PARENT:
        while (layoutNode_2 != null) {

            if ((layoutNode_2.t1.e.Y0 & 1024) != 0)
                while (parent_2 != null) {

                    if ((parent_2.Z & 1024) != 0) {
                        androidx.compose.ui.e_2.c_2 node = parent_2;
                        v0.e_2 stack = null;

                        while (node != null) {
                            if (node instanceof FocusTargetNode) {

                                parentTarget = node;
                                break SEARCH_PARENT;
                            }

                            if ((node.Z & 1024) != 0 && node instanceof a2.j_2) {

                                androidx.compose.ui.e_2.c_2 delegate = ((a2.j_2) node).j1;
                                int count = 0;

                                while (delegate != null) {
                                    if ((delegate.Z & 1024) != 0) {
                                        count++;
                                        if (count == 1) {

                                            node = delegate;

                                        } else {

                                            if (stack == null)
                                                stack = new v0.e_2(new androidx.compose.ui.e_2.c_2[16]);

                                            if (node != null) {
                                                stack.b(node);
                                                node = null;
                                            }
                                            stack.b(delegate);
                                        }
                                    }
                                    delegate = delegate.a1_3;
                                }
                                if (count == 1)
                                    continue;
                            }

                            node = a2.i_2.b(stack);
                        }
                    }
                    parent_2 = parent_2.Z0;
                }

            layoutNode_2 = layoutNode_2.y();
            androidx.compose.ui.node.m_2 nodeChain = layoutNode_2 != null ? layoutNode_2.t1 : null;
            parent_2 = nodeChain != null ? nodeChain.d : null;
        }

        // With no ancestor, the requested node takes focus from the owner. It is set Active and
        // passed to z_2.K, and the call repeats so the recursive call sees its new Active state.
        if (parentTarget == null && requestFocusFromOwner(requestedFocusTargetNode)) {
            requestedFocusTargetNode.k1 = v_2.Active;
            z_2.K(requestedFocusTargetNode);

            return requestChildFocus(requestedFocusTargetNode, destinationFocusTargetNode);
        }

        // With an ancestor, that ancestor must first accept the requested node as its child, and
        // only then is the destination requested. Afterwards the requested node must be
        // ActiveParent, or Check failed is thrown.
        if ((parentTarget != null))

            if (requestChildFocus((FocusTargetNode) parentTarget,
                    requestedFocusTargetNode)) {

                boolean requested =
                        requestChildFocus(requestedFocusTargetNode,
                                destinationFocusTargetNode);

                boolean b = requestedFocusTargetNode.k1 == newState;

                if (!b) {
                    throw new IllegalStateException("Check failed.".toString());
                }

                return requested;
            }

            else
                return false;

        // Reached when there is no ancestor and the owner refuses focus.
        return false;
    }

    /**
     * Returns 1 or 2 from its own branches, or a code passed up from performCustomClearFocus or
     * from a recursive call on an ancestor. Ordinals 0 and 2 return 1. Ordinal 1 defers to
     * performCustomClearFocus on the active child, which must exist. Ordinal 3 examines the
     * nearest focus-target ancestor.
     */
    public static final int performCustomRequestFocus(FocusTargetNode focusTargetNode, final int focusDirection) {
        m80.j_2.g(focusTargetNode, "$this$performCustomRequestFocus");
        switch (focusTargetNode.k1.ordinal()) {
            case 0:
            case 2:
                return 1;
            case 1: {

                final FocusTargetNode activeChild = j1.x_2.c(focusTargetNode);
                if (activeChild == null)
                    throw new IllegalStateException("Required value was null.".toString());

                return performCustomClearFocus(activeChild, focusDirection);
            }
            case 3: {
                // Find the nearest focus target among the ancestors
                androidx.compose.ui.e_2.c_2 ownNode = focusTargetNode.X;

                if (!ownNode.h1)
                    throw new IllegalStateException(
                            "visitAncestors called on an unattached node".toString()
                    );

                androidx.compose.ui.e_2.c_2 parent = ownNode.Z0;
                androidx.compose.ui.node.e_2 layoutNode = a2.i_2.e(focusTargetNode);
                androidx.compose.ui.e_2.c_2 found = null;

                SEARCH:
                while (layoutNode != null) {

                    if ((layoutNode.t1.e.Y0 & 1024) != 0)
                        while (parent != null) {

                            if ((parent.Z & 1024) != 0) {
                                androidx.compose.ui.e_2.c_2 node = parent;
                                v0.e_2 stack = null;

                                while (node != null) {
                                    if (node instanceof FocusTargetNode) {

                                        found = node;
                                        break SEARCH;
                                    }

                                    if ((node.Z & 1024) != 0 && node instanceof a2.j_2) {

                                        androidx.compose.ui.e_2.c_2 delegate = ((a2.j_2) node).j1;
                                        int count = 0;

                                        while (delegate != null) {
                                            if ((delegate.Z & 1024) != 0) {
                                                count++;
                                                if (count == 1) {

                                                    node = delegate;

                                                } else {

                                                    if (stack == null)
                                                        stack = new v0.e_2(new androidx.compose.ui.e_2.c_2[16]);

                                                    if (node != null) {
                                                        stack.b(node);
                                                        node = null;
                                                    }
                                                    stack.b(delegate);
                                                }
                                            }
                                            delegate = delegate.a1_3;
                                        }
                                        if (count == 1)
                                            continue;
                                    }

                                    node = a2.i_2.b(stack);
                                }
                            }
                            parent = parent.Z0;
                        }

                    layoutNode = layoutNode.y();
                    androidx.compose.ui.node.m_2 nodeChain = layoutNode != null ? layoutNode.t1 : null;
                    parent = nodeChain != null ? nodeChain.d : null;
                }

                // With no focus-target ancestor, the result is 1.
                FocusTargetNode parentTarget = (FocusTargetNode) found;
                if (parentTarget == null)
                    return 1;

                // An ancestor in ordinal 0 gets clearFocusSafely and 1 is returned. Ordinal 1
                // recurses from the ancestor, and ordinal 2 returns 2. Ordinal 3 also recurses,
                // but a result of 0 or 1 leads to clearFocusSafely on the ancestor and a return of
                // 1, while any other code is returned unchanged.
                switch (parentTarget.k1.ordinal()) {

                    case 0:
                        clearFocusSafely(parentTarget);
                        return 1;

                    case 1:
                        return performCustomRequestFocus(parentTarget, focusDirection);
                    case 2:
                        return 2;

                    case 3: {
                        int customRequestFocus =
                                performCustomRequestFocus(parentTarget, focusDirection);

                        if (customRequestFocus == 1)
                            customRequestFocus = 0;

                        if (customRequestFocus != 0)
                            return customRequestFocus;

                        clearFocusSafely(parentTarget);
                        return 1;
                    }
                    default:
                        throw new cx.r_2(1);
                }
            }
            default:
                throw new cx.r_2(1);
        }
    }

    /**
     * Ordinals 0 and 3 return 1 and ordinal 2 returns 2 at once. Ordinal 1 first recurses into its
     * active child, which must exist, so the deepest node in the active chain is handled before
     * its ancestors.
     */
    public static final int performCustomClearFocus(FocusTargetNode focusTargetNode, final int focusDirection) {

        m80.j_2.g(focusTargetNode, "$this$performCustomClearFocus");

        switch (focusTargetNode.k1.ordinal()) {

            case 0:
                return 1;
            case 1: {

                final FocusTargetNode activeChild = j1.x_2.c(focusTargetNode);
                if (activeChild == null)
                    throw new IllegalStateException("Required value was null.".toString());

                // A child result of 1 is treated like 0, so only codes other than 0 and 1 stop the
                // walk and are passed up unchanged; otherwise this node's own step runs.
                int result = performCustomClearFocus(activeChild, focusDirection);
                if (result == 1) {
                    result = 0;
                }
                if (result != 0) {
                    return result;
                }

                // i1 guards against re-entry: while it is set, a nested call on the same node
                // skips the block. The finally clause clears it even if the block throws, and 1 is
                // returned either way.
                boolean insideExit = focusTargetNode.i1;
                if (!insideExit) {

                    focusTargetNode.i1 = true;

                    try {
                        focusTargetNode.c1().k.getClass();
                        j1.p_2 requestStatus = j1.p_2.b;

                    } finally {
                        focusTargetNode.i1 = false;
                    }
                }
                return 1;
            }
            case 2:
                return 2;
            case 3:
                return 1;
            default:
                throw new cx.r_2(1);
        }
    }

    /**
     * Uses the same re-entry pattern as the step above, but with the j1_3 flag and c1().j. The
     * result is always 1, so callers can return it directly.
     */
    public static final int clearFocusSafely(FocusTargetNode focusTargetNode) {

        boolean insideApplyCustomChanges = focusTargetNode.j1_3;
        if (!insideApplyCustomChanges) {

            focusTargetNode.j1_3 = true;

            try {
                focusTargetNode.c1().j.getClass();
                j1.p_2 requestStatus = j1.p_2.b;

            } finally {
                focusTargetNode.j1_3 = false;
            }
        }
        return 1;
    }

    /**
     * Follows c1 to its layout node c1 and that layout node's owner d1, returning
     * owner.requestFocus(). A null at any link throws Owner not initialized rather than returning
     * false.
     */
    public static final boolean requestFocusFromOwner(FocusTargetNode focusTargetNode) {

        androidx.compose.ui.node.o_2 coordinator = focusTargetNode.c1;
        if (coordinator != null) {

            androidx.compose.ui.node.e_2 layoutNode = coordinator.c1;
            if (layoutNode != null) {

                androidx.compose.ui.node.p_2 owner = layoutNode.d1;
                if (owner != null)
                    return owner.requestFocus();
            }
        }

        throw new IllegalStateException("Owner not initialized.".toString());
    }

    /**
     * Takes focus away from the node and returns whether that succeeded. Ordinal 0 becomes
     * Inactive directly. Ordinal 1 first deactivates its active child, if any, and fails without
     * changing itself when that fails. Ordinal 2 is cleared only when deactivateCustomParent is
     * true and returns that flag. Ordinal 3 is left as it is and succeeds. clearChildren decides
     * whether a node whose state changed is passed to z_2.K.
     */
    public static final boolean deactivateFocus(FocusTargetNode focusTargetNode, boolean deactivateCustomParent, final boolean clearChildren) {

        final v_2 newState = v_2.Inactive;
        m80.j_2.g(focusTargetNode, "<this>");

        switch (focusTargetNode.k1.ordinal()) {

            case 0:
                focusTargetNode.k1 = newState;
                if (clearChildren)
                    z_2.K(focusTargetNode);
                return true;

            case 1:

                final FocusTargetNode activeChild = j1.x_2.c(focusTargetNode);
                // The recursion goes down the chain of active children first, so on success the
                // deepest node becomes Inactive before its ancestors.
                if ((activeChild != null
                        ? !deactivateFocus(activeChild, deactivateCustomParent, clearChildren)
                        : false))
                    return false;

                focusTargetNode.k1 = newState;
                if (clearChildren)
                    z_2.K(focusTargetNode);
                return true;

            case 2:

                // Only with deactivateCustomParent true is an ordinal-2 node made Inactive.
                // Otherwise it keeps its state, and the false result makes callers such as
                // requestFocusOnNode give up.
                if (deactivateCustomParent) {
                    focusTargetNode.k1 = newState;
                    if (clearChildren)
                        z_2.K(focusTargetNode);
                }
                return deactivateCustomParent;

            case 3:
                return true;

            default:
                throw new cx.r_2(1);
        }
    }

    /**
     * Calls p0_2.a with a w_2 wrapping the node before the state is read, so the switch sees
     * whatever state that call leaves. Ordinals 1 and 3 become Active. Ordinals 0 and 2 stay
     * unchanged, and so does any other ordinal, since the switch has no default.
     */
    public static final void requestFocusAndActivate(FocusTargetNode focusTargetNode) {

        p0_2.a(focusTargetNode, new w_2(focusTargetNode));

        switch (focusTargetNode.k1.ordinal()) {

            case 1:
            case 3: {
                focusTargetNode.k1 = v_2.Active;
                break;
            }
            case 0:
            case 2:
                break;

        }
    }

    /**
     * Returns k1.c_2.g applied to the current position c and the previous position g. When
     * ignoreConsumed is false and change.b() is true, k1.c_2.b is returned instead, whatever the
     * positions.
     */
    public static final long computeFocusOffset(x_2 change, boolean ignoreConsumed) {
        final long previousPosition = change.g;
        final long position = change.c;
        long focusOffset = k1.c_2.g(position, previousPosition);

        if (!ignoreConsumed && change.b()) {
            int zeroCompanion = k1.c_2.e;
            focusOffset = k1.c_2.b;
        }
        return focusOffset;
    }

    /**
     * Builds an nb0.m_2 block from the array factory, transform, collector and flows, and runs it
     * through ab.a_2.Z0 on an nb0.o_2 scope that shares the continuation's context.
     */
    public static final Object runSuspendBlock(c80.d_2 continuation, l80.a_2 arrayFactory, l80.q_2 transform, mb0.h flowCollector, mb0.g_2[] flows) {
        final nb0.m_2 block = new nb0.m_2(null, arrayFactory, transform, flowCollector, flows);
        final nb0.o_2 scope = new nb0.o_2<>(continuation, continuation.getContext());
        Object result = ab.a_2.Z0(scope, scope, block);
        // The suspension marker must reach the caller unchanged; any other result is discarded and
        // y70.n_2.a is returned.
        if (result == d80.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return y70.n_2.a;
    }

    /**
     * Resolves attr through ow.b_2.c, passing the view class's canonical name. A non-zero
     * resourceId means the value refers to a color resource, which is loaded with getColor;
     * otherwise data holds the color itself.
     */
    public static int resolveViewColor(View view, int attr) {
        final Context context = view.getContext();
        TypedValue value = ow.b_2.c(view.getContext(), attr, view.getClass().getCanonicalName());

        int color;
        if (value.resourceId != 0) {
            color = n3.a_2.getColor(context, value.resourceId);
        } else {
            color = value.data;
        }
        return color;
    }

    /**
     * Resolves the same way without a view and tolerates a missing attribute: when ow.b_2.a
     * returns null, defaultValue is returned unchanged.
     */
    public static int resolveColor(Context context, int attr, int defaultValue) {

        final TypedValue value = ow.b_2.a(attr, context);

        if ((value != null)) {

            final int resourceId = value.resourceId;

            defaultValue = ((!(resourceId == 0))
                    ? n3.a_2.getColor(context, resourceId)
                    : value.data);
        }

        return defaultValue;
    }

    /**
     * Judges lightness from relative luminance. Each sRGB channel is linearised, the Y component
     * of CIE XYZ is computed on a 0 to 100 scale, and the color counts as light when Y exceeds 50.
     * Alpha is ignored, and the int 0 returns false without computing anything.
     */
    public static boolean isLightColor(int color) {
        if (color == 0) {

            return false;
        } else {

            // Reuses a per-thread three-element buffer from q3.a_2.a, creating and storing one on
            // first use on each thread, so no array is allocated per call.
            ThreadLocal cache = q3.a_2.a;
            double[] outXyz = (double[]) cache.get();
            if (outXyz == null) {
                outXyz = new double[3];
                cache.set(outXyz);
            }

            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);

            if (outXyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }

            // This is the standard sRGB decoding: channel fractions below 0.04045 use the linear
            // segment, and larger ones use the 2.4 power curve.
            double redNormalized = (double) red / (double) 255;
            double redLinear;
            if (redNormalized < 0.04045) {
                redLinear = redNormalized / 12.92;
            } else {
                redLinear = Math.pow((redNormalized + 0.055) / 1.055, 2.4);
            }

            double greenNormalized = (double) green / (double) 255;
            double greenLinear;
            if (greenNormalized < 0.04045) {
                greenLinear = greenNormalized / 12.92;
            } else {
                greenLinear = Math.pow((greenNormalized + 0.055) / 1.055, 2.4);
            }

            double blueNormalized = (double) blue / (double) 255;
            double blueLinear;
            if (blueNormalized < 0.04045) {
                blueLinear = blueNormalized / 12.92;
            } else {
                blueLinear = Math.pow((blueNormalized + 0.055) / 1.055, 2.4);
            }

            outXyz[0] = (double) 100 * (0.4124 * redLinear + 0.3576 * greenLinear + 0.1805 * blueLinear);
            outXyz[1] = (double) 100 * (0.2126 * redLinear + 0.7152 * greenLinear + 0.0722 * blueLinear);
            outXyz[2] = (double) 100 * (0.0193 * redLinear + 0.1192 * greenLinear + 0.9505 * blueLinear);
            // Example: white gives Y = 100 × (0.2126 + 0.7152 + 0.0722) = 100, so 1.0 > 0.5 and it
            // is light. Mid grey 128 linearises to about 0.216 per channel, so Y ≈ 21.6 and it
            // counts as dark despite being half brightness.
            return outXyz[1] / 100.0 > 0.5;
        }
    }

    /**
     * Converts one hex character to a value from 0 to 15. ':' and 'g'/'G' are the characters just
     * past '9' and 'f'/'F', so the upper bounds are exclusive. Example: 'c' gives 2 + 10 = 12, and
     * 'F' gives 15. Anything else throws IllegalArgumentException naming the digit.
     */
    public static final int hexDigitValue(char digit) {
        int result;
        if ('0' <= digit && digit < ':') {
            result = digit - '0';
        } else if ('a' <= digit && digit < 'g') {
            result = digit - 'a' + 10;
        } else if ('A' <= digit && digit < 'G') {
            result = digit - 'A' + 10;
        } else {
            throw new IllegalArgumentException(b1_2.g("Unexpected hex digit: ", digit));
        }
        return result;
    }

    /**
     * Returns an i1_2 with start 6, top 12, end 8 and bottom 8, kept in the composer slot inside
     * two nested groups. Each w2.e_2 value is offered to composer.K and the results are or-ed. A
     * new i1_2 is created and stored with composer.p only when any of them reports a change or the
     * slot still holds u0.j_2.a_2.a; otherwise the stored one is reused.
     */
    public static i1_2 rememberPaddingValues(u0.j_2 composer) {
        composer.v(380403812);
        final float start = 6;
        final float top = 12;
        final float end = 8;
        final float bottom = 8;

        i1_2 paddingValues;

        composer.v(-568225417);

        boolean changed = false;
        for (Object object : new Object[]{new w2.e_2(start), new w2.e_2(top), new w2.e_2(end), new w2.e_2(bottom)}) {
            changed |= composer.K(object);
        }

        Object value = composer.w();
        if ((changed) || value == u0.j_2.a_2.a) {

            final i1_2 newPaddingValues = new i1_2(start, top, end, bottom);
            composer.p(newPaddingValues);
            value = newPaddingValues;

        }

        // Each composer.v above is matched by one composer.J, with the inner group closed first.
        composer.J();
        paddingValues = (i1_2) value;
        composer.J();

        return paddingValues;
    }

    /**
     * Returns block's result, or whatever jb0.f_2.f returns. If db.n() and db.k() both hold, block
     * runs at once on the calling thread. Otherwise the work goes to a dispatcher taken from the
     * j5.a0_2 element of the coroutine context, or to c20.h.C(db) when that element or its
     * dispatcher is absent.
     */
    public static final Object executeInTransaction(j5.s db, Callable block, c80.d_2 continuation) {
        try {
            if (db.n() && db.k()) {
                return block.call();
            }

            j5.a0_2 transactionElement = continuation.getContext().get(j5.a0_2.Y0);
            c80.e_2 queryDispatcher;
            // The assignment inside the condition picks the element's Y dispatcher when present; a
            // missing element and a null Y both lead to the fallback.
            if (transactionElement == null || (queryDispatcher = transactionElement.Y) == null) {
                queryDispatcher = c20.h.C(db);
            }

            return jb0.f_2.f(continuation, queryDispatcher, new j5.c_2(block, null));
        } catch (Throwable thrown) {
            // Everything thrown, checked exceptions included, leaves unchanged through sneakyThrow
            // instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The same direct path applies as in executeInTransaction. Otherwise startImmediately picks
     * c20.h.C(db) over c20.h.B(db) as the fallback dispatcher, and the block runs in a job
     * launched on f1_2.X.
     */
    public static final Object executeInTransactionCancellable(j5.s db, boolean startImmediately, CancellationSignal signal, Callable block, c80.d_2 continuation) {
        try {
            if (db.n() && db.k()) {
                return block.call();
            }

            j5.a0_2 transactionElement = continuation.getContext().get(j5.a0_2.Y0);
            c80.e_2 execDispatcher;
            if (transactionElement == null || (execDispatcher = transactionElement.Y) == null) {
                execDispatcher = startImmediately ? c20.h.C(db) : c20.h.B(db);
            }

            // The jb0.k_2 is built from ab.a_2.t0(continuation), and s() is called on it before
            // the job is launched. It is handed to j5.e_2 with block, and to cancellable.D inside
            // a j5.d_2 holding signal and the job; q() on it gives the return value.
            jb0.k_2<Object> cancellable = new jb0.k_2<>(1, ab.a_2.t0(continuation));
            cancellable.s();
            jb0.e2_2 job = jb0.f_2.c(f1_2.X, execDispatcher, 0, new j5.e_2(block, cancellable, null), 2);
            cancellable.D(new j5.d_2(signal, job));

            return cancellable.q();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a network product response into a ProductDataModel without nulls. Missing ints and the
     * double become 0, missing flags false, missing m, l and u text "0", other missing text empty,
     * and missing lists the shared a0_2.X list. Master variants and variants are converted element
     * by element with the mappers below.
     */
    public static final ProductDataModel toProductDataModel(ProductResponse productResponse) {

        m80.j_2.g(productResponse, "<this>");

        Integer rBoxed = productResponse.r();
        int rValue = (rBoxed != null ? rBoxed.intValue() : 0);
        Boolean eUpperBoxed = productResponse.E();
        boolean eUpperFlag = (eUpperBoxed != null ? eUpperBoxed.booleanValue() : false);
        String mText = productResponse.m();
        if (mText == null) {
            mText = "0";
        }
        Boolean oBoxed = productResponse.o();
        boolean oFlag = (oBoxed != null ? oBoxed.booleanValue() : false);
        Integer qBoxed = productResponse.q();
        int qValue = (qBoxed != null ? qBoxed.intValue() : 0);
        String lText = productResponse.l();
        if (lText == null) {
            lText = "0";
        }
        String uText = productResponse.u();
        if (uText == null) {
            uText = "0";
        }
        Integer vBoxed = productResponse.v();
        int vValue = (vBoxed != null ? vBoxed.intValue() : 0);
        Integer zBoxed = productResponse.z();
        int zValue = (zBoxed != null ? zBoxed.intValue() : 0);
        String wText = productResponse.w();
        if (wText == null) {
            wText = "";
        }
        Integer nBoxed = productResponse.n();
        int nValue = (nBoxed != null ? nBoxed.intValue() : 0);
        Integer kBoxed = productResponse.k();
        int kValue = (kBoxed != null ? kBoxed.intValue() : 0);
        String tText = productResponse.t();
        if (tText == null) {
            tText = "";
        }
        Double xBoxed = productResponse.x();
        double xValue = (xBoxed != null ? xBoxed.doubleValue() : 0.0);
        // y is turned into text with String.valueOf, so if y() returns a null object the result is
        // the text null, not an empty string.
        String yText = String.valueOf(productResponse.y());
        String pText = productResponse.p();
        if (pText == null) {
            pText = "";
        }
        List discountTiers = productResponse.d();
        if (discountTiers == null) {
            discountTiers = a0_2.X;
        }
        List labels = productResponse.s();
        if (labels == null) {
            labels = a0_2.X;
        }
        String fText = productResponse.f();
        if (fText == null) {
            fText = "";
        }
        String hText = productResponse.h();
        if (hText == null) {
            hText = "";
        }
        String gText = productResponse.g();
        if (gText == null) {
            gText = "";
        }
        String eText = productResponse.e();
        if (eText == null) {
            eText = "";
        }
        List voucherLabels = productResponse.C();
        if (voucherLabels == null) {
            voucherLabels = a0_2.X;
        }
        Boolean dUpperBoxed = productResponse.D();
        boolean dUpperFlag = (dUpperBoxed != null ? dUpperBoxed.booleanValue() : false);
        List bList = productResponse.B();
        if (bList == null) {
            bList = a0_2.X;
        }
        // b() goes through t1.c_2.d0 rather than through a plain null default like the other
        // fields.
        int bValue = t1.c_2.d0(productResponse.b());
        List cList = productResponse.c();
        if (cList == null) {
            cList = a0_2.X;
        }
        Iterable masterVariants = productResponse.j();
        ArrayList masterVariantModels = null;
        if (masterVariants != null) {
            // The list is sized from z70.r_2.y1 of the source before filling, and each element is
            // mapped in source order, so order is kept.
            masterVariantModels = new ArrayList<>(z70.r_2.y1(masterVariants));
            for (MasterVariantItem masterVariantItem : (Iterable<MasterVariantItem>) masterVariants) {
                masterVariantModels.add(toMasterVariantItemModel(masterVariantItem));
            }
        }
        List masterVariantList = masterVariantModels;
        if (masterVariantList == null) {
            masterVariantList = a0_2.X;
        }
        Iterable variants = productResponse.i();
        ArrayList variantModels = null;
        if (variants != null) {
            variantModels = new ArrayList<>(z70.r_2.y1(variants));
            for (ProductVariant productVariant : (Iterable<ProductVariant>) variants) {
                variantModels.add(toProductVariantModel(productVariant));
            }
        }
        List variantList = variantModels;
        if (variantList == null) {
            variantList = a0_2.X;
        }
        List aList = productResponse.A();
        if (aList == null) {
            aList = a0_2.X;
        }
        // Arguments are positional and must follow ProductDataModel's parameter order, which
        // differs from the reading order above. The constants 0, null and the two trailing ints
        // are passed as they stand.
        return new ProductDataModel(
                0,
                qValue,
                tText,
                wText,
                uText,
                vValue,
                zValue,
                oFlag,
                eUpperFlag,
                Integer.valueOf(rValue),
                mText,
                lText,
                nValue,
                kValue,
                xValue,
                yText,
                0,
                0,
                pText,
                discountTiers,
                labels,
                null,
                fText,
                hText,
                gText,
                eText,
                voucherLabels,
                dUpperFlag,
                bList,
                bValue,
                cList,
                masterVariantList,
                variantList,
                aList,
                4587649,
                0
        );
    }

    /**
     * Converts one variant. a() goes through t1.c_2.d0, and each item becomes a VariantItemModel
     * of d0(e()) and f(), with null text turned into an empty string. Null items give the a0_2.X
     * list; otherwise the item list keeps source order.
     */
    public static final ProductVariantModel toProductVariantModel(ProductVariant productVariant) {

        m80.j_2.g(productVariant, "<this>");

        final int aValue = t1.c_2.d0(productVariant.a());

        Iterable items = productVariant.b();
        List itemModels = null;

        if (items != null) {

            ArrayList list = new ArrayList(z70.r_2.y1(items));
            itemModels = list;

            for (VariantItem variantItem : (Iterable<VariantItem>) items) {
                m80.j_2.g(variantItem, "<this>");
                String fText = variantItem.f();
                if (fText == null) {
                    fText = "";
                }
                list.add(new VariantItemModel(t1.c_2.d0(variantItem.e()), fText));
            }
        }

        if (itemModels == null) {
            itemModels = a0_2.X;
        }

        return new ProductVariantModel(aValue, itemModels);
    }

    /**
     * a() and b() go through t1.c_2.d0, and null c() text becomes empty; the constructor takes
     * them in a, c, b order.
     */
    public static final MasterVariantItemModel toMasterVariantItemModel(MasterVariantItem masterVariantItem) {

        m80.j_2.g(masterVariantItem, "<this>");

        final int aValue = t1.c_2.d0(masterVariantItem.a());
        String cText = masterVariantItem.c();
        if (cText == null) {
            cText = "";
        }
        final int bValue = t1.c_2.d0(masterVariantItem.b());

        return new MasterVariantItemModel(aValue, cText, bValue);
    }

    /**
     * Builds the address UI model even from a null model. In that case every text is empty and
     * every number 0, and the service levels and close reason are still built, from empty text and
     * 0. Each service level B, F and G yields a level model of zeros and empty text when absent,
     * never null.
     */
    public static app.ui.model.AddressUIModel toAddressModel(CustomerAddressDataModel model) {
        int jValue = model != null ? model.j() : 0;
        String kUpperText;
        if (model == null || (kUpperText = model.K()) == null) {
            kUpperText = "";
        }
        String eUpperText;
        if (model == null || (eUpperText = model.E()) == null) {
            eUpperText = "";
        }
        String yText;
        if (model == null || (yText = model.y()) == null) {
            yText = "";
        }
        int hValue = model != null ? model.H() : 0;
        String bText;
        if (model == null || (bText = model.b()) == null) {
            bText = "";
        }
        // Unlike the other flags, L falls back to true when model is null.
        boolean lUpperFlag = model != null ? model.L() : true;
        String jUpperText;
        if (model == null || (jUpperText = model.J()) == null) {
            jUpperText = "";
        }
        String cText;
        if (model == null || (cText = model.c()) == null) {
            cText = "";
        }
        String lText;
        if (model == null || (lText = model.l()) == null) {
            lText = "";
        }
        String fText;
        if (model == null || (fText = model.f()) == null) {
            fText = "";
        }
        String kText;
        if (model == null || (kText = model.k()) == null) {
            kText = "";
        }
        int nValue = model != null ? model.n() : 0;
        String hText;
        if (model == null || (hText = model.h()) == null) {
            hText = "";
        }
        boolean eFlag = model != null ? model.e() : false;
        String sText;
        if (model == null || (sText = model.s()) == null) {
            sText = "";
        }
        String zText;
        if (model == null || (zText = model.z()) == null) {
            zText = "";
        }
        String wText;
        if (model == null || (wText = model.w()) == null) {
            wText = "";
        }
        String iUpperText;
        if (model == null || (iUpperText = model.I()) == null) {
            iUpperText = "";
        }
        String gText;
        if (model == null || (gText = model.g()) == null) {
            gText = "";
        }
        int dValue = model != null ? model.d() : 0;
        boolean tFlag = model != null ? model.t() : false;
        int cUpperValue = model != null ? model.C() : 0;
        String vText;
        if (model == null || (vText = model.v()) == null) {
            vText = "";
        }
        boolean mUpperFlag = model != null ? model.M() : false;
        boolean oUpperFlag = model != null ? model.O() : false;

        ServiceLevelData serviceLevel;

        String levelBText;
        // model.B() is called again for every field below rather than stored once. Each call site
        // falls back to empty text or 0 on a null model, level or text.
        if (model == null || (serviceLevel = model.B()) == null || (levelBText = serviceLevel.b()) == null) {
            levelBText = "";
        }
        int levelBC = model != null && (serviceLevel = model.B()) != null ? serviceLevel.c() : 0;
        int levelBD = model != null && (serviceLevel = model.B()) != null ? serviceLevel.d() : 0;
        int levelBE = model != null && (serviceLevel = model.B()) != null ? serviceLevel.e() : 0;
        String levelBF;
        if (model == null || (serviceLevel = model.B()) == null || (levelBF = serviceLevel.f()) == null) {
            levelBF = "";
        }
        int levelBG = model != null && (serviceLevel = model.B()) != null ? serviceLevel.g() : 0;
        // The constructor order is c, d, e, g, then text b and f, which differs from the reading
        // order above.
        app.ui.model.ServiceLevelUiModel levelB = new app.ui.model.ServiceLevelUiModel(levelBC, levelBD, levelBE, levelBG, levelBText, levelBF);

        String levelFText;
        if (model == null || (serviceLevel = model.F()) == null || (levelFText = serviceLevel.b()) == null) {
            levelFText = "";
        }
        int levelFC = model != null && (serviceLevel = model.F()) != null ? serviceLevel.c() : 0;
        int levelFD = model != null && (serviceLevel = model.F()) != null ? serviceLevel.d() : 0;
        int levelFE = model != null && (serviceLevel = model.F()) != null ? serviceLevel.e() : 0;
        String levelFF;
        if (model == null || (serviceLevel = model.F()) == null || (levelFF = serviceLevel.f()) == null) {
            levelFF = "";
        }
        int levelFG = model != null && (serviceLevel = model.F()) != null ? serviceLevel.g() : 0;
        app.ui.model.ServiceLevelUiModel levelF = new app.ui.model.ServiceLevelUiModel(levelFC, levelFD, levelFE, levelFG, levelFText, levelFF);

        String levelGText;
        if (model == null || (serviceLevel = model.G()) == null || (levelGText = serviceLevel.b()) == null) {
            levelGText = "";
        }
        int levelGC = model != null && (serviceLevel = model.G()) != null ? serviceLevel.c() : 0;
        int levelGD = model != null && (serviceLevel = model.G()) != null ? serviceLevel.d() : 0;
        int levelGE = model != null && (serviceLevel = model.G()) != null ? serviceLevel.e() : 0;
        String levelGF;
        if (model == null || (serviceLevel = model.G()) == null || (levelGF = serviceLevel.f()) == null) {
            levelGF = "";
        }
        int levelGG = model != null && (serviceLevel = model.G()) != null ? serviceLevel.g() : 0;
        app.ui.model.ServiceLevelUiModel levelG = new app.ui.model.ServiceLevelUiModel(levelGC, levelGD, levelGE, levelGG, levelGText, levelGF);

        String aUpperText;
        if (model == null || (aUpperText = model.A()) == null) {
            aUpperText = "";
        }
        String iText;
        if (model == null || (iText = model.i()) == null) {
            iText = "";
        }
        // o() goes through t1.c_2.d0, which is given null when model is null.
        int oValue = t1.c_2.d0(model != null ? model.o() : null);
        String rText = model != null ? model.r() : null;
        if (rText == null) {
            rText = "";
        }

        LocationCloseReason reason;
        String reasonB = model != null && (reason = model.m()) != null ? reason.b() : null;
        if (reasonB == null) {
            reasonB = "";
        }
        String reasonA = model != null && (reason = model.m()) != null ? reason.a() : null;
        if (reasonA == null) {
            reasonA = "";
        }
        app.ui.model.CloseReasonUiModel closeReason = new app.ui.model.CloseReasonUiModel(reasonB, reasonA);

        // Arguments are positional. O's flag comes before the three service levels and M's after
        // them, although M is read first. The close reason sits after r's text, and the two
        // trailing ints are passed as they stand.
        return new app.ui.model.AddressUIModel(jValue, kUpperText, eUpperText, yText, hValue, bText, lUpperFlag, jUpperText, cText,
                lText, fText, kText, nValue, hText, eFlag, sText, zText, wText, iUpperText, gText, dValue, tFlag,
                cUpperValue, vText, oUpperFlag, levelB, levelF, levelG, mUpperFlag, aUpperText, iText, oValue, rText,
                closeReason, 16777216, 0);
    }

    /**
     * Pairs workSpec.a_5 with workSpec.t in a new k6.l_2; nothing else from the spec is kept.
     */
    public static final k6.l_2 generationalId(k6.s workSpec) {
        m80.j_2.g(workSpec, "<this>");
        return new k6.l_2(workSpec.a_5, workSpec.t);
    }

    /**
     * Formats epoch milliseconds as the unpadded day, the abbreviated month name, then 24-hour
     * time, using the default locale and time zone. A new SimpleDateFormat is made on each call,
     * so no formatter instance is shared between threads.
     */
    public static final String formatDateTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM, HH:mm");
        String formattedDate = sdf.format(new Date(timestamp));
        m80.j_2.f(formattedDate, "format.format(Date(this))");
        return formattedDate;
    }

    /**
     * Formats like formatDateTime, but with only the two-digit 24-hour hour and the minutes.
     */
    public static final String formatTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String formattedTime = sdf.format(new Date(timestamp));
        m80.j_2.f(formattedTime, "format.format(Date(this))");
        return formattedTime;
    }

    /**
     * Converts a cross-sell UI product into the discount ProductModel. p is turned into text,
     * discount tiers are rebuilt field by field, and E and F are copied into new lists, while G is
     * passed on as the same list object. The remaining constants, false values and nulls are
     * passed as they stand, so their positions must follow the ProductModel constructor.
     */
    public static final app.discount3.ProductModel toProductModel(final CrossSellProductUiModel product) {

        m80.j_2.g(product, "<this>");

        final String pText = String.valueOf(product.p);

        Iterable tierEntities = product.u;
        ArrayList discountTiers = new ArrayList<>(z70.r_2.y1(tierEntities));
        for (app.cart.model2.DiscountTierEntity tier : (Iterable<app.cart.model2.DiscountTierEntity>) tierEntities) {
            // Tier fields a to h are copied in order into a new ProductCategoryDiscountTier.
            discountTiers.add(new ProductCategoryDiscountTier(tier.a, tier.b, tier.c, tier.d, tier.e, tier.f, tier.g, tier.h));
        }

        Iterable eItems = product.E;
        ArrayList eList = new ArrayList<>(z70.r_2.y1(eItems));
        for (Object item : eItems) {
            eList.add(item);
        }

        Iterable fItems = product.F;
        ArrayList fList = new ArrayList<>(z70.r_2.y1(fItems));
        for (Object item : fItems) {
            fList.add(item);
        }

        final List<Integer> gList = product.G;

        return new app.discount3.ProductModel(product.a_5, product.b, product.c, product.d, product.e, false, product.i, product.j,
                product.k, product.l, product.m, product.n, product.o, pText, product.q, product.r, product.s, 0,
                discountTiers, null, product.w, product.x, product.y, product.z, false, null, 0, null, eList, fList,
                gList, null, null, 2019164192, 12);
    }

    /**
     * Maps voucher content with null-safe defaults. a() goes through z70.y_2.R1 and falls back to
     * a0_2.X when absent, the six texts become empty when null, and b() and g() go through
     * t1.c_2.d0. The constructor receives the two ints, the constant 257, the texts in h, j, c, i,
     * d, e order, and then the list.
     */
    public static final app.product.ui.VoucherGimmickUiModel toVoucherGimmickModel(VoucherGimmickContent content) {
        m80.j_2.g(content, "<this>");
        List<String> values = content.a();
        List valueList;
        if (values != null) {
            valueList = z70.y_2.R1(values);
        } else {
            valueList = null;
        }
        if (valueList == null) {
            valueList = a0_2.X;
        }
        String hText = content.h();
        if (hText == null) {
            hText = "";
        }
        String jText = content.j();
        if (jText == null) {
            jText = "";
        }
        String cText = content.c();
        if (cText == null) {
            cText = "";
        }
        String iText = content.i();
        if (iText == null) {
            iText = "";
        }
        String dText = content.d();
        if (dText == null) {
            dText = "";
        }
        String eText = content.e();
        if (eText == null) {
            eText = "";
        }
        int bValue = t1.c_2.d0(content.b());
        int gValue = t1.c_2.d0(content.g());
        return new app.product.ui.VoucherGimmickUiModel(bValue, gValue, 257, hText, jText, cText, iText, dText, eText, valueList);
    }

    /**
     * Maps positions from h's 0 to 19 range back to 0 to 16, undoing h. Positions 5 to 9 lose 1,
     * 10 to 14 lose 2, 15 to 19 lose 3, and anything above 19 is clamped to 16. Example: 12
     * becomes 10, and the slots 4, 9 and 14 that h skips map to the same value as the position
     * after them. Values up to 4, negatives included, pass unchanged.
     */
    @Override
    public int e(int position) {
        if (position > 4) {
            if (position <= 9) {
                position -= 1;
            } else if (position <= 14) {
                position -= 2;
            } else if (position <= 19) {
                position -= 3;
            } else {
                position = 16;
            }
        }
        return position;
    }

    /**
     * Maps positions 0 to 16 onto 0 to 19, skipping 4, 9 and 14. Positions 4 to 7 gain 1, 8 to 11
     * gain 2, 12 to 16 gain 3, and anything above 16 becomes 19. Example: 10 becomes 12, and e(12)
     * gives 10 back. Values up to 3, negatives included, are unchanged.
     */
    @Override
    public int h(int position) {
        if (position > 3) {
            if (position <= 7) {
                position += 1;
            } else if (position <= 11) {
                position += 2;
            } else if (position <= 16) {
                position += 3;
            } else {
                position = 19;
            }
        }
        return position;
    }

    /**
     * Verbose and debug messages are written only when isLoggable allows their level.
     */
    public void logVerbose(String message) {
        if (this.isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logDebug(String message) {
        if (this.isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exception) {
        if (this.isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }

    /**
     * Levels 4 (info) and above are always allowed, and lower levels depend on Log.isLoggable for
     * the tag, so logWarning's messages are never filtered here.
     */
    public boolean isLoggable(int level) {
        return level >= 4 || Log.isLoggable("FirebaseCrashlytics", level);
    }

    /**
     * Casts obj to com.google.gson.k_2, so any other type throws ClassCastException, and returns
     * its toString text.
     */
    @Override
    public String a(Object obj) {
        com.google.gson.h model = (com.google.gson.k_2) obj;
        m80.j_2.g(model, "model");
        String text = model.toString();
        m80.j_2.f(text, "model.toString()");
        return text;
    }

    /**
     * Casts obj to b90.b_2 and returns the iterable from a().d() on it.
     */
    @Override
    public Iterable g(Object obj) {
        b90.b_2 descriptor = (b90.b_2) obj;
        t80.m_2<Object>[] properties = a90.k_2.h;
        return descriptor.a().d();
    }

    /**
     * Reads the session-replay map from datadogContext.o and returns true only when the entry
     * under sessionKey is a map whose has_replay value is Boolean true. A missing feature map, a
     * missing or non-map entry, or a value of another type all give false.
     */
    public static boolean hasSessionReplay(final nr.a_2 datadogContext, final String sessionKey) {

        m80.j_2.g(datadogContext, "datadogContext");

        final Map<String, Object> sessionReplay =
                datadogContext.o.get("session-replay");

        if ((sessionReplay != null)) {

            final Object entry = sessionReplay.get(sessionKey);
            final Map replayMap = entry instanceof Map ? (Map) entry : null;
            final Object hasReplay = ((replayMap != null
                    ? replayMap.get("has_replay")
                    : null));
            final Boolean hasReplayFlag = hasReplay instanceof Boolean ? (Boolean) hasReplay : null;

            return hasReplayFlag != null
                    ? hasReplayFlag.booleanValue()
                    : false;
        }

        return false;
    }

    public static final void consumeEvent(b2_2 target) {

        m80.j_2.g(target, "<this>");
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates. The method never returns normally; its RuntimeException
        // return type only lets callers write throw sneakyThrow(e), so the compiler treats that
        // path as ended.
        throw (T) thrown;
    }
}
