/*
 * Registers two custom entity types, SoccerBotEntity and SoccerBallEntity, in the
 * class_7923.field_41177 registry under the "shop" namespace, all while this class initializes.
 */
package com.example.shop;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class ModEntities {
    /**
     * Keys are declared above the types that pass them to method_5905 because static fields
     * initialize in textual order, so a key declared below would still be null there.
     */
    public static final class_5321<class_1299<?>> SOCCER_BOT_KEY = class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655("shop", "soccer_bot"));
    public static final class_5321<class_1299<?>> SOCCER_BALL_KEY = class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655("shop", "soccer_ball"));

    /**
     * The same "shop:soccer_bot" identifier string is written both in SOCCER_BOT_KEY and here.
     */
    public static final class_1299<SoccerBotEntity> SOCCER_BOT = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("shop", "soccer_bot"),
            class_1299.class_1300.method_5903(SoccerBotEntity::new, class_1311.field_6294)
                    .method_17687(0.6f, 1.95f)
                    .method_5905(SOCCER_BOT_KEY)
    );

    public static final class_1299<SoccerBallEntity> SOCCER_BALL = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("shop", "soccer_ball"),
            class_1299.class_1300.method_5903(SoccerBallEntity::new, class_1311.field_17715)
                    .method_17687(0.7f, 0.7f)
                    .method_5905(SOCCER_BALL_KEY)
    );

    /**
     * Calling this forces the class to load, so both registrations run at this call and not at the
     * first later access of one of the fields.
     */
    public static void register() {
        // trigger static initializations
    }
}
