// Stand-in for Minecraft's Mouse, which is not rebuilt: follows the cursor from the window's events, and sends a
// press to the open screen at the scaled point.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {

    private double x;
    private double y;

    public class_312(class_310 client) {
        long handle = client.method_22683().method_4490();
        double[] startX = new double[1];
        double[] startY = new double[1];
        GLFW.glfwGetCursorPos(handle, startX, startY);
        x = startX[0];
        y = startY[0];
        GLFW.glfwSetCursorPosCallback(handle, (window, cursorX, cursorY) -> {
            x = cursorX;
            y = cursorY;
        });
        GLFW.glfwSetMouseButtonCallback(handle, (window, button, action, mods) -> {
            class_1041 w = client.method_22683();
            // Releases are dropped here; the game also passes them to the screen as mouseReleased.
            if (action == GLFW.GLFW_PRESS && client.field_1755 != null) {
                client.field_1755.method_25402(x * w.method_4486() / w.method_4480(), y * w.method_4502() / w.method_4507(), button);
            }
        });
    }

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }
}
