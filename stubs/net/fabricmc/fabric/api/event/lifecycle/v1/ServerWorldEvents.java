// Stand-in for Fabric API's ServerWorldEvents: a world loaded by the server.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class ServerWorldEvents {
    public static final Event<Load> LOAD = new Event<>(ls -> (server, world) -> ls.forEach(l -> l.onWorldLoad(server, world)));

    public interface Load { void onWorldLoad(MinecraftServer server, class_3218 world); }
}
