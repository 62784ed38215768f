// Stand-in for Minecraft's DrawContext, the renderer, which is not rebuilt: records what is drawn, with its
// coordinates and colours, so that a frame can be printed and tested.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {

    public final List<String> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    /**
     * Draws nothing: each call only records a line of text, unlike the game's renderer.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        drawn.add(String.format("border %d,%d %dx%d #%08X", x, y, width, height, color));
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" %d,%d #%08X", text, x, y, color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        drawn.add(String.format("centered \"%s\" %d,%d #%08X", text.getString(), centerX, y, color));
    }

    // The item where the current translation and scale put it
    public void method_51427(class_1799 stack, int x, int y) {
        float[] m = matrices.current();
        drawn.add(String.format("item %s %.0f,%.0f %.0fx%.0f", class_7923.field_41178.method_10221(stack.method_7909()),
                m[0] + m[2] * x, m[1] + m[3] * y, 16 * m[2], 16 * m[3]));
    }

    public class_4587 method_51448() {
        return matrices;
    }
}
