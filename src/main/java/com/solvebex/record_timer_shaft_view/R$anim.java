/*
 * Holds integer identifiers for animation resources as public static final int constants, one per
 * resource name, which code passes to Android APIs that load animations by ID. The class has only
 * these constants and a private constructor, so it is never instantiated and its fields are read
 * statically. Because each field is a compile-time constant, Java copies its value into every
 * class that reads it. A changed value therefore only takes effect in callers that are recompiled.
 */
package com.solvebex.record_timer_shaft_view;

public final class R$anim {
  /**
   * Android resource IDs pack a package byte, a type byte and a 16-bit entry index as 0xPPTTEEEE.
   * Every ID in this class starts with 0x7f01, so this one is entry 0 of the type shared by all
   * constants here.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  public static final int alpha_exit = 0x7f01000c;

  public static final int bottom_menu_enter = 0x7f01000d;

  public static final int bottom_menu_exit = 0x7f01000e;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;

  /**
   * The entry index jumps from 0x1a to 0x1d here, so the IDs are not contiguous and a value cannot
   * be derived by counting the fields above it.
   */
  public static final int design_bottom_sheet_slide_in = 0x7f01001d;

  public static final int design_bottom_sheet_slide_out = 0x7f01001e;

  public static final int design_snackbar_in = 0x7f01001f;

  public static final int design_snackbar_out = 0x7f010020;

  public static final int dialog_anim_default_enter = 0x7f010021;

  public static final int dialog_anim_default_exit = 0x7f010022;

  public static final int dialog_anima_eject = 0x7f010023;

  public static final int dialog_anima_middle = 0x7f010024;

  public static final int dialog_anima_retract = 0x7f010025;

  public static final int dialog_animation_appear = 0x7f010026;

  public static final int dialog_animation_signout = 0x7f010027;

  public static final int dialog_packet_cycle = 0x7f010028;

  public static final int dialog_packet_shake = 0x7f010029;

  /**
   * Entry 0x2a is absent between the previous constant and this one.
   */
  public static final int enter_ios_anim = 0x7f01002b;

  public static final int exit_ios_anim = 0x7f01002c;

  public static final int fragment_fast_out_extra_slow_in = 0x7f01002d;

  public static final int linear_indeterminate_line1_head_interpolator = 0x7f01002e;

  public static final int linear_indeterminate_line1_tail_interpolator = 0x7f01002f;

  public static final int linear_indeterminate_line2_head_interpolator = 0x7f010030;

  public static final int linear_indeterminate_line2_tail_interpolator = 0x7f010031;

  public static final int m3_bottom_sheet_slide_in = 0x7f010032;

  public static final int m3_bottom_sheet_slide_out = 0x7f010033;

  public static final int m3_motion_fade_enter = 0x7f010034;

  public static final int m3_motion_fade_exit = 0x7f010035;

  public static final int m3_side_sheet_slide_in = 0x7f010036;

  public static final int m3_side_sheet_slide_out = 0x7f010037;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010038;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010039;

  public static final int mtrl_card_lowers_interpolator = 0x7f01003a;

  /**
   * Four entries, 0x3b through 0x3e, are skipped before this constant, so code that compares
   * against these IDs has to use the named fields rather than assumed offsets.
   */
  public static final int notification_enter_anim = 0x7f01003f;

  public static final int notification_exit_anim = 0x7f010040;

  /**
   * Entries 0x41 through 0x46 are skipped here, so this constant is not the previous one plus one.
   */
  public static final int top_menu_enter = 0x7f010047;

  public static final int top_menu_exit = 0x7f010048;

  /**
   * The private constructor keeps callers from creating instances of a class that only carries
   * constants.
   */
  private R$anim() {}
}
