package reflection;

/**
 * A property declaration.
 */
public interface KotlinProperty extends KotlinCallable {
}
