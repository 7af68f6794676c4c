// Stand-in for Minecraft's ScoreboardObjective (class_266): a name, a display name and the scores under it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_266 {
    private final String name;
    private final class_2561 displayName;
    final Map<String, Integer> scores = new HashMap<>();

    public class_266(String name, class_2561 displayName) { this.name = name; this.displayName = displayName; }
    public class_2561 getDisplayName() { return displayName; }
    public Integer getScore(class_9015 holder) { return scores.get(holder.getNameForScoreboard()); }
}
