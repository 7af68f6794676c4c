// Stand-in for Minecraft's Items (class_1802): the items the mod uses, named after their fields.
package net.minecraft;

public class class_1802 {
    /**
     * These items carry only a name: none has a max stack size, rarity or other setting, so an
     * item that stacks to 1 or 16 in the game looks like any other here.
     */
    public static final class_1792
            field_8054 = i("field_8054"), field_8055 = i("field_8055"), field_8058 = i("field_8058"), field_8062 = i("field_8062"),
            field_8070 = i("field_8070"), field_8071 = i("field_8071"), field_8077 = i("field_8077"), field_8091 = i("field_8091"),
            field_8102 = i("field_8102"), field_8105 = i("field_8105"), field_8107 = i("field_8107"), field_8110 = i("field_8110"),
            field_8118 = i("field_8118"), field_8125 = i("field_8125"), field_8135 = i("field_8135"), field_8137 = i("field_8137"),
            field_8153 = i("field_8153"), field_8155 = i("field_8155"), field_8170 = i("field_8170"), field_8176 = i("field_8176"),
            field_8179 = i("field_8179"), field_8218 = i("field_8218"), field_8229 = i("field_8229"), field_8249 = i("field_8249"),
            field_8250 = i("field_8250"), field_8255 = i("field_8255"), field_8261 = i("field_8261"), field_8270 = i("field_8270"),
            field_8276 = i("field_8276"), field_8279 = i("field_8279"), field_8280 = i("field_8280"), field_8281 = i("field_8281"),
            field_8283 = i("field_8283"), field_8285 = i("field_8285"), field_8287 = i("field_8287"), field_8288 = i("field_8288"),
            field_8301 = i("field_8301"), field_8313 = i("field_8313"), field_8347 = i("field_8347"), field_8348 = i("field_8348"),
            field_8371 = i("field_8371"), field_8377 = i("field_8377"), field_8387 = i("field_8387"), field_8396 = i("field_8396"),
            field_8399 = i("field_8399"), field_8403 = i("field_8403"), field_8463 = i("field_8463"), field_8466 = i("field_8466"),
            field_8470 = i("field_8470"), field_8477 = i("field_8477"), field_8494 = i("field_8494"), field_8509 = i("field_8509"),
            field_8511 = i("field_8511"), field_8512 = i("field_8512"), field_8523 = i("field_8523"), field_8527 = i("field_8527"),
            field_8528 = i("field_8528"), field_8537 = i("field_8537"), field_8542 = i("field_8542"), field_8544 = i("field_8544"),
            field_8545 = i("field_8545"), field_8547 = i("field_8547"), field_8556 = i("field_8556"), field_8567 = i("field_8567"),
            field_8575 = i("field_8575"), field_8583 = i("field_8583"), field_8603 = i("field_8603"), field_8606 = i("field_8606"),
            field_8614 = i("field_8614"), field_8619 = i("field_8619"), field_8620 = i("field_8620"), field_8626 = i("field_8626"),
            field_8634 = i("field_8634"), field_8643 = i("field_8643"), field_8652 = i("field_8652"), field_8656 = i("field_8656"),
            field_8657 = i("field_8657"), field_8660 = i("field_8660"), field_8680 = i("field_8680"), field_8684 = i("field_8684"),
            field_8687 = i("field_8687"), field_8695 = i("field_8695"), field_8713 = i("field_8713"), field_8725 = i("field_8725"),
            field_8732 = i("field_8732"), field_8733 = i("field_8733"), field_8743 = i("field_8743"), field_8745 = i("field_8745"),
            field_8759 = i("field_8759"), field_8773 = i("field_8773"), field_8777 = i("field_8777"), field_8797 = i("field_8797"),
            field_8801 = i("field_8801"), field_8802 = i("field_8802"), field_8805 = i("field_8805"), field_8820 = i("field_8820"),
            field_8828 = i("field_8828"), field_8831 = i("field_8831"), field_8833 = i("field_8833"), field_8840 = i("field_8840"),
            field_8850 = i("field_8850"), field_8857 = i("field_8857"), field_8858 = i("field_8858"), field_8866 = i("field_8866"),
            field_8873 = i("field_8873"), field_8879 = i("field_8879"), field_8894 = i("field_8894"), field_16998 = i("field_16998"),
            field_19044 = i("field_19044"), field_20390 = i("field_20390"), field_20391 = i("field_20391"), field_20399 = i("field_20399"),
            field_20402 = i("field_20402"), field_20412 = i("field_20412"), field_21086 = i("field_21086"), field_22018 = i("field_22018"),
            field_22020 = i("field_22020"), field_22021 = i("field_22021"), field_22022 = i("field_22022"), field_22024 = i("field_22024"),
            field_22028 = i("field_22028"), field_23141 = i("field_23141"), field_27022 = i("field_27022"), field_27071 = i("field_27071"),
            field_28659 = i("field_28659"), field_37512 = i("field_37512"), field_42692 = i("field_42692"), field_49098 = i("field_49098"),
            field_49814 = i("field_49814");

    /**
     * Each call makes an unregistered item whose text form is its field name, where the game
     * registers each item and prints its registered name.
     */
    private static class_1792 i(String name) { return new class_1792(name); }
}
