// Stand-in for Minecraft's Text, which is not rebuilt: literal or translated through the loaded language files.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {

    // The language the game loaded: each mod's assets/<id>/lang/en_us.json
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args; // null for literal text

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    // An unknown key shows as the key
    public String getString() {
        if (args == null) return key;
        Object[] values = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
        // Java's format here; the game's translations accept only %s and %n$s.
        return String.format(LANGUAGE.getOrDefault(key, key), values);
    }
}
