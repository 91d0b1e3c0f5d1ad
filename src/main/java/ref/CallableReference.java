/*
 * Holds a callable's receiver, owning class, name, signature and top-level flag as plain values,
 * and answers reflection requests with itself. getReflectionOrThis returns this reference, so
 * getReflected throws UnsupportedOperationException unless a subclass overrides
 * getReflectionOrThis.
 */
package ref;

import reflection.KotlinCallable;

import java.io.Serializable;

/**
 * A reference to a function or property, possibly bound to a receiver. No reflection library is
 * in this program, so a reference is its own reflection.
 */
public abstract class CallableReference implements KotlinCallable, Serializable {
    private final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;

    protected CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public Class getOwner() {
        return owner;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    public Object getBoundReceiver() {
        return receiver;
    }

    public KotlinCallable getReflectionOrThis() {
        return this;
    }

    /**
     * The reflection object; there is none besides the reference itself.
     */
    protected KotlinCallable getReflected() {
        KotlinCallable result = getReflectionOrThis();
        // The identity check is what makes a reference that is its own reflection count as having
        // no reflection at all.
        if (result == this) {
            throw new UnsupportedOperationException("Kotlin reflection is not available");
        }
        return result;
    }
}
