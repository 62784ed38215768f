// Stand-in for Minecraft's CommandRegistryAccess, which is not rebuilt: only passed along.
package net.minecraft;

public class class_7157 {
}
