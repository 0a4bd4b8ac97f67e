// Stand-in for Minecraft's ServerCommonNetworkHandler: the packets sent are kept in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_8609 {
    public final List<class_2596<?>> sent = new ArrayList<>();

    public void method_52391(class_2596<?> packet, class_7648 callbacks) { sent.add(packet); }
}
