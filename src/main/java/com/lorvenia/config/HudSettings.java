/*
 * Holds the HUD's look and layout options as public fields with defaults, and stores them in
 * lorvenia_settings.json in the Fabric config directory. load makes a default instance, writes it
 * out if no file exists, and otherwise overwrites fields with whichever keys the file holds; save
 * writes every field back. getBgColor packs the four background channels into one ARGB int.
 */
package com.lorvenia.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class HudSettings {

    private static final Path SETTINGS_PATH = FabricLoader.getInstance()
        .getConfigDir().resolve("lorvenia_settings.json");

    // Appearance
    public boolean showBackground = true;
    public boolean showBorder = true;

    // Layout
    public int paddingH = 2;
    public int paddingV = 2;

    // Background color (ARGB)
    public int bgAlpha = 0x88;
    public int bgColorR = 0x11;
    public int bgColorG = 0x11;
    public int bgColorB = 0x11;

    // Display options
    public boolean showCount = true;
    public boolean showItemName = false;

    // Text color (RGB, no alpha)
    public int textColor = 0xFFFFFF;

    // Scale
    public float scale = 1.0f;

    // Grid options
    public boolean showGrid = true;
    public boolean snapToGrid = true;

    /**
     * Clamps each channel to 0..255 before shifting so that no value spills into a neighbouring
     * byte; with the defaults 0x88, 0x11, 0x11, 0x11 the result is 0x88111111, a negative Java int
     * because the top bit is set, and a bgAlpha of 300 would clamp to 0xFF.
     */
    public int getBgColor() {
        int alpha = Math.max(0, Math.min(255, bgAlpha));
        int r = Math.max(0, Math.min(255, bgColorR));
        int g = Math.max(0, Math.min(255, bgColorG));
        int b = Math.max(0, Math.min(255, bgColorB));
        return (alpha << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Overwrites the whole file with all fourteen fields; an I/O error is only printed.
     */
    public void save() {
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty("showBackground", showBackground);
            obj.addProperty("showBorder", showBorder);
            obj.addProperty("paddingH", paddingH);
            obj.addProperty("paddingV", paddingV);
            obj.addProperty("bgAlpha", bgAlpha);
            obj.addProperty("bgColorR", bgColorR);
            obj.addProperty("bgColorG", bgColorG);
            obj.addProperty("bgColorB", bgColorB);
            obj.addProperty("showCount", showCount);
            obj.addProperty("showItemName", showItemName);
            obj.addProperty("textColor", textColor);
            obj.addProperty("scale", scale);
            obj.addProperty("showGrid", showGrid);
            obj.addProperty("snapToGrid", snapToGrid);
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            Files.writeString(SETTINGS_PATH, gson.toJson(obj));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static HudSettings load() {
        HudSettings s = new HudSettings();
        // On first run the defaults are written out, so the next load reads the file instead of
        // writing it again.
        if (!Files.exists(SETTINGS_PATH)) {
            s.save();
            return s;
        }
        try {
            String json = Files.readString(SETTINGS_PATH);
            JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
            // Reads fields in order, and each key is optional; when a value cannot be converted,
            // fields set before it keep the loaded values and later ones keep their defaults, so a
            // non-numeric string for scale leaves showBackground through textColor loaded but
            // showGrid and snapToGrid at true.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
