// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod places, named after their fields.
package net.minecraft;

public class class_2246 {
    /** Air (field_10124) and cobweb (field_10343) have no collision box, so moving entities pass through them. */
    public static final class_2248 field_10124 = new class_2248("field_10124", false), field_10343 = new class_2248("field_10343", false);
    public static final class_2248
            field_9987 = b("field_9987"), field_10011 = b("field_10011"), field_10029 = b("field_10029"), field_10033 = b("field_10033"),
            field_10034 = b("field_10034"), field_10049 = b("field_10049"), field_10056 = b("field_10056"), field_10060 = b("field_10060"),
            field_10102 = b("field_10102"), field_10107 = b("field_10107"), field_10143 = b("field_10143"), field_10201 = b("field_10201"),
            field_10219 = b("field_10219"), field_10225 = b("field_10225"), field_10234 = b("field_10234"), field_10248 = b("field_10248"),
            field_10272 = b("field_10272"), field_10292 = b("field_10292"), field_10314 = b("field_10314"), field_10328 = b("field_10328"),
            field_10340 = b("field_10340"), field_10344 = b("field_10344"), field_10357 = b("field_10357"), field_10361 = b("field_10361"),
            field_10367 = b("field_10367"), field_10399 = b("field_10399"), field_10409 = b("field_10409"), field_10421 = b("field_10421"),
            field_10431 = b("field_10431"), field_10467 = b("field_10467"), field_10483 = b("field_10483"), field_10491 = b("field_10491"),
            field_10503 = b("field_10503"), field_10514 = b("field_10514"), field_10520 = b("field_10520"), field_10526 = b("field_10526"),
            field_10540 = b("field_10540"), field_10566 = b("field_10566"), field_10576 = b("field_10576"), field_10611 = b("field_10611"), field_23868 = b("field_23868"),
            field_27115 = b("field_27115"), field_27879 = b("field_27879"), field_28892 = b("field_28892"), field_47035 = b("field_47035");

    /**
     * Every block made here collides and has a single state, whatever shape and properties the
     * game gives it.
     */
    private static class_2248 b(String name) { return new class_2248(name); }
}
