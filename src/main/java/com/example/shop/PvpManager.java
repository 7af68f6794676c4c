/*
 * Routes clicks on named entities to kit, match and shop actions, and builds the hub and sword
 * arena the first time a world loads. registerEvents installs two callbacks: attacking a named
 * entity previews a kit or blocks hits on a class_1657 inside a safe square, and using one
 * dispatches on substrings of its name. The phrases those callbacks match are the ones spawnNPC
 * gives the arena entities, so renaming either side breaks the link. Preview and claim both get
 * kit contents from getKitItems, and claims are rate limited by per-player timestamps kept in
 * KitState.
 */
package com.example.shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_747;
import net.minecraft.class_7924;

public class PvpManager {
    /**
     * Hub centre: the hub floor is laid at HUB_Y and return-to-hub moves land one block above it,
     * while the safe-zone test ignores height.
     */
    public static final int HUB_X = 0;
    public static final int HUB_Y = 250;
    public static final int HUB_Z = 0;
    /**
     * Centre x of the sword arena; the arena sits at z = 0, so isInSafeZone and buildSwordArena
     * both use 0 for its z.
     */
    public static final int SWORD_ARENA_X = 1000;
    /**
     * SG_HUB_X and SG_HUB_Z feed only the 31x31 safe square in isInSafeZone here;
     * SurvivalGamesManager builds that hub.
     */
    public static final int SG_HUB_X = 2000;
    public static final int SG_HUB_Y = 100;
    public static final int SG_HUB_Z = 0;

