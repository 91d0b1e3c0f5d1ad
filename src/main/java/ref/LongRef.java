/*
 * A mutable, serializable box for one long; toString prints its decimal value.
 */
package ref;

import java.io.Serializable;

public final class LongRef implements Serializable {
    public long element;
    
    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
