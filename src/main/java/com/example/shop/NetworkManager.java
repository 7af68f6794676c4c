/*
 * Moves players between the central hub and the minigame areas according to a mode string kept in
 * InventoryState. A server-tick listener watches hub players for entry into one of six portal
 * spots, sets the new mode and teleports them. A respawn listener reads the stored mode and sends
 * the respawned player back to that mode's area through respawnToMinigame. Both paths use the same
 * target coordinates, and the mace mode also hands out a fixed kit each time. refreshQueue
 * re-resolves queued player objects by UUID.
 */
package com.example.shop;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class NetworkManager {

    public static void registerNetworkEvents() {
        // Respawn handling
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            String mode = InventoryState.getPlayerMode(newPlayer);
            respawnToMinigame(newPlayer, newPlayer.method_64396().method_9225(), mode);
        });

        // Check for portal teleports when players step into minigame portals in the hub
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                if (InventoryState.getPlayerMode(player).equals("HUB")) {
                    class_2338 pos = player.method_24515();
                    class_3218 world = player.method_64396().method_9225();

                    // Sword Portal
                    if (pos.method_10262(new class_2338(0, 251, -24)) < 6.0) {
                        // The mode is switched before the teleport; once it is no longer HUB, the
                        // player drops out of this check on later ticks and is not sent again.
                        InventoryState.switchMode(player, "SWORD");
                        player.method_48105(world, PvpManager.SWORD_ARENA_X, 101, 0, Set.of(), 0F, 0F, true);
                    }
                    // Bedwars Portal
                    else if (pos.method_10262(new class_2338(24, 251, 0)) < 6.0) {
                        InventoryState.switchMode(player, "BEDWARS");
                        player.method_48105(world, BedwarsManager.BW_HUB_X, BedwarsManager.BW_HUB_Y + 1, BedwarsManager.BW_HUB_Z, Set.of(), 0F, 0F, true);
                    }
                    // Survival Games Portal
                    else if (pos.method_10262(new class_2338(-24, 251, 0)) < 6.0) {
                        InventoryState.switchMode(player, "SG");
                        player.method_48105(world, PvpManager.SG_HUB_X, 251, PvpManager.SG_HUB_Z, Set.of(), 0F, 0F, true);
                    }
                    // Mace Portal
                    else if (pos.method_10262(new class_2338(-8, 251, 24)) < 6.0) {
                        InventoryState.switchMode(player, "MACE");
                        player.method_48105(world, MaceSurvivalManager.MACE_HUB_X, 101, MaceSurvivalManager.MACE_HUB_Z, Set.of(), 0F, 0F, true);
                        // The kit is given after the teleport, as in the MACE branch of
                        // respawnToMinigame, so entering and respawning start with the same items.
                        giveMaceDeathKit(player);
                    }
                    // Soccer Portal
                    else if (pos.method_10262(new class_2338(0, 251, 24)) < 6.0) {
                        InventoryState.switchMode(player, "SOCCER");
                        player.method_48105(world, SoccerManager.SOCCER_HUB_X, 251, SoccerManager.SOCCER_HUB_Z, Set.of(), 0F, 0F, true);
                    }
                    // Survival Shop Portal
                    else if (pos.method_10262(new class_2338(8, 251, 24)) < 6.0) {
                        InventoryState.switchMode(player, "SHOP_SURVIVAL");
                        player.method_48105(world, ShopSurvivalManager.SHOP_HUB_X, ShopSurvivalManager.SHOP_HUB_Y + 1, ShopSurvivalManager.SHOP_HUB_Z, Set.of(), 0F, 0F, true);
                    }
                }
            }
        });
    }

    /**
     * These targets repeat the portal teleports above, so moving an arena means changing both
     * places. mode must not be null, because a Java switch on a null String throws
     * NullPointerException.
     */
    public static void respawnToMinigame(class_3222 newPlayer, class_3218 world, String mode) {
        switch (mode) {
            case "SWORD" -> newPlayer.method_48105(world, PvpManager.SWORD_ARENA_X, 101, 0, Set.of(), 0F, 0F, true);
            case "SG" -> newPlayer.method_48105(world, PvpManager.SG_HUB_X, 251, PvpManager.SG_HUB_Z, Set.of(), 0F, 0F, true);
            case "BEDWARS" -> newPlayer.method_48105(world, BedwarsManager.BW_HUB_X, BedwarsManager.BW_HUB_Y + 1, BedwarsManager.BW_HUB_Z, Set.of(), 0F, 0F, true);
            case "SHOP_SURVIVAL" -> newPlayer.method_48105(world, ShopSurvivalManager.SHOP_HUB_X, ShopSurvivalManager.SHOP_HUB_Y + 1, ShopSurvivalManager.SHOP_HUB_Z, Set.of(), 0F, 0F, true);
            case "SOCCER" -> newPlayer.method_48105(world, SoccerManager.SOCCER_HUB_X, 251, SoccerManager.SOCCER_HUB_Z, Set.of(), 0F, 0F, true);
            case "MACE" -> {
                newPlayer.method_48105(world, MaceSurvivalManager.MACE_HUB_X, 101, MaceSurvivalManager.MACE_HUB_Z, Set.of(), 0F, 0F, true);
                giveMaceDeathKit(newPlayer);
            }
            // HUB and any unrecognised mode land here, one block above PvpManager.HUB_Y.
            default -> newPlayer.method_48105(world, PvpManager.HUB_X, PvpManager.HUB_Y + 1, PvpManager.HUB_Z, Set.of(), 0F, 0F, true);
        }
    }

    /**
     * Looks a match queue's players up again by UUID: one who disconnected is dropped and one who
     * respawned is replaced by the new player object.
     */
    public static void refreshQueue(List<class_3222> queue, MinecraftServer server) {
        // Order matters: replaceAll can map an entry to null and removeIf then drops it, so [A, B]
        // where B has left becomes [A', null] and then [A'].
        queue.replaceAll(p -> server.method_3760().method_14602(p.method_5667()));
        queue.removeIf(p -> p == null);
    }

    /**
     * method_5448 on the inventory runs before any item is added; ten stacks then go to
     * method_7394, each of one item except 32 of field_49098 and 16 of field_8176. field_49814 is
     * also the item shown by the mace shop NPC and is priced at 30000.0 in PriceList.
     */
    public static void giveMaceDeathKit(class_3222 player) {
        player.method_31548().method_5448();
        player.method_31548().method_7394(new class_1799(class_1802.field_8283));
        player.method_31548().method_7394(new class_1799(class_1802.field_8873));
        player.method_31548().method_7394(new class_1799(class_1802.field_8218));
        player.method_31548().method_7394(new class_1799(class_1802.field_8313));
        player.method_31548().method_7394(new class_1799(class_1802.field_8528));
        player.method_31548().method_7394(new class_1799(class_1802.field_8062));
        player.method_31548().method_7394(new class_1799(class_1802.field_8387));
        player.method_31548().method_7394(new class_1799(class_1802.field_49814));
        player.method_31548().method_7394(new class_1799(class_1802.field_49098, 32));
        player.method_31548().method_7394(new class_1799(class_1802.field_8176, 16));
    }
}