    public static void registerEvents() {
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Both callbacks return class_1269.field_5811 whenever they act on nothing, and
            // class_1269.field_5814 once this code has handled the click.
            if (world.method_8608()) return class_1269.field_5811;
            if (entity.method_5797() != null) {
                String name = entity.method_5797().getString();
                // Kit entities open a preview on attack, and the handler returns the handled
                // value; this check runs before the safe-zone test, so it applies wherever the
                // entity stands and whatever its type.
                if (name.contains("Kit")) {
                    previewKit((class_3222) player, parseKitType(name));
                    return class_1269.field_5814;
                }
            }
            // Only the target's position is tested: a class_1657 inside a safe square is protected
            // even when the attacker stands outside it, and a target outside one is not.
            if (entity instanceof class_1657 && isInSafeZone(entity.method_24515())) {
                player.method_7353(class_2561.method_43470("§cPvP is disabled in the safe zone!"), true);
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.method_8608()) return class_1269.field_5811;
            // Unlike the attack handler, this one checks the player type before casting, and
            // unnamed entities fall through to the unhandled result.
            if (entity.method_5797() != null && player instanceof class_3222 sPlayer) {
                String name = entity.method_5797().getString();
                System.out.println("DEBUG: NPC Clicked -> " + name);
                // Matching is by substring in this order, so names may carry formatting codes such
                // as the §b§l prefixes spawnNPC receives, and a name containing "Kit" wins over
                // every later phrase.
                if (name.contains("Kit")) {
                    claimKit(sPlayer, parseKitType(name));
                    return class_1269.field_5814;
                } else if (name.contains("Return to Hub")) {
                    InventoryState.switchMode(sPlayer, "HUB");
                    // Lands one block above the hub floor at HUB_Y, directly over the marker block
                    // that buildWalledPortalHub places at the hub centre.
                    sPlayer.method_48105((class_3218) world, HUB_X, HUB_Y + 1, HUB_Z, Set.of(), 0.0f, 0.0f, true);
                    return class_1269.field_5814;
                } else if (name.contains("Play Solo Bedwars")) {
                    BedwarsManager.startSoloBotMatch(sPlayer);
                    return class_1269.field_5814;
                } else if (name.contains("Join Multi Bedwars")) {
                    BedwarsManager.joinMultiplayerQueue(sPlayer);
                    return class_1269.field_5814;
                } else if (name.contains("Play Solo SG")) {
                    SurvivalGamesManager.startSoloBotMatch(sPlayer);
                    return class_1269.field_5814;
                } else if (name.contains("Join Multi SG")) {
                    SurvivalGamesManager.joinMultiplayerQueue(sPlayer);
                    return class_1269.field_5814;
                } else if (name.contains("Play Solo Soccer")) {
                    SoccerManager.startMatch(sPlayer, 3);
                    return class_1269.field_5814;
                } else if (name.contains("Join Multi Soccer")) {
                    SoccerManager.joinQueue(sPlayer);
                    return class_1269.field_5814;
                } else if (name.contains("Item Shop")) {
                    // A new ShopGui is built for each click; the factory uses the sync id and
                    // inventory and ignores its third argument.
                    sPlayer.method_17355(new class_747((syncId, inv, p) -> new ShopGui(syncId, inv), class_2561.method_43470("Item Shop")));
                    return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        });
    }
    /**
     * Maps a clicked name to one of the five kit keys used by getKitItems and claimKit; the
     * earliest listed word wins, and any name lacking the first four words, such as "§7§lTank
     * Kit", falls back to TANK.
     */
    private static String parseKitType(String name) {
        if (name.contains("Hourly")) return "HOURLY";
        if (name.contains("Daily")) return "DAILY";
        if (name.contains("Weekly")) return "WEEKLY";
        if (name.contains("Archer")) return "ARCHER";
        return "TANK";
    }
    /**
     * Tests only x and z against fixed inclusive squares, so height is ignored. For example (25,
     * 0, -25) is inside the hub square because both offsets equal 25, while (26, 0, 0) fails the
     * hub test and, being far from 1000 and 2000, the next two as well.
     */
    public static boolean isInSafeZone(class_2338 pos) {
        if (Math.abs(pos.method_10263() - HUB_X) <= 25 && Math.abs(pos.method_10260() - HUB_Z) <= 25) return true;
        // Same 51x51 square as the checkerboard centre of buildSwordArena, which is where the kit
        // NPCs stand.
        if (Math.abs(pos.method_10263() - SWORD_ARENA_X) <= 25 && Math.abs(pos.method_10260() - 0) <= 25) return true;
        if (Math.abs(pos.method_10263() - SG_HUB_X) <= 15 && Math.abs(pos.method_10260() - SG_HUB_Z) <= 15) return true;
        // This is the 31x31 Bedwars hub platform.
        if (Math.abs(pos.method_10263() - BedwarsManager.BW_HUB_X) <= 15 && Math.abs(pos.method_10260() - BedwarsManager.BW_HUB_Z) <= 15) return true;
        return false;
    }
    /**
     * Builds new stacks on every call, so preview and claim never share stack objects, and a type
     * outside the five cases returns an empty list. HOURLY, DAILY, WEEKLY and ARCHER yield seven
     * stacks each and TANK six; HOURLY is the only case that never uses the registry.
     */
    private static List<class_1799> getKitItems(class_3222 player, String type) {
        List<class_1799> items = new ArrayList<>();
        var registry = player.method_64396().method_9211().method_30611().method_30530(class_7924.field_41265);
        switch (type) {
            case "HOURLY":
                items.add(new class_1799(class_1802.field_8743));
                items.add(new class_1799(class_1802.field_8523));
                items.add(new class_1799(class_1802.field_8396));
                items.add(new class_1799(class_1802.field_8660));
                items.add(new class_1799(class_1802.field_8802));
                items.add(new class_1799(class_1802.field_8463, 4));
                items.add(new class_1799(class_1802.field_8176, 16));
                break;
            case "DAILY":
                class_1799 helmetDaily = new class_1799(class_1802.field_8805);
                // The same class_1893.field_9111 entry is applied to all four DAILY pieces at 1,
                // while WEEKLY applies it at 2 and TANK at 3, each to two pieces.
                helmetDaily.method_7978(registry.method_46747(class_1893.field_9111), 1);
                class_1799 chestDaily = new class_1799(class_1802.field_8058);
                chestDaily.method_7978(registry.method_46747(class_1893.field_9111), 1);
                class_1799 legsDaily = new class_1799(class_1802.field_8348);
                legsDaily.method_7978(registry.method_46747(class_1893.field_9111), 1);
                class_1799 bootsDaily = new class_1799(class_1802.field_8285);
                bootsDaily.method_7978(registry.method_46747(class_1893.field_9111), 1);
                items.add(helmetDaily);
                items.add(chestDaily);
                items.add(legsDaily);
                items.add(bootsDaily);
                items.add(new class_1799(class_1802.field_8802));
                items.add(new class_1799(class_1802.field_8463, 8));
                items.add(new class_1799(class_1802.field_8176, 32));
                break;
            case "WEEKLY":
                class_1799 chestW = new class_1799(class_1802.field_8058);
                chestW.method_7978(registry.method_46747(class_1893.field_9111), 2);
                class_1799 legsW = new class_1799(class_1802.field_8348);
                legsW.method_7978(registry.method_46747(class_1893.field_9111), 2);
                class_1799 swordW = new class_1799(class_1802.field_8802);
                swordW.method_7978(registry.method_46747(class_1893.field_9118), 1);
                items.add(new class_1799(class_1802.field_8805));
                items.add(chestW);
                items.add(legsW);
                items.add(new class_1799(class_1802.field_8285));
                items.add(swordW);
                items.add(new class_1799(class_1802.field_8463, 16));
                items.add(new class_1799(class_1802.field_8176, 64));
                break;
            case "ARCHER":
                // The bow stack receives two entries, field_9103 at 2 and field_9116 at 1, and is
                // added after the five plain stacks.
                class_1799 bow = new class_1799(class_1802.field_8102);
                bow.method_7978(registry.method_46747(class_1893.field_9103), 2);
                bow.method_7978(registry.method_46747(class_1893.field_9116), 1);
                items.add(new class_1799(class_1802.field_8283));
                items.add(new class_1799(class_1802.field_8873));
                items.add(new class_1799(class_1802.field_8218));
                items.add(new class_1799(class_1802.field_8313));
                items.add(new class_1799(class_1802.field_8371));
                items.add(bow);
                items.add(new class_1799(class_1802.field_8107, 64));
                break;
            case "TANK":
                class_1799 tankChest = new class_1799(class_1802.field_8523);
                tankChest.method_7978(registry.method_46747(class_1893.field_9111), 3);
                class_1799 tankLegs = new class_1799(class_1802.field_8396);
                tankLegs.method_7978(registry.method_46747(class_1893.field_9111), 3);
                items.add(new class_1799(class_1802.field_8743));
                items.add(tankChest);
                items.add(tankLegs);
                items.add(new class_1799(class_1802.field_8660));
                items.add(new class_1799(class_1802.field_8802));
                items.add(new class_1799(class_1802.field_8463, 6));
                break;
        }
        return items;
    }

