/*
 * Drives the shop features through one shared server that is seeded with wallet balances. It
 * covers the NPC item shop menus, the per-mode /shop merchant, the Bedwars resource merchant, kit
 * preview and claiming, drops when the inventory is full, and saving of economy and kit data
 * across a restart. Balances are read straight from EconomyState after each click and compared
 * with PriceList prices. The tests share one server and its saved data, so each test uses its own
 * player name.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShopTest extends ServerTestBase {
    @TempDir static Path dir;

    /**
     * Rebuilds the name-based UUID an offline-mode player gets from "OfflinePlayer:" plus the
     * name, so the seeded balances match the players the tests join.
     */
    static UUID id(String name) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

    @BeforeAll
    static void seedAndStart() throws Exception {
        // The economy file must exist before start so the server loads it. Gus gets 20000 and
        // Dina, Pia and Ful get 5000 each; any other name reads as 0.
        Files.createDirectories(dir.resolve("data"));
        Files.writeString(dir.resolve("data/shop_economy.json"), "{\"balances\": {\"" + id("Gus") + "\": 20000.0, \""
                + id("Dina") + "\": 5000.0, \"" + id("Pia") + "\": 5000.0, \"" + id("Ful") + "\": 5000.0}}");
        start(dir);
    }

    /**
     * Reads a slot of whatever screen the current player has open.
     */
    static class_1799 slot(int i) { return server.actor().field_7512.screenInventory().method_5438(i); }
    static String name(int i) { return slot(i).method_7964().getString(); }
    static double bal(String n) { return EconomyState.getServerState(server).balances.getOrDefault(id(n), 0.0); }

    /**
     * Joins the string of each slot's stack. Two dumps are equal only when every listed slot
     * matches, which shows that an action left the inventory untouched.
     */
    static String dump(class_1263 c, int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(c.method_5438(i)).append(';');
        return s.toString();
    }

    static String inv(class_3222 p) { return dump(p.method_31548(), 41); }

    /**
     * True when no stack of the item in the 41 player slots carries the field_49631 component;
     * purchases are expected to arrive without it.
     */
    static boolean plain(class_3222 p, class_1792 item) {
        for (int i = 0; i < 41; i++) {
            class_1799 s = p.method_31548().method_5438(i);
            if (s.method_31574(item) && s.get(class_9334.field_49631) != null) return false;
        }
        return true;
    }

    /** How many of the item lie on the ground. */
    static int dropped(class_1792 item) {
        return server.method_30002().getEntities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).getStack())
                .filter(s -> s.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }

    /**
     * Puts the five cooldown maps in a fixed order, so two KitStates can be compared as one list.
     */
    static List<Map<UUID, Long>> maps(KitState k) { return List.of(k.lastHourly, k.lastDaily, k.lastWeekly, k.lastArcher, k.lastTank); }

    @Test
    void itemShopNpcBuysByCategoryAndQuantityAndNavigates() {
        class_3222 p = join("Gus");
        server.command("/warp shop");
        assertTrue(said(() -> server.use("Item Shop")).contains("opened screen \"Item Shop\""));
        assertEquals("Gear Decoration End Redstone", name(20) + " " + name(21) + " " + name(22) + " " + name(23));
        EconomyState st = EconomyState.getServerState(server);
        // Each pair is a slot on the item page and the amount one click there gives: 1, 8 or 64.
        // The charge must be the unit buy price times that amount.
        for (int[] buy : new int[][] {{20, 1}, {22, 8}, {24, 64}}) {
            // After each purchase slot 20 reads Gear again, so the clicks that reach the item page
            // are repeated before every buy.
            server.click(20);
            server.click(0);
            class_1792 item = slot(buy[0]).method_7909();
            double before = bal("Gus");
            int had = held(p, item);
            // Clearing the dirty flag first makes the isDirty check below show that the purchase
            // itself marked the state to be saved.
            st.setDirty(false);
            server.click(buy[0]);
            assertEquals(before - PriceList.getBuyPrice(item) * buy[1], bal("Gus"));
            assertEquals(had + buy[1], held(p, item));
            // The objective shown in display slot field_45157 must be the wallet, and the player's
            // score must be the balance cut to an int.
            class_266 wallet = server.method_3845().getObjectiveForSlot(class_8646.field_45157);
            assertTrue(wallet.getDisplayName().getString().contains("Wallet"));
            assertEquals((int) bal("Gus"), wallet.getScore(p));
            assertTrue(st.isDirty());
            assertEquals("Gear", name(20));
        }
        // Slots 45 and 49 are navigation buttons. From both the category view and an item page
        // they must lead to a view whose slot 20 is Gear.
        for (int nav : new int[] {45, 49}) {
            server.click(20);
            server.click(nav);
            assertEquals("Gear", name(20));
            server.click(20);
            server.click(0);
            server.click(nav);
            assertEquals("Gear", name(20));
        }
        server.click(20);
        server.click(8);
        // Slot 8 leads to a page whose slot 20 costs more than Gus has left. Clicking it must
        // print the refusal and leave both the money and the items as they were.
        assertTrue(PriceList.getBuyPrice(slot(20).method_7909()) > bal("Gus"));
        double before = bal("Gus");
        String items = inv(p);
        assertTrue(said(() -> server.click(20)).contains("Insufficient funds!"));
        assertEquals(before, bal("Gus"));
        assertEquals(items, inv(p));

        // Mace mode has its own NPC that opens the same Item Shop screen.
        server.command("/warp mace");
        assertTrue(said(() -> server.use("Mace Item Shop")).contains("opened screen \"Item Shop\""));
    }

    @Test
    void shopCommandSellsThatModesOffersAndIsRefusedElsewhere() {
        class_3222 p = join("Dina");
        for (Object[] m : new Object[][] {{"mace", class_1802.field_49814}, {"shop", class_1802.field_8301}}) {
            server.command("/warp " + m[0]);
            assertTrue(said(() -> server.command("/shop")).contains("opened screen \"Item Merchant\""));
            class_1799 offer = slot(10);
            assertSame(m[1], offer.method_7909());
            // The price is the number after a $ and before a closing parenthesis in the offer's
            // name; for example, a name ending "($300)" yields 300.
            int price = Integer.parseInt(offer.method_7964().getString().replaceAll(".*\\$(\\d+)\\).*", "$1"));
            double before = bal("Dina");
            int had = held(p, offer.method_7909());
            server.click(10);
            assertEquals(before - price, bal("Dina"));
            assertEquals(had + offer.method_7947(), held(p, offer.method_7909()));
            assertTrue(plain(p, offer.method_7909()));
        }
        // Nell joins in the hub with no seeded balance. There /shop is refused and opens no
        // screen, so field_7512 stays null. In shop mode a purchase fails, the inventory is
        // unchanged and the balance still reads 0.
        class_3222 n = join("Nell");
        assertTrue(said(() -> server.command("/shop")).contains("disabled in this gamemode"));
        assertNull(n.field_7512);
        server.command("/warp shop");
        server.command("/shop");
        String items = inv(n);
        assertTrue(said(() -> server.click(10)).contains("Insufficient funds!"));
        assertEquals(items, inv(n));
        assertEquals(0.0, bal("Nell"));
    }

    @Test
    void bedwarsMerchantTradesIronAndGoldInSlotOrder() {
        class_3222 p = join("Bea");
        class_1661 inv = p.method_31548();
        // Iron is split over slots 5 (3) and 6 (5), with 6 gold in slot 7, to show which slot pays
        // first.
        inv.method_5447(5, new class_1799(class_1802.field_8620, 3));
        inv.method_5447(6, new class_1799(class_1802.field_8620, 5));
        inv.method_5447(7, new class_1799(class_1802.field_8695, 6));
        assertTrue(said(() -> server.use("ITEM SHOP")).contains("opened screen \"Bedwars Item Merchant\""));
        String before = inv(p);
        // With 6 gold the slot-12 trade changes nothing. At 7 gold below it succeeds and leaves 0,
        // so it costs exactly 7.
        server.click(12);
        assertEquals(before, inv(p));
        // The slot-10 trade takes 4 iron starting from the lowest slot: all 3 from slot 5, then 1
        // from slot 6, which leaves 4 there. It gives 16 field_19044.
        server.click(10);
        assertTrue(inv.method_5438(5).method_7960());
        assertEquals(4, inv.method_5438(6).method_7947());
        assertEquals(4, held(p, class_1802.field_8620));
        assertEquals(16, held(p, class_1802.field_19044));
        inv.method_5438(7).method_7939(7);
        server.click(12);
        assertEquals(0, held(p, class_1802.field_8695));
        assertEquals(1, held(p, class_1802.field_8371));
        assertTrue(plain(p, class_1802.field_19044) && plain(p, class_1802.field_8371));
    }

    @Test
    void kitsPreviewReadOnlyClaimOnceAndKeepEnchantments() {
        class_3222 p = join("Kip");
        // Attacking the kit NPC opens a read-only preview. A click inside it changes neither the
        // screen, the cursor nor the player's inventory.
        assertTrue(said(() -> server.attack("Hourly Kit")).contains("opened screen \"Preview: HOURLY Kit\""));
        String kit = dump(p.field_7512.screenInventory(), 27);
        String empty = inv(p);
        assertFalse(slot(0).method_7960());
        server.click(0);
        assertEquals(kit, dump(p.field_7512.screenInventory(), 27));
        assertTrue(p.field_7512.getCursorStack().method_7960());
        assertEquals(empty, inv(p));

        // Using the NPC claims the kit, after which the first 27 player slots equal the preview. A
        // second use within the hour is refused and the inventory stays the same.
        server.use("Hourly Kit");
        assertEquals(kit, dump(p.method_31548(), 27));
        String claimed = inv(p);
        assertTrue(said(() -> server.use("Hourly Kit")).contains("Wait an hour!"));
        assertEquals(claimed, inv(p));

        // The tank kit must give exactly two stacks with protection level 3.
        server.use("Tank Kit");
        int enchanted = 0;
        for (int i = 0; i < 41; i++) {
            Integer lvl = p.method_31548().method_5438(i).getEnchantments().get(class_2960.method_60655("minecraft", "protection"));
            if (lvl != null && lvl == 3) enchanted++;
        }
        assertEquals(2, enchanted);
    }

    @Test
    void purchasesAndKitsThatDoNotFitAreDroppedAtThePlayersFeet() {
        class_3222 p = join("Ful");
        server.command("/warp shop");
        // All 36 main slots are filled with full stacks so nothing bought can be added. Slot 0 is
        // then replaced with 8 iron to pay the Bedwars merchant.
        for (int i = 0; i < 36; i++) p.method_31548().method_5447(i, new class_1799(class_1802.field_8831, 64));
        p.method_31548().method_5447(0, new class_1799(class_1802.field_8620, 8));
        server.command("/shop");
        server.click(13);
        assertEquals(64, dropped(class_1802.field_8801));
        server.use("Item Shop");
        server.click(20);
        server.click(0);
        class_1792 item = slot(20).method_7909();
        server.click(20);
        assertEquals(1, dropped(item));
        server.use("ITEM SHOP");
        server.click(10);
        assertEquals(16, dropped(class_1802.field_19044));
        server.use("Hourly Kit");
        // Kit items that do not fit are dropped as well; here the hourly kit leaves 4 field_8463
        // on the ground.
        assertEquals(4, dropped(class_1802.field_8463));
    }

    @Test
    void statesSurviveRestartAndMissingDataLoadsEmpty(@TempDir Path fresh) throws Exception {
        join("Pia");
        // Only a state marked dirty is written when the server stops. Clearing both flags here
        // makes the restart check depend on the purchase and claim below.
        EconomyState.getServerState(server).setDirty(false);
        KitState.getServerState(server).setDirty(false);
        server.command("/warp shop");
        server.command("/shop");
        server.click(13);
        server.use("Hourly Kit");
        KitState kits = KitState.getServerState(server);
        // The slot-13 /shop offer costs 300, which takes Pia from 5000 to 4700.
        assertTrue(bal("Pia") == 4700.0 && kits.lastHourly.containsKey(id("Pia")));
        // Stopping writes both states. A new server on the same directory must load equal balances
        // and all five cooldown maps.
        server.stop();
        MinecraftServer again = MinecraftServer.start(dir);
        assertEquals(EconomyState.getServerState(server).balances, EconomyState.getServerState(again).balances);
        assertEquals(maps(kits), maps(KitState.getServerState(again)));

        Files.createDirectories(fresh.resolve("data"));
        // A fresh directory holds only a kit file with one daily entry. The economy must load
        // empty and the other four kit maps empty, without failing.
        Files.writeString(fresh.resolve("data/shop_kits.json"), "{\"daily\": {\"" + id("Pia") + "\": 123}}");
        MinecraftServer other = MinecraftServer.start(fresh);
        assertTrue(EconomyState.getServerState(other).balances.isEmpty());
        assertEquals(List.of(Map.of(), Map.of(id("Pia"), 123L), Map.of(), Map.of(), Map.of()), maps(KitState.getServerState(other)));
    }
}
