// Replacement for the config library org.tallatec.rancha.config, which no registry serves: written from its callers in TallatecSpigot.
package org.tallatec.rancha.config;

/**
 * Turns a value of type F into the type T that is written to the file, and back.
 */
public interface Converter<F, T> {

    T convertTo(F element, ConversionInfo info);

    F convertFrom(T element, ConversionInfo info);

    /**
     * What a conversion may know of its surroundings; nothing reads it yet.
     */
    final class ConversionInfo {
    }
}