    /**
     * Shows a kit without giving anything: the item list is built inside the factory lambda when
     * the menu is created, and the title uses the parsed key, e.g. "Preview: ARCHER Kit".
     */
    public static void previewKit(class_3222 player, String type) {
        player.method_17355(new class_747((syncId, inv, p) -> new KitPreviewGui(syncId, inv, getKitItems(player, type)),
                class_2561.method_43470("Preview: " + type + " Kit")));
    }

    /**
     * A player with no stored time gets 0 from getOrDefault, so their first claim of any kit
     * passes its cooldown test.
     */
    public static void claimKit(class_3222 player, String type) {
        KitState state = KitState.getServerState(player.method_64396().method_9211());
        long current = System.currentTimeMillis();

        // Cooldowns are in milliseconds: 3,600,000 is one hour, used by HOURLY, ARCHER and TANK,
        // 86,400,000 is one day and 604,800,000 is seven days. A HOURLY claim at T followed by one
        // at T + 1,800,000 gives 1,800,000 < 3,600,000 and is refused, while at T + 3,600,000 the
        // difference equals the limit and passes.
        if (type.equals("HOURLY") && current - state.lastHourly.getOrDefault(player.method_5667(), 0L) < 3600000L) {
            player.method_7353(class_2561.method_43470("§cWait an hour!"), true);
            return;
        }
        if (type.equals("DAILY") && current - state.lastDaily.getOrDefault(player.method_5667(), 0L) < 86400000L) {
            player.method_7353(class_2561.method_43470("§cWait a day!"), true);
            return;
        }
        if (type.equals("WEEKLY") && current - state.lastWeekly.getOrDefault(player.method_5667(), 0L) < 604800000L) {
            player.method_7353(class_2561.method_43470("§cWait a week!"), true);
            return;
        }
        if (type.equals("ARCHER") && current - state.lastArcher.getOrDefault(player.method_5667(), 0L) < 3600000L) {
            player.method_7353(class_2561.method_43470("§cWait an hour!"), true);
            return;
        }
        if (type.equals("TANK") && current - state.lastTank.getOrDefault(player.method_5667(), 0L) < 3600000L) {
            player.method_7353(class_2561.method_43470("§cWait an hour!"), true);
            return;
        }

        // Each type has its own map, so claiming one kit leaves the others' timers untouched; the
        // final else covers TANK and any other string.
        if (type.equals("HOURLY")) state.lastHourly.put(player.method_5667(), current);
        else if (type.equals("DAILY")) state.lastDaily.put(player.method_5667(), current);
        else if (type.equals("WEEKLY")) state.lastWeekly.put(player.method_5667(), current);
        else if (type.equals("ARCHER")) state.lastArcher.put(player.method_5667(), current);
        else state.lastTank.put(player.method_5667(), current);

        // Items are handed out after the timestamp is set, so a second click in the same tick is
        // rejected. Items that do not fit the inventory are dropped at the player's feet.
        for (class_1799 item : getKitItems(player, type)) player.method_31548().method_7398(item);
        // Runs once per successful claim, after both the timestamp and the items; refused claims
        // return earlier and change no state.
        state.method_80();
        player.method_7353(class_2561.method_43470("§aKit claimed successfully!"), true);
    }

