/*
 * Fixed set of modes, each with a numeric code and active and legacy flags. The index in VARIANTS
 * equals the code.
 */
package app.flags;

public class Mode {

    public final static Mode VARIANT_0 = new Mode(0, true, false);
    @Deprecated
    public final static Mode VARIANT_1 = new Mode(1, true, true);
    /**
     * VARIANT_2 is the only inactive mode, and VARIANT_1 the only legacy one.
     */
    public final static Mode VARIANT_2 = new Mode(2, false, false);
    public final static Mode VARIANT_3 = new Mode(3, true, false);
    public final static Mode VARIANT_4 = new Mode(4, true, false);

    public final static Mode[] VARIANTS = {VARIANT_0, VARIANT_1, VARIANT_2, VARIANT_3, VARIANT_4};

    public final int code; // 编号
    public final boolean active; // 是否有效
    public final boolean legacy; // 是否遗留代码

    protected Mode(int aCode, boolean aActive, boolean aLegacy){
        code = aCode;
        active = aActive;
        legacy = aLegacy;
    }

}
