/*
 * Keeps a fixed item id with a movable x, y position and converts them to and from a Gson
 * JsonObject; toJson writes the keys itemId, x and y that fromJson reads back.
 */
package com.lorvenia.config;

import com.google.gson.JsonObject;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HudEntry {

    private final String itemId;
    private int x;
    private int y;

    public HudEntry(String itemId, int x, int y) {
        this.itemId = itemId;
        this.x = x;
        this.y = y;
    }

    public String getItemId() {
        return itemId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public JsonObject toJson() {
        JsonObject obj = new JsonObject();
        obj.addProperty("itemId", itemId);
        obj.addProperty("x", x);
        obj.addProperty("y", y);
        return obj;
    }

    public static HudEntry fromJson(JsonObject obj) {
        // Gson gives null for a missing key, so an entry that lacks any of the three keys throws
        // here instead of loading with defaults.
        return new HudEntry(obj.get("itemId").getAsString(), obj.get("x").getAsInt(), obj.get("y").getAsInt());
    }
}
