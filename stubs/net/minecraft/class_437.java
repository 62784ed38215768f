// Stand-in for Minecraft's Screen, which is not rebuilt: a title, its widgets, and a click sent to the widget under it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {

    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // Run when the screen opens: the client and the scaled size, then the screen's own init
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    // As in the game since 1.20.2: the background first, then the widgets
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // A fixed half-black fill here; the game draws a gradient, blur or panorama.
        context.method_25294(0, 0, field_22789, field_22790, 0x80000000);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                child.method_25348(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }
}
