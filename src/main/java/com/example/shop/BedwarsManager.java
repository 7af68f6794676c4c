/*
 * Runs the Bedwars mode: players queue for a match, a solo match fills the empty bases with bots,
 * and startMatch clears and teleports up to four players onto the arena's base islands.
 * generateRandomArena builds the islands and records generator positions, which tickGenerators
 * reads on every server tick to drop resources. Shared static state ties these together: the
 * queue, the three generator lists, gameActive and tickCounter. registerShopInteract opens
 * BedwarsShopGui when a player uses an entity whose name contains ITEM SHOP.
 */
package com.example.shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class BedwarsManager {
    /**
     * Players waiting for a multiplayer match, in join order. The index a player holds when
     * startMatch runs picks their spawn base, and the list is emptied at the end of every
     * startMatch.
     */
    private static final List<class_3222> queue = new ArrayList<>();
    
    // Resource generator positions
    private static final List<class_2338> ironGoldGens = new ArrayList<>();
    /**
     * Filled only by generateRandomArena and read by tickGenerators, so no resources drop until
     * the arena has been generated.
     */
    private static final List<class_2338> diamondGens = new ArrayList<>();
    private static final List<class_2338> emeraldGens = new ArrayList<>();
    
    /**
     * Blocks both entry points while true. It is set by startMatch and cleared by the timer thread
     * that startMatch starts, so it is volatile for that cross-thread write.
     */
    private static volatile boolean gameActive = false;
    /**
     * Counts tickGenerators calls. Each resource type fires when this count is a multiple of its
     * interval.
     */
    private static int tickCounter = 0;

    public static final int BW_HUB_X = 4000;
    public static final int BW_HUB_Y = 250;
    public static final int BW_HUB_Z = 0;

    /**
     * Arena centre. Island and spawn positions are offsets from it, with Y the surface layer and Y
     * + 1 the standing level.
     */
    public static final int BW_ARENA_X = 5000;
    public static final int BW_ARENA_Y = 100;
    public static final int BW_ARENA_Z = 0;

    /**
     * A player already in the queue gets no message and no second entry. The match starts in the
     * world of the player who brings the count to 4, so that world hosts everyone.
     */
    public static void joinMultiplayerQueue(class_3222 player) {
        if (gameActive) {
            player.method_7353(class_2561.method_43470("§cMatch in progress!"), true);
            return;
        }
        NetworkManager.refreshQueue(queue, player.method_64396().method_9211());
        if (!queue.contains(player)) {
            queue.add(player);
            player.method_64396().method_9211().method_3760().method_43514(
                    class_2561.method_43470("§e" + player.method_5477().getString() + " joined Bedwars! (" + queue.size() + "/4)")
                            .method_27692(class_124.field_1054), false);

            // Example: with three waiting, a fourth join makes the size 4, and startMatch runs
            // without bots.
            if (queue.size() >= 4) {
                startMatch(player.method_64396().method_9225(), false);
            }
        }
    }

    /**
     * Discards anyone in the multiplayer queue, so the caller plays alone on base 0 and startMatch
     * spawns bots on bases 1 to 3.
     */
    public static void startSoloBotMatch(class_3222 player) {
        if (gameActive) {
            player.method_7353(class_2561.method_43470("§cMatch in progress!"), true);
            return;
        }
        queue.clear();
        queue.add(player);
        startMatch(player.method_64396().method_9225(), true);
    }

    private static void startMatch(class_3218 world, boolean withBots) {
        gameActive = true;
        // Same order as bases in generateRandomArena, so queue index i spawns on base island i.
        // For example, index 0 lands at (5000, 101, 80).
        int[][] offsets = { { 0, 80 }, { 0, -80 }, { 80, 0 }, { -80, 0 } };

        for (int i = 0; i < queue.size() && i < 4; i++) {
            class_3222 p = queue.get(i);
            // Inventories are cleared before the teleport, so nothing carried in reaches the
            // arena.
            p.method_31548().method_5448();
            p.method_48105(world, BW_ARENA_X + offsets[i][0], BW_ARENA_Y + 1, BW_ARENA_Z + offsets[i][1], Set.of(), 0, 0, true);
            p.method_7353(
                    class_2561.method_43470("§e§lBEDWARS HAS BEGUN! Protect your bed!").method_27692(class_124.field_1067),
                    false);
        }

        if (withBots) {
            // Bots start at queue.size(); with one player, that means indices 1, 2 and 3.
            for (int i = queue.size(); i < 4; i++) {
                class_1642 bot = new class_1642(class_1299.field_6051, world);
                bot.method_5814(BW_ARENA_X + offsets[i][0], BW_ARENA_Y + 1, BW_ARENA_Z + offsets[i][1]);
                bot.method_5665(class_2561.method_43470("§4§lBW Bot"));
                bot.method_5880(true);
                bot.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8091));
                world.method_8649(bot);
            }
        }

        // Cleared only after the bots are placed, because the bot loop starts from queue.size().
        queue.clear();

        // Match automatically ends after 10 minutes (600,000 ms)
        new Thread(() -> {
            try {
                // The sleep runs on its own thread so the caller is not blocked. If the sleep is
                // interrupted, the catch falls through and gameActive is cleared early.
                Thread.sleep(600000);
            } catch (Exception ignored) {
            }
            gameActive = false;
        }).start();
    }

    // Build the Bedwars hub platform and its NPCs
    public static void buildBwHub(class_3218 world) {
        // Fills a 31 x 31 square, from -15 to 15 on each axis, at BW_HUB_Y.
        for (int x = -15; x <= 15; x++) {
            for (int z = -15; z <= 15; z++) {
                class_2338 pos = new class_2338(BW_HUB_X + x, BW_HUB_Y, BW_HUB_Z + z);
                world.method_8501(pos, class_2246.field_10611.method_9564());
            }
        }

        // Each NPC is spawned through PvpManager.spawnNPC one block above the platform: 4 blocks
        // west of centre, 4 east, and 5 north.
        PvpManager.spawnNPC(world, BW_HUB_X - 4, BW_HUB_Y + 1, BW_HUB_Z, "§a§lPlay Solo Bedwars", class_1802.field_8470);
        PvpManager.spawnNPC(world, BW_HUB_X + 4, BW_HUB_Y + 1, BW_HUB_Z, "§e§lJoin Multi Bedwars", class_1802.field_8575);
        PvpManager.spawnNPC(world, BW_HUB_X, BW_HUB_Y + 1, BW_HUB_Z - 5, "§c§lReturn to Hub", class_1802.field_8833);
    }

    // Map arena generator
    public static void generateRandomArena(class_3218 world) {
        // Clearing first stops repeated calls from duplicating generators; blocks already placed
        // are simply overwritten.
        ironGoldGens.clear();
        diamondGens.clear();
        emeraldGens.clear();

        // Center Island
        buildIsland(world, 0, 0, class_2246.field_10234, 8);
        // The single emerald generator stands one block above the centre island.
        emeraldGens.add(new class_2338(BW_ARENA_X, BW_ARENA_Y + 1, BW_ARENA_Z));

        // Diamond islands
        int[][] mids = { { 40, 40 }, { 40, -40 }, { -40, 40 }, { -40, -40 } };
        for (int[] mid : mids) {
            buildIsland(world, mid[0], mid[1], class_2246.field_10201, 4);
            // Each diamond island gets a generator one block above its centre.
            diamondGens.add(new class_2338(BW_ARENA_X + mid[0], BW_ARENA_Y + 1, BW_ARENA_Z + mid[1]));
        }

        // Base islands
        int[][] bases = { { 0, 80 }, { 0, -80 }, { 80, 0 }, { -80, 0 } };
        // mats[i] pairs with bases[i], so each base gets its own block.
        class_2248[] mats = { class_2246.field_10328, class_2246.field_10409, class_2246.field_10526, class_2246.field_10143 };
        for (int i = 0; i < 4; i++) {
            buildIsland(world, bases[i][0], bases[i][1], mats[i], 6);
            // The iron/gold generator sits 3 blocks toward +Z from the base centre, while the
            // shopkeeper stands at (+2.5, -2.5).
            ironGoldGens.add(new class_2338(BW_ARENA_X + bases[i][0], BW_ARENA_Y + 1, BW_ARENA_Z + bases[i][1] + 3));

            // Place shopkeep NPC
            class_1646 shopkeeper = new class_1646(class_1299.field_6077, world);
            // registerShopInteract matches on this custom name, so the name and that check must
            // change together.
            shopkeeper.method_5977(true);
            shopkeeper.method_5665(class_2561.method_43470("§a§lITEM SHOP"));
            shopkeeper.method_5880(true);
            shopkeeper.method_5814(BW_ARENA_X + bases[i][0] + 2.5, BW_ARENA_Y + 1, BW_ARENA_Z + bases[i][1] - 2.5);
            world.method_8649(shopkeeper);
        }
    }

    /**
     * Places a filled disc of block in the arena plane, centred at offset (ox, oz). A column is
     * included when x² + z² <= radius²: for radius 4, (4, 0) is set (16) but (3, 3) is not (18).
     */
    private static void buildIsland(class_3218 world, int ox, int oz, class_2248 block, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x * x + z * z <= radius * radius) {
                    world.method_8501(new class_2338(BW_ARENA_X + ox + x, BW_ARENA_Y, BW_ARENA_Z + oz + z),
                            block.method_9564());
                }
            }
        }
    }

    // Drops generator resources on fixed tick intervals
    public static void tickGenerators(class_3218 world) {
        // Must run once per server tick for the stated intervals to hold. At tick 600, for
        // example, iron, diamond and emerald drop but gold does not, since 600 % 80 is 40.
        tickCounter++;

        // Iron & Gold (every 1 sec, Gold every 4 sec)
        if (tickCounter % 20 == 0) {
            // Gold rides on the iron pass, so it drops only on ticks that are multiples of both 20
            // and 80.
            boolean spawnGold = (tickCounter % 80 == 0);
            for (class_2338 pos : ironGoldGens) {
                // Drops are centred on the block (+0.5) at the generator's Y.
                world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, new class_1799(class_1802.field_8620)));
                if (spawnGold) {
                    world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, new class_1799(class_1802.field_8695)));
                }
            }
        }

        // Diamonds (every 15 sec)
        if (tickCounter % 300 == 0) {
            for (class_2338 pos : diamondGens) {
                world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, new class_1799(class_1802.field_8477)));
            }
        }

        // Emeralds (every 30 sec)
        if (tickCounter % 600 == 0) {
            for (class_2338 pos : emeraldGens) {
                world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, new class_1799(class_1802.field_8687)));
            }
        }
    }

    // Register item Merchants interface
    public static void registerShopInteract() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Passes on the client side so that the server handles the interaction.
            if (world.method_8608())
                return class_1269.field_5811;

            // Matches by substring because formatting codes precede ITEM SHOP in the shopkeepers'
            // names, so an equals check would fail.
            if (entity instanceof class_1646 && entity.method_5797() != null
                    && entity.method_5797().getString().contains("ITEM SHOP")) {
                if (player instanceof class_3222 sPlayer) {
                    sPlayer.method_17355(new class_747(
                            (syncId, inv, p) -> new BedwarsShopGui(syncId, inv),
                            class_2561.method_43470("Bedwars Item Merchant")));
                }
                // Returns success even when the player is not a server player, so nothing else
                // handles an ITEM SHOP entity.
                return class_1269.field_5814;
            }
            // Passing lets other handlers and the default behaviour run for every other entity.
            return class_1269.field_5811;
        });
    }
}
