/*
 * Server-side initializer. It registers the mod's entities and their default attributes, hooks
 * ShopCommand.register into command registration, and lets the game-mode managers register their
 * own events. Two world hooks follow. When the world whose key is class_3218.field_25179 loads,
 * PvpManager prepares it. At the end of each tick of that same world, Bedwars generators and
 * soccer physics advance. Other worlds get neither hook's work.
 */
package com.example.shop;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1642;
import net.minecraft.class_3218;

public class ShopMod implements ModInitializer {
    @Override
    public void onInitialize() {
        // Register custom entities
        ModEntities.register();
        FabricDefaultAttributeRegistry.register(ModEntities.SOCCER_BOT, class_1642.method_26940());
        FabricDefaultAttributeRegistry.register(ModEntities.SOCCER_BALL, SoccerBallEntity.createAttributes());

        // Register all commands
        CommandRegistrationCallback.EVENT.register(ShopCommand::register);

        // Register gamemode events
        PvpManager.registerEvents();
        BedwarsManager.registerShopInteract();
        NetworkManager.registerNetworkEvents();

        // Initialize the overworld when it loads
        ServerWorldEvents.LOAD.register((server, world) -> {
            if (world.method_27983() == class_3218.field_25179) {
                PvpManager.initializeWorld(world);
            }
        });

        // Game loop ticks
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_27983() == class_3218.field_25179) {
                // Generators are ticked before soccer physics on every tick of that world.
                BedwarsManager.tickGenerators(world);
                SoccerManager.tickPhysics(world);
            }
        });
    }
}
