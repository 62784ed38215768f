/*
 * Runs /lorvenia commands through Main.play in one game shared by the class and compares the
 * feedback text each returns, plus the JSON saved under config. Before each test the live HUD
 * entries are emptied and every saved layout file is deleted. That reset is the only isolation
 * between tests.
 */
package com.lorvenia;

import static net.minecraft.client.main.Main.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvenia.config.ConfigManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest {

    @BeforeAll
    static void startGame() throws Exception {
        // addAndRemoveTheHeldItem expects the held stack to be a diamond, which this inventory has
        // to supply.
        Game.start("minecraft:diamond=5", "minecraft:torch=64", "minecraft:diamond=3");
    }

    @BeforeEach
    void emptyHud() {
        LorveNiaClient.config.getEntries().clear();
        // Deleting the layout files keeps config list and tab completion from showing layouts
        // saved by an earlier test.
        for (File layout : ConfigManager.getConfigsDir().toFile().listFiles()) layout.delete();
    }

    @Test
    void addByIdStacksSlotsUpFromBottomRightAndSaves() throws Exception {
        assertEquals("Added minecraft:diamond to the HUD\nOpen the chat and drag the slot to move it\n",
                play("/lorvenia add minecraft:diamond"));
        play("/lorvenia add minecraft:torch");
        assertEquals("minecraft:diamond is already on the HUD\n", play("/lorvenia add minecraft:diamond"));
        // bedrock is a well-formed id that the item registry lacks. The capitalised form fails the
        // id check, which accepts only lowercase. Both give the same reply.
        assertEquals("Item minecraft:bedrock not found\n", play("/lorvenia add minecraft:bedrock"));
        assertEquals("Item Minecraft:Diamond not found\n", play("/lorvenia add Minecraft:Diamond"));

        // Whitespace is stripped, so the check ignores how the JSON is indented.
        String saved = Files.readString(Path.of("config/lorvenia.json")).replaceAll("\\s", "");
        // The first slot lands at 347,210 and the torch, added next, lands 22 higher at 188. The
        // refused adds leave just these two in the file.
        assertEquals("{\"entries\":[{\"itemId\":\"minecraft:diamond\",\"x\":347,\"y\":210},"
                + "{\"itemId\":\"minecraft:torch\",\"x\":347,\"y\":188}]}", saved);
    }

    @Test
    void addAndRemoveTheHeldItem() throws Exception {
        assertEquals("Added minecraft:diamond to the HUD\nOpen the chat and drag the slot to move it\n", play("/lorvenia add"));
        assertEquals("Removed minecraft:diamond from the HUD\n", play("/lorvenia remove"));

        class_1799 held = class_310.method_1551().field_1724.method_6047();
        // A count of 0 makes the stack empty by the item stack's rule, so both commands refuse.
        // Setting 5 back leaves later tests holding the diamond.
        held.method_7939(0);
        assertEquals("You are not holding an item\n", play("/lorvenia add"));
        assertEquals("You are not holding an item\n", play("/lorvenia remove"));
        held.method_7939(5);
    }

    @Test
    void removeById() throws Exception {
        play("/lorvenia add minecraft:torch");
        assertEquals("Removed minecraft:torch from the HUD\n", play("/lorvenia remove minecraft:torch"));
        assertEquals("minecraft:torch is not on the HUD\n", play("/lorvenia remove minecraft:torch"));
        // Removing the last entry still saves, leaving an empty entries array in the file.
        assertEquals("{\"entries\":[]}", Files.readString(Path.of("config/lorvenia.json")).replaceAll("\\s", ""));
    }

    @Test
    void listShowsEachSlotOrTheEmptyMessage() throws Exception {
        assertEquals("The HUD has no items\n", play("/lorvenia list"));
        play("/lorvenia add minecraft:torch");
        assertEquals("Items on the HUD:\nminecraft:torch [347, 210]\n", play("/lorvenia list"));
    }

    @Test
    void tabCompletesItemIdsHudItemsAndLayouts() throws Exception {
        // A trailing tab asks for completions instead of running. For add the typed text may match
        // anywhere in an id, so ingot offers three ids. Remove offers HUD items, and config load
        // offers saved layout names.
        assertEquals("minecraft:gold_ingot\nminecraft:iron_ingot\nminecraft:netherite_ingot\n", play("/lorvenia add ingot\t"));
        play("/lorvenia add minecraft:torch");
        assertEquals("minecraft:torch\n", play("/lorvenia remove \t"));
        play("/lorvenia config save base");
        assertEquals("base\n", play("/lorvenia config load \t"));
    }

    @Test
    void configSaveLoadAndList() throws Exception {
        assertEquals("No saved layouts\n", play("/lorvenia config list"));
        play("/lorvenia add minecraft:torch");
        assertEquals("Saved layout base\n", play("/lorvenia config save base"));
        assertEquals("Saved layouts:\nbase\n", play("/lorvenia config list"));

        play("/lorvenia remove minecraft:torch");
        LorveNiaClient.settings.showGrid = false;
        // Loading restores the settings saved with the layout as well as its entries, so showGrid,
        // turned off after the save, comes back true.
        assertEquals("Loaded layout base\n", play("/lorvenia config load base"));
        assertEquals("Items on the HUD:\nminecraft:torch [347, 210]\n", play("/lorvenia list"));
        assertTrue(LorveNiaClient.settings.showGrid);
        assertEquals("Layout nope not found\n", play("/lorvenia config load nope"));
    }

    @Test
    void configDirShowsThePathWhereNoOpenerRuns() throws Exception {
        // The expected reply is the layouts folder's absolute path.
        assertEquals(Path.of("config/lorvenia_configs").toAbsolutePath() + "\n", play("/lorvenia config dir"));
    }
}
