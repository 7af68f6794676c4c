/*
 * Checks the SG queue on a fresh server. A queued player who leaves no longer counts. The next
 * player waits at x 2000 and sees 1 of 2. The second join starts the match with no bots.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SurvivalGamesQueueTest extends ServerTestBase {
    @Test
    void secondQueuedPlayerStartsTheMatchWithoutBots(@TempDir Path dir) {
        start(dir);
        join("Zed");
        server.command("/warp sg");
        server.use("Join Multi SG");
        server.leave();
        class_3222 ann = join("Ann");
        server.command("/warp sg");
        // "(1/2)" shows that Zed's earlier place was not kept.
        assertTrue(said(() -> server.use("Join Multi SG")).contains("Ann joined the SG Queue! (1/2)"));
        assertEquals(2000.0, ann.method_23317());
        class_3222 ben = join("Ben");
        server.command("/warp sg");
        server.use("Join Multi SG");
        // Two players are spread 180 degrees apart, 8 blocks from the centre.
        assertEquals(3008.0, ann.method_23317(), 1e-9);
        assertEquals(2992.0, ben.method_23317(), 1e-9);
        assertEquals(101.0, ben.method_23318());
        assertEquals(0, count("SG Bot"));
    }
}
