// Stand-in for Minecraft's RenderTickCounter, which is not rebuilt: only passed along.
package net.minecraft;

public class class_9779 {
}
