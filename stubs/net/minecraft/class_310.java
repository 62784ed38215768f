// Stand-in for Minecraft's MinecraftClient, which is not rebuilt: the player, the open screen, the mouse and the
// window, and the tasks queued for the next tick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_310 {

    private static class_310 instance;

    public final class_746 field_1724;
    public class_437 field_1755;
    public final class_312 field_1729;
    public final class_327 field_1772 = new class_327();
    public final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_1041 window;

    public class_310(class_1041 window, class_746 player) {
        instance = this;
        this.window = window;
        this.field_1724 = player;
        this.field_1729 = new class_312(this);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * Unlike the game's setScreen, never calls the removed hook on the screen it replaces.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }
}
