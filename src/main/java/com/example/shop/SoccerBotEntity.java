/*
 * A bot that starts with method_5977(true) and gets its soccer goal only when SoccerManager calls
 * injectSoccerAI, after it has tagged and spawned the bot.
 */
package com.example.shop;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3414;

public class SoccerBotEntity extends class_1642 {
    public SoccerBotEntity(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5977(true);
    }

    public void injectSoccerAI(class_3218 serverWorld) {
        this.method_5977(false);
        this.method_35056(); 
        // Reads the team tag, so method_5780 must already have added TEAM_1 or TEAM_2; any other
        // tag set yields a team-2 bot.
        boolean isTeam1 = this.method_5752().contains("TEAM_1");
        this.field_6201.method_6277(1, new SoccerBotAI(this, serverWorld, isTeam1));
    }

    /**
     * All three class_3414 hooks return null.
     */
    @Override protected class_3414 method_5994() { return null; }
    @Override protected class_3414 method_6011(class_1282 source) { return null; }
    @Override protected class_3414 method_6002() { return null; }
}
