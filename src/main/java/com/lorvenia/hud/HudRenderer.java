/*
 * Draws a HUD slot for each configured entry, showing an item from the player's inventory with its
 * total count, and lets the player drag slots around while chatOpen is true. render runs once per
 * frame. It converts the cursor to scaled coordinates and passes them with the left-button state
 * to handleDrag, then draws the optional grid and each entry through renderEntry. The drag state
 * lives in dragging, dragOffsetX/Y and mouseWasDown and carries over between frames, so press and
 * release are detected as edges across successive render calls. Positions are written straight
 * onto the HudEntry objects and persisted through LorveNiaClient.config.save() when a drag ends.
 */
package com.lorvenia.hud;

import com.lorvenia.LorveNiaClient;
import com.lorvenia.config.HudEntry;
import com.lorvenia.config.HudSettings;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HudRenderer {

    /**
     * Spacing of the grid lines and of the snap targets; snapToGrid rounds to multiples of it.
     */
    private static final int GRID_SIZE = 18;
    /**
     * Half of GRID_SIZE, so a rounded value is at most this far from its target; only an exact tie
     * such as 9, which rounds to 18, fails the strict less-than test and stays unsnapped.
     */
    private static final int SNAP_THRESHOLD = 9;
    /**
     * Base icon edge in unscaled pixels, used for slot size, icon scaling and text placement.
     */
    private static final int ITEM_SIZE = 16;

    // Drag state
    private HudEntry dragging = null;
    /**
     * Cursor position minus the entry's corner at grab time, so the entry keeps the same grab
     * point while it follows the mouse.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;
    /**
     * Left-button state from the previous frame; it is compared with the current state to find the
     * press and release edges.
     */
    private boolean mouseWasDown = false;

    public void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Nothing is updated or drawn while field_1724 is null; findInInventory checks the same
        // field.
        if (client.field_1724 == null) return;

        HudSettings s = LorveNiaClient.settings;
        boolean chatOpen = client.field_1755 instanceof class_408;

        // Текущая позиция мыши в масштабированных координатах
        int mouseX = (int)(client.field_1729.method_1603() * client.method_22683().method_4486()
                / client.method_22683().method_4480());
        // Example: with method_4502 returning 270 and method_4507 returning 1080, a raw y of 600
        // gives 150; the int cast truncates toward zero.
        int mouseY = (int)(client.field_1729.method_1604() * client.method_22683().method_4502()
                / client.method_22683().method_4507());
        // The button counts only while chatOpen is true, so clicks made at other times never start
        // a drag.
        boolean mouseDown = chatOpen && isMouseButtonDown(GLFW.GLFW_MOUSE_BUTTON_LEFT);

        // Обработка перетаскивания
        handleDrag(chatOpen, mouseX, mouseY, mouseDown, s);
        // Stored after handleDrag because handleDrag compares the new state with the previous
        // frame's value; updating it first would hide every press and release.
        mouseWasDown = mouseDown;

        // Рисуем сетку в режиме редактирования
        if (chatOpen && s.showGrid) {
            drawGrid(context, client);
        }

        // Рисуем все слоты
        List<HudEntry> entries = LorveNiaClient.config.getEntries();
        // Entries are drawn in list order, so a later entry is painted over an earlier one where
        // they overlap.
        for (HudEntry entry : entries) {
            renderEntry(context, client, entry, chatOpen, mouseX, mouseY, s);
        }
    }

    // -----------------------------------------------------------------------
    // Логика перетаскивания
    // -----------------------------------------------------------------------

    private void handleDrag(boolean chatOpen, int mouseX, int mouseY,
                            boolean mouseDown, HudSettings s) {
        // Leaving the chatOpen state drops the drag without calling save; coordinates already set
        // on the entry remain in memory.
        if (!chatOpen) {
            dragging = null;
            return;
        }

        List<HudEntry> entries = LorveNiaClient.config.getEntries();

        // Начало перетаскивания — нажали кнопку и попали по слоту
        if (mouseDown && !mouseWasDown) {
            // On the press edge, the first entry in list order whose box contains the cursor is
            // grabbed; a press on empty space leaves dragging null.
            for (HudEntry entry : entries) {
                if (isOverEntry(mouseX, mouseY, entry, s)) {
                    dragging = entry;
                    dragOffsetX = mouseX - entry.getX();
                    dragOffsetY = mouseY - entry.getY();
                    break;
                }
            }
        }

        // Перетаскивание в процессе
        if (mouseDown && dragging != null) {
            class_310 client = class_310.method_1551();
            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();

            int entryW = entryWidth(s);
            int entryH = entryHeight(s);

            // Example: grabbed at offset (10, 4) with the cursor at (130, 64), the entry moves to
            // (120, 60).
            int newX = mouseX - dragOffsetX;
            int newY = mouseY - dragOffsetY;

            // Ограничиваем границами экрана
            newX = Math.max(0, Math.min(newX, screenWidth - entryW));
            // Clamping keeps the whole slot on screen; if the slot is wider or taller than the
            // screen, the max with 0 wins and the coordinate becomes 0.
            newY = Math.max(0, Math.min(newY, screenHeight - entryH));

            // Snap к сетке если включено
            if (s.snapToGrid) {
                // Example: newX 25 rounds to 18, a distance of 7, so it snaps; newX 40 rounds to
                // 36 and snaps too.
                int snappedX = snapToGrid(newX);
                int snappedY = snapToGrid(newY);

                if (Math.abs(newX - snappedX) < SNAP_THRESHOLD) newX = snappedX;
                if (Math.abs(newY - snappedY) < SNAP_THRESHOLD) newY = snappedY;
            }

            // Финальное ограничение по границам после snap
            newX = Math.max(0, Math.min(newX, screenWidth - entryW));
            // Repeated because snapping can round past the right or bottom limit: with a limit of
            // 100, newX 100 snaps to 108 and is pulled back to 100.
            newY = Math.max(0, Math.min(newY, screenHeight - entryH));

            dragging.setX(newX);
            dragging.setY(newY);
        }

        // Отпустили кнопку — сохраняем позицию
        if (!mouseDown && mouseWasDown && dragging != null) {
            // Saved once on the release edge rather than on every frame of the move.
            LorveNiaClient.config.save();
            dragging = null;
        }
    }

    private int snapToGrid(int value) {
        // Math.round on the float quotient rounds halves up, e.g. 27 gives 1.5, then 2, then 36.
        return Math.round((float) value / GRID_SIZE) * GRID_SIZE;
    }

    private int entryWidth(HudSettings s) {
        // Example: paddingH 2 with showCount on gives 16 + 4 + 50 = 70, and scale 1.5 makes 105;
        // the cast drops any fraction.
        int base = ITEM_SIZE + s.paddingH * 2;
        if (s.showCount || s.showItemName) base += 50; // место для текста
        return (int)(base * s.scale);
    }

    private int entryHeight(HudSettings s) {
        // Only showItemName adds height, 10 pixels for the name line below the icon.
        int base = ITEM_SIZE + s.paddingV * 2;
        if (s.showItemName) base += 10;
        return (int)(base * s.scale);
    }

    private boolean isOverEntry(int mx, int my, HudEntry entry, HudSettings s) {
        int w = entryWidth(s);
        int h = entryHeight(s);
        // Both edges are inclusive, so the hit box is one pixel wider and taller than the drawn
        // slot.
        return mx >= entry.getX() && mx <= entry.getX() + w
                && my >= entry.getY() && my <= entry.getY() + h;
    }

    // -----------------------------------------------------------------------
    // Рисуем сетку snap
    // -----------------------------------------------------------------------

    private void drawGrid(class_332 context, class_310 client) {
        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();
        // The alpha byte 0x22 keeps the lines faint over the game view.
        int color = 0x22FFFFFF; // очень тонкие белые линии

        // One-pixel strips every GRID_SIZE pixels starting at 0, matching the targets of
        // snapToGrid.
        for (int x = 0; x < w; x += GRID_SIZE) {
            context.method_25294(x, 0, x + 1, h, color);
        }
        for (int y = 0; y < h; y += GRID_SIZE) {
            context.method_25294(0, y, w, y + 1, color);
        }
    }

    // -----------------------------------------------------------------------
    // Рисуем один слот
    // -----------------------------------------------------------------------

    private void renderEntry(class_332 context, class_310 client,
                             HudEntry entry, boolean chatOpen,
                             int mouseX, int mouseY, HudSettings s) {
        class_2960 id = class_2960.method_12829(entry.getItemId());
        // Entries whose id does not parse or is not found by method_10250 are skipped without
        // drawing.
        if (id == null || !class_7923.field_41178.method_10250(id)) return;

        class_1792 item = class_7923.field_41178.method_63535(id);
        class_1799 stack = findInInventory(client, item);
        // Slots for items the player does not carry are not drawn, even while chatOpen is true,
        // but handleDrag still tests their boxes.
        if (stack == null || stack.method_7960()) return;

        int x = entry.getX();
        int y = entry.getY();
        int count = stack.method_7947();
        int w = entryWidth(s);
        int h = entryHeight(s);

        boolean isHovered = chatOpen && isOverEntry(mouseX, mouseY, entry, s);
        boolean isDraggingThis = (dragging == entry);

        // Фон
        if (s.showBackground) {
            // Priority is dragging first, then hover, then the configured colour from getBgColor.
            int bgColor;
            if (isDraggingThis) {
                bgColor = 0xCC2255AA; // при перетаскивании
            } else if (isHovered) {
                bgColor = 0xAA224488; // при наведении
            } else {
                bgColor = s.getBgColor();
            }
            context.method_25294(x, y, x + w, y + h, bgColor);
        }

        // Рамка
        if (s.showBorder || isDraggingThis || isHovered) {
            // Hover or drag forces a border even when showBorder is off.
            int borderColor = isDraggingThis ? 0xFFFFAA00 : isHovered ? 0xFF4499FF : 0xFF555555;
            drawBorder(context, x, y, w, h, borderColor);
        }

        // Рендерим иконку предмета с масштабом
        float sc = s.scale;
        int iconX = x + s.paddingH;
        int iconY = y + s.paddingV;

        // The push and the matching pop confine the translate and scale to the icon, so the text
        // drawn afterwards is unscaled and uses the unmodified origin.
        context.method_51448().method_22903();
        context.method_51448().method_46416(iconX, iconY, 0);
        context.method_51448().method_22905(sc, sc, 1f);
        // Drawn at 0,0 because the translation already moved the origin to iconX, iconY, so the
        // scale stretches the icon from its top-left corner.
        context.method_51427(stack, 0, 0);
        context.method_51448().method_22909();

        // Текст
        int textX = iconX + (int)(ITEM_SIZE * sc) + 3;
        // textX sits 3 pixels right of the scaled icon and textY is near its middle; e.g. iconY 20
        // with scale 1.5 gives 20 + 12 - 4 = 28.
        int textY = iconY + (int)(ITEM_SIZE * sc / 2) - 4;

        if (s.showCount) {
            context.method_25303(client.field_1772,
                    String.valueOf(count), textX, textY, s.textColor);
        }
        if (s.showItemName) {
            // The name line starts one pixel below the scaled icon, at the icon's left padding.
            int nameY = iconY + (int)(ITEM_SIZE * sc) + 1;
            context.method_25303(client.field_1772,
                    stack.method_7964().getString(),
                    x + s.paddingH, nameY, 0xAAAAAA);
        }

        // Индикатор редактирования
        if (chatOpen) {
            // The marker is placed 10 pixels in from the right edge and changes colour on hover.
            context.method_25303(client.field_1772,
                    "\u2725", x + w - 10, y + s.paddingV + 3,
                    isHovered ? 0xFFFFAA00 : 0xFF888888);
        }
    }

    /**
     * Scans every slot index below method_5439 and sums the counts of stacks whose item matches,
     * so 64 and 10 in two slots give a result of count 74. The method_7972 result of the first
     * match carries the total. Returns null when nothing matches.
     */
    private class_1799 findInInventory(class_310 client, class_1792 item) {
        if (client.field_1724 == null) return null;
        class_1661 inventory = client.field_1724.method_31548();
        int totalCount = 0;
        class_1799 firstStack = null;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && stack.method_7909() == item) {
                if (firstStack == null) firstStack = stack.method_7972();
                totalCount += stack.method_7947();
            }
        }
        if (firstStack == null) return null;
        firstStack.method_7939(totalCount);
        return firstStack;
    }

    private void drawBorder(class_332 context, int x, int y, int w, int h, int color) {
        // Four one-pixel strips inside the rectangle: top, bottom, left and right; the corners are
        // covered twice.
        context.method_25294(x, y, x + w, y + 1, color);
        context.method_25294(x, y + h - 1, x + w, y + h, color);
        context.method_25294(x, y, x + 1, y + h, color);
        context.method_25294(x + w - 1, y, x + w, y + h, color);
    }

    private boolean isMouseButtonDown(int button) {
        // Polls the window handle directly through GLFW, so the result reflects the physical
        // button each frame regardless of which screen receives the click.
        long handle = class_310.method_1551().method_22683().method_4490();
        return GLFW.glfwGetMouseButton(handle, button) == GLFW.GLFW_PRESS;
    }
}
