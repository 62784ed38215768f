// Stand-in for Minecraft's Identifier, which is not rebuilt: namespace:path, checked as the game checks it.
package net.minecraft;

public record class_2960(String namespace, String path) {

    // Null when the text is no valid id; a bare path gets the namespace minecraft
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 1 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]*")) return null;
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
