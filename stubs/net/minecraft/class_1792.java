// Stand-in for Minecraft's Item, which is not rebuilt: an item and its English name.
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

public class class_1792 {

    private final String name;

    // The name from the id's path: iron_ingot is "Iron Ingot"
    public class_1792(String path) {
        this.name = Arrays.stream(path.split("_"))
            .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
            .collect(Collectors.joining(" "));
    }

    public class_2561 method_7848() {
        return class_2561.method_43470(name);
    }
}
