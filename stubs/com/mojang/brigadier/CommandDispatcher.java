// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.trim();
        // Strips a leading slash, which Brigadier's dispatcher leaves to its caller.
        if (line.startsWith("/")) line = line.substring(1).trim();
        // Splits on single spaces, where Brigadier lets each argument type read its own text.
        String[] words = line.split(" ", -1);
        CommandNode<S> node = findLiteral(root, words[0]);
        if (node == null) throw new CommandSyntaxException("Unknown command: " + words[0]);
        Map<String, Object> args = new HashMap<>();
        for (int i = 1; i < words.length; i++) {
            CommandNode<S> next = findLiteral(node, words[i]);
            if (next == null) {
                // Tries only the first argument child; Brigadier tries each.
                for (CommandNode<S> child : node.getChildren()) {
                    if (child.isLiteral()) continue;
                    args.put(child.getName(), child.getType().parse(words[i]));
                    next = child;
                    break;
                }
            }
            if (next == null) throw new CommandSyntaxException("Incorrect argument for command: " + words[i]);
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, args));
    }

    private CommandNode<S> findLiteral(CommandNode<S> parent, String word) {
        for (CommandNode<S> child : parent.getChildren()) {
            if (child.isLiteral() && child.getName().equals(word)) return child;
        }
        return null;
    }
}
