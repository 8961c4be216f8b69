// Replacement for the config library org.tallatec.rancha.config, which no registry serves: written from its callers in TallatecSpigot.
package org.tallatec.rancha.config.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The type of the elements of the list that the field holds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(java.lang.annotation.ElementType.FIELD)
public @interface ElementType {
    Class<?> value();
}
