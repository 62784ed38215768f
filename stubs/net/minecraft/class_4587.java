// Stand-in for Minecraft's MatrixStack, which is not rebuilt: a stack of 2D translations and scales.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {

    // Each entry: translate x, translate y, scale x, scale y
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new float[] {0, 0, 1, 1});
    }

    float[] current() {
        return stack.peek();
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22909() {
        stack.pop();
    }

    /**
     * z is ignored, unlike the game's 3D translation.
     */
    public void method_46416(float x, float y, float z) {
        float[] m = stack.peek();
        m[0] += m[2] * x;
        m[1] += m[3] * y;
    }

    public void method_22905(float x, float y, float z) {
        float[] m = stack.peek();
        m[2] *= x;
        m[3] *= y;
    }
}
