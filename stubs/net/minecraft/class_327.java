// Stand-in for Minecraft's TextRenderer, which is not rebuilt: only passed along.
package net.minecraft;

/**
 * Empty here: no fonts or text widths, unlike the game's renderer.
 */
public class class_327 {
}
