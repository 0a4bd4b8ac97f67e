// Stand-in for Minecraft's Random, over java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * Minecraft's Random is an interface; here, a class.
 */
public class class_5819 {
    private final Random random;

    public class_5819(long seed) { random = new Random(seed); }

    public int method_43048(int bound) { return random.nextInt(bound); }

    public long method_43055() { return random.nextLong(); }

    public float method_43057() { return random.nextFloat(); }

    public double method_43059() { return random.nextGaussian(); }
}
