/*
 * A mutable, serializable box for one object reference; a null element prints as null.
 */
package ref;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
    public Object element;
    
    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
