/*
 * Test helpers that wipe, read and write the config files relative to the working directory, and
 * capture console output. Each test can so start clean and inspect what the configs wrote or
 * printed.
 */
package org.tallatec.imanityspigot.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The tallatec/ folder that the configs write, under Surefire's working directory in target/.
 */
final class ConfigFiles {

    private ConfigFiles() {
    }

    static void clear() throws IOException {
        Path root = Paths.get("tallatec");
        if (Files.exists(root)) {
            try (Stream<Path> paths = Files.walk(root)) {
                // Reverse path order puts children before their parent, e.g.
                // tallatec/worlds/arena.yml before tallatec/worlds, so each folder is already
                // empty when it is deleted; failed deletes are ignored.
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    static void write(String path, String... lines) throws IOException {
        Files.createDirectories(Paths.get(path).getParent());
        // The lines are joined by newlines, with none added after the last one.
        Files.write(Paths.get(path), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs the action and returns what it printed, to System.out or System.err.
     */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Both streams share one autoflushing capture, so their output lands in a single buffer in
        // call order.
        PrintStream capture = new PrintStream(buffer, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

}
