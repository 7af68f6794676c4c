/*
 * Draws SoccerBallEntity through the class_927 superclass. The constructor builds a class_609
 * model from a context model layer, and each frame gets a fresh class_10067 render state. The
 * texture lookup ignores that state and returns one fixed ball texture in the shop namespace.
 */
package com.example.shop;

import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_10067;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_609;
import net.minecraft.class_927;

public class SoccerBallRenderer extends class_927<SoccerBallEntity, class_10067, class_609> {
    public SoccerBallRenderer(class_5617.class_5618 ctx) {
        // The 0.0f is the superclass's shadow radius, so the ball casts none, while
        // SoccerBotRenderer passes 0.5f.
        super(ctx, new class_609(ctx.method_32167(class_5602.field_27654)), 0.0f);
    }

    @Override
    public class_10067 method_55269() { return new class_10067(); }

    /**
     * The texture is the same for every state passed in.
     */
    @Override
    public class_2960 method_3885(class_10067 state) { return class_2960.method_60655("shop", "textures/entity/ball/soccer_ball.png"); }

    /**
     * Casts the render state to a living entity's render state before handing
     * it to the superclass.
     */
    protected float method_55831(class_10017 renderState) { return super.method_55832((class_10042) renderState); }
}
