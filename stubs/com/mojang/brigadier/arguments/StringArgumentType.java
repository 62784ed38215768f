// Stand-in for Brigadier (Mojang's command library), which no registry here serves: one word or the rest of the input.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {

    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String read(String input) {
        int space = input.indexOf(' ');
        // Any non-space text is a word here; Brigadier's word() takes only 0-9 A-Z a-z _ - . +
        return greedy || space < 0 ? input : input.substring(0, space);
    }
}
