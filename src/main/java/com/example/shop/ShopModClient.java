/*
 * Client-only initializer that links the two custom entity types from ModEntities to their
 * renderers; ShopMod registers the types and attributes on the server side.
 */
package com.example.shop;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class ShopModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register client-side entity renderers
        EntityRendererRegistry.register(ModEntities.SOCCER_BOT, SoccerBotRenderer::new);
        EntityRendererRegistry.register(ModEntities.SOCCER_BALL, SoccerBallRenderer::new);
    }
}
