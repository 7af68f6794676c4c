/*
 * Runs a solo Bedwars match on one server shared by both tests. Starting the match clears the
 * player's inventory, puts them on the first base and fills the other three bases with bots. After
 * that, both ways of starting are refused. The second test lets ticks pass and counts the item
 * entities the generators drop.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BedwarsSoloTest extends ServerTestBase {
    @TempDir static Path dir;

    @BeforeAll
    static void boot() { start(dir); }

    @Test
    void soloMatchEmptiesInventoryFillsBasesWithBotsAndRefusesNewStarts() {
        class_3222 p = join("Alex");
        server.command("/warp bw");
        // These five items go into slot 0, so the empty-slot check below shows that the start
        // cleared the inventory.
        p.method_31548().method_7394(new class_1799(class_1802.field_8620, 5));
        server.use("Play Solo Bedwars");
        assertEquals("5000.0 101.0 80.0", p.method_23317() + " " + p.method_23318() + " " + p.method_23321());
        assertTrue(p.method_31548().method_5438(0).method_7960());
        // Bots are found by name and reduced to whole x and z values. The three distinct strings
        // mean there is one bot on each base the player does not hold.
        Set<String> bots = server.method_30002().getEntities().stream().filter(e -> e.method_5477().getString().contains("BW Bot"))
                .map(e -> (int) e.method_23317() + " " + (int) e.method_23321()).collect(Collectors.toSet());
        assertEquals(Set.of("5000 -80", "5080 0", "4920 0"), bots);
        assertTrue(said(() -> server.use("Play Solo Bedwars")).contains("Match in progress!"));
        assertTrue(said(() -> server.use("Join Multi Bedwars")).contains("Match in progress!"));
    }

    @Test
    void generatorsDropIronGoldDiamondsAndEmeraldsOnTheirIntervals() {
        // No other test here lets time pass, so the generators' tick counter starts at 0. Each row: the item, the
        // tick of its first drop, and how many generators drop it.
        Object[][] firstDrops = {{class_1802.field_8620, 20, 4}, {class_1802.field_8695, 80, 4}, {class_1802.field_8477, 300, 4}, {class_1802.field_8687, 600, 1}};
        // now is the tick reached so far. Each row ticks to one tick before its first drop, checks
        // there are none, then ticks once more. For example, the second row ticks 80 - 1 - 20 = 59
        // times, which lands on tick 79.
        int now = 0;
        for (Object[] row : firstDrops) {
            server.tick((int) row[1] - 1 - now);
            assertEquals(0, drops((class_1792) row[0]));
            server.tick(1);
            assertEquals((int) row[2], drops((class_1792) row[0]));
            now = (int) row[1];
        }
        // At tick 600 each generator has dropped once per interval: 600 / 20 = 30 for the first
        // item and 600 / 80 = 7 for the second, since the eighth would come at 640. The third
        // gives 600 / 300 = 2. Each of these counts is times four generators.
        assertEquals(30 * 4, drops(class_1802.field_8620));
        assertEquals(7 * 4, drops(class_1802.field_8695));
        assertEquals(2 * 4, drops(class_1802.field_8477));
        class_1297 emerald = server.method_30002().getEntities().stream().filter(e -> e instanceof class_1542 i && i.getStack().method_31574(class_1802.field_8687)).findFirst().orElseThrow();
        // The single generator for the last item sits on the centre block x 5000, z 0, and its
        // drop appears at the middle of that block at y 101.
        assertEquals("5000.5 101.0 0.5", emerald.method_23317() + " " + emerald.method_23318() + " " + emerald.method_23321());
    }

    private static long drops(class_1792 item) {
        return server.method_30002().getEntities().stream().filter(e -> e instanceof class_1542 i && i.getStack().method_31574(item)).count();
    }
}
