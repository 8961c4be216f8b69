package org.tallatec.imanityspigot;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the public API of TallatecSpigot: the classes, interfaces and enums that plugins may use.
 */
@Documented
@Target(ElementType.TYPE)
public @interface API {

}
