/*
 * Checks the multiplayer Bedwars queue on a fresh server. A player who queues and then leaves is
 * not counted. The next players wait at the queue spawn until the fourth one starts the match.
 * Each player is then placed on a separate base with no bots, and any later join is refused.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BedwarsQueueTest extends ServerTestBase {
    @Test
    void fourthQueuedPlayerStartsTheMatchOnFourBases(@TempDir Path dir) {
        start(dir);
        // A queued player who disconnects gives up the slot.
        join("Zed");
        server.command("/warp bw");
        server.use("Join Multi Bedwars");
        server.leave();
        String[] names = {"Ann", "Ben", "Cat", "Dov"};
        for (String name : names) {
            join(name);
            server.command("/warp bw");
            assertTrue(said(() -> server.use("Join Multi Bedwars")).contains(name + " joined Bedwars!"));
            // Dov is the fourth to queue, so his join starts the match at once. Only the first
            // three are still at the queue spawn x 4000 when this check runs.
            if (!name.equals("Dov")) assertEquals(4000.0, server.actor().method_23317());
        }
        // Bases are given out in queue order around x 5000, z 0: Ann at z 80, Ben at z -80, Cat at
        // x 5080 and Dov at x 4920.
        int[][] bases = {{5000, 80}, {5000, -80}, {5080, 0}, {4920, 0}};
        for (int i = 0; i < 4; i++) {
            class_3222 p = join(names[i]);
            assertEquals(bases[i][0], p.method_23317());
            assertEquals(101.0, p.method_23318());
            assertEquals(bases[i][1], p.method_23321());
        }
        assertEquals(0, count("BW Bot"));
        join("Eli");
        assertTrue(said(() -> server.use("Join Multi Bedwars")).contains("Match in progress!"));
    }
}
