/*
 * Property reference that can be flagged synthetic, in which case it stands in for itself instead
 * of a reflected property. The constructor splits flags into bit 0, passed to the parent, and bit
 * 1, the synthetic flag. getReflectionOrThis, equals and toString all depend on that flag, and
 * getKotlinProperty refuses synthetic references.
 */
package ref;

import kotlin.jvm.internal.Intrinsics;

import reflection.KotlinCallable;
import reflection.KotlinProperty;

public abstract class SyntheticPropertyReference extends CallableReference implements KotlinProperty {
    public final boolean synthetic;

    /**
     * For example, flags 3 passes true to the parent and sets synthetic, flags 2 passes false and
     * sets synthetic, and flags 1 passes true only.
     */
    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.synthetic = (flags & 2) == 2;
    }

    @Override
    public KotlinCallable getReflectionOrThis() {
        if (synthetic) {
            return this;
        } else {
            return super.getReflectionOrThis();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;

        } else if (other instanceof SyntheticPropertyReference) {
            SyntheticPropertyReference that = (SyntheticPropertyReference) other;
            // Bound receivers are compared null-safely. hashCode leaves the receiver out, which
            // still keeps equal objects on equal hashes.
            return this.getOwner().equals(that.getOwner()) &&
                    this.getName().equals(that.getName()) &&
                    this.getSignature().equals(that.getSignature()) &&
                    Intrinsics.areEqual(this.getBoundReceiver(), that.getBoundReceiver());
        } else if (other instanceof KotlinProperty) {
            // Other property kinds decide equality against this reference's reflected form, or
            // against itself when synthetic.
            return other.equals(this.getReflectionOrThis());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = getOwner().hashCode();
        result = 31 * result + getName().hashCode();
        result = 31 * result + getSignature().hashCode();
        return result;
    }

    public KotlinProperty getKotlinProperty() {
        if (synthetic) {
            // A synthetic reference has no reflected property to return, so this throws.
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        } else {
            return (KotlinProperty) super.getReflected();
        }
    }

    @Override
    public String toString() {
        // Synthetic references always get themselves back here and so take the fallback text.
        KotlinCallable reflected = getReflectionOrThis();
        if (reflected != this) {
            return reflected.toString();
        } else {
            return "property " + getName() + " (Kotlin reflection is not available)";
        }
    }
}
