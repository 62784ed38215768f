/*
 * Starts the game over a config folder that holds only a HUD file. It then checks that startup
 * wrote a settings file of defaults and loaded the entry with its stored position.
 */
package com.lorvenia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startWritesDefaultSettingsAndLoadsTheEarlierHud() throws Exception {
        Game.clearConfig();
        Files.createDirectories(Path.of("config"));
        // Position 10,20 is away from where a newly added slot goes, so the list proves the entry
        // came from this file.
        Files.writeString(Path.of("config/lorvenia.json"), "{\"entries\":[{\"itemId\":\"minecraft:torch\",\"x\":10,\"y\":20}]}");

        Main.start("minecraft:torch=3");

        JsonObject settings = JsonParser.parseString(Files.readString(Path.of("config/lorvenia_settings.json"))).getAsJsonObject();
        assertEquals(136, settings.get("bgAlpha").getAsInt());
        assertEquals(1.0f, settings.get("scale").getAsFloat());
        assertEquals("Items on the HUD:\nminecraft:torch [10, 20]\n", Main.play("/lorvenia list"));
    }
}
