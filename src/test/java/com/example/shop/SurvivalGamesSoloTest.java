/*
 * Starts a solo SG match and checks the arena it sets up. The player is cleared and placed 8
 * blocks from the centre x 3000, z 0. Chests in a ring hold only allowed loot. Ten bots are spread
 * around, each with two effects and fixed gear. Both ways of starting are refused afterwards.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SurvivalGamesSoloTest extends ServerTestBase {
    @Test
    void soloMatchRefillsChestsPlacesPlayerSpawnsBotsAndRefusesNewStarts(@TempDir Path dir) {
        start(dir);
        class_3222 p = join("Alex");
        server.command("/warp sg");
        p.method_31548().method_7394(new class_1799(class_1802.field_8620));
        server.use("Play Solo SG");
        // Only the radius of 8 is checked, not the angle.
        assertEquals(8.0, Math.hypot(p.method_23317() - 3000, p.method_23321()), 1e-9);
        assertEquals(101.0, p.method_23318());
        assertTrue(p.method_31548().method_5438(0).method_7960());

        int filled = 0;
        // Chests sit every 45 degrees at radius 4, with coordinates truncated to int. For example,
        // 45 degrees gives x (int) 3002.83 = 3002 and z 2, while 180 degrees gives x 2996 and z 0.
        for (int deg = 0; deg < 360; deg += 45) {
            double rad = Math.toRadians(deg);
            class_2338 pos = new class_2338((int) (3000 + 4 * Math.cos(rad)), 101, (int) (4 * Math.sin(rad)));
            class_2595 chest = (class_2595) server.method_30002().method_8321(pos);
            for (int i = 0; i < 27; i++) {
                class_1799 s = chest.method_5438(i);
                if (s.method_7960()) continue;
                filled++;
                // A filled slot must hold one of the first two items, or the third item in a stack
                // of exactly 3. Since && binds tighter than ||, the count applies only to the
                // third.
                assertTrue(s.method_31574(class_1802.field_8528) || s.method_31574(class_1802.field_8523) || s.method_31574(class_1802.field_8279) && s.method_7947() == 3);
            }
        }
        assertTrue(filled > 0);

        List<class_1297> bots = server.method_30002().getEntities().stream().filter(e -> e.method_5477().getString().contains("SG Bot")).toList();
        assertEquals(10, bots.size());
        for (class_1297 e : bots) {
            class_1309 bot = (class_1309) e;
            double dist = Math.hypot(bot.method_23317() - 3000, bot.method_23321());
            // Bots must lie at a horizontal distance of at least 20 and less than 90 from the
            // centre.
            assertTrue(dist >= 20 - 1e-9 && dist < 90, "distance " + dist);
            assertEquals(Set.of(class_1294.field_5904, class_1294.field_5910), Set.of(bot.effects.get(0).effect(), bot.effects.get(1).effect()));
            assertTrue(bot.equipment.get(class_1304.field_6173).method_31574(class_1802.field_8371));
            assertTrue(bot.equipment.get(class_1304.field_6169).method_31574(class_1802.field_8283));
        }
        assertTrue(said(() -> server.use("Play Solo SG")).contains("An arena is currently in use!"));
        assertTrue(said(() -> server.use("Join Multi SG")).contains("An SG match is already in progress!"));
    }
}
