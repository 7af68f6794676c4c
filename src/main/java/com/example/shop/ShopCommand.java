/*
 * Registers the server chat commands for moving between game modes and for Shop Survival
 * utilities, all inside one register call that ShopMod hooks into command registration. Each
 * handler takes the calling player from the command source, asks InventoryState for that player's
 * current mode, and then teleports, opens the merchant screen, or replies in chat. Homes and
 * teleport requests live in two static maps keyed by player UUID, shared by every handler and held
 * only in memory. A teleport request is stored by /tpa or /tpahere and consumed by /tpaccept or
 * /tpdeny, so those commands must be used in that order.
 */
package com.example.shop;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_747;

/**
 * Holds no instance state; everything is static so the lambdas registered below share the same two
 * maps for all players.
 */
public class ShopCommand {

    // Simple in-memory home and TPA systems for Shop Survival
    private static final Map<UUID, class_2338> playerHomes = new HashMap<>();
    /**
     * Keyed by the target's UUID, so each target holds at most one pending request; a newer /tpa
     * or /tpahere to the same target replaces the older one, whoever sent it. /tpaccept and
     * /tpdeny remove the entry whether it has expired or not.
     */
    private static final Map<UUID, TpaRequest> tpaRequests = new HashMap<>();

    /**
     * One pending request: who asked and which way the teleport goes. With isTpaHere false,
     * /tpaccept moves the sender to the target; with true, it moves the target to the sender.
     */
    private static class TpaRequest {
        UUID sender;
        boolean isTpaHere;
        /**
         * Wall-clock milliseconds after which /tpaccept rejects the request; set once at
         * construction and never refreshed.
         */
        long expiryTime;

        TpaRequest(UUID sender, boolean isTpaHere) {
            this.sender = sender;
            this.isTpaHere = isTpaHere;
            // Example: a request created at 1,000,000 ms expires at 1,060,000; an accept at
            // exactly 1,060,000 already fails because /tpaccept uses a strict less-than check.
            this.expiryTime = System.currentTimeMillis() + 60000; // 60 seconds expiry
        }
    }

