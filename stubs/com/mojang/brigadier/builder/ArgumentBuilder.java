// Stand-in for Brigadier (Mojang's command library), which no registry here serves: a node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Brigadier builds CommandNode objects from builders; here the builders are the tree.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {

    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    protected SuggestionProvider<S> suggestions;

    protected abstract T getThis();

    public abstract String getName();

    // The literal word, or null for an argument
    public abstract String getLiteral();

    // The part of the input that this node takes
    public abstract String read(String input);

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public List<ArgumentBuilder<S, ?>> getChildren() {
        return children;
    }

    public Command<S> getCommand() {
        return command;
    }

    public SuggestionProvider<S> getSuggestions() {
        return suggestions;
    }
}
