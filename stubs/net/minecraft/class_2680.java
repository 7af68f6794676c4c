// Stand-in for Minecraft's BlockState (class_2680): here just the block, in its default state.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) { this.block = block; }
    public class_2248 getBlock() { return block; }
    public boolean method_27852(class_2248 b) { return block == b; }
    @Override public String toString() { return block.toString(); }
}
