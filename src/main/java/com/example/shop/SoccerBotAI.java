/*
 * Steers one soccer bot each tick while SoccerManager reports an active match with a ball. The
 * ball is fetched fresh from SoccerManager on every tick, and the team is fixed when the goal is
 * built. Each tick takes one of three branches. When an ally is nearer the ball and this bot is
 * far off, the bot moves to open space. At middle range it chases the ball. Close in, it kicks the
 * ball toward the goal its team attacks.
 */
package com.example.shop;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1642;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class SoccerBotAI extends class_1352 {
    private final class_1642 bot;
    private final class_3218 world;
    private final boolean isTeam1;
    /**
     * Team 1 attacks z = -30 and team 2 attacks z = +30, which matches SoccerManager crediting
     * team 1 when the ball passes z -29.5.
     */
    private final double targetGoalZ;

    public SoccerBotAI(class_1642 bot, class_3218 world, boolean isTeam1) {
        this.bot = bot; this.world = world; this.isTeam1 = isTeam1;
        this.targetGoalZ = isTeam1 ? -30.0 : 30.0;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override public boolean method_6264() { return SoccerManager.isGameActive() && SoccerManager.getCurrentBall() != null; }

    @Override
    public void method_6268() {
        SoccerBallEntity ball = SoccerManager.getCurrentBall();
        if (ball == null) return;

        double distToBall = this.bot.method_5858(ball);
        boolean teammateIsCloser = false;
        // Allies are entities in a box grown by 20 around the bot that carry this bot's team tag,
        // with the bot itself left out.
        List<class_1642> allies = world.method_8390(class_1642.class, this.bot.method_5829().method_1014(20.0), 
            other -> other.method_5752().contains(isTeam1 ? "TEAM_1" : "TEAM_2") && other != bot);
        
        for (class_1642 ally : allies) if (ally.method_5858(ball) < distToBall) { teammateIsCloser = true; break; }

        if (teammateIsCloser && distToBall > 25.0) {
            // Pass Logic: Move to open space
            double openX = SoccerManager.SOCCER_ARENA_X + (Math.random() * 20 - 10);
            double openZ = this.bot.method_23321() + (isTeam1 ? -10 : 10);
            this.bot.method_5942().method_6337(openX, this.bot.method_23318(), openZ, 1.4);
        } else if (distToBall > 16.0) {
            // Pursue Logic
            this.bot.method_5942().method_6337(ball.method_23317(), ball.method_23318(), ball.method_23321(), 1.6);
        } else {
            // Shot Logic
            class_243 targetPos = new class_243(SoccerManager.SOCCER_ARENA_X, ball.method_23318(), targetGoalZ);
            class_243 ballPos = new class_243(ball.method_23317(), ball.method_23318(), ball.method_23321());
            // Example for team 1 with the ball at x 7010, z -20: the goal point minus the ball is
            // (-10, 0, -10), which is normalized and scaled to about (-0.42, 0, -0.42).
            class_243 kickDir = targetPos.method_1020(ballPos).method_1029().method_1021(0.6);
            ball.method_18800(kickDir.field_1352, 0.15, kickDir.field_1350);
            ball.field_64356 = true;
            // After kicking, the bot steps 2 blocks back toward its own half, which is +z for team
            // 1.
            this.bot.method_5942().method_6337(this.bot.method_23317(), this.bot.method_23318(), this.bot.method_23321() + (isTeam1 ? 2 : -2), 1.0);
        }
    }
}
