/*
 * Plays one soccer session on a fresh server. A solo start puts the player on team 1 with five
 * bots. The ball's physics, scoring, pushes and bot kicks are then checked tick by tick. The match
 * ends after its time limit, which clears the ball, the bots and the player's tag. Finally, two
 * queued players start a multiplayer match with three bots. The end check depends on the exact
 * number of ticks the earlier steps used.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SoccerTest extends ServerTestBase {
    @Test
    void soloMatchPlaysScoresAndEndsThenTwoQueuedPlayersStartOne(@TempDir Path dir) {
        start(dir);
        class_3222 p = join("Alex");
        server.command("/warp soccer");
        server.use("Play Solo Soccer");
        assertEquals("7000.0 101.0 15.0", p.method_23317() + " " + p.method_23318() + " " + p.method_23321());
        assertTrue(p.method_5752().contains("TEAM_1"));
        List<SoccerBotEntity> bots = bots();
        assertEquals(5, bots.size());
        assertEquals(3, bots.stream().filter(b -> b.method_5752().contains("TEAM_1")).count());
        assertEquals(2, bots.stream().filter(b -> b.method_5752().contains("TEAM_2")).count());

        // Gravity and friction act on the ball, which slows and comes down onto the pitch.
        SoccerBallEntity ball = SoccerManager.getCurrentBall();
        // The ball spawns over the centre block x 7000, z 0, half a block above the pitch.
        assertEquals("7000.5 101.5 0.5", ball.method_23317() + " " + ball.method_23318() + " " + ball.method_23321());
        ball.method_18800(0.5, 0, 0);
        server.tick(1);
        // After one tick, an x speed of 0.5 becomes 0.5 * 0.85 = 0.425. The y speed drops by 0.08
        // and is then scaled by 0.98, giving -0.0784.
        assertEquals(0.425, ball.method_18798().field_1352, 1e-9);
        assertEquals(-0.0784, ball.method_18798().field_1351, 1e-9);
        server.tick(7);
        assertEquals(101.0, ball.method_23318());
        assertTrue(ball.method_18798().field_1352 < 0.15);

        // Crossing the goal mouth at z = -30 scores for team 1 and brings a new ball to the centre.
        ball.method_5814(7000.5, 101, -29.4);
        ball.method_18800(0, 0, -0.5);
        assertTrue(said(() -> server.tick(1)).contains("Goal! §9Blue: 1 §7| §cRed: 0"));
        // The scored ball is removed and a different ball entity replaces it.
        assertFalse(ball.method_5805());
        ball = SoccerManager.getCurrentBall();
        assertEquals(0.5, ball.method_23321());

        // A player within 1.5 blocks pushes the ball away from them.
        server.goTo(7000.5, 101.5, 1.5);
        class_243 v = ball.method_18798();
        assertEquals(0.12, v.field_1351);
        assertTrue(v.field_1350 < -0.45 && Math.abs(v.field_1352) < 0.05);

        // The bots chase the ball and kick it toward a goal.
        server.goTo(7000, 101, 15);
        // The squared distance from the nearest bot to the ball must shrink over 20 ticks.
        double before = bots().stream().mapToDouble(b -> b.method_5858(SoccerManager.getCurrentBall())).min().orElseThrow();
        server.tick(20);
        assertTrue(bots().stream().mapToDouble(b -> b.method_5858(SoccerManager.getCurrentBall())).min().orElseThrow() < before);
        double fastest = 0;
        // Records the highest horizontal speed over 40 ticks, read right after each tick.
        for (int i = 0; i < 40; i++) {
            server.tick(1);
            class_243 kick = SoccerManager.getCurrentBall().method_18798();
            fastest = Math.max(fastest, Math.hypot(kick.field_1352, kick.field_1350));
        }
        // Only a kick (0.6, less friction) moves the ball this fast; the player stands far away.
        assertTrue(fastest > 0.45);

        // The match ends 6000 ticks after its start; 71 have passed above.
        server.tick(6000 - 71 - 1);
        // One tick before the end, all five bots remain; the next tick removes the ball, the bots
        // and the team tag.
        assertEquals(5, bots().size());
        server.tick(1);
        assertNull(SoccerManager.getCurrentBall());
        assertEquals(0, bots().size());
        assertFalse(p.method_5752().contains("TEAM_1"));

        // Ben waits at the queue spawn x 6000 until Cid joins, which starts the match. Cid goes to
        // team 2 at z -15, opposite the team 1 spawn at z 15, and three bots are added.
        class_3222 ben = join("Ben");
        server.command("/warp soccer");
        server.use("Join Multi Soccer");
        assertEquals(6000.0, ben.method_23317());
        join("Cid");
        server.command("/warp soccer");
        server.use("Join Multi Soccer");
        assertEquals(7000.0, ben.method_23317());
        class_3222 cid = server.actor();
        assertEquals("7000.0 101.0 -15.0", cid.method_23317() + " " + cid.method_23318() + " " + cid.method_23321());
        assertTrue(cid.method_5752().contains("TEAM_2"));
        assertEquals(3, bots().size());
        assertNotSame(null, SoccerManager.getCurrentBall());
    }

    /**
     * Finds bots by type rather than by name.
     */
    private static List<SoccerBotEntity> bots() {
        return server.method_30002().getEntities().stream().filter(e -> e instanceof SoccerBotEntity).map(e -> (SoccerBotEntity) e).toList();
    }
}
