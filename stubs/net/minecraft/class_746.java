// Stand-in for Minecraft's ClientPlayerEntity, which is not rebuilt: the player and their inventory.
package net.minecraft;

public class class_746 {

    private final class_1661 inventory;

    public class_746(class_1661 inventory) {
        this.inventory = inventory;
    }

    // The held item: the selected hotbar slot, slot 0
    public class_1799 method_6047() {
        // Always slot 0 here; the game uses the selected hotbar slot.
        return inventory.method_5438(0);
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
