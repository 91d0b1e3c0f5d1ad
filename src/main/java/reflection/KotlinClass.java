package reflection;

/**
 * A class, seen through the Java class behind it.
 */
public interface KotlinClass {
    Class<?> getJClass();
}
