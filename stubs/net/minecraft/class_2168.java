// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, and where.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Carries no position or permission level, unlike the game's source.
 */
public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3218 world, class_3222 player) { this.server = server; this.world = world; this.player = player; }
    public MinecraftServer method_9211() { return server; }
    public class_3218 method_9225() { return world; }
    public class_3222 method_44023() { return player; }
}
