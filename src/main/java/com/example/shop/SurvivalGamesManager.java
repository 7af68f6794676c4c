/*
 * Runs one survival games match at a time. Players either join a two-player queue or start a solo
 * match against bots. startMatch refills the eight centre chests, spreads the queued players on a
 * ring and then clears the queue. It also starts a background thread that clears gameActive after
 * five minutes, and until then gameActive turns away new joins. generateRandomArena picks one of
 * three themes per call, and applyMapTheme uses it to fill each outer surface block.
 */
package com.example.shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class SurvivalGamesManager {

    public static final int ARENA_X = 3000;
    public static final int ARENA_Y = 100; 
    public static final int ARENA_Z = 0;
    public static final int ARENA_RADIUS = 100;

    private static final List<class_3222> multiplayerQueue = new ArrayList<>();
    /**
     * volatile because the sleeping thread started in startMatch writes it while server code reads
     * it.
     */
    private static volatile boolean gameActive = false;

    public static void joinMultiplayerQueue(class_3222 player) {
        if (gameActive) {
            player.method_7353(class_2561.method_43470("§cAn SG match is already in progress!"), true);
            return;
        }
        NetworkManager.refreshQueue(multiplayerQueue, player.method_64396().method_9211());
        if (!multiplayerQueue.contains(player)) {
            multiplayerQueue.add(player);
            player.method_64396().method_9211().method_3760().method_43514(
                class_2561.method_43470("§e" + player.method_5477().getString() + " joined the SG Queue! (" + multiplayerQueue.size() + "/2)").method_27692(class_124.field_1054), false
            );
            // The second joiner starts the match without bots, placing everyone queued.
            if (multiplayerQueue.size() >= 2) {
                startMatch(player.method_64396().method_9225(), false);
            }
        }
    }

    public static void startSoloBotMatch(class_3222 player) {
        if (gameActive) {
            player.method_7353(class_2561.method_43470("§cAn arena is currently in use!"), true);
            return;
        }
        // Replaces anything queued with just this player, so startMatch places one player and adds
        // ten bots.
        multiplayerQueue.clear();
        multiplayerQueue.add(player);
        startMatch(player.method_64396().method_9225(), true);
    }

    private static void startMatch(class_3218 world, boolean withBots) {
        gameActive = true;
        resetCornucopia(world);

        // The step is whole degrees: 2 players get 180 and sit at x 3008 and x 2992. Both callers
        // queue at least one player, so the divisor is never zero.
        int angleStep = 360 / multiplayerQueue.size();
        for (int i = 0; i < multiplayerQueue.size(); i++) {
            class_3222 p = multiplayerQueue.get(i);
            p.method_31548().method_5448(); 

            double rad = Math.toRadians(i * angleStep);
            int spawnRadius = 8;
            double px = ARENA_X + (spawnRadius * Math.cos(rad));
            double pz = ARENA_Z + (spawnRadius * Math.sin(rad));

            p.method_48105(world, px, ARENA_Y + 1, pz, Set.of(), 0.0f, 0.0f, true);
            p.method_7353(class_2561.method_43470("§c§lSURVIVAL GAMES HAS BEGUN!").method_27692(class_124.field_1067), false);
        }

        if (withBots) spawnBots(world, 10);

        multiplayerQueue.clear();
        // In this file gameActive is cleared only here, 300000 ms (five minutes) after the start;
        // players and bots are left where they are.
        new Thread(() -> {
            try { Thread.sleep(300000); } catch (Exception ignored) {} 
            gameActive = false;
        }).start();
    }

    private static void spawnBots(class_3218 world, int count) {
        Random rand = new Random();
        for (int i = 0; i < count; i++) {
            // Each bot gets a random whole-degree angle and a distance of 20 to 89 from the
            // centre, inside the radius-100 walls.
            double rad = Math.toRadians(rand.nextInt(360));
            int dist = 20 + rand.nextInt(70);
            class_1642 bot = new class_1642(class_1299.field_6051, world);
            bot.method_5814(ARENA_X + (dist * Math.cos(rad)), ARENA_Y + 1, ARENA_Z + (dist * Math.sin(rad)));
            bot.method_5665(class_2561.method_43470("§4§lSG Bot"));
            bot.method_5880(true);
            bot.method_6092(new class_1293(class_1294.field_5904, 999999, 0, false, false));
            bot.method_6092(new class_1293(class_1294.field_5910, 999999, 1, false, false));
            bot.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
            bot.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8283));
            world.method_8649(bot);
        }
    }

    private static void resetCornucopia(class_3218 world) {
        Random rand = new Random();
        // Eight chests at 45-degree steps on radius 4; the int casts truncate, so at 45 degrees
        // 3002.83 becomes x 3002 and 2.83 becomes z 2.
        for (int i = 0; i < 360; i += 45) {
            double rad = Math.toRadians(i);
            class_2338 chestPos = new class_2338((int) (ARENA_X + 4 * Math.cos(rad)), ARENA_Y + 1, (int) (ARENA_Z + 4 * Math.sin(rad)));
            world.method_8501(chestPos, class_2246.field_10034.method_9564());
            // The block is set before method_8321 is read, and the pattern match skips filling
            // when the result is not a class_2595.
            if (world.method_8321(chestPos) instanceof class_2595 chest) {
                // After clearing, three independent rolls (1/2, 1/2, 1/3) put items into random
                // slots 0..26; a later roll that hits the same slot overwrites the earlier item.
                chest.method_5448();
                if (rand.nextBoolean()) chest.method_5447(rand.nextInt(27), new class_1799(class_1802.field_8528)); 
                if (rand.nextBoolean()) chest.method_5447(rand.nextInt(27), new class_1799(class_1802.field_8279, 3)); 
                if (rand.nextInt(3) == 0) chest.method_5447(rand.nextInt(27), new class_1799(class_1802.field_8523)); 
            }
        }
    }

    public static void buildSgHub(class_3218 world) {
        for (int x = -15; x <= 15; x++) {
            for (int z = -15; z <= 15; z++) {
                // This hub is centred on PvpManager's SG_HUB_X, not at ARENA_X.
                class_2338 pos = new class_2338(PvpManager.SG_HUB_X + x, 250, PvpManager.SG_HUB_Z + z);
                // Border columns get one block plus three of another above it, forming a 3-high
                // wall; inner columns get a third block.
                if (x==-15 || x==15 || z==-15 || z==15) {
                    world.method_8501(pos, class_2246.field_10540.method_9564());
                    for (int h = 1; h < 4; h++) world.method_8501(pos.method_10086(h), class_2246.field_27115.method_9564());
                } else world.method_8501(pos, class_2246.field_28892.method_9564());
            }
        }
        PvpManager.spawnNPC(world, PvpManager.SG_HUB_X - 4, 251, PvpManager.SG_HUB_Z, "§a§lPlay Solo SG (Bots)", class_1802.field_8470);
        PvpManager.spawnNPC(world, PvpManager.SG_HUB_X + 4, 251, PvpManager.SG_HUB_Z, "§e§lJoin Multi SG", class_1802.field_8575);
        PvpManager.spawnNPC(world, PvpManager.SG_HUB_X, 251, PvpManager.SG_HUB_Z - 5, "§c§lReturn to Hub", class_1802.field_8833);
    }

    public static void generateRandomArena(class_3218 world) {
        // Chosen once per call, so the whole arena shares one theme.
        int mapType = new Random().nextInt(3);
        for (int x = -ARENA_RADIUS; x <= ARENA_RADIUS; x++) {
            for (int z = -ARENA_RADIUS; z <= ARENA_RADIUS; z++) {
                class_2338 floor = new class_2338(ARENA_X + x, ARENA_Y - 1, ARENA_Z + z);
                class_2338 surface = new class_2338(ARENA_X + x, ARENA_Y, ARENA_Z + z);
                world.method_8501(floor, class_2246.field_9987.method_9564());
                
                // The outer ring gets a surface block and 19 more above it; the 21 by 21 centre
                // holding the chests and spawn ring gets one plain block; everything else is
                // themed.
                if (Math.abs(x) == ARENA_RADIUS || Math.abs(z) == ARENA_RADIUS) {
                    world.method_8501(surface, class_2246.field_9987.method_9564());
                    for (int h=1; h<20; h++) world.method_8501(surface.method_10086(h), class_2246.field_10033.method_9564());
                } else if (Math.abs(x) <= 10 && Math.abs(z) <= 10) {
                    world.method_8501(surface, class_2246.field_10056.method_9564());
                } else {
                    applyMapTheme(world, surface, mapType);
                }
            }
        }
    }

    private static void applyMapTheme(class_3218 world, class_2338 pos, int mapType) {
        Random rand = new Random();
        // Theme 0 splits the surface 50/50 with a 1-in-60 chance of a 5-high column capped at
        // height 6; theme 1 splits it 1 in 4 with a 1-in-80 chance of a 3-high column; otherwise 1
        // in 3 with a 1-in-100 chance of a 7-high column.
        if (mapType == 0) {
            world.method_8501(pos, rand.nextBoolean() ? class_2246.field_10219.method_9564() : class_2246.field_10520.method_9564());
            if (rand.nextInt(60) == 0) {
                for (int t=1; t<6; t++) world.method_8501(pos.method_10086(t), class_2246.field_10431.method_9564());
                world.method_8501(pos.method_10086(6), class_2246.field_10503.method_9564());
            }
        } else if (mapType == 1) {
            world.method_8501(pos, rand.nextInt(4) == 0 ? class_2246.field_10467.method_9564() : class_2246.field_10102.method_9564());
            if (rand.nextInt(80) == 0) {
                for (int t=1; t<4; t++) world.method_8501(pos.method_10086(t), class_2246.field_10292.method_9564());
            }
        } else {
            world.method_8501(pos, rand.nextInt(3) == 0 ? class_2246.field_10491.method_9564() : class_2246.field_27879.method_9564());
            if (rand.nextInt(100) == 0) {
                for (int t=1; t<8; t++) world.method_8501(pos.method_10086(t), class_2246.field_10225.method_9564());
            }
        }
    }
}
