/*
 * Declares the query and construction operations a type-system backend must provide over this
 * package's marker interfaces, plus the inherited isSubtypeOf. It holds no state and has no
 * default bodies, so every behavior lives in the implementation, including index range checks and
 * what counts as flexible, nullable or captured. Inputs are marker types such as Type2,
 * SimpleType, SheetContent and FlexibleTypeMarker. Many results are types from other packages, so
 * callers chain calls, for example getTypeConstructor and then isPublicProjection, without
 * inspecting the values themselves.
 */
package typesystem

import checker.CapturedDescriptor
import checker.TypeSubstitution
import descriptor.ContainingScope
import types.CustomerAddressUiState
import types.ItemLongClickRef
import types.ProductListState
import types.SearchEventDispatcher
import types.SearchProductViewModel
import types.SyncContent
import types.TypeBounds

/**
 * Extending the fun interface SubtypeChecker adds isSubtypeOf to the contract, but this interface
 * cannot be implemented by a lambda because it declares many abstract methods.
 */
public interface TypeSystemContext : SubtypeChecker {
    public fun asFlexible(type: Type2): ItemLongClickRef

    public fun getFlagsOf(flags: TypeFlags): Int

    /**
     * The result is star-projected, so callers receive elements as Any? and must cast them.
     */
    public fun getSupertypes(type: SimpleType): Set<*>

    public fun isStarProjection(type: SimpleType): Boolean

    /**
     * The result is nullable, so callers must handle null before passing the holder to getArgument
     * or getArgumentCount.
     */
    public fun getArgumentList(type: SimpleType): TypeArgumentListHolder?

    public fun getContainingScope(type: TypeVariableMarker): ContainingScope

    public fun getUpperBound(type: SimpleType): TypeBounds

    public fun isPublicProjection(type: FlexibleTypeMarker): Boolean

    public fun resolveSupertype(type: FlexibleTypeMarker): ProductListState

    public fun isUnresolved(type: SheetContent): Boolean

    public fun addSubtype(type: SimpleType, other: SheetContent)

    public fun getVariance(type: FlexibleTypeMarker): ConstraintKind

    public fun isCapturedStar(type: SheetContent): Boolean

    public fun toTypeProjection(type: Type2): ProductListState

    public fun getCapturedDescriptor(type: SimpleType): CapturedDescriptor

    public fun asCaptured(type: SimpleType): SearchEventDispatcher
    public fun asCapturedType(type: Type2): SearchEventDispatcher

    public fun getFlags(type: SheetContent, index: Int): TypeFlags

    /**
     * Pairs with getArgumentCount on the same holder; this interface itself sets no bounds on
     * index.
     */
    public fun getArgument(list: TypeArgumentListHolder, index: Int): ServiceLevel2

    public fun getArgumentAt(type: SimpleType, index: Int): ServiceLevel2

    public fun getArgumentCount(list: TypeArgumentListHolder): Int

    public fun asSimpleType(type: Type2): SearchProductViewModel

    public fun createNotNullType(type: ErrorTypeMarker): SyncContent

    public fun typeOf(type: DefinitelyNotNullMarker): SyncContent

    public fun isNonNullable(type: SheetContent): Boolean

    public fun getAllSupertypes(type: SheetContent): Collection<Type2>

    public fun isFlexible(type: SheetContent): Boolean

    public fun getTypeProjection(argument: ServiceLevel2): ProductListState

    public fun getProjectionAt(type: Type2, index: Int): ServiceLevel2

    public fun getParameterCount(type: SheetContent): Int

    public fun hasRecursiveBound(type: SimpleType): Boolean

    public fun getNestingLevel(type: Type2): Int

    public fun isDynamic(type: Type2): Boolean

    public fun getRecordedSubstitution(type: CapturedTypeMarker): CustomerAddressUiState

    public fun indexOfArgument(argument: ServiceLevel2): Int

    public fun getCapturedRepresentation(type: FlexibleTypeMarker): TypeSubstitution

    public fun isSpecial(type: Type2): Boolean

    public fun getErrorType(type: Type2): SyncContent

    public fun getAbbreviated(type: Type2): SyncContent

    public fun isAnnotated(type: Type2): Boolean

    public fun makeNullable(type: Type2): Type2

    public fun isMarkedNullable(type: Type2): Boolean

    public fun withoutAnnotations(type: Type2): SyncContent

    public fun isNotNullFlexible(type: FlexibleTypeMarker): Boolean

    /**
     * Takes an ArrayList<*>, so element types are not checked at compile time; how an empty or
     * mixed list is handled is left to the implementation.
     */
    public fun createIntersection(types: ArrayList<*>): ProductListState

    /**
     * Unlike makeNullable, which maps Type2 to Type2, this takes an explicit nullability flag and
     * returns SyncContent.
     */
    public fun makeNullableAsSpecified(type: SimpleType, nullable: Boolean): SyncContent

    public fun isNothing(type: SheetContent): Boolean

    public fun isIntersection(type: SimpleType): Boolean

    public fun isInlineClass(type: SimpleType): Boolean

    public fun isRaw(type: SimpleType): Boolean

    public fun isSimpleIntersection(type: SimpleType): Boolean

    public fun createFlexibleType(lower: ErrorTypeMarker): SyncContent

    public fun getLowerBound(type: SimpleType): SimpleType

    public fun isPrimitive(type: SimpleType): Boolean

    public fun isDefinitelyNotNull(type: Type2): Boolean

    public fun makeDefinitelyNotNull(type: SimpleType): SyncContent

    public fun isOutProjection(argument: ServiceLevel2): Boolean

    public fun getTypeConstructor(type: SimpleType): FlexibleTypeMarker

    public fun isError(type: SheetContent): Boolean

    public fun isClassType(type: SheetContent): Boolean

    public fun isSameClass(flags: TypeFlags, type: SheetContent): Boolean

    public fun isEqualType(a: SheetContent, b: SheetContent): Boolean
}
