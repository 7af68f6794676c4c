package com.example.shop;

import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Builds the Shop Survival spawn platform, a 31 by 31 square at y 250, and places its two NPCs.
 */
public class ShopSurvivalManager {
    public static final int SHOP_HUB_X = 20000;
    public static final int SHOP_HUB_Y = 250;
    public static final int SHOP_HUB_Z = 20000;

    /**
     * Offsets -15 to 15 inclusive give 31 blocks per side, 961 in all, centred on SHOP_HUB_X and
     * SHOP_HUB_Z. The NPCs are placed only after the floor they stand on is built.
     */
    public static void buildShopHub(class_3218 world) {
        for (int x = -15; x <= 15; x++) {
            for (int z = -15; z <= 15; z++) {
                world.method_8501(new class_2338(SHOP_HUB_X + x, SHOP_HUB_Y, SHOP_HUB_Z + z), class_2246.field_10340.method_9564());
            }
        }

        // NPCs stand one block above the platform, on the spawn at 20000, 251, 20000.
        PvpManager.spawnNPC(world, SHOP_HUB_X + 4, SHOP_HUB_Y + 1, SHOP_HUB_Z, "§b§lItem Shop", class_1802.field_49814);
        PvpManager.spawnNPC(world, SHOP_HUB_X, SHOP_HUB_Y + 1, SHOP_HUB_Z - 5, "§c§lReturn to Hub", class_1802.field_8833);
    }
}
