// Stand-in for Minecraft's Registry, which is not rebuilt: ids and the things they name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {

    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    void register(class_2960 id, T value) {
        entries.put(id, value);
    }

    public Set<class_2960> method_10235() {
        return entries.keySet();
    }

    public class_2960 method_10221(T value) {
        return entries.entrySet().stream()
            .filter(e -> e.getValue() == value)
            .map(Map.Entry::getKey)
            .findFirst()
            .orElse(null);
    }

    public boolean method_10250(class_2960 id) {
        return entries.containsKey(id);
    }

    public T method_63535(class_2960 id) {
        // An unknown id gives null here; the game's item registry gives air.
        return entries.get(id);
    }
}
