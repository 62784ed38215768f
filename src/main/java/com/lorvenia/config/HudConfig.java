/*
 * Holds the items shown on the HUD, each a HudEntry keyed by item id, and keeps them in step with
 * lorvenia.json in the Fabric config directory. addItem and removeItem write the whole list back
 * after each change that succeeds, and load rebuilds a config from that file.
 */
package com.lorvenia.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class HudConfig {

    private static final Path CONFIG_PATH = FabricLoader.getInstance()
        .getConfigDir().resolve("lorvenia.json");

    private final List<HudEntry> entries = new ArrayList<>();

    /**
     * Returns the live list, not a copy; changes made through it are not written until save is
     * called.
     */
    public List<HudEntry> getEntries() {
        return entries;
    }

    /**
     * Refuses a second entry with the same item id, so ids stay unique and the file is written
     * only when an entry was added.
     */
    public boolean addItem(String itemId, int x, int y) {
        if (hasItem(itemId)) return false;
        entries.add(new HudEntry(itemId, x, y));
        save();
        return true;
    }

    public boolean removeItem(String itemId) {
        // Removes every entry with this id, though addItem lets at most one exist.
        boolean removed = entries.removeIf(e -> e.getItemId().equals(itemId));
        if (removed) save();
        return removed;
    }

    public boolean hasItem(String itemId) {
        return entries.stream().anyMatch(e -> e.getItemId().equals(itemId));
    }

    public HudEntry getEntry(String itemId) {
        return entries.stream()
            .filter(e -> e.getItemId().equals(itemId))
            .findFirst()
            .orElse(null);
    }

    public void save() {
        try {
            JsonArray arr = new JsonArray();
            for (HudEntry entry : entries) {
                arr.add(entry.toJson());
            }
            JsonObject root = new JsonObject();
            root.add("entries", arr);
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            Files.writeString(CONFIG_PATH, gson.toJson(root));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing file gives an empty config and no file is created; on a read or parse error the
     * entries read before the failure are kept, so the result can be partial.
     */
    public static HudConfig load() {
        HudConfig config = new HudConfig();
        if (!Files.exists(CONFIG_PATH)) return config;
        try {
            String json = Files.readString(CONFIG_PATH);
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            JsonArray arr = root.getAsJsonArray("entries");
            for (JsonElement el : arr) {
                config.entries.add(HudEntry.fromJson(el.getAsJsonObject()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }
}