    /**
     * Can run on every load: the presence of one block decides whether all ten builders run, so a
     * world without that block has every builder run again over whatever stands there.
     */
    public static void initializeWorld(class_3218 world) {
        // The marker block at the hub centre shows the world has already been built
        if (!world.method_8320(new class_2338(HUB_X, HUB_Y, HUB_Z)).method_27852(class_2246.field_10201)) {
            buildWalledPortalHub(world);
            buildSwordArena(world);
            SurvivalGamesManager.buildSgHub(world);
            SurvivalGamesManager.generateRandomArena(world);
            BedwarsManager.buildBwHub(world);
            BedwarsManager.generateRandomArena(world);
            MaceSurvivalManager.buildMaceHub(world);
            ShopSurvivalManager.buildShopHub(world);
            SoccerManager.buildSoccerHub(world);
            SoccerManager.generateArena(world);
        }
    }

    private static void buildWalledPortalHub(class_3218 world) {
        // Offsets run from -25 to 25, a 51x51 square matching the hub safe zone; edge cells get a
        // ten-block column from HUB_Y to HUB_Y + 9 and inner cells a one-block floor at HUB_Y.
        for (int x = -25; x <= 25; x++) {
            for (int z = -25; z <= 25; z++) {
                class_2338 pos = new class_2338(HUB_X + x, HUB_Y, HUB_Z + z);
                if (x == -25 || x == 25 || z == -25 || z == 25) {
                    for (int h = 0; h < 10; h++) world.method_8501(pos.method_10086(h), class_2246.field_10540.method_9564());
                } else {
                    world.method_8501(pos, class_2246.field_23868.method_9564());
                }
            }
        }
        // Placed after the floor loop, which would otherwise overwrite this centre cell and leave
        // nothing for initializeWorld to find.
        world.method_8501(new class_2338(HUB_X, HUB_Y, HUB_Z), class_2246.field_10201.method_9564());
        // Gates sit at offset ±24, one cell inside the wall at ±25: isZWall true spans a gate
        // along x on a z = ±24 side, false spans it along z on an x = ±24 side. The three on z =
        // 24 are centred at x -8, 0 and 8, covering -10..-6, -2..2 and 6..10, so they do not
        // overlap.
        buildPortalGate(world, 0, -24, true, class_2246.field_10272, "§c§lSWORD PVP");
        buildPortalGate(world, 24, 0, false, class_2246.field_10049, "§e§lBEDWARS");
        buildPortalGate(world, -24, 0, false, class_2246.field_10357, "§a§lSURVIVAL GAMES");
        buildPortalGate(world, -8, 24, true, class_2246.field_10399, "§d§lMACE SURVIVAL");
        buildPortalGate(world, 0, 24, true, class_2246.field_10060, "§9§lARMADILLO SOCCER");
        buildPortalGate(world, 8, 24, true, class_2246.field_10248, "§b§lSHOP SURVIVAL");
    }

    /**
     * Fills a face 5 wide and 4 high from HUB_Y + 1 to HUB_Y + 4, starting above the floor, with
     * the label at HUB_Y + 5.5, one and a half blocks over the top row.
     */
    private static void buildPortalGate(class_3218 world, int x, int z, boolean isZWall, class_2248 portalBlock, String label) {
        for (int h = 1; h <= 4; h++) {
            for (int w = -2; w <= 2; w++) {
                class_2338 p = isZWall ? new class_2338(HUB_X + x + w, HUB_Y + h, HUB_Z + z) : new class_2338(HUB_X + x, HUB_Y + h, HUB_Z + z + w);
                world.method_8501(p, portalBlock.method_9564());
            }
        }
        spawnHologram(world, HUB_X + x, HUB_Y + 5.5, HUB_Z + z, label);
    }

