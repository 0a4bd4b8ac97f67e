// Stand-in for Brigadier's CommandDispatcher: registers literal trees and runs whitespace-separated input lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    /**
     * Registering an existing literal replaces its earlier tree here; Brigadier merges into the
     * existing node.
     */
    public void register(LiteralArgumentBuilder<S> command) { roots.put(command.getLiteral(), command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> candidates = new ArrayList<>(roots.values());
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = null;
        // Each whitespace token fills one node, so no argument reads quoted or greedy multi-word
        // text as Brigadier can.
        for (String token : input.trim().split("\\s+")) {
            node = step(candidates, token, source, arguments);
            candidates = node.getChildren();
        }
        if (node.getCommand() == null) throw new CommandSyntaxException(() -> "Unknown or incomplete command: '" + input.trim() + "'");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    // Literals win over arguments; if no node takes the token, the first argument's parse error is passed on.
    private ArgumentBuilder<S, ?> step(List<ArgumentBuilder<S, ?>> candidates, String token, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : candidates) {
            if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(token) && child.getRequirement().test(source)) return child;
        }
        CommandSyntaxException parseError = null;
        for (ArgumentBuilder<S, ?> child : candidates) {
            if (!(child instanceof RequiredArgumentBuilder<?, ?> argument) || !child.getRequirement().test(source)) continue;
            try {
                arguments.put(argument.getName(), argument.getType().parse(token));
                return child;
            } catch (CommandSyntaxException e) {
                if (parseError == null) parseError = e;
            }
        }
        throw parseError != null ? parseError : new CommandSyntaxException(() -> "Unknown or incomplete command at '" + token + "'");
    }
}
