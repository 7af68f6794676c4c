// Stand-in for Minecraft's ScoreHolder (class_9015): whatever a score is kept for.
package net.minecraft;

public interface class_9015 {
    String getNameForScoreboard();
}
