/*
 * Declares the one thing every callable exposes here: its name.
 */
package reflection;

/**
 * A callable declaration: a function or a property.
 */
public interface KotlinCallable {
    String getName();
}
