/*
 * Builds a merchant screen whose 54 container slots are rewritten in place as the player
 * navigates. The screen opens on a main menu of four category buttons. Clicking a category lists
 * its items, clicking an item shows buy buttons for 1, 8 and 64, and clicking a buy button charges
 * the player's EconomyState balance and hands over the items. currentCategory, currentPage and
 * pendingItem record which view is showing, and method_7593 reads them to interpret each click.
 * Slots 45 to 53 form a navigation row: slot 45 goes back and slot 49 returns to the main menu.
 */
package com.example.shop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class ShopGui extends class_1707 {
    private final class_1263 inventory;
    /**
     * Holds MAIN, one of the four category names, or QUANTITY; only the three setup methods assign
     * it.
     */
    private String currentCategory = "MAIN"; // Default state
    /**
     * Zero-based page within the current category; it matters only while a category is shown.
     */
    private int currentPage = 0;
    /**
     * The item chosen for the quantity view, read by the purchase branch of method_7593. It is
     * left in place after moving to other views.
     */
    private class_1792 pendingItem = null;

    public ShopGui(int syncId, class_1661 playerInventory) {
        // Creates its own 54-slot container to match the six rows passed to the superclass.
        this(syncId, playerInventory, new class_1277(54));
    }

    public ShopGui(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(class_3917.field_17327, syncId, playerInventory, inventory, 6);
        this.inventory = inventory;
        // The main menu is drawn straight away, so the screen is populated from the moment it is
        // built.
        setupMainMenu();
    }

    private void setupMainMenu() {
        this.inventory.method_5448();
        this.currentCategory = "MAIN";
        // The four category buttons
        inventory.method_5447(20, createNamedItem(class_1802.field_22022, "Gear"));
        inventory.method_5447(21, createNamedItem(class_1802.field_19044, "Decoration")); 
        inventory.method_5447(22, createNamedItem(class_1802.field_8466, "End"));
        inventory.method_5447(23, createNamedItem(class_1802.field_8725, "Redstone"));
        // The navigation row is emptied, so Back and Home are not shown on the main menu. Clicking
        // slot 45 or 49 there still rebuilds the menu, because those checks run before the
        // empty-slot check.
        for (int i = 45; i < 54; i++) inventory.method_5447(i, class_1799.field_8037);
    }

    private void setupCategory(String cat, int page) {
        this.inventory.method_5448();
        this.currentCategory = cat;
        this.currentPage = page;
        List<class_1792> items = getItemsForCategory(cat);
        // Each page holds 45 items in slots 0 to 44. Example: page 1 of a 50-item list shows items
        // 45 to 49 in slots 0 to 4.
        int start = page * 45;
        for (int i = 0; i < 45; i++) {
            if (start + i < items.size()) {
                inventory.method_5447(i, new class_1799(items.get(start + i)));
            }
        }
        // Example: with 50 items, page 0 passes true (45 < 50) and page 1 passes false. Every list
        // defined below has at most ten items, so for them this is always false.
        setupNavigation(start + 45 < items.size());
    }

    private List<class_1792> getItemsForCategory(String cat) {
        return switch (cat) {
            case "GEAR" -> Arrays.asList(
                class_1802.field_8288, class_1802.field_8281, class_1802.field_8301, class_1802.field_8634, 
                class_1802.field_8287, class_1802.field_23141, class_1802.field_8801, 
                class_1802.field_22024, class_1802.field_22022, class_1802.field_8463);
            case "DECORATION" -> Arrays.asList(
                class_1802.field_19044, class_1802.field_8850, class_1802.field_8583, 
                class_1802.field_20391, class_1802.field_8657, class_1802.field_8732);
            case "END" -> Arrays.asList(class_1802.field_8545, class_1802.field_8466, class_1802.field_20399);
            case "REDSTONE" -> Arrays.asList(
                class_1802.field_8619, class_1802.field_8537, class_1802.field_8249, class_1802.field_8105, 
                class_1802.field_8857, class_1802.field_8725, class_1802.field_21086, class_1802.field_8828, 
                class_1802.field_8643, class_1802.field_8626);
            // An unknown category name yields an empty list, which draws a page with only
            // navigation buttons.
            default -> new ArrayList<>();
        };
    }

    private void setupQuantityMenu(class_1792 item) {
        this.inventory.method_5448();
        this.currentCategory = "QUANTITY";
        this.pendingItem = item;
        // The labels show raw double products: a price of 2.5 gives $2.5, $20.0 and $160.0.
        double price = PriceList.getBuyPrice(item);
        inventory.method_5447(20, this.createNamedItem(item, "Buy 1x - $" + price));
        inventory.method_5447(22, this.createNamedItem(item, "Buy 8x - $" + (price * 8)));
        inventory.method_5447(24, this.createNamedItem(item, "Buy 64x - $" + (price * 64)));
        // Passing false clears slot 53, so the quantity view has only Back and Home.
        setupNavigation(false);
    }

    private void setupNavigation(boolean hasNext) {
        inventory.method_5447(45, createNamedItem(class_1802.field_8879, "§c« Back"));
        inventory.method_5447(49, createNamedItem(class_1802.field_8137, "§e🏠 Home"));
        if (hasNext) inventory.method_5447(53, createNamedItem(class_1802.field_8656, "§aNext »"));
        else inventory.method_5447(53, class_1799.field_8037);
    }

    private class_1799 createNamedItem(class_1792 item, String name) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49631, class_2561.method_43470(name).method_27692(class_124.field_1054));
        return stack;
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Clicks outside the 54 container slots, including clicks on the player's own inventory,
        // and clicks from non-server players are ignored entirely.
        if (slotIndex < 0 || slotIndex >= 54) return;
        if (!(player instanceof class_3222 sPlayer)) return;
        this.method_34254(class_1799.field_8037);

        if (slotIndex == 49) { setupMainMenu(); return; } // Home always returns to the main menu
        if (slotIndex == 45) {
            if (currentCategory.equals("QUANTITY")) setupMainMenu();
            else if (currentPage > 0) setupCategory(currentCategory, currentPage - 1);
            else setupMainMenu();
            return;
        }

        class_1799 clicked = inventory.method_5438(slotIndex);
        if (clicked.method_7960()) return;

        if (currentCategory.equals("MAIN")) {
            if (slotIndex == 20) setupCategory("GEAR", 0);
            else if (slotIndex == 21) setupCategory("DECORATION", 0);
            else if (slotIndex == 22) setupCategory("END", 0);
            else if (slotIndex == 23) setupCategory("REDSTONE", 0);
        } else if (currentCategory.equals("QUANTITY")) {
            // Maps the three buy buttons to amounts; any other slot gives 0, and nothing is
            // bought.
            int amount = (slotIndex == 20) ? 1 : (slotIndex == 22) ? 8 : (slotIndex == 24) ? 64 : 0;
            if (amount > 0) handlePurchase(sPlayer, pendingItem, amount);
        } else if (slotIndex < 45) {
            // In a category view, any non-empty slot below 45 opens the quantity view for that
            // stack's item.
            setupQuantityMenu(clicked.method_7909());
        }
        sPlayer.field_7512.method_7623();
    }

    private void handlePurchase(class_3222 player, class_1792 item, int amount) {
        double cost = PriceList.getBuyPrice(item) * amount;
        MinecraftServer server = player.method_64396().method_9211();
        EconomyState state = EconomyState.getServerState(server);
        // A player with no balance entry counts as 0.0. Example: a price of 2.5 for 8 items costs
        // 20.0, so a balance of 100.0 becomes 80.0. The balance is deducted before the items are
        // given.
        double bal = state.balances.getOrDefault(player.method_5667(), 0.0);
        if (bal >= cost) {
            state.balances.put(player.method_5667(), bal - cost);
            // If the inventory is full, what does not fit is dropped at the player's feet.
            player.method_31548().method_7398(new class_1799(item, amount));
            player.method_64396().method_9225().method_8396(null, player.method_24515(), class_3417.field_14627, class_3419.field_15248, 1.0f, 1.0f);
            state.updateScoreboard(player);
            state.method_80();
            // A successful purchase returns the screen to the main menu; with insufficient funds
            // it stays on the quantity view.
            setupMainMenu();
        } else {
            player.method_7353(class_2561.method_43470("Insufficient funds!").method_27692(class_124.field_1061), true);
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Returns true for every player, with no condition.
        return true;
    }
}
