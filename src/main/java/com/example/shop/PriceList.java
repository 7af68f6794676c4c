/*
 * Holds a fixed item price table and answers buy and sell lookups from it. The static block fills
 * PRICES once when the class loads; getBuyPrice reads it with a fallback, and getSellPrice derives
 * its value from getBuyPrice. A separate set of four items backs isUnsellable and is independent
 * of the price table.
 */
package com.example.shop;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

public class PriceList {
    /**
     * Filled only through set in the static block below. It is declared above that block because
     * static initializers run in textual order, so the map already exists when the first set call
     * runs.
     */
    private static final Map<class_1792, Double> PRICES = new HashMap<>();
    /**
     * Set.of builds an immutable set and throws on a duplicate element, so repeating an item here
     * makes class initialization fail.
     */
    private static final Set<class_1792> UNSELLABLE = Set.of(
        class_1802.field_8840,
        class_1802.field_8542,
        class_1802.field_8077,
        class_1802.field_8866
    );

    /**
     * Uses put, so listing the same item twice keeps the later price.
     */
    private static void set(class_1792 item, double price) {
        PRICES.put(item, price);
    }

    /**
     * None of these four items has an entry in PRICES, and getSellPrice does not consult this set:
     * for one of them it returns 50.0, half the 100.0 default, so the unsellable rule holds only
     * where callers check isUnsellable.
     */
    public static boolean isUnsellable(class_1792 item) {
        return UNSELLABLE.contains(item);
    }

    static {
        set(class_1802.field_8288, 100.0);
        set(class_1802.field_8281, 60.0);
        set(class_1802.field_8301, 250.0);
        set(class_1802.field_8634, 40.0);
        set(class_1802.field_8287, 150.0);
        set(class_1802.field_23141, 2000.0);
        set(class_1802.field_8801, 100.0);
        set(class_1802.field_22024, 20000.0);
        set(class_1802.field_22022, 40000.0);
        set(class_1802.field_8463, 500.0);
        set(class_1802.field_19044, 100.0);
        set(class_1802.field_8850, 150.0);
        set(class_1802.field_8583, 125.0);
        set(class_1802.field_20391, 200.0);
        set(class_1802.field_8657, 10000.0);
        set(class_1802.field_8732, 150.0);
        set(class_1802.field_8545, 1000.0);
        set(class_1802.field_8466, 2500.0);
        set(class_1802.field_20399, 40.0);
        set(class_1802.field_8619, 1000.0);
        set(class_1802.field_8537, 10000.0);
        set(class_1802.field_8249, 20000.0);
        set(class_1802.field_8105, 20000.0);
        set(class_1802.field_8857, 5000.0);
        set(class_1802.field_8725, 100.0);
        set(class_1802.field_21086, 500.0);
        set(class_1802.field_8828, 600.0);
        set(class_1802.field_8643, 2000.0);
        set(class_1802.field_8626, 2500.0);
        set(class_1802.field_8477, 500.0);
        set(class_1802.field_8603, 4500.0);
        set(class_1802.field_8687, 150.0);
        set(class_1802.field_8733, 1350.0);
        set(class_1802.field_8620, 50.0);
        set(class_1802.field_8773, 450.0);
        set(class_1802.field_8695, 75.0);
        set(class_1802.field_8494, 675.0);
        set(class_1802.field_27022, 20.0);
        set(class_1802.field_27071, 180.0);
        set(class_1802.field_22020, 5000.0);
        set(class_1802.field_22018, 45000.0);
        set(class_1802.field_22021, 1200.0);
        set(class_1802.field_8713, 10.0);
        set(class_1802.field_8797, 90.0);
        set(class_1802.field_8759, 25.0);
        set(class_1802.field_8055, 225.0);
        set(class_1802.field_8155, 30.0);
        set(class_1802.field_20402, 120.0);
        set(class_1802.field_20412, 10.0);
        set(class_1802.field_8831, 5.0);
        set(class_1802.field_8270, 15.0);
        set(class_1802.field_8858, 10.0);
        set(class_1802.field_8110, 10.0);
        set(class_1802.field_8280, 20.0);
        set(class_1802.field_20390, 50.0);
        set(class_1802.field_8118, 30.0);
        set(class_1802.field_8684, 125.0);
        set(class_1802.field_8170, 125.0);
        set(class_1802.field_8125, 125.0);
        set(class_1802.field_8820, 125.0);
        set(class_1802.field_8652, 125.0);
        set(class_1802.field_42692, 150.0);
        set(class_1802.field_37512, 150.0);
        set(class_1802.field_8176, 40.0);
        set(class_1802.field_8261, 40.0);
        set(class_1802.field_8544, 30.0);
        set(class_1802.field_8347, 35.0);
        set(class_1802.field_8509, 35.0);
        set(class_1802.field_8229, 25.0);
        set(class_1802.field_8279, 15.0);
        set(class_1802.field_8071, 80.0);
        set(class_1802.field_8179, 10.0);
        set(class_1802.field_8567, 10.0);
        set(class_1802.field_8512, 20.0);
        set(class_1802.field_16998, 5.0);
        set(class_1802.field_28659, 15.0);
        set(class_1802.field_8511, 5.0);
        set(class_1802.field_8606, 10.0);
        set(class_1802.field_8276, 10.0);
        set(class_1802.field_8680, 15.0);
        set(class_1802.field_8054, 20.0);
        set(class_1802.field_8894, 100.0);
        set(class_1802.field_8070, 200.0);
        set(class_1802.field_8135, 40.0);
        set(class_1802.field_8614, 75.0);
        set(class_1802.field_8745, 25.0);
        set(class_1802.field_8153, 10.0);
        set(class_1802.field_8777, 60.0);
        set(class_1802.field_8137, 15000.0);
        set(class_1802.field_8377, 2000.0);
        set(class_1802.field_8802, 2000.0);
        set(class_1802.field_8556, 2000.0);
        set(class_1802.field_8250, 1000.0);
        set(class_1802.field_8527, 1500.0);
        set(class_1802.field_8403, 250.0);
        set(class_1802.field_8371, 250.0);
        set(class_1802.field_8833, 25000.0);
        set(class_1802.field_49814, 30000.0);
        set(class_1802.field_8547, 15000.0);
        set(class_1802.field_8255, 150.0);
        set(class_1802.field_8102, 150.0);
        set(class_1802.field_8399, 250.0);
        set(class_1802.field_8107, 5.0);
    }

    /**
     * Any item without an entry costs 100.0; a listed item returns its listed value, e.g.
     * field_8301 gives 250.0. A null item also yields 100.0, since no null key is ever stored.
     */
    public static double getBuyPrice(class_1792 item) {
        return PRICES.getOrDefault(item, 100.0);
    }

    /**
     * Always half the buy price, so the default carries through: field_8301 sells for 125.0,
     * field_49814 for 15000.0 and an unlisted item for 50.0.
     */
    public static double getSellPrice(class_1792 item) {
        return getBuyPrice(item) * 0.5;
    }
}
