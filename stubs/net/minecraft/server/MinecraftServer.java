// Stand-in for Minecraft's MinecraftServer: an integrated server with one overworld, driven by the actions a player takes.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.*;

public class MinecraftServer {
    private static boolean modLoaded;
    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324();
    private final class_269 scoreboard = new class_269();
    private final class_5455.class_6890 registryManager = new class_5455.class_6890();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private class_3222 actor;

    private MinecraftServer(Path worldDir) { overworld = new class_3218(class_1937.field_25179, worldDir.resolve("data")); }

    /** Loads the mod (once per JVM, as the game does), then starts a server on the world folder, registers commands and loads the world. */
    public static MinecraftServer start(Path worldDir) {
        if (!modLoaded) { modLoaded = true; loadMod(); }
        MinecraftServer server = new MinecraftServer(worldDir);
        CommandRegistrationCallback.EVENT.invoker().register(server.dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED);
        // Only world load fires on start here; Minecraft with Fabric also fires
        // ServerLifecycleEvents SERVER_STARTING and SERVER_STARTED.
        ServerWorldEvents.LOAD.invoker().onWorldLoad(server, server.overworld);
        return server;
    }

    private static void loadMod() {
        try (InputStream in = MinecraftServer.class.getResourceAsStream("/fabric.mod.json")) {
            JsonObject entrypoints = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("entrypoints");
            for (var e : entrypoints.getAsJsonArray("main")) ((ModInitializer) instantiate(e.getAsString())).onInitialize();
            for (var e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) instantiate(e.getAsString())).onInitializeClient();
        } catch (IOException e) { throw new UncheckedIOException(e); }
        for (Map.Entry<class_1299<?>, class_5617<?>> e : EntityRendererRegistry.getFactories().entrySet()) {
            class_922 renderer = (class_922) e.getValue().create(new class_5617.class_5618());
            class_2960 texture = renderer.method_3885((class_10042) renderer.method_55269());
            try (InputStream png = MinecraftServer.class.getResourceAsStream("/assets/" + texture.namespace() + "/" + texture.path())) {
                if (png == null) throw new IllegalStateException("Missing texture " + texture + " for " + e.getKey());
                System.out.println("Renderer " + e.getKey() + ": " + renderer.getClass().getSimpleName() + ", texture " + texture + " (" + png.readAllBytes().length + " bytes)");
            } catch (IOException ex) { throw new UncheckedIOException(ex); }
        }
    }

    private static Object instantiate(String className) {
        try { return Class.forName(className).getDeclaredConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    public class_3218 method_30002() { return overworld; }
    public class_3324 method_3760() { return playerManager; }
    public class_269 method_3845() { return scoreboard; }
    public class_5455.class_6890 method_30611() { return registryManager; }
    public class_3222 actor() { return actor; }

    /** Runs one action line, as typed at the launcher. */
    public void run(String line) {
        String[] w = line.trim().split(" ", 2);
        String arg = w.length > 1 ? w[1] : "";
        if (w[0].isEmpty() || w[0].startsWith("#")) return;
        if (w[0].equals("join")) { join(arg); return; }
        if (w[0].equals("tick")) { tick(Integer.parseInt(arg)); return; }
        if (w[0].equals("block")) { String[] p = arg.split(" "); block(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])); return; }
        if (w[0].equals("entities")) { entities(arg); return; }
        if (w[0].equals("stop")) { stop(); return; }
        if (actor == null) { System.out.println("No player has joined: type join NAME"); return; }
        if (line.startsWith("/")) command(line);
        else if (w[0].equals("use")) use(arg);
        else if (w[0].equals("attack")) attack(arg);
        else if (w[0].equals("click")) click(Integer.parseInt(arg));
        else if (w[0].equals("goto")) { String[] p = arg.split(" "); goTo(Double.parseDouble(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2])); }
        else if (w[0].equals("die")) die();
        else if (w[0].equals("leave")) leave();
        else if (w[0].equals("look")) look();
        else System.out.println("Unknown action: " + line);
    }

    /** NAME joins at 0, 251, 0, or, when online, becomes the acting player. */
    public class_3222 join(String name) {
        actor = playerManager.getPlayer(name);
        if (actor != null) return actor;
        // No connection events fire on join here, unlike Minecraft with Fabric, which fires
        // ServerPlayConnectionEvents INIT and JOIN.
        actor = new class_3222(this, overworld, name);
        // New players are placed at a fixed 0, 251, 0 here, not at the world spawn Minecraft uses.
        actor.method_5814(0, 251, 0);
        overworld.method_8649(actor);
        playerManager.method_14571().add(actor);
        playerManager.method_43514(class_2561.method_43470(name + " joined the game"), false);
        return actor;
    }

    public void command(String command) {
        try { dispatcher.execute(command.substring(1), actor.method_64396()); }
        catch (CommandSyntaxException e) { actor.method_7353(class_2561.method_43470(e.getMessage()), false); }
    }

    public void use(String name) { interact(name, false); }
    public void attack(String name) { interact(name, true); }

    /** Right- or left-clicks the nearest entity whose name contains the text. */
    private void interact(String name, boolean attack) {
        class_1297 target = overworld.getEntities().stream().filter(e -> e != actor && e.method_5477().getString().contains(name))
                .min(Comparator.comparingDouble(e -> e.method_5858(actor))).orElse(null);
        if (target == null) { actor.method_7353(class_2561.method_43470("No entity named " + name + " here"), false); return; }
        class_1269 result = attack
                ? AttackEntityCallback.EVENT.invoker().interact(actor, overworld, class_1268.MAIN_HAND, target, new class_3966(target))
                : UseEntityCallback.EVENT.invoker().interact(actor, overworld, class_1268.MAIN_HAND, target, new class_3966(target));
        // A PASS result only prints a note here, where Minecraft would go on to the entity's own
        // interaction or the attack.
        if (result == class_1269.field_5811) actor.method_7353(class_2561.method_43470((attack ? "The hit on " : "The click on ") + target.method_5477().getString() + " went through"), false);
    }

    public void click(int slot) {
        if (actor.field_7512 == null) { actor.method_7353(class_2561.method_43470("No screen is open"), false); return; }
        actor.field_7512.method_7593(slot, 0, class_1713.PICKUP, actor);
    }

    /** The acting player walks to the spot; a tick passes on the way. */
    public void goTo(double x, double y, double z) { actor.method_5814(x, y, z); tick(1); }

    /**
     * No start-of-tick events fire here, unlike Minecraft with Fabric, which fires
     * START_SERVER_TICK and START_WORLD_TICK each tick.
     */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            overworld.tick();
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        }
    }

    /** The acting player dies; the respawned player is a new object that keeps the UUID, name and command tags. */
    public void die() {
        class_3222 old = actor;
        actor = new class_3222(this, overworld, old.method_5477().getString());
        old.method_5752().forEach(actor::method_5780);
        // Respawn is at the same fixed spot here, not the player's spawn point or the world spawn.
        actor.method_5814(0, 251, 0);
        overworld.removeEntity(old);
        overworld.method_8649(actor);
        playerManager.method_14571().set(playerManager.method_14571().indexOf(old), actor);
        old.method_7353(class_2561.method_43470("died"), false);
        // Only AFTER_RESPAWN fires here; Minecraft with Fabric fires ServerPlayerEvents.COPY_FROM
        // before it.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, actor, false);
    }

    /** The acting player disconnects: the player object is removed from the world and the player list. */
    public void leave() {
        // No disconnect event fires here, unlike Minecraft with Fabric, where
        // ServerPlayConnectionEvents.DISCONNECT does.
        actor.method_31472();
        playerManager.method_14571().remove(actor);
        playerManager.method_43514(class_2561.method_43470(actor.method_5477().getString() + " left the game"), false);
        actor = null;
    }

    public void look() {
        say("at " + actor.method_23317() + ", " + actor.method_23318() + ", " + actor.method_23321() + " in " + actor.getWorld().method_27983());
        say("tags " + actor.method_5752());
        class_1661 inv = actor.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) if (!inv.method_5438(i).method_7960()) say("slot " + i + ": " + inv.method_5438(i));
        if (actor.field_7512 != null) {
            class_1263 screen = actor.field_7512.screenInventory();
            for (int i = 0; i < screen.method_5439(); i++) if (!screen.method_5438(i).method_7960()) say("screen slot " + i + ": " + screen.method_5438(i));
        }
        class_266 sidebar = scoreboard.getObjectiveForSlot(class_8646.field_45157);
        if (sidebar != null) say("sidebar " + sidebar.getDisplayName().getString() + ": " + sidebar.getScore(actor));
    }

    private void say(String text) { System.out.println("[" + actor.method_5477().getString() + "] " + text); }

    public void block(int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        StringBuilder out = new StringBuilder("block " + pos + ": " + overworld.method_8320(pos));
        if (overworld.method_8321(pos) instanceof class_1263 inv) {
            for (int i = 0; i < inv.method_5439(); i++) if (!inv.method_5438(i).method_7960()) out.append(", slot ").append(i).append(": ").append(inv.method_5438(i));
        }
        System.out.println(out);
    }

    public void entities(String name) {
        for (class_1297 e : overworld.getEntities()) {
            if (!e.method_5477().getString().contains(name)) continue;
            String extra = e instanceof class_1309 l ? " " + l.equipment + " " + l.effects : e instanceof class_1542 item ? " " + item : "";
            System.out.println("entity \"" + e.method_5477().getString() + "\" " + e.getType() + " at " + e.method_23317() + ", " + e.method_23318() + ", " + e.method_23321() + " tags " + e.method_5752() + extra);
        }
    }

    /** Writes every dirty saved state back to the world folder. */
    public void stop() { overworld.method_17983().save(); System.out.println("Saved the world"); }
}
