// Stand-in for Minecraft's ServerWorld (class_3218): a world on the server, with its players, ticking and saved data.
package net.minecraft;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;

    public class_3218(class_5321<class_1937> key, Path dataDir) { super(key); persistentStateManager = new class_26(dataDir); }
    public class_26 method_17983() { return persistentStateManager; }
    public List<class_3222> method_18456() { return method_18766(p -> true); }
    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).filter(predicate).toList();
    }

    /** One tick: every non-player entity ticks, then the end-of-world-tick listeners run. */
    public void tick() {
        for (class_1297 e : getEntities()) if (!(e instanceof class_3222) && e.method_5805()) e.method_5773();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
