// Stand-in for Minecraft's GoalSelector (class_1355): goals by priority; each tick runs those that can start.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {}
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal)); goals.sort(Comparator.comparingInt(Entry::priority)); }
    public void clear() { goals.clear(); }
    /**
     * Ignores goal controls; Minecraft lets only one running goal hold each control.
     */
    public void tick() { for (Entry e : List.copyOf(goals)) if (e.goal().method_6264()) e.goal().method_6268(); }
}
