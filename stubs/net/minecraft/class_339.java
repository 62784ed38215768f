// Stand-in for Minecraft's ClickableWidget, which is not rebuilt: a box with a label that can be clicked.
package net.minecraft;

public abstract class class_339 {

    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    /**
     * No active or visible check here, unlike the game's widget.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    // A click on the widget
    public abstract void method_25348(double mouseX, double mouseY);
}
