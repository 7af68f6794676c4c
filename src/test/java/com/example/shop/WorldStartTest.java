/*
 * Starts a server in a JUnit temporary folder, then checks what the start built. It looks at
 * blocks at fixed positions in the world returned by method_30002, at how many times each label
 * text is found by count, and at the position of one named entity. It then fires the world-load
 * event again by hand and checks that the entity total is unchanged, so a repeated load adds no
 * entities.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldStartTest extends ServerTestBase {
    @Test
    void startBuildsEveryHubOnceWithItsPortalsAndNpcs(@TempDir Path dir) {
        start(dir);
        class_3218 world = server.method_30002();
        assertTrue(world.method_8320(new class_2338(0, 250, 0)).method_27852(class_2246.field_10201));
        // One portal block in each of the six gates, and the hologram above it.
        assertTrue(world.method_8320(new class_2338(0, 252, -24)).method_27852(class_2246.field_10272));
        assertTrue(world.method_8320(new class_2338(24, 252, 0)).method_27852(class_2246.field_10049));
        assertTrue(world.method_8320(new class_2338(-24, 252, 0)).method_27852(class_2246.field_10357));
        assertTrue(world.method_8320(new class_2338(-8, 252, 24)).method_27852(class_2246.field_10399));
        assertTrue(world.method_8320(new class_2338(0, 252, 24)).method_27852(class_2246.field_10060));
        assertTrue(world.method_8320(new class_2338(8, 252, 24)).method_27852(class_2246.field_10248));
        // Exact counts rather than mere presence catch both a build that is missing and one that
        // ran twice.
        assertEquals(1, count("SHOP SURVIVAL"));

        assertEquals(5, count(" Kit"));
        assertEquals(6, count("Return to Hub"));
        assertEquals(1, count("Play Solo SG"));
        assertEquals(1, count("Play Solo Bedwars"));
        assertEquals(1, count("Play Solo Soccer"));
        assertEquals(1, count("Mace Item Shop"));
        assertEquals(4, count("ITEM SHOP"));
        // 20004.5 is block x 20004 plus half a block, so the entity stands at a block centre;
        // 251.0 is one above the y of 250 probed on the next line.
        assertEquals(20004.5, entity("§b§lItem Shop").method_23317());
        assertEquals(251.0, entity("§b§lItem Shop").method_23318());
        assertTrue(world.method_8320(new class_2338(20000, 250, 20000)).method_27852(class_2246.field_10340));

        // Taken after start, so the comparison below sees only what the repeated load event adds.
        int entities = world.getEntities().size();
        ServerWorldEvents.LOAD.invoker().onWorldLoad(server, world);
        assertEquals(entities, world.getEntities().size());
    }
}
