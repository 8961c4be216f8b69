// Replacement for the config library org.tallatec.rancha.config, which no registry serves: written from its callers in TallatecSpigot.
package org.tallatec.rancha.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lines written as comments above the field's key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Comment {
    String[] value();
}
