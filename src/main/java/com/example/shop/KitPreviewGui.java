/*
 * A read-only 27-slot chest menu showing the given kit items. The constructor places kitItems into
 * slots from 0 onward in list order. method_7593 ignores every click, clearing the cursor and
 * resyncing the client so nothing can be taken.
 */
package com.example.shop;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

public class KitPreviewGui extends class_1707 {
    private final class_1263 inventory = method_7629();

    public KitPreviewGui(int syncId, class_1661 playerInventory, List<class_1799> kitItems) {
        super(class_3917.field_17326, syncId, playerInventory, new class_1277(27), 3);

        for (int i = 0; i < kitItems.size(); i++) {
            inventory.method_5447(i, kitItems.get(i));
        }
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Only server-side players are handled. The cursor is cleared and the client resynced
        // without any slot changing.
        if (player instanceof class_3222 sPlayer) {
            this.method_34254(class_1799.field_8037);
            sPlayer.field_7512.method_7623();
            return;
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
