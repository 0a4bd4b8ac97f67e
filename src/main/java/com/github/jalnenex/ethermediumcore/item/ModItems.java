package com.github.jalnenex.ethermediumcore.item;

import com.github.jalnenex.ethermediumcore.Ethermediumcore;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Registry for the mod's items. */
public final class ModItems {

    /**
     * Loading this class runs the static field that registers the Life Charge, which is why
     * registerItems can be empty. The key given in the item settings repeats the id used for
     * registration, and the two must stay equal.
     */
    private ModItems() {}

    /** Little function to create our item keys. */
    private static class_5321<class_1792> createKey(String path) {return class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(Ethermediumcore.MOD_ID, path));}

    /** A Life Charge with zero stored health. */
    public static final class_1792 LIFE_CHARGE = registerItem("life_charge", new LifeChargeItem(new class_1792.class_1793().method_63686(createKey("life_charge")).method_7889(1)));

    /** Registers the mod's items. */
    private static class_1792 registerItem(String name, class_1792 item) {return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(Ethermediumcore.MOD_ID, name), item);}

    /** Empty method to call for initialising the items. */
    public static void registerItems() {Ethermediumcore.LOGGER.info("Initializing Mod Items for ethermediumcore");}
}
