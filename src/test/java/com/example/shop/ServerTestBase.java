/*
 * Keeps one running server in a static field that every helper reads. A test must therefore call
 * start before any other helper, and a later start replaces the server for all of them. The
 * helpers act through that server's current player, capture what it prints, count items in a
 * player's inventory, and find entities in the world returned by method_30002 by a substring of
 * their names.
 */
package com.example.shop;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod the way the launcher does and drives it with a player's actions.
 */
abstract class ServerTestBase {
    static MinecraftServer server;

    static MinecraftServer start(Path worldDir) {
        server = MinecraftServer.start(worldDir);
        return server;
    }

    static class_3222 join(String name) {
        return server.join(name);
    }

    /** What the server printed (chat, screens) while the actions ran. */
    static String said(Runnable actions) {
        // System.out is swapped for a buffer while the actions run and put back in finally, so it
        // is restored even if an assertion inside throws. Both ends use UTF-8 so text with §
        // colour codes compares intact.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            actions.run();
        } finally {
            System.setOut(old);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** How many of the item the player carries. */
    static int held(class_3222 p, class_1792 item) {
        int n = 0;
        // Walks every slot the inventory reports through method_5439 and adds up stack sizes, so
        // an item split over several stacks counts in full.
        for (int i = 0; i < p.method_31548().method_5439(); i++) {
            class_1799 s = p.method_31548().method_5438(i);
            if (s.method_31574(item)) n += s.method_7947();
        }
        return n;
    }

    static long count(String nameContains) {
        return server.method_30002().getEntities().stream()
                .filter(e -> e.method_5477().getString().contains(nameContains)).count();
    }

    /**
     * Throws NoSuchElementException when no entity's name contains the text.
     */
    static class_1297 entity(String nameContains) {
        return server.method_30002().getEntities().stream()
                .filter(e -> e.method_5477().getString().contains(nameContains)).findFirst().orElseThrow();
    }
}
