/*
 * Saves, loads and lists named HUD layouts as JSON files in a lorvenia_configs folder under the
 * Fabric config directory, apart from the single files that HudConfig and HudSettings manage. Each
 * file holds an "entries" array built from HudEntry.toJson and a "settings" object written field
 * by field. saveConfig and loadConfig address a file by name plus ".json", and listConfigs returns
 * the names without the extension, so its results can be passed straight back to loadConfig.
 * Errors are printed and become false, null or an empty list instead of being thrown.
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
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class ConfigManager {

    private static final Path CONFIGS_DIR = FabricLoader.getInstance()
        .getConfigDir().resolve("lorvenia_configs");

    static {
        try {
            // Runs at class initialisation so that saves write into a folder that exists;
            // createDirectories does nothing if it is already there, and if it fails, later writes
            // fail too and saveConfig returns false.
            Files.createDirectories(CONFIGS_DIR);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the entries and settings to name.json, replacing any file of that name; returns false
     * only on an I/O error. settings must not be null, since settingsToJson reads its fields
     * outside the IOException catch.
     */
    public static boolean saveConfig(String name, HudConfig config, HudSettings settings) {
        try {
            Path configPath = CONFIGS_DIR.resolve(name + ".json");
            JsonArray arr = new JsonArray();
            for (HudEntry entry : config.getEntries()) {
                arr.add(entry.toJson());
            }
            JsonObject root = new JsonObject();
            root.add("entries", arr);
            root.add("settings", settingsToJson(settings));
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            Files.writeString(configPath, gson.toJson(root));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static ConfigData loadConfig(String name) {
        Path configPath = CONFIGS_DIR.resolve(name + ".json");
        // A missing file gives null, the same result as a read or parse failure, so callers cannot
        // tell the two apart.
        if (!Files.exists(configPath)) return null;
        try {
            String json = Files.readString(configPath);
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            HudConfig config = new HudConfig();
            JsonArray arr = root.getAsJsonArray("entries");
            for (JsonElement el : arr) {
                HudEntry entry = HudEntry.fromJson(el.getAsJsonObject());
                config.getEntries().add(entry);
            }
            // Stays null when the file has no settings object, so callers must check
            // ConfigData.settings before using it.
            HudSettings settings = null;
            if (root.has("settings")) {
                settings = settingsFromJson(root.getAsJsonObject("settings"));
            }
            return new ConfigData(config, settings);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<String> listConfigs() {
        try (Stream<Path> paths = Files.list(CONFIGS_DIR)) {
            // Keeps only names ending in .json, so "pvp.json" becomes "pvp", and sorts them in
            // String order, which puts uppercase names before lowercase ones.
            return paths
                .filter(p -> p.toString().endsWith(".json"))
                .map(p -> p.getFileName().toString().replace(".json", ""))
                .sorted()
                .collect(Collectors.toList());
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static Path getConfigsDir() {
        return CONFIGS_DIR;
    }

    /**
     * Uses the same keys as HudSettings.save, so a field added to HudSettings also needs a line
     * here and one in settingsFromJson.
     */
    private static JsonObject settingsToJson(HudSettings s) {
        JsonObject obj = new JsonObject();
        obj.addProperty("showBackground", s.showBackground);
        obj.addProperty("showBorder", s.showBorder);
        obj.addProperty("paddingH", s.paddingH);
        obj.addProperty("paddingV", s.paddingV);
        obj.addProperty("bgAlpha", s.bgAlpha);
        obj.addProperty("bgColorR", s.bgColorR);
        obj.addProperty("bgColorG", s.bgColorG);
        obj.addProperty("bgColorB", s.bgColorB);
        obj.addProperty("showCount", s.showCount);
        obj.addProperty("showItemName", s.showItemName);
        obj.addProperty("textColor", s.textColor);
        obj.addProperty("scale", s.scale);
        obj.addProperty("showGrid", s.showGrid);
        obj.addProperty("snapToGrid", s.snapToGrid);
        return obj;
    }

    /**
     * Starts from a new HudSettings, so any key absent from the object keeps its field default; a
     * value that cannot be converted, such as a non-numeric string for an int, throws, and
     * loadConfig turns that into null.
     */
    private static HudSettings settingsFromJson(JsonObject obj) {
        HudSettings s = new HudSettings();
        if (obj.has("showBackground")) s.showBackground = obj.get("showBackground").getAsBoolean();
        if (obj.has("showBorder")) s.showBorder = obj.get("showBorder").getAsBoolean();
        if (obj.has("paddingH")) s.paddingH = obj.get("paddingH").getAsInt();
        if (obj.has("paddingV")) s.paddingV = obj.get("paddingV").getAsInt();
        if (obj.has("bgAlpha")) s.bgAlpha = obj.get("bgAlpha").getAsInt();
        if (obj.has("bgColorR")) s.bgColorR = obj.get("bgColorR").getAsInt();
        if (obj.has("bgColorG")) s.bgColorG = obj.get("bgColorG").getAsInt();
        if (obj.has("bgColorB")) s.bgColorB = obj.get("bgColorB").getAsInt();
        if (obj.has("showCount")) s.showCount = obj.get("showCount").getAsBoolean();
        if (obj.has("showItemName")) s.showItemName = obj.get("showItemName").getAsBoolean();
        if (obj.has("textColor")) s.textColor = obj.get("textColor").getAsInt();
        if (obj.has("scale")) s.scale = obj.get("scale").getAsFloat();
        if (obj.has("showGrid")) s.showGrid = obj.get("showGrid").getAsBoolean();
        if (obj.has("snapToGrid")) s.snapToGrid = obj.get("snapToGrid").getAsBoolean();
        return s;
    }

    /**
     * Pair of final references returned by loadConfig; settings may be null.
     */
    @Environment(EnvType.CLIENT)
    public static class ConfigData {
        public final HudConfig config;
        public final HudSettings settings;

        public ConfigData(HudConfig config, HudSettings settings) {
            this.config = config;
            this.settings = settings;
        }
    }
}