    /**
     * registryAccess and environment are not consulted, so the same commands are registered in
     * every environment.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        
        // /hub
        dispatcher.register(class_2170.method_9247("hub")
            .executes(ctx -> {
                // The source's player may be null; every handler then skips its work and still
                // returns a result.
                class_3222 player = ctx.getSource().method_44023();
                if (player != null) {
                    // The mode switch runs before the teleport, and the player lands one block
                    // above PvpManager.HUB_Y.
                    InventoryState.switchMode(player, "HUB");
                    player.method_48105(player.method_64396().method_9225(), PvpManager.HUB_X, PvpManager.HUB_Y + 1, PvpManager.HUB_Z, Set.of(), 0f, 0f, true);
                    player.method_7353(class_2561.method_43470("§aTeleported to the Main Network Hub!"), true);
                }
                return 1;
            })
        );

        // /spawn
        dispatcher.register(class_2170.method_9247("spawn")
            .executes(ctx -> {
                class_3222 player = ctx.getSource().method_44023();
                if (player != null) {
                    String mode = InventoryState.getPlayerMode(player);
                    // A player in HUB mode is refused and the command returns 0, the only handler
                    // here that signals refusal through its return value. Any other mode string is
                    // passed unchanged to NetworkManager.respawnToMinigame.
                    if (mode.equals("HUB")) {
                        player.method_7353(class_2561.method_43470("§cYou are already in the Hub! Custom commands disabled here."), false);
                        return 0;
                    }
                    NetworkManager.respawnToMinigame(player, player.method_64396().method_9225(), mode);
                    player.method_7353(class_2561.method_43470("§eTeleported to your Minigame Spawn!"), true);
                }
                return 1;
            })
        );

        // /shop
        dispatcher.register(class_2170.method_9247("shop")
            .executes(ctx -> {
                class_3222 player = ctx.getSource().method_44023();
                if (player != null) {
                    String mode = InventoryState.getPlayerMode(player);
                    // Only MACE and SHOP_SURVIVAL open the merchant. The mode string is handed to
                    // DynamicShopGui. Every other mode, HUB included, gets the disabled message.
                    if (mode.equals("MACE") || mode.equals("SHOP_SURVIVAL")) {
                        // The factory receives the sync id and the player inventory from the
                        // screen-opening call and ignores the opener argument.
                        player.method_17355(new class_747(
                            (syncId, inv, opener) -> new DynamicShopGui(syncId, inv, mode),
                            class_2561.method_43470("Item Merchant")
                        ));
                    } else {
                        player.method_7353(class_2561.method_43470("§cThe /shop command is disabled in this gamemode!"), false);
                    }
                }
                return 1;
            })
        );

        // /rtp
        dispatcher.register(class_2170.method_9247("rtp")
            .executes(ctx -> {
                class_3222 player = ctx.getSource().method_44023();
                if (player != null) {
                    String mode = InventoryState.getPlayerMode(player);
                    // Unlike /spawn, a refused RTP still returns 1.
                    if (!mode.equals("SHOP_SURVIVAL") && !mode.equals("MACE")) {
                        player.method_7353(class_2561.method_43470("§cRTP is only allowed in Survival modes!"), false);
                        return 1;
                    }
                    Random rand = new Random();
                    // The random square is centred on the hub of the player's mode: the Shop
                    // Survival hub for SHOP_SURVIVAL, otherwise the Mace hub.
                    int offsetX = mode.equals("SHOP_SURVIVAL") ? ShopSurvivalManager.SHOP_HUB_X : MaceSurvivalManager.MACE_HUB_X;
                    int offsetZ = mode.equals("SHOP_SURVIVAL") ? ShopSurvivalManager.SHOP_HUB_Z : MaceSurvivalManager.MACE_HUB_Z;
                    
                    // nextInt(4000) yields 0 to 3999, so the offset after subtracting 2000 runs
                    // from -2000 to 1999. Example: a hub X of 500 and a roll of 3100 give rx =
                    // 1600.
                    int rx = offsetX + rand.nextInt(4000) - 2000;
                    int rz = offsetZ + rand.nextInt(4000) - 2000;
                    // This loads the chosen column's chunk, then reads the height from its
                    // heightmap. Adding 1 keeps the player above the top block.
                    player.method_64396().method_9225().method_8497(rx >> 4, rz >> 4);
                    // The rx >> 4 and rz >> 4 above are chunk coordinates that round toward
                    // negative infinity, so rx = -17 gives chunk -2, not -1.
                    int ry = player.method_64396().method_9225().method_8624(class_2902.class_2903.field_13197, rx, rz);
                    
                    player.method_48105(player.method_64396().method_9225(), rx, ry + 1, rz, Set.of(), 0f, 0f, true);
                    player.method_7353(class_2561.method_43470("§dRandomly teleported into the wilderness!"), false);
                }
                return 1;
            })
        );

        // /warp <locations>
        dispatcher.register(class_2170.method_9247("warp")
            .then(class_2170.method_9244("location", StringArgumentType.word())
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_44023();
                    // Lower-casing before the switch lets HUB, Hub and hub all match; the word
                    // argument type accepts a single unquoted word.
                    String location = StringArgumentType.getString(ctx, "location").toLowerCase();
                    if (player != null) {
                        // Several names share a destination (sword/arena, sg/survivalgames,
                        // bw/bedwars). Every branch switches the mode first and then teleports.
                        // Fixed Y values of 101 and 251 appear where the managers expose no Y
                        // constant.
                        switch (location) {
                            case "hub":
                                InventoryState.switchMode(player, "HUB");
                                player.method_48105(player.method_64396().method_9225(), PvpManager.HUB_X, PvpManager.HUB_Y + 1, PvpManager.HUB_Z, Set.of(), 0f, 0f, true);
                                break;
                            case "sword":
                            case "arena":
                                InventoryState.switchMode(player, "SWORD");
                                // The arena destination uses a literal Z of 0 rather than a
                                // manager constant.
                                player.method_48105(player.method_64396().method_9225(), PvpManager.SWORD_ARENA_X, 101, 0, Set.of(), 0f, 0f, true);
                                break;
                            case "sg":
                            case "survivalgames":
                                InventoryState.switchMode(player, "SG");
                                player.method_48105(player.method_64396().method_9225(), PvpManager.SG_HUB_X, 251, PvpManager.SG_HUB_Z, Set.of(), 0f, 0f, true);
                                break;
                            case "bw":
                            case "bedwars":
                                InventoryState.switchMode(player, "BEDWARS");
                                player.method_48105(player.method_64396().method_9225(), BedwarsManager.BW_HUB_X, BedwarsManager.BW_HUB_Y + 1, BedwarsManager.BW_HUB_Z, Set.of(), 0f, 0f, true);
                                break;
                            case "soccer":
                                InventoryState.switchMode(player, "SOCCER");
                                player.method_48105(player.method_64396().method_9225(), SoccerManager.SOCCER_HUB_X, 251, SoccerManager.SOCCER_HUB_Z, Set.of(), 0f, 0f, true);
                                break;
                            case "mace":
                                InventoryState.switchMode(player, "MACE");
                                player.method_48105(player.method_64396().method_9225(), MaceSurvivalManager.MACE_HUB_X, 101, MaceSurvivalManager.MACE_HUB_Z, Set.of(), 0f, 0f, true);
                                // Only the mace warp hands out a kit, and it does so after the
                                // teleport.
                                NetworkManager.giveMaceDeathKit(player);
                                break;
                            case "shop":
                                InventoryState.switchMode(player, "SHOP_SURVIVAL");
                                player.method_48105(player.method_64396().method_9225(), ShopSurvivalManager.SHOP_HUB_X, ShopSurvivalManager.SHOP_HUB_Y + 1, ShopSurvivalManager.SHOP_HUB_Z, Set.of(), 0f, 0f, true);
                                break;
                            default:
                                // An unknown name leaves the mode and position untouched. The
                                // reply lists the main names but not their aliases.
                                player.method_7353(class_2561.method_43470("§cUnknown warp! Available: hub, sword, sg, bw, soccer, mace, shop").method_27692(class_124.field_1061), false);
                                break;
                        }
                    }
                    return 1;
                })
            )
        );

        // /sethome
        dispatcher.register(class_2170.method_9247("sethome")
            .executes(ctx -> {
                class_3222 player = ctx.getSource().method_44023();
                // A home is stored only while in Shop Survival. The value is the player's current
                // method_24515 position, and it overwrites any earlier home.
                if (player != null && InventoryState.getPlayerMode(player).equals("SHOP_SURVIVAL")) {
                    playerHomes.put(player.method_5667(), player.method_24515());
                    player.method_7353(class_2561.method_43470("§aHome set successfully!"), false);
                } else if (player != null) {
                    player.method_7353(class_2561.method_43470("§cOnly available in Shop Survival!"), false);
                }
                return 1;
            })
        );

        // /home
        dispatcher.register(class_2170.method_9247("home")
            .executes(ctx -> {
                class_3222 player = ctx.getSource().method_44023();
                if (player != null && InventoryState.getPlayerMode(player).equals("SHOP_SURVIVAL")) {
                    // Homes stay keyed by UUID across mode changes, so a home set earlier is still
                    // found after leaving Shop Survival and returning.
                    class_2338 home = playerHomes.get(player.method_5667());
                    if (home != null) {
                        // The stored coordinates are used as they are, with no +1 as in /hub and
                        // /rtp. The player is moved within their current world because no world is
                        // stored with the home.
                        player.method_48105(player.method_64396().method_9225(), home.method_10263(), home.method_10264(), home.method_10260(), Set.of(), 0f, 0f, true);
                        player.method_7353(class_2561.method_43470("§aTeleported home!"), true);
                    } else {
                        player.method_7353(class_2561.method_43470("§cYou haven't set a home yet! Use /sethome"), false);
                    }
                } else if (player != null) {
                    player.method_7353(class_2561.method_43470("§cOnly available in Shop Survival!"), false);
                }
                return 1;
            })
        );

        // /tpa <player>
        dispatcher.register(class_2170.method_9247("tpa")
            .then(class_2170.method_9244("target", class_2186.method_9305())
                .executes(ctx -> {
                    class_3222 sender = ctx.getSource().method_44023();
                    class_3222 target = class_2186.method_9315(ctx, "target");
                    // If the sender is not in Shop Survival, nothing is stored and no reply is
                    // sent.
                    if (sender != null && InventoryState.getPlayerMode(sender).equals("SHOP_SURVIVAL")) {
                        // Only the sender's mode is checked here; /tpaccept checks both players.
                        tpaRequests.put(target.method_5667(), new TpaRequest(sender.method_5667(), false));
                        target.method_7353(class_2561.method_43470("§e" + sender.method_5477().getString() + " wants to teleport to you. Type /tpaccept or /tpdeny."), false);
                        sender.method_7353(class_2561.method_43470("§aTPA Request sent to " + target.method_5477().getString() + "."), false);
                    }
                    return 1;
                })
            )
        );

        // /tpahere <player>
        dispatcher.register(class_2170.method_9247("tpahere")
            .then(class_2170.method_9244("target", class_2186.method_9305())
                .executes(ctx -> {
                    class_3222 sender = ctx.getSource().method_44023();
                    class_3222 target = class_2186.method_9315(ctx, "target");
                    if (sender != null && InventoryState.getPlayerMode(sender).equals("SHOP_SURVIVAL")) {
                        // Same as /tpa except that isTpaHere is true, so /tpaccept moves the
                        // target instead of the sender.
                        tpaRequests.put(target.method_5667(), new TpaRequest(sender.method_5667(), true));
                        target.method_7353(class_2561.method_43470("§e" + sender.method_5477().getString() + " wants you to teleport to them. Type /tpaccept or /tpdeny."), false);
                        sender.method_7353(class_2561.method_43470("§aTPA Here Request sent to " + target.method_5477().getString() + "."), false);
                    }
                    return 1;
                })
            )
        );

        // /tpaccept
        dispatcher.register(class_2170.method_9247("tpaccept")
            .executes(ctx -> {
                class_3222 target = ctx.getSource().method_44023();
                if (target != null) {
                    // The request is removed before the expiry and mode checks. A request that is
                    // expired or refused therefore cannot be accepted later, and a second
                    // /tpaccept reports no pending request.
                    TpaRequest req = tpaRequests.remove(target.method_5667());
                    if (req != null && System.currentTimeMillis() < req.expiryTime) {
                        // The sender is looked up by UUID among the players currently online; a
                        // null result means neither teleport branch runs.
                        class_3222 sender = target.method_64396().method_9211().method_3760().method_14602(req.sender);
                        // Both players must still be in Shop Survival, so nobody is moved into
                        // another mode's area without its mode and inventory switch.
                        if (sender != null && !(InventoryState.getPlayerMode(sender).equals("SHOP_SURVIVAL") && InventoryState.getPlayerMode(target).equals("SHOP_SURVIVAL"))) {
                            target.method_7353(class_2561.method_43470("§cOnly available in Shop Survival!"), false);
                        } else if (sender != null) {
                            if (req.isTpaHere) {
                                // For tpahere, the accepting player is moved to the sender's
                                // current world and position.
                                target.method_48105(sender.method_64396().method_9225(), sender.method_23317(), sender.method_23318(), sender.method_23321(), Set.of(), 0f, 0f, true);
                            } else {
                                // For tpa, the sender is moved to the accepting player's world and
                                // position as they are at the moment of acceptance.
                                sender.method_48105(target.method_64396().method_9225(), target.method_23317(), target.method_23318(), target.method_23321(), Set.of(), 0f, 0f, true);
                            }
                            target.method_7353(class_2561.method_43470("§aTeleport successful!"), false);
                            sender.method_7353(class_2561.method_43470("§aTeleport successful!"), false);
                        }
                    } else {
                        target.method_7353(class_2561.method_43470("§cNo pending TPA requests or request expired!"), false);
                    }
                }
                return 1;
            })
        );

        // /tpdeny
        dispatcher.register(class_2170.method_9247("tpdeny")
            .executes(ctx -> {
                class_3222 target = ctx.getSource().method_44023();
                if (target != null) {
                    // Denying removes the request even if it has already expired. Unlike
                    // /tpaccept, it performs no mode check.
                    TpaRequest req = tpaRequests.remove(target.method_5667());
                    if (req != null) {
                        target.method_7353(class_2561.method_43470("§cTPA request denied."), false);
                    } else {
                        target.method_7353(class_2561.method_43470("§cNo pending TPA requests!"), false);
                    }
                }
                return 1;
            })
        );
    }
}
