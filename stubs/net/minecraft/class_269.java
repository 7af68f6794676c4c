// Stand-in for Minecraft's Scoreboard (class_269): objectives, display slots and scores per holder.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<class_8646, class_266> slots = new EnumMap<>(class_8646.class);

    public class_266 method_1170(String name) { return objectives.get(name); }
    /**
     * Ignores criterion, render type, auto-update and number format, and replaces an existing name
     * where Minecraft throws.
     */
    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType, boolean displayAutoUpdate, class_9022 numberFormat) {
        class_266 objective = new class_266(name, displayName);
        objectives.put(name, objective);
        return objective;
    }
    public void method_1158(class_8646 slot, class_266 objective) { slots.put(slot, objective); }
    public class_266 getObjectiveForSlot(class_8646 slot) { return slots.get(slot); }
    public class_9014 method_1180(class_9015 holder, class_266 objective) { return score -> objective.scores.put(holder.getNameForScoreboard(), score); }
}
