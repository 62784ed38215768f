// Stand-in for Brigadier (Mojang's command library), which no registry here serves: a small working parser
// that walks the registered tree word by word, runs commands and lists the completions of a partial input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {

    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    /**
     * Returns nothing here; Brigadier's register returns the built command node.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return walk(root, input, new CommandContext<>(source), null);
    }

    public List<String> getCompletions(String input, S source) throws CommandSyntaxException {
        List<String> completions = new ArrayList<>();
        walk(root, input, new CommandContext<>(source), completions);
        return completions;
    }

    // Follows the input from node; with completions given, lists those of the last word instead of running
    private int walk(ArgumentBuilder<S, ?> node, String rest, CommandContext<S> context, List<String> completions)
            throws CommandSyntaxException {
        if (rest.isEmpty() && completions == null) {
            if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
            return node.getCommand().run(context);
        }
        // First matching child wins, no backtracking; Brigadier tries all branches.
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            String token = child.read(rest);
            boolean last = token.length() == rest.length();
            if (completions != null && last) {
                if (child.getLiteral() == null && child.getSuggestions() != null) {
                    completions.addAll(child.getSuggestions()
                        .getSuggestions(context, new SuggestionsBuilder(rest)).join().getList());
                } else if (child.getLiteral() != null && child.getLiteral().startsWith(rest)) {
                    completions.add(child.getLiteral());
                }
            } else if (child.getLiteral() == null || child.getLiteral().equals(token)) {
                context.putArgument(child.getName(), token);
                return walk(child, last ? "" : rest.substring(token.length() + 1), context, completions);
            }
        }
        if (completions == null) throw new CommandSyntaxException("Unknown or incomplete command: " + rest);
        return 0;
    }
}
