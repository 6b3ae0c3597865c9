// Stand-in for the GDT multi-process setting; it only records the flag.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    static boolean multiProcess;

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }
}
