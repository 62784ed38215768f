// Stand-in for Minecraft's Window, which is not rebuilt: a real GLFW window without a graphics context, 854 x 480
// at the display's top-left corner, GUI scale 2.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {

    private static final int SCALE = 2;

    private final long handle;

    public class_1041() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW did not start: run the game under xvfb-run");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(854, 480, "Minecraft 1.21.4", 0, 0);
        GLFW.glfwSetWindowPos(handle, 0, 0);
    }

    /**
     * Always 854 here, where the game gives the framebuffer's current width.
     */
    public int method_4480() {
        return 854;
    }

    public int method_4507() {
        return 480;
    }

    public int method_4486() {
        return method_4480() / SCALE;
    }

    public int method_4502() {
        return method_4507() / SCALE;
    }

    public long method_4490() {
        return handle;
    }
}
