/*
 * Defines generated bytecode in a child class loader, keeping one loader per parent loader in a
 * weak cache so both can be collected. defineClass finds or creates the loader under the map's
 * lock, then defines the class under that loader's per-name lock.
 */
package org.tallatec.imanityspigot.executor.asm;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import lombok.NonNull;

import org.tallatec.imanityspigot.API;

@API
public class SafeClassDefiner implements ClassDefiner {

    /**
     * The only instance, since the constructor is private.
     */
    public static final SafeClassDefiner INSTANCE = new SafeClassDefiner();

    // Weak on both sides: a generated loader holds its parent, so a strong value would keep the parent alive
    private final Map<ClassLoader, WeakReference<GeneratedClassLoader>> loaders = new WeakHashMap<>();

    private SafeClassDefiner() {
    }

    @Override
    public @NonNull Class<?> defineClass(@NonNull ClassLoader parentLoader, @NonNull String name, @NonNull byte[] data) {
        GeneratedClassLoader loader;
        // WeakHashMap is not thread-safe, and lookup plus insert must be atomic or one parent
        // could get two loaders.
        synchronized (this.loaders) {
            WeakReference<GeneratedClassLoader> reference = this.loaders.get(parentLoader);
            // The reference is cleared once its loader is collected, so a null here also means a
            // new loader is made.
            loader = reference == null ? null : reference.get();
            if (loader == null) {
                loader = new GeneratedClassLoader(parentLoader);
                this.loaders.put(parentLoader, new WeakReference<>(loader));
            }
        }
        // Runs outside the map lock so other parents are not blocked; defining the same name twice
        // in one loader throws LinkageError.
        return loader.define(name, data);
    }

    private static class GeneratedClassLoader extends ClassLoader {

        static {
            // Makes getClassLoadingLock return a lock per class name instead of the loader itself.
            ClassLoader.registerAsParallelCapable();
        }

        GeneratedClassLoader(ClassLoader parent) {
            super(parent);
        }

        Class<?> define(String name, byte[] data) {
            synchronized (this.getClassLoadingLock(name)) {
                Class<?> clazz = this.defineClass(name, data, 0, data.length);
                this.resolveClass(clazz);
                return clazz;
            }
        }

    }

}
