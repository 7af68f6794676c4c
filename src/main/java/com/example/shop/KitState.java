/*
 * Persisted per-server record of five maps from UUID to long, each saved under its own key:
 * "hourly", "daily", "weekly", "archer" or "tank". The codec converts UUID keys to strings and
 * treats any missing key as an empty map, so data lacking a field still loads. getServerState
 * returns it through the "shop_kits" TYPE.
 */
package com.example.shop;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.server.MinecraftServer;

public class KitState extends class_18 {
    public final HashMap<UUID, Long> lastHourly = new HashMap<>();
    public final HashMap<UUID, Long> lastDaily = new HashMap<>();
    public final HashMap<UUID, Long> lastWeekly = new HashMap<>();
    public final HashMap<UUID, Long> lastArcher = new HashMap<>();
    public final HashMap<UUID, Long> lastTank = new HashMap<>();

    public KitState() {
    }

    /**
     * Codec constructor; the parameter order must match the order of the fields in CODEC's group.
     */
    public KitState(Map<UUID, Long> hourly, Map<UUID, Long> daily, Map<UUID, Long> weekly, Map<UUID, Long> archer,
            Map<UUID, Long> tank) {
        lastHourly.putAll(hourly);
        lastDaily.putAll(daily);
        lastWeekly.putAll(weekly);
        lastArcher.putAll(archer);
        lastTank.putAll(tank);
    }

    /**
     * UUIDs are written with toString and read with fromString, so a malformed key string fails to
     * decode.
     */
    private static final Codec<Map<UUID, Long>> MAP_CODEC = Codec.unboundedMap(
            Codec.STRING.xmap(UUID::fromString, UUID::toString), Codec.LONG);

    public static final Codec<KitState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            MAP_CODEC.optionalFieldOf("hourly", Map.of()).forGetter(state -> state.lastHourly),
            MAP_CODEC.optionalFieldOf("daily", Map.of()).forGetter(state -> state.lastDaily),
            MAP_CODEC.optionalFieldOf("weekly", Map.of()).forGetter(state -> state.lastWeekly),
            MAP_CODEC.optionalFieldOf("archer", Map.of()).forGetter(state -> state.lastArcher),
            MAP_CODEC.optionalFieldOf("tank", Map.of()).forGetter(state -> state.lastTank))
            .apply(instance, KitState::new));

    public static final class_10741<KitState> TYPE = new class_10741<>("shop_kits",
            KitState::new, CODEC, null);

    public static KitState getServerState(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE);
    }
}
