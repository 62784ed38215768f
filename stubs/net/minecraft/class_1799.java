// Stand-in for Minecraft's ItemStack, which is not rebuilt: an item and a count; no item or no count is empty.
package net.minecraft;

public class class_1799 {

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    public class_2561 method_7964() {
        // A stack with no item throws here; the game's empty stack is named air.
        return item.method_7848();
    }
}
