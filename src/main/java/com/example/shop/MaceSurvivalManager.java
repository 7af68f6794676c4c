/*
 * Builds the mace minigame hub at a fixed spot: a 101 by 101 block platform with a distinct centre
 * square, then two NPCs placed on it through PvpManager.spawnNPC. NetworkManager reads the hub
 * constants to teleport players here.
 */
package com.example.shop;

import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class MaceSurvivalManager {
    /**
     * Hub centre; the platform spans x 7950 to 8050 and z -50 to 50.
     */
    public static final int MACE_HUB_X = 8000;
    public static final int MACE_HUB_Z = 0;

    public static void buildMaceHub(class_3218 world) {
        for (int x = -50; x <= 50; x++) {
            for (int z = -50; z <= 50; z++) {
                // Each column gets a floor block at y 99 and a surface block at y 100, so NPCs and
                // players placed at y 101 stand directly on the surface.
                class_2338 floor = new class_2338(MACE_HUB_X + x, 99, MACE_HUB_Z + z);
                class_2338 surface = new class_2338(MACE_HUB_X + x, 100, MACE_HUB_Z + z);

                world.method_8501(floor, class_2246.field_9987.method_9564());
                // The |x| and |z| limit of 15 makes a 31 by 31 centre of 961 columns with
                // field_47035; the other 9240 of the 10201 columns get field_10340.
                if (Math.abs(x) <= 15 && Math.abs(z) <= 15) {
                    world.method_8501(surface, class_2246.field_47035.method_9564());
                } else {
                    world.method_8501(surface, class_2246.field_10340.method_9564());
                }
            }
        }

        // Spawn Maces item shop NPC in the hub
        PvpManager.spawnNPC(world, MACE_HUB_X, 101, MACE_HUB_Z, "§f§lMace Item Shop", class_1802.field_49814);

        // Spawn Hub Teleporter
        PvpManager.spawnNPC(world, MACE_HUB_X + 5, 101, MACE_HUB_Z, "§c§lReturn to Hub", class_1802.field_8833);
    }
}
