/*
 * Builds a two-column editor for HudSettings, with six toggle buttons on the left and seven
 * sliders plus a save button on the right. Every control writes straight into s, the object
 * LorveNiaClient.settings held when the screen was built and the same field HudRenderer reads each
 * frame, so changes show in the HUD before anything is saved. The save button calls s.save() and
 * then method_25419, which switches back to the parent screen. render draws the title and a colour
 * swatch beside the controls.
 */
package com.lorvenia.hud;

import com.lorvenia.LorveNiaClient;
import com.lorvenia.config.HudSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SettingsScreen extends class_437 {

    /**
     * The screen that method_25419 reopens when this one closes.
     */
    private final class_437 parent;
    /**
     * Captured once in the constructor; every button and slider mutates this object.
     */
    private HudSettings s;

    /**
     * Each slider is assigned in method_25426 and also registered through method_37063.
     */
    private class_357 paddingHSlider;
    private class_357 paddingVSlider;
    private class_357 bgAlphaSlider;
    private class_357 scaleSlider;
    private class_357 bgRSlider;
    private class_357 bgGSlider;
    private class_357 bgBSlider;

    public SettingsScreen(class_437 parent) {
        super(class_2561.method_43471("lorvenia.settings.title"));
        this.parent = parent;
        this.s = LorveNiaClient.settings;
    }

    @Override
    protected void method_25426() {
        // The left column is centred on cx, and each control's left edge is cx - btnW / 2; e.g. a
        // width of 427 gives cx 80 and a left edge of 5.
        int cx = this.field_22789 / 2 - 133;
        int startY = 40;
        int rowH = 24;
        int btnW = 150;
        int row = 0;

        // Each toggle flips its field in s and rebuilds its own label with bool, so the text stays
        // in step with the value; row++ moves the next control down by rowH.
        method_37063(class_4185.method_46430(
                        class_2561.method_43469("lorvenia.settings.show_background", bool(s.showBackground)),
                        btn -> { s.showBackground = !s.showBackground;
                            btn.method_25355(class_2561.method_43469("lorvenia.settings.show_background", bool(s.showBackground))); })
                .method_46434(cx - btnW / 2, startY + rowH * row++, btnW, 20).method_46431());

        method_37063(class_4185.method_46430(
                        class_2561.method_43469("lorvenia.settings.show_border", bool(s.showBorder)),
                        btn -> { s.showBorder = !s.showBorder;
                            btn.method_25355(class_2561.method_43469("lorvenia.settings.show_border", bool(s.showBorder))); })
                .method_46434(cx - btnW / 2, startY + rowH * row++, btnW, 20).method_46431());

        method_37063(class_4185.method_46430(
                        class_2561.method_43469("lorvenia.settings.show_count", bool(s.showCount)),
                        btn -> { s.showCount = !s.showCount;
                            btn.method_25355(class_2561.method_43469("lorvenia.settings.show_count", bool(s.showCount))); })
                .method_46434(cx - btnW / 2, startY + rowH * row++, btnW, 20).method_46431());

        method_37063(class_4185.method_46430(
                        class_2561.method_43469("lorvenia.settings.show_item_name", bool(s.showItemName)),
                        btn -> { s.showItemName = !s.showItemName;
                            btn.method_25355(class_2561.method_43469("lorvenia.settings.show_item_name", bool(s.showItemName))); })
                .method_46434(cx - btnW / 2, startY + rowH * row++, btnW, 20).method_46431());

        method_37063(class_4185.method_46430(
                        class_2561.method_43469("lorvenia.settings.show_grid", bool(s.showGrid)),
                        btn -> { s.showGrid = !s.showGrid;
                            btn.method_25355(class_2561.method_43469("lorvenia.settings.show_grid", bool(s.showGrid))); })
                .method_46434(cx - btnW / 2, startY + rowH * row++, btnW, 20).method_46431());

        method_37063(class_4185.method_46430(
                        class_2561.method_43469("lorvenia.settings.snap_to_grid", bool(s.snapToGrid)),
                        btn -> { s.snapToGrid = !s.snapToGrid;
                            btn.method_25355(class_2561.method_43469("lorvenia.settings.snap_to_grid", bool(s.snapToGrid))); })
                .method_46434(cx - btnW / 2, startY + rowH * row++, btnW, 20).method_46431());

        // Sliders in a second column, so that every row fits a 240-high screen
        row = 0;
        // The right column is centred 160 pixels further right, and row restarts so both columns
        // begin at startY; its eighth and last control sits at 40 + 24 * 7 = 208.
        cx += 160;

        // padding_h
        paddingHSlider = new class_357(cx - btnW / 2, startY + rowH * row++, btnW, 20,
                class_2561.method_43469("lorvenia.settings.padding_h", s.paddingH), s.paddingH / 20.0) {
            // In each slider the first override rebuilds the label from field_22753, a value from
            // 0 to 1, and the second writes the same mapping into s; both must use the same factor
            // or the label and the setting drift apart.
            @Override
            protected void method_25346() {
                // Multiplying by 20 and truncating gives padding 0 to 20, e.g. 0.37 becomes 7; the
                // starting value paddingH / 20.0 is the inverse.
                int v = (int)(this.field_22753 * 20);
                this.method_25355(class_2561.method_43469("lorvenia.settings.padding_h", v));
            }
            @Override
            protected void method_25344() { s.paddingH = (int)(this.field_22753 * 20); }
        };
        method_37063(paddingHSlider);

        // padding_v
        paddingVSlider = new class_357(cx - btnW / 2, startY + rowH * row++, btnW, 20,
                class_2561.method_43469("lorvenia.settings.padding_v", s.paddingV), s.paddingV / 20.0) {
            @Override
            protected void method_25346() {
                int v = (int)(this.field_22753 * 20);
                this.method_25355(class_2561.method_43469("lorvenia.settings.padding_v", v));
            }
            @Override
            protected void method_25344() { s.paddingV = (int)(this.field_22753 * 20); }
        };
        method_37063(paddingVSlider);

        // bg_alpha
        bgAlphaSlider = new class_357(cx - btnW / 2, startY + rowH * row++, btnW, 20,
                class_2561.method_43469("lorvenia.settings.bg_alpha", s.bgAlpha), s.bgAlpha / 255.0) {
            @Override
            protected void method_25346() {
                // The factor 255 maps the slider to an alpha byte from 0 to 255; 0.5 truncates to
                // 127.
                int v = (int)(this.field_22753 * 255);
                this.method_25355(class_2561.method_43469("lorvenia.settings.bg_alpha", v));
            }
            @Override
            protected void method_25344() { s.bgAlpha = (int)(this.field_22753 * 255); }
        };
        method_37063(bgAlphaSlider);

        // scale
        scaleSlider = new class_357(cx - btnW / 2, startY + rowH * row++, btnW, 20,
                class_2561.method_43469("lorvenia.settings.scale", String.format("%.1f", s.scale)),
                (s.scale - 0.5f) / 2.5f) {
            @Override
            protected void method_25346() {
                // Maps 0 to 1 onto a scale of 0.5 to 3.0, the inverse of (s.scale - 0.5f) / 2.5f;
                // a scale of 1.0 starts the slider at 0.2, and the label shows one decimal.
                float v = 0.5f + (float)(this.field_22753 * 2.5);
                this.method_25355(class_2561.method_43469("lorvenia.settings.scale", String.format("%.1f", v)));
            }
            @Override
            protected void method_25344() { s.scale = 0.5f + (float)(this.field_22753 * 2.5); }
        };
        method_37063(scaleSlider);

        // bg R
        bgRSlider = new class_357(cx - btnW / 2, startY + rowH * row++, btnW, 20,
                class_2561.method_43469("lorvenia.settings.bg_color_r", s.bgColorR), s.bgColorR / 255.0) {
            // Red, green and blue each use the same truncating 0 to 255 mapping as the alpha
            // slider, written inline for both the label and the value.
            @Override
            protected void method_25346() { this.method_25355(class_2561.method_43469("lorvenia.settings.bg_color_r", (int)(this.field_22753 * 255))); }
            @Override
            protected void method_25344() { s.bgColorR = (int)(this.field_22753 * 255); }
        };
        method_37063(bgRSlider);

        // bg G
        bgGSlider = new class_357(cx - btnW / 2, startY + rowH * row++, btnW, 20,
                class_2561.method_43469("lorvenia.settings.bg_color_g", s.bgColorG), s.bgColorG / 255.0) {
            @Override
            protected void method_25346() { this.method_25355(class_2561.method_43469("lorvenia.settings.bg_color_g", (int)(this.field_22753 * 255))); }
            @Override
            protected void method_25344() { s.bgColorG = (int)(this.field_22753 * 255); }
        };
        method_37063(bgGSlider);

        // bg B
        bgBSlider = new class_357(cx - btnW / 2, startY + rowH * row++, btnW, 20,
                class_2561.method_43469("lorvenia.settings.bg_color_b", s.bgColorB), s.bgColorB / 255.0) {
            @Override
            protected void method_25346() { this.method_25355(class_2561.method_43469("lorvenia.settings.bg_color_b", (int)(this.field_22753 * 255))); }
            @Override
            protected void method_25344() { s.bgColorB = (int)(this.field_22753 * 255); }
        };
        method_37063(bgBSlider);

        // s.save() runs before method_25419, so the settings are written before control returns to
        // parent.
        method_37063(class_4185.method_46430(
                        class_2561.method_43471("lorvenia.settings.save"),
                        btn -> { s.save(); method_25419(); })
                .method_46434(cx - btnW / 2, startY + rowH * row++, btnW, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // super runs first so the title and the swatch drawn after it sit on top.
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);

        // The swatch is 30 by 20, placed 110 pixels right of centre and 10 above the vertical
        // middle.
        int previewX = this.field_22789 / 2 + 110;
        int previewY = this.field_22790 / 2 - 10;
        // Masking with 0x00FFFFFF and ORing 0xFF000000 forces full opacity, so the swatch shows
        // only the red, green and blue parts of getBgColor and not its alpha.
        context.method_25294(previewX, previewY, previewX + 30, previewY + 20, 0xFF000000 | (s.getBgColor() & 0x00FFFFFF));
        context.method_49601(previewX, previewY, 30, 20, 0xFFAAAAAA);
    }

    @Override
    public void method_25419() {
        // Returns to parent without calling save; values already changed in s stay in memory.
        this.field_22787.method_1507(parent);
    }

    /**
     * Chooses the translated on or off text that goes into each toggle label.
     */
    private class_2561 bool(boolean val) {
        return val ? class_2561.method_43471("lorvenia.settings.on") : class_2561.method_43471("lorvenia.settings.off");
    }
}
