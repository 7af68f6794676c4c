/*
 * A 27-slot chest menu that sells items for wallet money held in EconomyState. The mode string
 * picks one of two fixed catalogues at construction; any other mode leaves every slot empty, so
 * clicks do nothing. On a click, the price is parsed back out of the display stack's name and the
 * balance is checked and reduced. The player then gets a plain stack of the same item and count,
 * and the wallet scoreboard is refreshed.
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
import net.minecraft.server.MinecraftServer;

public class DynamicShopGui extends class_1707 {
    private final class_1263 inventory = method_7629();
    private final String mode; // shop variant, e.g. "MACE" or "SHOP_SURVIVAL"

    public DynamicShopGui(int syncId, class_1661 playerInventory, String mode) {
        super(class_3917.field_17326, syncId, playerInventory, new class_1277(27), 3);
        this.mode = mode;

        setupShop();
    }

    private void setupShop() {
        // equals is case-sensitive, so the mode must match exactly; a null mode throws here.
        if (mode.equals("MACE")) {
            inventory.method_5447(10, createTradeItem(class_1802.field_49814, 1, 500));
            inventory.method_5447(11, createTradeItem(class_1802.field_49098, 16, 200));
            inventory.method_5447(12, createTradeItem(class_1802.field_8528, 1, 50));
            inventory.method_5447(13, createTradeItem(class_1802.field_8062, 1, 50));
            inventory.method_5447(14, createTradeItem(class_1802.field_8176, 32, 100));
        } else if (mode.equals("SHOP_SURVIVAL")) {
            inventory.method_5447(10, createTradeItem(class_1802.field_8301, 64, 1000));
            inventory.method_5447(11, createTradeItem(class_1802.field_8281, 64, 500));
            inventory.method_5447(12, createTradeItem(class_1802.field_23141, 10, 800));
            inventory.method_5447(13, createTradeItem(class_1802.field_8801, 64, 300));
            inventory.method_5447(14, createTradeItem(class_1802.field_8288, 1, 2500));
        }
    }

    private class_1799 createTradeItem(class_1792 item, int count, int price) {
        class_1799 stack = new class_1799(item, count);
        // The '$' followed by the price and ')' is the format that method_7593 parses, so the two
        // must stay in step.
        stack.method_57379(class_9334.field_49631, class_2561.method_43470(
                "§e" + stack.method_7964().getString() + " §7(Price: $" + price + ")").method_27692(class_124.field_1054));
        return stack;
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType,
            class_1657 player) {
        if (slotIndex < 0 || slotIndex >= 27)
            return;

        if (player instanceof class_3222 sPlayer) {
            // Clears the cursor on every click so display stacks are never picked up.
            this.method_34254(class_1799.field_8037);
            class_1799 clicked = inventory.method_5438(slotIndex);
            if (clicked.method_7960())
                return;

            String name = clicked.method_7964().getString();
            // A stack without '$' in its name is not a trade item and is ignored.
            if (!name.contains("$"))
                return;

            // Example: "§eItem §7(Price: $500)" splits at '$' into "500)", loses the ')' and
            // parses to 500.
            int price = Integer.parseInt(name.split("\\$")[1].replace(")", "").trim());

            MinecraftServer server = sPlayer.method_64396().method_9211();
            EconomyState state = EconomyState.getServerState(server);
            // A player with no entry counts as 0.0, so every listed price is out of reach.
            double bal = state.balances.getOrDefault(sPlayer.method_5667(), 0.0);

            // Charge the wallet balance
            if (bal >= price) {
                // Example: a balance of 750 buying a 500 item leaves 250.
                state.balances.put(sPlayer.method_5667(), bal - price);
                // A new stack of the same item and count is given, so the price name is not
                // carried over. What does not fit the inventory is dropped at the player's feet.
                class_1799 reward = new class_1799(clicked.method_7909(), clicked.method_7947());
                sPlayer.method_31548().method_7398(reward);
                sPlayer.method_64396().method_9225().method_8396(null, sPlayer.method_24515(),
                        class_3417.field_14627,
                        class_3419.field_15248, 1f, 1f);
                // Refreshes the scoreboard after the deduction so it shows the new balance.
                state.updateScoreboard(sPlayer);
                state.method_80();
            } else {
                sPlayer.method_7353(class_2561.method_43470("§cInsufficient funds!"), true);
            }
            // Resyncs the client after the cancelled click.
            sPlayer.field_7512.method_7623();
            return;
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
