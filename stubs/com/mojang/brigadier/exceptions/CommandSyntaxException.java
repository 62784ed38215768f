// Stand-in for Brigadier (Mojang's command library), which no registry here serves: an unknown or incomplete command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Brigadier's takes an exception type and message, not a plain string.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
