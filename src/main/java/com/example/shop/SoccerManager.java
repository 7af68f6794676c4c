/*
 * Runs one soccer match at a time through static state. The builders place the hub and arena
 * blocks, and joinQueue gathers players until two are waiting. startMatch then tags the host
 * TEAM_1 and spawns alternating bots and the ball. tickPhysics advances the match: it pushes the
 * ball away from nearby players, scores goals, respawns the ball and ends the match on a timer.
 * gameActive gates joinQueue and startMatch, and SoccerBotAI reads currentBall every tick;
 * endMatch resets both and clears the queue.
 */
package com.example.shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1642;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class SoccerManager {
    public static final int SOCCER_HUB_X = 6000;
    public static final int SOCCER_HUB_Z = 0;
    /**
     * Arena centre; the pitch spans x ±40 and z ±30 from here, with goals at z = ±30.
     */
    public static final int SOCCER_ARENA_X = 7000;
    public static final int SOCCER_ARENA_Y = 100;
    public static final int SOCCER_ARENA_Z = 0;

    private static final int FIELD_HALF_Z = 30;
    private static final int FIELD_HALF_X = 40;
    /**
     * GOAL_WIDTH is a half-width: the mouth covers x -5..5, eleven blocks, and tickPhysics accepts
     * ±5.5.
     */
    public static final int GOAL_WIDTH = 5;     
    private static final int GOAL_HEIGHT = 3;    
    private static final int GOAL_DEPTH = 2;     

    private static boolean gameActive = false;
    /**
     * The ball in play; spawnBall replaces it, endMatch discards it, and bots read it through
     * getCurrentBall.
     */
    private static SoccerBallEntity currentBall = null;
    private static int team1Score = 0;
    private static int team2Score = 0;
    // Server ticks since the match started; it ends after 6000, five minutes.
    private static int matchTicks = 0;
    private static final List<class_3222> queue = new ArrayList<>();

    public static boolean isGameActive() { return gameActive; }
    public static SoccerBallEntity getCurrentBall() { return currentBall; }

    public static void buildSoccerHub(class_3218 world) {
        // Lays a 31 by 31 floor at y 250 whose blocks within radius 10 (x*x + z*z <= 100) differ
        // from the rest.
        for (int x = -15; x <= 15; x++) {
            for (int z = -15; z <= 15; z++) {
                class_2338 pos = new class_2338(SOCCER_HUB_X + x, 250, SOCCER_HUB_Z + z);
                boolean inCircle = (x*x + z*z <= 100);
                world.method_8501(pos, inCircle ? class_2246.field_10011.method_9564() : class_2246.field_47035.method_9564());
            }
        }
        PvpManager.spawnNPC(world, SOCCER_HUB_X - 4, 251, SOCCER_HUB_Z, "§a§lPlay Solo Soccer", class_1802.field_8470);
        PvpManager.spawnNPC(world, SOCCER_HUB_X + 4, 251, SOCCER_HUB_Z, "§e§lJoin Multi Soccer", class_1802.field_8575);
        PvpManager.spawnNPC(world, SOCCER_HUB_X, 251, SOCCER_HUB_Z - 5, "§c§lReturn to Hub", class_1802.field_8833);
    }

    public static void generateArena(class_3218 world) {
        int ax = SOCCER_ARENA_X; int ay = SOCCER_ARENA_Y; int az = SOCCER_ARENA_Z;
        // Covers x -42..42 and z -32..32: every column gets a base block at ay - 1, the outer two
        // rings (|x| >= 41 or |z| >= 31) get a five-high wall, and the inside alternates two
        // blocks.
        for (int x = -FIELD_HALF_X - 2; x <= FIELD_HALF_X + 2; x++) {
            for (int z = -FIELD_HALF_Z - 2; z <= FIELD_HALF_Z + 2; z++) {
                world.method_8501(new class_2338(ax + x, ay - 1, az + z), class_2246.field_9987.method_9564());
                boolean isWall = Math.abs(x) >= FIELD_HALF_X + 1 || Math.abs(z) >= FIELD_HALF_Z + 1;
                if (isWall) {
                    for (int h = 0; h <= 4; h++) world.method_8501(new class_2338(ax + x, ay + h, az + z), class_2246.field_10107.method_9564());
                } else {
                    // Parity still alternates for negatives: x = -1, z = 0 gives -1 % 2 == -1, so
                    // that cell differs from its neighbours.
                    boolean checker = (x + z) % 2 == 0;
                    world.method_8501(new class_2338(ax + x, ay, az + z), checker ? class_2246.field_10367.method_9564() : class_2246.field_10421.method_9564());
                }
            }
        }
        // Draws the halfway line along z = 0, then a centre ring where 25 <= x*x + z*z <= 36,
        // between radius 5 and 6.
        for (int x = -FIELD_HALF_X; x <= FIELD_HALF_X; x++) world.method_8501(new class_2338(ax + x, ay, az), class_2246.field_10107.method_9564());
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                int d = x*x + z*z;
                if (d >= 25 && d <= 36) world.method_8501(new class_2338(ax + x, ay, az + z), class_2246.field_10107.method_9564());
            }
        }
        placeGoal(world, ax, ay, az, -FIELD_HALF_Z);
        placeGoal(world, ax, ay, az, FIELD_HALF_Z);
        // Marks z +15 and z -15 below the floor, the rows where startMatch puts the team 1 host
        // and joinQueue puts team 2 players.
        world.method_8501(new class_2338(ax, ay - 1, az + 15), class_2246.field_10514.method_9564());
        world.method_8501(new class_2338(ax, ay - 1, az - 15), class_2246.field_10314.method_9564());
    }

    private static void placeGoal(class_3218 world, int ax, int ay, int az, int halfZ) {
        // sign points away from the centre, so halfZ + sign * GOAL_DEPTH lands behind the mouth at
        // either end.
        int sign = halfZ > 0 ? 1 : -1;
        for (int gx = -GOAL_WIDTH; gx <= GOAL_WIDTH; gx++) for (int h = 1; h <= GOAL_HEIGHT; h++) world.method_8501(new class_2338(ax + gx, ay + h, az + halfZ), class_2246.field_10124.method_9564());
        // Posts stand at x ±6 from h 0 to 4, and a crossbar at h 4 spans x -6..6, framing the
        // 11-wide, 3-high mouth.
        for (int h = 0; h <= GOAL_HEIGHT + 1; h++) {
            world.method_8501(new class_2338(ax - GOAL_WIDTH - 1, ay + h, az + halfZ), class_2246.field_10576.method_9564());
            world.method_8501(new class_2338(ax + GOAL_WIDTH + 1, ay + h, az + halfZ), class_2246.field_10576.method_9564());
        }
        for (int gx = -GOAL_WIDTH - 1; gx <= GOAL_WIDTH + 1; gx++) world.method_8501(new class_2338(ax + gx, ay + GOAL_HEIGHT + 1, az + halfZ), class_2246.field_10576.method_9564());
        for (int gx = -GOAL_WIDTH; gx <= GOAL_WIDTH; gx++) for (int h = 1; h <= GOAL_HEIGHT; h++) world.method_8501(new class_2338(ax + gx, ay + h, az + halfZ), class_2246.field_10343.method_9564());
        for (int gx = -GOAL_WIDTH - 1; gx <= GOAL_WIDTH + 1; gx++) for (int h = 0; h <= GOAL_HEIGHT + 1; h++) world.method_8501(new class_2338(ax + gx, ay + h, az + halfZ + sign * GOAL_DEPTH), class_2246.field_10107.method_9564());
        // With GOAL_DEPTH 2 this loop runs only for d = 1, filling the two side walls between the
        // mouth and the back wall.
        for (int d = 1; d < GOAL_DEPTH; d++) for (int h = 0; h <= GOAL_HEIGHT + 1; h++) {
            world.method_8501(new class_2338(ax - GOAL_WIDTH - 1, ay + h, az + halfZ + sign * d), class_2246.field_10107.method_9564());
            world.method_8501(new class_2338(ax + GOAL_WIDTH + 1, ay + h, az + halfZ + sign * d), class_2246.field_10107.method_9564());
        }
    }

    public static void joinQueue(class_3222 player) {
        if (gameActive) { player.method_7353(class_2561.method_43470("§cA match is already in progress!"), true); return; }
        // NetworkManager.refreshQueue gets the queue before the contains check and the size count.
        NetworkManager.refreshQueue(queue, player.method_64396().method_9211());
        if (!queue.contains(player)) {
            queue.add(player);
            player.method_64396().method_9211().method_3760().method_43514(class_2561.method_43470("§e" + player.method_5477().getString() + " joined Soccer queue! (" + queue.size() + "/2)").method_27692(class_124.field_1054), false);
            // The first queued player starts the match on team 1 with teamSize 2, giving 3 bots;
            // the others join team 2 at its kickoff row, z = -15.
            if (queue.size() >= 2) {
                startMatch(queue.get(0), queue.size());
                for (class_3222 p : queue.subList(1, queue.size())) {
                    p.method_31548().method_5448();
                    p.method_48105(p.method_64396().method_9225(), SOCCER_ARENA_X, SOCCER_ARENA_Y + 1, SOCCER_ARENA_Z - 15, Set.of(), 0.0f, 0.0f, true);
                    p.method_5780("TEAM_2");
                }
                queue.clear();
            }
        }
    }

    public static void startMatch(class_3222 player, int teamSize) {
        // Returns without any message while a match runs; otherwise it zeroes scores and the tick
        // count first.
        if (gameActive) return;
        gameActive = true; team1Score = 0; team2Score = 0; matchTicks = 0;
        class_3218 world = player.method_64396().method_9225();
        player.method_31548().method_5448();
        player.method_48105(world, SOCCER_ARENA_X, SOCCER_ARENA_Y + 1, SOCCER_ARENA_Z + 15, Set.of(), 0.0f, 0.0f, true);
        player.method_5780("TEAM_1"); 
        // Bots alternate teams starting with team 1: teamSize 2 gives 3 bots, with i = 0 and 2 on
        // team 1 at z +10 and i = 1 on team 2 at z -10, each at a random x within ±5.
        int totalBots = (teamSize * 2) - 1;
        for (int i = 0; i < totalBots; i++) {
            boolean isTeam1 = (i % 2 == 0);
            SoccerBotEntity bot = new SoccerBotEntity(ModEntities.SOCCER_BOT, world);
            bot.method_5814(SOCCER_ARENA_X + (world.method_8409().method_43058() * 10 - 5), SOCCER_ARENA_Y + 1, SOCCER_ARENA_Z + (isTeam1 ? 10 : -10));
            bot.method_5665(class_2561.method_43470(isTeam1 ? "§9Bot" : "§cBot"));
            bot.method_5880(true);
            bot.method_5780(isTeam1 ? "TEAM_1" : "TEAM_2");
            // The bot is spawned and tagged before injectSoccerAI, which reads that tag to choose
            // the goal it attacks.
            world.method_8649(bot);
            bot.injectSoccerAI(world);
        }
        spawnBall(world);
    }

    public static void endMatch(class_3218 world) {
        gameActive = false;
        if (currentBall != null) { currentBall.method_31472(); currentBall = null; }
        // Every class_1642 entity in a 120 by 25 by 120 box around the arena loses both team tags
        // and is removed, bots included; players in the world only lose their tags and are not
        // moved.
        world.method_8390(class_1642.class, new class_238(SOCCER_ARENA_X - 60, SOCCER_ARENA_Y - 5, SOCCER_ARENA_Z - 60, SOCCER_ARENA_X + 60, SOCCER_ARENA_Y + 20, SOCCER_ARENA_Z + 60), e -> true).forEach(e -> { e.method_5738("TEAM_1"); e.method_5738("TEAM_2"); e.method_31472(); });
        for (class_3222 p : world.method_18456()) { p.method_5738("TEAM_1"); p.method_5738("TEAM_2"); }
        queue.clear();
    }

    private static void spawnBall(class_3218 world) {
        // Discards the old ball first, then puts the new one above the centre spot.
        if (currentBall != null) currentBall.method_31472();
        currentBall = new SoccerBallEntity(ModEntities.SOCCER_BALL, world);
        currentBall.method_5814(SOCCER_ARENA_X + 0.5, SOCCER_ARENA_Y + 1.5, SOCCER_ARENA_Z + 0.5);
        world.method_8649(currentBall);
    }

    public static void tickPhysics(class_3218 world) {
        if (!gameActive) return;
        // The tick is counted before anything else, so the 6000th tick ends the match without
        // moving the ball.
        if (++matchTicks >= 6000) { endMatch(world); return; }
        // Only a present ball passing method_5805 is pushed and checked; otherwise the else branch
        // spawns a new one at the centre this tick.
        if (currentBall != null && currentBall.method_5805()) {
            // ballPos is captured before the pushes, so the goal test uses the position from the
            // start of this tick.
            class_243 ballPos = new class_243(currentBall.method_23317(), currentBall.method_23318(), currentBall.method_23321());
            // Each player within 2.25 by method_5858 calls method_18800 with the player-to-ball
            // direction scaled to 0.5, plus 0.12 upward.
            List<class_3222> nearbyPlayers = world.method_18766(candidate -> candidate.method_5858(currentBall) < 2.25);
            for (class_3222 p : nearbyPlayers) {
                class_243 dir = ballPos.method_1023(p.method_23317(), p.method_23318(), p.method_23321()).method_1029().method_1021(0.5);
                currentBall.method_18800(dir.field_1352, 0.12, dir.field_1350);
                currentBall.field_64356 = true;
            }
            // Example: a ball at x 7003, z -29.8 is within 5.5 of the centre and below -29.5, so
            // team 1 scores; at x 7000, z 29.6 team 2 scores.
            boolean inGoalX = Math.abs(ballPos.field_1352 - SOCCER_ARENA_X) <= (GOAL_WIDTH + 0.5);
            boolean inNegGoal = ballPos.field_1350 < (SOCCER_ARENA_Z - FIELD_HALF_Z + 0.5);
            boolean inPosGoal = ballPos.field_1350 > (SOCCER_ARENA_Z + FIELD_HALF_Z - 0.5);
            if (inGoalX && inNegGoal) { team1Score++; broadcastScore(world); spawnBall(world); }
            else if (inGoalX && inPosGoal) { team2Score++; broadcastScore(world); spawnBall(world); }
        } else spawnBall(world);
    }

    private static void broadcastScore(class_3218 world) {
        // Team 1 is called Blue and team 2 Red, using the same colour codes startMatch gives each
        // side's bot names.
        world.method_18456().forEach(p -> p.method_7353(class_2561.method_43470("§eGoal! §9Blue: " + team1Score + " §7| §cRed: " + team2Score), false));
    }
}
