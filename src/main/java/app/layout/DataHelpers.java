/*
 * Collects static helpers for a Compose-style UI runtime and for turning small integer codes into
 * names. The main routine walks the modifier chain of the current layout node and then of each
 * node returned by y(), looking for a provider of a key; it visits only entries whose flags have
 * bit 0x20 set. The other helpers build layout results, fold values into hashes, write to a parcel
 * or composer, and map codes starting at 1 to constant strings. Most of these return "null" for an
 * unknown code, and two throw instead.
 */
package app.layout;

import android.os.Parcel;

import enums.Ordinals;

import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto;

import java.util.Map;

import functions.Function1;

import locals.ModifierLocalKey;
import locals.ModifierLocalNode;

import m80.Intrinsics;

import measure.LayoutOwner;
import measure.LayoutResult;

import theme.ThemeAccess;

import u0.Composer;
import u0.ComposerImpl;

import vectors.NodeVector;

public final class DataHelpers {
    // Walks up the node tree and returns the nearest value provided for the key,
    // or the key's default when no ancestor provides it.
    public static final Object findAncestorElement(ModifierLocalNode node, ModifierLocalKey key) {
        Intrinsics.g(key, "<this>");
        // An unattached node fails here with IllegalArgumentException, so the later state check is
        // reached only for attached nodes.
        if(node.getNode().h1) {
        }
        else {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        if(node.getNode().h1) {
        }
        else {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }

        // The search starts at the node's Z0 link, not the node itself, so the node's own provided
        // values are not checked.
        androidx.compose.ui.e_2.c_2 current = node.getNode().Z0;
        androidx.compose.ui.node.e_2 layoutNode = PinScreenContent.layoutNodeOf(node);
        while(layoutNode != null) {
            // A layout node's chain is walked only when the flags read from it have bit 0x20 set;
            // otherwise the search moves straight on.
            if((layoutNode.t1.e.Y0 & 0x20) != 0) {
                while(current != null) {
                    if((current.Z & 0x20) != 0) {
                        androidx.compose.ui.e_2.c_2 candidate = current;
                        NodeVector pending = null;
                        while(candidate != null) {
                            if(candidate instanceof ModifierLocalNode) {
                                ModifierLocalNode localNode = (ModifierLocalNode)candidate;
                                if(localNode.getProvidedValues().contains(key)) {
                                    return localNode.getProvidedValues().get(key);
                                }
                            }
                            else if((candidate.Z & 0x20) != 0 && candidate instanceof SatisfactionAnswer) {
                                int matches = 0;
                                androidx.compose.ui.e_2.c_2 delegate = ((SatisfactionAnswer)candidate).delegateHead;
                                while(delegate != null) {
                                    if((delegate.Z & 0x20) != 0) {
                                        ++matches;
                                        // The first match replaces candidate. From the second
                                        // match on, the held candidate and each further match go
                                        // onto the pending stack, so three matches push the first,
                                        // second and third delegates and leave candidate null.
                                        if(matches == 1) {
                                            candidate = delegate;
                                        }
                                        else {
                                            if(pending == null) {
                                                pending = new NodeVector<>(new androidx.compose.ui.e_2.c_2[0x10]);
                                            }

                                            if(candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }

                                            pending.add(delegate);
                                        }
                                    }

                                    delegate = delegate.a1_3;
                                }

                                // A single matching delegate is visited directly.
                                if(matches == 1) {
                                    continue;
                                }
                            }

                            // The next candidate comes from the pending stack, and the inner loop
                            // ends once this yields null.
                            candidate = PinScreenContent.pop(pending);
                        }
                    }

                    current = current.Z0;
                }
            }

            // The search moves to the layout node returned by y() and resumes from the head d of
            // its chain; with no such node or no chain, current is cleared.
            layoutNode = layoutNode.y();
            if(layoutNode != null) {
                androidx.compose.ui.node.m_2 chain = layoutNode.t1;
                if(chain != null) {
                    current = chain.d;
                    continue;
                }
            }

            current = null;
        }

        // This is reached only when no provider was found anywhere on the walk, so the key's
        // factory supplies the value.
        return key.defaultFactory.invoke();
    }

    public static final LayoutResult createLayoutResult(int width, int height, LayoutOwner owner, Map alignmentLines, Function1 placementBlock) {
        Intrinsics.g(alignmentLines, "alignmentLines");
        Intrinsics.g(placementBlock, "placementBlock");
        return new LayoutResult(width, height, owner, alignmentLines, placementBlock);
    }

    public static final int hashFloat(float value, int hash, int multiplier) {
        // Adds the float's raw IEEE bits to the running hash and multiplies, wrapping on int
        // overflow; 0.0f and -0.0f produce different bits and therefore different hashes.
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    public static final int hashUser(DownstreamUserDto user, int hash, int multiplier) {
        // A null user throws, because hashCode is called on it directly.
        return (user.hashCode() + hash) * multiplier;
    }

    public static final int[] _values() {
        return Ordinals.range(8);
    }

    public static final void writeNullableInt(Parcel parcel, int flag, Integer value) {
        // The flag is written before the value, so a reader must take two ints in that order; a
        // null value throws on unboxing after the flag has already been written.
        parcel.writeInt(flag);
        parcel.writeInt(value.intValue());
    }

    public static void checkNotNullArgs(ThemeAccess theme, Composer composer) {
        // Calling getClass acts only as a null check: a null theme, or null colors from the
        // composer, throws NullPointerException.
        theme.getClass();
        ThemeAccess.getColors(composer).getClass();
    }

    public static void checkNotNullArgsAlt(ThemeAccess theme, ComposerImpl composerImpl) {
        theme.getClass();
        ThemeAccess.getTypography(composerImpl).getClass();
    }

    /**
     * Maps codes 1 to 5 to layout pass names; any other value, including 0, yields the string
     * "null".
     */
    public static String passNameOf(int value) {
        return value == 1 ? "Measuring" : (value == 2 ? "LookaheadMeasuring" : (value == 3 ? "LayingOut" : (value == 4 ? "LookaheadLayingOut" : (value == 5 ? "Idle" : "null"))));
    }

    /**
     * Codes other than 1 and 2 reach throw null, which raises a NullPointerException.
     */
    public static String handlingName(int value) {
        switch(value) {
            case 1: {
                return "handled";
            }
            case 2: {
                return "unhandled";
            }
        }

        throw null;
    }

    public static void writeStartBlock(Composer composer) {
        composer.J();
        composer.r();
        composer.J();
        composer.J();
    }

    public static String configStatusName(int value) {
        return value == 1 ? "OK" : (value == 2 ? "BAD_CONFIG" : "null");
    }

    public static String networkTypeName(int value) {
        return value == 1 ? "CONNECTED" : (value == 2 ? "UNMETERED" : (value == 3 ? "NOT_ROAMING" : (value == 4 ? "METERED" : "null")));
    }

    public static String keysetName(int value) {
        return value == 1 ? "AES256_GCM" : "null";
    }

    /**
     * The key is written through the first composer, but the sizes are read from the second, which
     * can be a different instance.
     */
    public static void writeKeyedBlock(Composer composer, int key, Composer composer2) {
        composer.v(key);
        ThemeAccess.getSizes(composer2).getClass();
    }

    public static String handlingStatusName(int value) {
        return value == 1 ? "HANDLED" : (value == 2 ? "UNHANDLED" : "null");
    }

    public static String inputModeConstant(int value) {
        return value == 1 ? "ALLOW" : (value == 2 ? "MASK" : (value == 3 ? "MASK_USER_INPUT" : "null"));
    }

    public static void writeEndBlock(Composer composer) {
        composer.J();
        composer.J();
        composer.r();
        composer.J();
        composer.J();
    }

    /**
     * Lower-case counterpart of inputModeConstant, except that codes outside 1 to 3 throw instead
     * of returning "null".
     */
    public static String inputModeName(int value) {
        if(value == 1) {
            return "allow";
        }
        if(value == 2) {
            return "mask";
        }
        if(value != 3) {
            throw null;
        }
        return "mask-user-input";
    }

    /**
     * Computes a*b + c + d with long wraparound; a=3, b=4, c=5 and d=6 give 23.
     */
    public static long combineHash(long a, long b, long c, long d) {
        return (c + (a * b)) + d;
    }
}
