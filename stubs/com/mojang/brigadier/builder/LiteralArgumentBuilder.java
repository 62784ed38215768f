// Stand-in for Brigadier (Mojang's command library), which no registry here serves: a literal word of a command.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {

    private final String literal;

    /**
     * Public here; Brigadier's constructor is protected, reached through literal().
     */
    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public String getName() {
        return literal;
    }

    @Override
    public String getLiteral() {
        return literal;
    }

    @Override
    public String read(String input) {
        int space = input.indexOf(' ');
        return space < 0 ? input : input.substring(0, space);
    }
}
