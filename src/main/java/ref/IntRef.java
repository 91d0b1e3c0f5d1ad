/*
 * A mutable, serializable box for one int; toString prints its decimal value.
 */
package ref;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int element;
    
    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
