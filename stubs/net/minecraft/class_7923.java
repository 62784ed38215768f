// Stand-in for Minecraft's Registries, which is not rebuilt: the item registry, with a short fixed list of vanilla items.
package net.minecraft;

public class class_7923 {

    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        for (String path : ("stone dirt cobblestone oak_log oak_planks stick torch coal iron_ingot gold_ingot diamond"
                + " emerald lapis_lazuli netherite_ingot bread apple golden_apple arrow bow ender_pearl obsidian"
                + " diamond_sword diamond_pickaxe iron_pickaxe").split(" ")) {
            field_41178.register(class_2960.method_12829(path), new class_1792(path));
        }
    }
}
