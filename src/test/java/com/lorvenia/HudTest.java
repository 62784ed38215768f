/*
 * Drives the game window with java.awt.Robot and checks the draw calls that play("frame") reports,
 * one text line per fill, border, item or text. The Robot and the game are shared by all tests.
 * Before each test the entries are emptied, settings return to defaults and any open screen is
 * closed. This keeps chat or the settings screen from carrying into the next test.
 */
package com.lorvenia;

import static net.minecraft.client.main.Main.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvenia.config.HudSettings;
import com.lorvenia.hud.SettingsScreen;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.class_408;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The HUD, drag editing and the settings screen, with the real mouse of the Xvfb display
class HudTest {

    private static Robot robot;

    @BeforeAll
    static void startGame() throws Exception {
        Game.start("minecraft:diamond=5", "minecraft:torch=64", "minecraft:diamond=3");
        robot = new Robot();
        play("frame");
    }

    @BeforeEach
    void emptyHudWithDefaultSettings() {
        LorveNiaClient.config.getEntries().clear();
        LorveNiaClient.settings = new HudSettings();
        class_310.method_1551().method_1507(null);
    }

    // Moves the mouse to a point in scaled coordinates; the window is at the display's top-left at GUI scale 2
    private static void moveTo(int x, int y) {
        robot.mouseMove(x * 2, y * 2);
        robot.delay(150);
    }

    private static void click(int x, int y) throws Exception {
        moveTo(x, y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.delay(150);
        // Drawing a frame after the release lets the game handle the click before the next
        // assertion.
        play("frame");
    }

    @Test
    void hudShowsCarriedSlotsAsTheSettingsSay() throws Exception {
        play("/lorvenia add minecraft:diamond");
        play("/lorvenia add minecraft:gold_ingot");
        // A diamond and an uncarried gold ingot are on the HUD, but only the diamond is drawn: a
        // 70 by 20 background, four 1-pixel border edges, the item 2 pixels in, and the count 8,
        // the sum of the two diamond stacks of 5 and 3.
        assertEquals("""
                fill 347,210 417,230 #88111111
                fill 347,210 417,211 #FF555555
                fill 347,229 417,230 #FF555555
                fill 347,210 348,230 #FF555555
                fill 416,210 417,230 #FF555555
                item minecraft:diamond 349,212 16x16
                text "8" 368,216 #00FFFFFF
                """, play("frame"));

        HudSettings s = LorveNiaClient.settings;
        s.showBackground = false;
        s.showBorder = false;
        s.showItemName = true;
        s.scale = 2;
        // With background and border off, the item is drawn at 32x32 from the same corner, and its
        // name appears below it.
        assertEquals("""
                item minecraft:diamond 349,212 32x32
                text "8" 384,224 #00FFFFFF
                text "Diamond" 349,245 #00AAAAAA
                """, play("frame"));
    }

    @Test
    void dragWithTheChatOpenSnapsClampsAndSaves() throws Exception {
        play("/lorvenia add minecraft:diamond");
        // t opens the chat, the state in which slots can be dragged.
        play("t");
        moveTo(355, 215);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // While a slot is held, the frame begins with a faint one-pixel grid line down the left
        // edge.
        assertTrue(play("frame").startsWith("fill 0,0 1,240 #22FFFFFF\n"));

        moveTo(101, 52);
        assertTrue(play("frame").contains("item minecraft:diamond 92,56 16x16\n"));
        moveTo(426, 239);
        // Dragging past the corner clamps the slot to x 357, since 357 plus the 70-pixel width is
        // 427, the window's 854 pixels at scale 2.
        assertTrue(play("frame").contains("item minecraft:diamond 359,218 16x16\n"));

        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.delay(150);
        play("frame");
        String saved = Files.readString(Path.of("config/lorvenia.json")).replaceAll("\\s", "");
        // Releasing saves the slot corner, 2 pixels up and left of where its item was drawn.
        assertEquals("{\"entries\":[{\"itemId\":\"minecraft:diamond\",\"x\":357,\"y\":216}]}", saved);
    }

    @Test
    void settingsScreenTogglesSlidesAndSaves() throws Exception {
        play("/lorvenia settings");
        assertInstanceOf(SettingsScreen.class, class_310.method_1551().field_1755);

        click(80, 98);
        click(225, 122);
        click(314, 146);
        String frame = play("frame");
        assertTrue(frame.contains("\"Show count: OFF\""));
        assertTrue(frame.contains("\"Scale: 1.5\""));
        // One background, and the preview drawn over it
        assertEquals(frame.indexOf("fill 0,0 427,240"), frame.lastIndexOf("fill 0,0 427,240"));
        // The preview is drawn last, and its colour FD is 253, the red checked in the saved
        // settings below.
        assertTrue(frame.endsWith("fill 323,110 353,130 #FFFD1111\nborder 323,110 30x20 #FFAAAAAA\n"));

        // This click saves and closes the screen. The values are then read back from the settings
        // file through HudSettings.load.
        click(240, 218);
        assertNull(class_310.method_1551().field_1755);
        HudSettings saved = HudSettings.load();
        assertFalse(saved.showCount);
        assertEquals(1.5f, saved.scale);
        assertEquals(253, saved.bgColorR);
    }

    @Test
    void modMenuOpensTheSettingsScreenAndSaveReturnsToTheParent() throws Exception {
        play("t");
        play("modmenu");
        assertInstanceOf(SettingsScreen.class, class_310.method_1551().field_1755);
        click(240, 218);
        // Saving returns to the screen that t opened, the parent handed to the factory, instead of
        // closing.
        assertInstanceOf(class_408.class, class_310.method_1551().field_1755);
    }
}
