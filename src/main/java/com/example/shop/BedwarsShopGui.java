/*
 * A three-row, 27-slot chest menu that sells a fixed set of items for iron or gold carried in the
 * player's inventory. The constructor fills slots 10 to 14 with labelled display stacks.
 * method_7593 intercepts every click, looks up that slot's hard-coded price, checks and removes
 * the resources with hasResources and then deductResources, and gives an unlabelled copy of the
 * display stack. Prices live in two places, setupShop's labels and the slot table in method_7593,
 * and must be changed together.
 */
package com.example.shop;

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

public class BedwarsShopGui extends class_1707 {
    /**
     * The 27-slot container passed to super. Display stacks are written here and read back on
     * click.
     */
    private final class_1263 inventory = method_7629();

    public BedwarsShopGui(int syncId, class_1661 playerInventory) {
        super(class_3917.field_17326, syncId, playerInventory, new class_1277(27), 3);

        setupShop();
    }

    private void setupShop() {
        // Trade offers in the middle row
        inventory.method_5447(10, createTradeItem(class_1802.field_19044, 16, class_1802.field_8620, 4));
        inventory.method_5447(11, createTradeItem(class_1802.field_8528, 1, class_1802.field_8620, 10));
        inventory.method_5447(12, createTradeItem(class_1802.field_8371, 1, class_1802.field_8695, 7));
        inventory.method_5447(13, createTradeItem(class_1802.field_8873, 1, class_1802.field_8620, 40));
        inventory.method_5447(14, createTradeItem(class_1802.field_8523, 1, class_1802.field_8695, 12));
    }

    private class_1799 createTradeItem(class_1792 item, int count, class_1792 costItem, int costCount) {
        class_1799 stack = new class_1799(item, count);
        // Any cost item other than field_8620 is labelled Gold.
        String currency = (costItem == class_1802.field_8620) ? "Iron" : "Gold";
        // The price appears only in this custom name; the purchase logic never reads it.
        stack.method_57379(class_9334.field_49631, class_2561.method_43470(
                "§e" + stack.method_7964().getString() + " §7(Cost: " + costCount + " " + currency + ")")
                .method_27692(class_124.field_1054));
        return stack;
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Clicks outside the shop's 27 slots change nothing.
        if (slotIndex < 0 || slotIndex >= 27)
            return;

        if (player instanceof class_3222 sPlayer) {
            // Clears the cursor on every click so a display stack is never lifted out.
            this.method_34254(class_1799.field_8037);
            class_1799 clicked = inventory.method_5438(slotIndex);
            if (clicked.method_7960()) return;

            class_1792 costItem = class_1802.field_8620;
            int costCount = 0;

            // Slot-to-price table; for example, slot 13 costs 40 of field_8620. Any slot other
            // than 10 to 14 returns before a charge is made.
            if (slotIndex == 10) { costItem = class_1802.field_8620; costCount = 4; }
            else if (slotIndex == 11) { costItem = class_1802.field_8620; costCount = 10; }
            else if (slotIndex == 12) { costItem = class_1802.field_8695; costCount = 7; }
            else if (slotIndex == 13) { costItem = class_1802.field_8620; costCount = 40; }
            else if (slotIndex == 14) { costItem = class_1802.field_8695; costCount = 12; }
            else return;

            if (hasResources(sPlayer, costItem, costCount)) {
                // deductResources relies on hasResources having passed, and stops once the full
                // amount has been taken.
                deductResources(sPlayer, costItem, costCount);
                class_1799 reward = clicked.method_7972();
                // The copy loses its price label before it reaches the player.
                reward.method_57381(class_9334.field_49631);
                sPlayer.method_31548().method_7398(reward);
                sPlayer.method_64396().method_9225().method_8396(null, sPlayer.method_24515(), class_3417.field_14627, class_3419.field_15248, 1f, 1f);
            } else {
                sPlayer.method_7353(class_2561.method_43470("§cYou don't have enough materials for this trade!"), true);
            }
            // Resends the menu state so the client matches the server after the cancelled click.
            sPlayer.field_7512.method_7623();
            return;
        }
    }

    private boolean hasResources(class_3222 player, class_1792 item, int amount) {
        int count = 0;
        // Sums matching stacks across every inventory slot. Stacks of 6 and 8 give 14, which
        // covers a cost of 10.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item)) count += stack.method_7947();
        }
        return count >= amount;
    }

    /**
     * Takes from slots in index order. With stacks of 6 and 8 and a cost of 10, the first is
     * emptied (left becomes 4) and the second shrinks to 4.
     */
    private void deductResources(class_3222 player, class_1792 item, int amount) {
        int left = amount;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item)) {
                if (stack.method_7947() >= left) {
                    stack.method_7934(left);
                    return;
                } else {
                    left -= stack.method_7947();
                    stack.method_7939(0);
                }
            }
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
