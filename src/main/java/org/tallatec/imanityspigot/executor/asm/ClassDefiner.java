/*
 * Defines classes from raw bytes in a given class loader. getInstance returns the shared
 * SafeClassDefiner instance, and bypassing access checks is off by default.
 */
package org.tallatec.imanityspigot.executor.asm;

import lombok.NonNull;

import org.tallatec.imanityspigot.API;

@API
public interface ClassDefiner {

    @NonNull
    static ClassDefiner getInstance() {
        return SafeClassDefiner.INSTANCE;
    }

    default boolean isBypassAccessChecks() {
        return false;
    }

    @NonNull Class<?> defineClass(@NonNull ClassLoader classLoader, @NonNull String name, @NonNull byte[] classBytes);
}
