/*
 * Holds integer identifiers for animator resources, each a public static final int keyed by name,
 * so callers can refer to them symbolically. All values carry the prefix 0x7f02, placing them
 * under type byte 0x02 of package 0x7f. That keeps them separate from the 0x7f01 animation IDs, so
 * an ID in this table cannot equal one in that table.
 */
package com.fendelix.today;

public final class R$animator {
    /**
     * Example: 0x7f020001 decodes to package 0x7f, type 0x02 and entry 0x0001. As with every
     * constant here, callers should pass the field rather than copy the literal.
     */
    public static final int design_appbar_state_list_animator = 0x7f020001;
    public static final int design_fab_hide_motion_spec = 0x7f020002;
    public static final int design_fab_show_motion_spec = 0x7f020003;
    public static final int fragment_close_enter = 0x7f020006;
    public static final int fragment_close_exit = 0x7f020007;
    public static final int fragment_fade_enter = 0x7f020008;
    public static final int fragment_fade_exit = 0x7f020009;
    public static final int fragment_open_enter = 0x7f02000a;
    public static final int fragment_open_exit = 0x7f02000b;
    public static final int m3_appbar_state_list_animator = 0x7f02000c;
    public static final int m3_btn_elevated_btn_state_list_anim = 0x7f02000d;
    public static final int m3_btn_state_list_anim = 0x7f02000e;
    public static final int m3_card_elevated_state_list_anim = 0x7f02000f;
    public static final int m3_card_state_list_anim = 0x7f020010;
    public static final int m3_chip_state_list_anim = 0x7f020011;
    public static final int m3_elevated_chip_state_list_anim = 0x7f020012;
    public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020013;
    public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7f020014;
    public static final int m3_extended_fab_hide_motion_spec = 0x7f020015;
    public static final int m3_extended_fab_show_motion_spec = 0x7f020016;
    public static final int m3_extended_fab_state_list_animator = 0x7f020017;
    public static final int mtrl_btn_state_list_anim = 0x7f020018;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020019;
    public static final int mtrl_card_state_list_anim = 0x7f02001a;
    public static final int mtrl_chip_state_list_anim = 0x7f02001b;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f02001c;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02001d;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02001e;
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001f;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f020020;
    public static final int mtrl_fab_hide_motion_spec = 0x7f020021;
    public static final int mtrl_fab_show_motion_spec = 0x7f020022;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020023;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020024;

    /**
     * The empty private constructor keeps the class from being instantiated; only its static
     * constants are meant to be used.
     */
    private R$animator() {
    }
}
