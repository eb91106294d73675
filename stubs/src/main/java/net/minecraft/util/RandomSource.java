// Stand-in for Minecraft's RandomSource: the random calls the mod makes, backed by java.util.Random.
// New sources are seeded from one counter, so a run of the stand-in host repeats itself exactly.
package net.minecraft.util;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public interface RandomSource {
    AtomicLong SEEDS = new AtomicLong(20261217L);

    static RandomSource m_216327_() {
        return new JavaRandom(new Random(SEEDS.getAndIncrement()));
    }

    static RandomSource m_216335_(long seed) {
        return new JavaRandom(new Random(seed));
    }

    void m_188584_(long seed);

    boolean m_188499_();

    int m_188503_(int bound);

    long m_188505_();

    float m_188501_();

    double m_188500_();

    double m_188583_();

    /** The plain implementation: every call goes to one java.util.Random. */
    record JavaRandom(Random random) implements RandomSource {
        public void m_188584_(long seed) {
            random.setSeed(seed);
        }

        public boolean m_188499_() {
            return random.nextBoolean();
        }

        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        public long m_188505_() {
            return random.nextLong();
        }

        public float m_188501_() {
            return random.nextFloat();
        }

        public double m_188500_() {
            return random.nextDouble();
        }

        public double m_188583_() {
            return random.nextGaussian();
        }
    }
}
