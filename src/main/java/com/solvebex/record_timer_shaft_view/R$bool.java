/*
 * Gives integer IDs in the 0x7f05 range to boolean resources, which are read through Android
 * resource lookups by ID.
 */
package com.solvebex.record_timer_shaft_view;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f050000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

  public static final int config_materialPreferenceIconSpaceReserved = 0x7f050002;

  public static final int mtrl_btn_textappearance_all_caps = 0x7f050003;

  private R$bool() {}
}
