/*
 * Returns a name for a KClass, computing it on a miss and storing it in a shared map for later
 * calls.
 */
package reflect.cache;

import naming.ClassNameProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import java.util.Map;

/**
 * Names of KClass objects, computed on first request and reused afterwards.
 */
public abstract class ClassNameCache {
    public static final Map classNames = ClassNameProvider.INSTANCE.createCache();

	public static final String getClassName(KClass ktClass) {
		Intrinsics.checkNotNullParameter(ktClass, "<this>");
		String s = (String) ClassNameCache.classNames.get(ktClass);
		// A stored null counts as a miss, so a null name is recomputed on each call.
		return s == null ? computeClassName(ktClass) : s;
	}

	public static final String computeClassName(KClass ktClass) {
		Intrinsics.checkNotNullParameter(ktClass, "<this>");
        final String className = ClassNameProvider.INSTANCE.computeName(ktClass);
		// Stores unconditionally, replacing any earlier entry for the same class.
		ClassNameCache.classNames.put(ktClass, className);
		return className;
	}
}
