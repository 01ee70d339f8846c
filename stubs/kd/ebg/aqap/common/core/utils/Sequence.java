// Stand-in for the platform.
package kd.ebg.aqap.common.core.utils;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis() * 1000);

    public static String genSequence() { return String.valueOf(LAST.incrementAndGet()); }
}
