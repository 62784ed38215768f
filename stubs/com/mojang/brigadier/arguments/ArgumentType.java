// Stand-in for Brigadier (Mojang's command library), which no registry here serves: the type of an argument.
package com.mojang.brigadier.arguments;

/**
 * Brigadier's type parses a StringReader into T; this one only cuts text.
 */
public interface ArgumentType<T> {
    // The part of the input that this argument takes
    String read(String input);
}
