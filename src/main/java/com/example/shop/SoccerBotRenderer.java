/*
 * Draws SoccerBotEntity through the class_909 superclass. The constructor builds a class_623 model
 * from a context model layer, and each frame gets a fresh class_10086 render state. The texture
 * lookup ignores that state and returns one fixed mannequin texture in the shop namespace.
 */
package com.example.shop;

import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_10086;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_623;
import net.minecraft.class_909;

public class SoccerBotRenderer extends class_909<SoccerBotEntity, class_10086, class_623<class_10086>> {
    public SoccerBotRenderer(class_5617.class_5618 ctx) {
        // The 0.5f is the superclass's shadow radius; the ball renderer passes 0.0f.
        super(ctx, new class_623<>(ctx.method_32167(class_5602.field_27638)), 0.5f);
    }

    @Override
    public class_10086 method_55269() { return new class_10086(); }

    /**
     * The texture is the same for every state passed in.
     */
    @Override
    public class_2960 method_3885(class_10086 state) { return class_2960.method_60655("shop", "textures/entity/bot/mannequin.png"); }

    /**
     * Casts the render state to a living entity's render state before handing
     * it to the superclass.
     */
    protected float method_55831(class_10017 renderState) { return super.method_55832((class_10042) renderState); }
}
