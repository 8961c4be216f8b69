// Replacement for the config library org.tallatec.rancha.config, which no registry serves: written from its callers in TallatecSpigot.
package org.tallatec.rancha.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose objects are written as nested sections of the file.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConfigurationElement {
}
