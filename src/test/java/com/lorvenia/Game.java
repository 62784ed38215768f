package com.lorvenia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

// Each test class is a fresh JVM (see the pom): a fresh game with no config left by the class before
final class Game {

    static void clearConfig() throws IOException {
        if (!Files.exists(Path.of("config"))) return;
        try (Stream<Path> paths = Files.walk(Path.of("config"))) {
            // Reverse order deletes each file before its folder, since a folder must be empty to
            // be deleted.
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    static void start(String... inventory) throws Exception {
        // Cleared first so the game starts with no config.
        clearConfig();
        Main.start(inventory);
    }
}