    private static void spawnHologram(class_3218 world, double x, double y, double z, String text) {
        // The 0.5 offsets centre the entity on its block, e.g. a gate at x = 24 puts it at 24.5.
        class_1531 holo = new class_1531(world, x + 0.5, y, z + 0.5);
        holo.method_5665(class_2561.method_43470(text));
        holo.method_5880(true);
        holo.method_5648(true);
        holo.method_5875(true);
        world.method_8649(holo);
    }

    /**
     * Lays a 151x151 square from x 925 to 1075 and z -75 to 75: a layer at y 99 under every cell,
     * a surface at y 100, and a border wall four high from y 101 to 104.
     */
    private static void buildSwordArena(class_3218 world) {
        Random rand = new Random();
        for (int x = -75; x <= 75; x++) {
            for (int z = -75; z <= 75; z++) {
                class_2338 surface = new class_2338(SWORD_ARENA_X + x, 100, z);
                class_2338 floor = new class_2338(SWORD_ARENA_X + x, 99, z);
                world.method_8501(floor, class_2246.field_9987.method_9564());
                if (x == -75 || x == 75 || z == -75 || z == 75) {
                    world.method_8501(surface, class_2246.field_9987.method_9564());
                    for (int h = 1; h < 5; h++) world.method_8501(surface.method_10086(h), class_2246.field_10361.method_9564());
                } else if (Math.abs(x) <= 25 && Math.abs(z) <= 25) {
                    // Checkerboard by parity of x + z; Java's % keeps the sign, so a sum of -3
                    // gives -1, which is still non-zero and takes the second block, matching the
                    // pattern for positive odd sums.
                    world.method_8501(surface, (x + z) % 2 == 0 ? class_2246.field_10344.method_9564() : class_2246.field_10483.method_9564());
                } else {
                    // Unseeded Random, so each new world gets a different scatter: one surface
                    // cell in five takes field_10467, and one cell in 200 also gets field_10029 on
                    // top at y 101.
                    world.method_8501(surface, rand.nextInt(5) == 0 ? class_2246.field_10467.method_9564() : class_2246.field_10102.method_9564());
                    if (rand.nextInt(200) == 0) world.method_8501(surface.method_10084(), class_2246.field_10029.method_9564());
                }
            }
        }
        // NPCs stand at y 101, on the surface inside the central 51x51 square, so they are in the
        // safe zone; their names contain the phrases parseKitType and the use callback look for,
        // e.g. "§d§lWeekly Kit" resolves to WEEKLY.
        spawnNPC(world, SWORD_ARENA_X - 10, 101, 0, "§b§lHourly Kit", class_1802.field_8523);
        spawnNPC(world, SWORD_ARENA_X - 5, 101, 0, "§6§lDaily Kit", class_1802.field_8058);
        spawnNPC(world, SWORD_ARENA_X, 101, 5, "§d§lWeekly Kit", class_1802.field_22028);
        spawnNPC(world, SWORD_ARENA_X + 5, 101, 0, "§e§lArcher Kit", class_1802.field_8102);
        spawnNPC(world, SWORD_ARENA_X + 10, 101, 0, "§7§lTank Kit", class_1802.field_8873);
        spawnNPC(world, SWORD_ARENA_X, 101, -5, "§a§lReturn to Hub", class_1802.field_8833);
    }
    /**
     * Set up like spawnHologram, but with method_5684 in place of method_5648, plus one item whose
     * slot depends on the item: field_8470 or field_8575 go to class_1304.field_6169 and anything
     * else to field_6174. None of the six items buildSwordArena passes is one of those two, so
     * they all take the second slot.
     */
    public static void spawnNPC(class_3218 world, int x, int y, int z, String name, class_1792 headOrChest) {
        class_1531 npc = new class_1531(world, x + 0.5, y, z + 0.5);
        npc.method_5665(class_2561.method_43470(name));
        npc.method_5880(true);
        npc.method_5684(true);
        npc.method_5875(true);
        if (headOrChest == class_1802.field_8470 || headOrChest == class_1802.field_8575) {
            npc.method_5673(class_1304.field_6169, new class_1799(headOrChest));
        } else {
            npc.method_5673(class_1304.field_6174, new class_1799(headOrChest));
        }
        world.method_8649(npc);
    }
}
