/*
 * A mutable, serializable box for one boolean, printed as true or false.
 */
package ref;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean element;
    
    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
