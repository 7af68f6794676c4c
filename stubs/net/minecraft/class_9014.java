// Stand-in for Minecraft's ScoreAccess (class_9014).
package net.minecraft;

public interface class_9014 {
    void method_55410(int score);
}
