/*
 * Persisted per-server wallet balances keyed by player UUID. The codec stores UUIDs as strings and
 * loads a missing balances field as an empty map. Callers obtain the instance through
 * getServerState, change balances directly, and then call updateScoreboard to mirror a player's
 * balance into the "balance" objective.
 */
package com.example.shop;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3222;
import net.minecraft.class_8646;
import net.minecraft.server.MinecraftServer;

public class EconomyState extends class_18 {
    public final HashMap<UUID, Double> balances = new HashMap<>();

    public EconomyState() {
    }

    public EconomyState(Map<UUID, Double> map) {
        balances.putAll(map);
    }

    public static final Codec<EconomyState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.unboundedMap(Codec.STRING.xmap(UUID::fromString, UUID::toString), Codec.DOUBLE)
                    .optionalFieldOf("balances", Map.of()).forGetter(state -> state.balances))
            .apply(instance, EconomyState::new));

    public static final class_10741<EconomyState> TYPE = new class_10741<>("shop_economy", EconomyState::new, CODEC, null);

    public static EconomyState getServerState(MinecraftServer server) {
        // Loaded or created under TYPE's "shop_economy" id from the state manager of one server
        // world, so every caller reads the same data.
        return server.method_30002().method_17983().method_17924(TYPE);
    }

    public void updateScoreboard(class_3222 player) {
        class_269 scoreboard = player.method_64396().method_9211().method_3845();
        class_266 objective = scoreboard.method_1170("balance");
        // The objective is created on first use and shown in display slot field_45157; later calls
        // reuse it by name.
        if (objective == null) {
            objective = scoreboard.method_1168("balance", class_274.field_1468,
                    class_2561.method_43470("§6§lWallet"), class_274.class_275.field_1472, true, null);
            scoreboard.method_1158(class_8646.field_45157, objective);
        }
        double bal = balances.getOrDefault(player.method_5667(), 0.0);
        // The cast truncates, so a balance of 12.9 shows as 12.
        scoreboard.method_1180(player, objective).method_55410((int) bal);
    }
}
