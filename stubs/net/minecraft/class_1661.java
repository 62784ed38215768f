// Stand-in for Minecraft's PlayerInventory, which is not rebuilt: 36 slots, filled slot by slot.
package net.minecraft;

import java.util.List;

public class class_1661 {

    private final class_1799[] stacks = new class_1799[36];

    public class_1661(List<class_1799> contents) {
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = i < contents.size() ? contents.get(i) : new class_1799(null, 0);
        }
    }

    /**
     * 36 here; the game's inventory also counts armor and offhand, 41.
     */
    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }
}
