// Replacement for the config library org.tallatec.rancha.config, which no registry serves: written from its callers in TallatecSpigot.
package org.tallatec.rancha.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.tallatec.rancha.config.Converter;

/**
 * The converter that writes and reads each element of the list that the field holds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ContainerTypeConverter {
    Class<? extends Converter<?, ?>> value();
}
