/*
 * Ball entity that moves by its own damped physics. The constructor turns off sounds and built-in
 * gravity, and on the server it also turns off AI; method_6007 then applies gravity and friction
 * on each call. The sound hooks return null, removal for one reason is skipped while method_5655
 * is true, and createAttributes supplies the base attributes that ShopMod registers.
 */
package com.example.shop;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_4538;
import net.minecraft.class_5132;

// Silent, AI-less ball entity driven by its own simple physics
public class SoccerBallEntity extends class_1314 {

    public SoccerBallEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5684(true); // Silent
        this.method_5971(); // Persistent
        this.method_5803(true); // No Gravity - we apply our own physics
        // AI is switched off only on the server side; the client-side copy keeps its defaults.
        if (!world.method_8608()) { // isClient
            this.method_5977(true); // No AI
            this.method_35056();
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_6007() {
        class_243 vel = this.method_18798();
        
        // Custom gravity and friction
        if (!this.method_24828()) { // !isOnGround()
            // Gravity is added only while the ball is airborne.
            vel = vel.method_1031(0.0, -0.08, 0.0); // Gravity pull
        }
        // Horizontal speed keeps 85% per call and vertical speed keeps 98%. A horizontal speed of
        // 1.0 drops to 0.85 and then 0.7225. An airborne ball starting at rest reaches -0.08 ×
        // 0.98 = -0.0784 after one call.
        vel = new class_243(vel.field_1352 * 0.85, vel.field_1351 * 0.98, vel.field_1350 * 0.85); // Friction
        
        // The damped velocity is applied as movement first and then stored, so the next call
        // starts from it.
        this.method_5784(class_1313.field_6308, vel);
        this.method_18799(vel); // setVelocity
        this.field_64356 = true;
    }

    @Override
    public boolean method_5810() {
        return true;
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Invulnerable balls ignore this removal reason
        if (reason == class_1297.class_5529.field_26998 && this.method_5655()) {
            return;
        }
        super.method_5650(reason);
    }

    @Override
    protected class_3414 method_5994() {
        return null; // Silent
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return null; // Silent
    }

    @Override
    protected class_3414 method_6002() {
        return null; // Silent
    }

    @Override
    public float method_6144(class_2338 pos, class_4538 world) {
        // Returns 0 for every position and world.
        return 0.0F;
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828();
    }
}
