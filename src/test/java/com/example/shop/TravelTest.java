/*
 * Checks travel between modes on one shared server. Portals, /warp, /spawn, /hub and respawning
 * must set both the mode that InventoryState reports and the position. /rtp, /home and /tpa work
 * only where allowed, inventories stay separate per mode, and PvP is refused inside each spawn's
 * safe zone. Each MODES row is split on spaces, so its column order must match the indexes passed
 * to d.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TravelTest extends ServerTestBase {
    @TempDir static Path dir;

    // mode, /warp names, portal centre, spawn
    static final String[] MODES = {
        "SWORD Sword,arena 0 251 -24 1000 101 0",
        "BEDWARS BW,bedwars 24 251 0 4000 251 0",
        "SG sg,SurvivalGames -24 251 0 2000 251 0",
        "MACE MACE -8 251 24 8000 101 0",
        "SOCCER Soccer 0 251 24 6000 251 0",
        "SHOP_SURVIVAL shop 8 251 24 20000 251 20000"};

    @BeforeAll static void boot() { start(dir); }

    static double d(String[] r, int i) { return Double.parseDouble(r[i]); }

    static void at(class_3222 p, String mode, double x, double y, double z) {
        assertEquals(mode + " " + x + " " + y + " " + z, InventoryState.getPlayerMode(p) + " " + p.method_23317() + " " + p.method_23318() + " " + p.method_23321());
    }

    static void atSpawn(class_3222 p, String[] r) {
        at(p, r[0], d(r, 5), d(r, 6), d(r, 7));
        // Arriving in mace mode must also give exactly one field_49814.
        if (r[0].equals("MACE")) assertEquals(1, held(p, class_1802.field_49814));
    }

    static boolean says(String command, String text) { return said(() -> server.command(command)).contains(text); }

    @Test
    void portalsSwitchModeAndSendToSpawn() {
        class_3222 p = join("Walker");
        for (String row : MODES) {
            String[] r = row.split(" ");
            // Walking to the portal centre alone must switch the mode and move the player to the
            // spawn. /hub resets the player for the next row.
            server.goTo(d(r, 2), d(r, 3), d(r, 4));
            atSpawn(p, r);
            server.command("/hub");
        }
    }

    @Test
    void respawnReturnsToTheModeSpawn() {
        join("Dier");
        for (String row : MODES) {
            String[] r = row.split(" ");
            server.command("/warp " + r[1].split(",")[0]);
            server.die();
            // The player is fetched again after each death, and the check is made on that object.
            atSpawn(server.actor(), r);
        }
        server.command("/hub");
        server.die();
        at(server.actor(), "HUB", 0, 251, 0);
    }

    @Test
    void returnToHubNpcSendsToHub() {
        class_3222 p = join("Returner");
        server.command("/warp shop");
        server.use("Return to Hub");
        at(p, "HUB", 0, 251, 0);
    }

    @Test
    void hubSpawnAndWarpCommands() {
        class_3222 p = join("Warper");
        assertTrue(says("/spawn", "already in the Hub"));
        at(p, "HUB", 0, 251, 0);
        for (String row : MODES) {
            String[] r = row.split(" ");
            for (String name : r[1].split(",")) {
                server.command("/warp " + name);
                atSpawn(p, r);
                // Moving to spawn x + 7, y 90, z 3 first shows that /spawn really moves the player
                // back.
                p.method_5814(d(r, 5) + 7, 90, 3);
                server.command("/spawn");
                atSpawn(p, r);
                server.command("/hub");
                at(p, "HUB", 0, 251, 0);
            }
        }
        server.command("/warp soccer");
        // Warp names match in any case, as with BW and MACE above.
        server.command("/warp hUb");
        at(p, "HUB", 0, 251, 0);
        // The unknown-warp message lists the lower-case aliases. A bare /warp fails as an
        // incomplete command and leaves the player in the hub.
        assertTrue(says("/warp nether", "Unknown warp! Available: hub, sword, sg, bw, soccer, mace, shop"));
        assertTrue(says("/warp", "Unknown or incomplete command"));
        at(p, "HUB", 0, 251, 0);
    }

    @Test
    void rtpOnlyInSurvivalModesNearTheirCentre() {
        class_3222 p = join("Rover");
        for (String w : new String[] {"hub", "sword", "sg", "bw", "soccer"}) {
            server.command("/warp " + w);
            double x = p.method_23317();
            assertTrue(says("/rtp", "RTP is only allowed in Survival modes!"));
            assertEquals(x, p.method_23317());
        }
        // Each entry is a warp and its centre x, z. All 20 random teleports must land within 2000
        // blocks of that centre on both axes, one block above the height that heightmap
        // field_13197 reports.
        for (String[] c : new String[][] {{"shop", "20000", "20000"}, {"mace", "8000", "0"}}) {
            server.command("/warp " + c[0]);
            for (int i = 0; i < 20; i++) {
                server.command("/rtp");
                int x = (int) p.method_23317(), z = (int) p.method_23321();
                assertTrue(Math.abs(x - Integer.parseInt(c[1])) <= 2000 && Math.abs(z - Integer.parseInt(c[2])) <= 2000, x + "," + z);
                assertEquals(server.method_30002().method_8624(class_2902.class_2903.field_13197, x, z) + 1, p.method_23318());
                // The player lands on the ground, not at the bottom of the world.
                assertFalse(server.method_30002().method_8320(new class_2338(x, (int) p.method_23318() - 2, z)).method_27852(class_2246.field_10124), x + "," + z);
            }
        }
    }

    @Test
    void homeOnlyInShopSurvival() {
        class_3222 p = join("Homer");
        assertTrue(says("/sethome", "Only available in Shop Survival!"));
        server.command("/warp shop");
        assertTrue(says("/home", "haven't set a home"));
        // The home is saved as whole block coordinates, so 20003.7, 251.2, 19998.4 comes back as
        // 20003, 251, 19998.
        p.method_5814(20003.7, 251.2, 19998.4);
        server.command("/sethome");
        p.method_5814(20500, 251, 20500);
        server.command("/home");
        at(p, "SHOP_SURVIVAL", 20003, 251, 19998);
        server.command("/warp sword");
        assertTrue(says("/home", "Only available in Shop Survival!"));
        at(p, "SWORD", 1000, 101, 0);
    }

    @Test
    void tpaRequestsMovePlayers() {
        class_3222 b = join("Helper");
        server.command("/warp shop");
        class_3222 a = join("Asker");
        server.command("/warp shop");
        // Commands run as the player most recently joined; calling join with Helper again makes
        // Helper the one who answers.
        assertTrue(says("/tpa Nobody", "No player was found"));
        b.method_5814(20050, 251, 20060);
        // /tpa moves the asker to the target, and /tpahere below moves the target to the asker.
        server.command("/tpa Helper");
        join("Helper");
        server.command("/tpaccept");
        at(a, "SHOP_SURVIVAL", 20050, 251, 20060);
        a.method_5814(20100, 251, 20110);
        join("Asker");
        server.command("/tpahere Helper");
        join("Helper");
        server.command("/tpaccept");
        at(b, "SHOP_SURVIVAL", 20100, 251, 20110);
        b.method_5814(20200, 251, 20200);
        join("Asker");
        server.command("/tpa Helper");
        join("Helper");
        // After a deny the request is gone. A later accept and a later deny both report nothing
        // pending, and no one moves.
        assertTrue(says("/tpdeny", "TPA request denied."));
        assertTrue(says("/tpaccept", "No pending TPA requests or request expired!"));
        assertTrue(says("/tpdeny", "No pending TPA requests!"));
        at(a, "SHOP_SURVIVAL", 20100, 251, 20110);

        // A player outside Shop Survival is not moved across by an accepted request.
        server.command("/hub");
        join("Asker");
        server.command("/tpahere Helper");
        join("Helper");
        assertTrue(says("/tpaccept", "Only available in Shop Survival!"));
        at(b, "HUB", 0, 251, 0);
    }

    @Test
    void inventoriesStayInTheirMode() {
        // Items stay with the mode they were added in. The alias arena reaches the same inventory
        // as sword.
        class_3222 p = join("Packer");
        server.command("/warp shop");
        p.method_31548().method_7394(new class_1799(class_1802.field_8831, 5));
        server.command("/warp sword");
        assertEquals(0, held(p, class_1802.field_8831));
        p.method_31548().method_7394(new class_1799(class_1802.field_8745, 2));
        server.command("/warp shop");
        assertEquals(5, held(p, class_1802.field_8831));
        assertEquals(0, held(p, class_1802.field_8745));
        server.command("/warp arena");
        assertEquals(0, held(p, class_1802.field_8831));
        assertEquals(2, held(p, class_1802.field_8745));
    }

    @Test
    void pvpBlockedOnlyInSafeZones() {
        class_3222 v = join("PvpVictim");
        join("Striker");
        // Each spot is x y z followed by 1 if it lies in a safe zone. The hub and sword zones end
        // between 25 and 26 blocks from their spawn, and the SG and Bedwars zones between 15 and
        // 16. The point 1100 101 0 is outside.
        String[] spots = {"0 251 0 1", "25 251 -25 1", "26 251 0 0", "1000 101 0 1", "1025 101 25 1", "1026 101 0 0", "1100 101 0 0",
            "2000 251 0 1", "2015 251 -15 1", "2016 251 0 0", "4000 251 0 1", "4015 251 15 1", "4000 251 16 0"};
        for (String s : spots) {
            String[] r = s.split(" ");
            v.method_5814(d(r, 0), d(r, 1), d(r, 2));
            // The hit comes from Striker, the player joined last.
            String out = said(() -> server.attack("PvpVictim"));
            boolean safe = r[3].equals("1");
            assertEquals(safe, out.contains("PvP is disabled in the safe zone!"), s);
            assertEquals(!safe, out.contains("The hit on PvpVictim went through"), s);
        }
    }
}
