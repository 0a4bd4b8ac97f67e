// Stand-in for Minecraft's ItemGroup: building a group's entries lets Fabric's event add to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    public static List<class_1935> buildEntries(class_5321<class_1761> group) {
        List<class_1935> entries = new ArrayList<>();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries::add);
        return entries;
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
