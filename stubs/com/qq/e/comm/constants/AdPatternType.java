// Stand-in for the GDT (Tencent) ad SDK, not served by any registry: the ad pattern codes the app compares with.
package com.qq.e.comm.constants;

public class AdPatternType {

    public static final int NATIVE_VIDEO = 2;
}
