/*
 * Keeps a separate inventory per player per mode, with the player's current mode stored as a
 * "MODE_" tag. switchMode snapshots the inventory under the current mode, clears it, restores the
 * new mode's snapshot, and swaps the tag. Snapshots live in a static in-memory map.
 */
package com.example.shop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class InventoryState {
    // Maps PlayerUUID -> ModeID -> Saved Inventory Items
    public static final Map<UUID, Map<String, List<class_1799>>> inventories = new HashMap<>();

    public static void switchMode(class_3222 player, String newMode) {
        UUID uuid = player.method_5667();
        // Read before the tag is removed below; after the removal, the player would fall back to
        // HUB.
        String currentMode = getPlayerMode(player);

        // Save current inventory
        List<class_1799> currentInv = new ArrayList<>();
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            // Copies each stack so later changes to the live stacks do not alter the snapshot.
            currentInv.add(player.method_31548().method_5438(i).method_7972());
        }
        inventories.putIfAbsent(uuid, new HashMap<>());
        inventories.get(uuid).put(currentMode, currentInv);

        // Remove current mode tag and clear the inventory
        player.method_5738("MODE_" + currentMode);
        player.method_31548().method_5448();

        // Load inventory of new mode
        List<class_1799> savedInv = inventories.get(uuid).getOrDefault(newMode, new ArrayList<>());
        for (int i = 0; i < savedInv.size() && i < player.method_31548().method_5439(); i++) {
            // Copies again so the saved list stays reusable for the next switch.
            player.method_31548().method_5447(i, savedInv.get(i).method_7972());
        }
        player.method_5780("MODE_" + newMode);
    }

    public static String getPlayerMode(class_3222 player) {
        // The first MODE_ tag found wins; with no such tag, the mode is HUB.
        for (String tag : player.method_5752()) {
            if (tag.startsWith("MODE_")) {
                return tag.replace("MODE_", "");
            }
        }
        return "HUB";
    }
}
