/*
 * Checks that ClassDefiner defines a class from raw bytes in a new child loader of the given
 * loader, and that a name can't be defined twice under the same parent.
 */
package org.tallatec.imanityspigot.executor.asm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Supplier;

import org.junit.Test;

public class ClassDefinerTest {

    public static class Greeter implements Supplier<String> {

        @Override
        public String get() {
            return "hello from " + this.getClass().getClassLoader().getClass().getSimpleName();
        }

    }

    @Test
    public void definesAWorkingClassInAChildOfTheGivenLoader() throws Exception {
        ClassLoader loader = ClassDefinerTest.class.getClassLoader();
        String name = Greeter.class.getName();
        // The bytes are Greeter's own class file, read from the test classes folder next to this
        // class.
        byte[] bytes = Files.readAllBytes(Paths.get(Greeter.class.getResource("ClassDefinerTest$Greeter.class").toURI()));

        Class<?> defined = ClassDefiner.getInstance().defineClass(loader, name, bytes);

        assertEquals(name, defined.getName());
        assertNotSame(Greeter.class, defined);
        assertSame(loader, defined.getClassLoader().getParent());
        // The cast works because Supplier comes from the shared parent loaders, while Greeter
        // itself is the new copy.
        Supplier<?> greeter = (Supplier<?>) defined.getDeclaredConstructor().newInstance();
        assertEquals("hello from GeneratedClassLoader", greeter.get());
        // the loader is kept for the parent's later classes, which therefore can't take a name twice
        assertThrows(LinkageError.class, () -> ClassDefiner.getInstance().defineClass(loader, name, bytes));
    }

}
