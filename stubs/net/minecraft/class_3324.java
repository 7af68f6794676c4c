// Stand-in for Minecraft's PlayerManager (class_3324): the players online.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID uuid) { return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null); }
    /**
     * Names match case-sensitively here, unlike Minecraft, which ignores case.
     */
    public class_3222 getPlayer(String name) { return players.stream().filter(p -> p.method_5477().getString().equals(name)).findFirst().orElse(null); }
    public void method_43514(class_2561 message, boolean overlay) { for (class_3222 p : List.copyOf(players)) p.method_7353(message, overlay); }
}
