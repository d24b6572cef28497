/*
 * Decides whether two declaration descriptors denote the same declaration, with a separate rule
 * per kind. Classes compare by type constructor and package fragments by name. Type parameters
 * match by owner and index. Callables match on name, expect status and equivalent owners, and each
 * must be overridable by the other. The allowCopies flag lets two members of one container count
 * as equal when their fake overrides resolve to the same source element.
 */
package app.descriptor

import com.google.android.gms.internal.measurement.x1_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil.OverrideCompatibilityInfo
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

object OverridingChecker : KotlinTypeChecker.TypeConstructorEquality {

    /**
     * The branch taken depends on the kind shared by both arguments; mixed kinds and nulls fall
     * through to plain equality.
     */
    fun areEquivalent(a: DeclarationDescriptor?, b: DeclarationDescriptor?, allowCopies: Boolean): Boolean {

        when {
            a is ClassDescriptor && b is ClassDescriptor -> {
                return a.typeConstructor == b.typeConstructor
            }
            a is TypeParameterDescriptor && b is TypeParameterDescriptor -> {
                // FalseBiPredicate makes type parameters owned by callables never match here
                // unless the descriptors are identical.
                return areParametersEquivalent(a, b, allowCopies, FalseBiPredicate)
            }
            a is CallableDescriptor && b is CallableDescriptor -> {
                val first: CallableDescriptor = a
                val second: CallableDescriptor = b
                return if (first == second) {
                    true
                } else if (first.name != second.name) {
                    false
                } else if (if (first is MemberDescriptor && second is MemberDescriptor)
                        first.isExpect != second.isExpect
                    else
                        false) {
                    false
                } else if (first.containingDeclaration == second.containingDeclaration && (!allowCopies || OverridingChecker.getBaseDescriptor(
                        first
                    ) != OverridingChecker.getBaseDescriptor(
                        second
                    ))
                ) {
                    false
                } else if (DescriptorUtils.isLocal(first))
                    false
                else if (DescriptorUtils.isLocal(second))
                    false
                else {
                    val ownerA = first.containingDeclaration
                    val ownerB = second.containingDeclaration
                    when {
                        // Owners must both be non-callable, such as classes or packages, and must
                        // themselves be equivalent; a callable owner ends the check with false.
                        ownerA !is CallableMemberDescriptor && ownerB !is CallableMemberDescriptor -> {
                            if (!areEquivalent(ownerA, ownerB, allowCopies)) {
                                return false
                            }
                        }
                        else -> return false
                    }
                    val ctx = x1_2(first, second, allowCopies)
                    val util = OverridingUtil.create(KotlinTypeRefiner.Default.INSTANCE, ctx)
                    // Equivalence requires overridability in both directions, so a member that
                    // merely overrides the other is not enough.
                    val overrides = util.isOverridableBy(first, second, null, true).result
                    overrides === OverrideCompatibilityInfo.Result.OVERRIDABLE &&
                            util.isOverridableBy(second, first, null, true).result === OverrideCompatibilityInfo.Result.OVERRIDABLE

                }
            }
            a is PackageFragmentDescriptor && b is PackageFragmentDescriptor -> {
                // Package fragments are equal by fully qualified name, so separate fragments of
                // one package match.
                return a.fqName == b.fqName
            }
            else -> {
                return a == b
            }
        }
    }

    /**
     * The ownersMatch predicate decides the case where either owner is a callable; the caller
     * chooses how lenient that is.
     */
    fun areParametersEquivalent(
        a: TypeParameterDescriptor,
        b: TypeParameterDescriptor,
        allowCopies: Boolean,
        ownersMatch: Function2<DeclarationDescriptor?, DeclarationDescriptor?, Boolean>
    ): Boolean {
        if (a == b) {
            return true
        } else if (a.containingDeclaration != b.containingDeclaration) {
            val ownerA = a.containingDeclaration
            val ownerB = b.containingDeclaration
            when {
                ownerA !is CallableMemberDescriptor && ownerB !is CallableMemberDescriptor -> {
                    if (!areEquivalent(ownerA, ownerB, allowCopies)) {
                        return false
                    }
                }
                else -> {
                    if (!ownersMatch.invoke(ownerA, ownerB)) {
                        return false
                    }
                }
            }

            // With matching owners, the parameter's position decides: index 0 of one owner matches
            // only index 0 of the other.
            if (a.index != b.index) {
                return false
            }
            return true
        }

        // parameters of the same owner are only equivalent when identical
        return false
    }

    /**
     * Resolves a callable to the source element of the declaration its fake-override chain ends
     * at.
     */
    fun getBaseDescriptor(descriptor: CallableDescriptor): SourceElement? {
        var current: CallableDescriptor = descriptor

        // follow fake overrides down to the single declaration they stand for
        while (current is CallableMemberDescriptor) {
            val member = current as CallableMemberDescriptor
            if (member.kind != CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                break
            }

            val collection = member.overriddenDescriptors
            // A fake override inheriting from several members, or from none, has no single base,
            // so null is returned.
            current = collection.singleOrNull() ?: return null

        }

        return current.source
    }

    /**
     * Type constructors are compared by plain equality, with no extra matching rule.
     */
    override fun equals(a: TypeConstructor, b: TypeConstructor): Boolean {
        return a == b
    }
}
