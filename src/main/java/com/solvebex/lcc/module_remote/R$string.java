/*
 * Maps string-resource names to the int identifiers that are passed to Android calls such as
 * Context.getString or TextView.setText in place of literal text. The class is a holder of static
 * final ints and has no behavior. Most fields are constant expressions, so the compiler copies
 * their values into any code that reads them. Three fields are instead assigned in the static
 * initializer at the end, which makes them ordinary runtime reads. All values rise strictly in
 * declaration order, which follows the alphabetical order of the names.
 */
package com.solvebex.lcc.module_remote;

/**
 * Declared final, with only a private constructor, so it can be neither subclassed nor
 * instantiated and is reached only through its static fields.
 */
public final class R$string {
    /**
     * Values rise by exactly one through this run, from 0x7f12000e to 0x7f120028. The next field
     * jumps to 0x7f12002c, so neighbouring names need not have neighbouring ids, and no id should
     * be computed from another by adding an offset.
     */
    public static final int abc_action_bar_home_description = 0x7f12000e;
    public static final int abc_action_bar_up_description = 0x7f12000f;
    public static final int abc_action_menu_overflow_description = 0x7f120010;
    public static final int abc_action_mode_done = 0x7f120011;
    public static final int abc_activity_chooser_view_see_all = 0x7f120012;
    public static final int abc_activitychooserview_choose_application = 0x7f120013;
    public static final int abc_capital_off = 0x7f120014;
    public static final int abc_capital_on = 0x7f120015;
    public static final int abc_menu_alt_shortcut_label = 0x7f120016;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120017;
    public static final int abc_menu_delete_shortcut_label = 0x7f120018;
    public static final int abc_menu_enter_shortcut_label = 0x7f120019;
    public static final int abc_menu_function_shortcut_label = 0x7f12001a;
    public static final int abc_menu_meta_shortcut_label = 0x7f12001b;
    public static final int abc_menu_shift_shortcut_label = 0x7f12001c;
    public static final int abc_menu_space_shortcut_label = 0x7f12001d;
    public static final int abc_menu_sym_shortcut_label = 0x7f12001e;
    public static final int abc_prepend_shortcut_label = 0x7f12001f;
    public static final int abc_search_hint = 0x7f120020;
    public static final int abc_searchview_description_clear = 0x7f120021;
    public static final int abc_searchview_description_query = 0x7f120022;
    public static final int abc_searchview_description_search = 0x7f120023;
    public static final int abc_searchview_description_submit = 0x7f120024;
    public static final int abc_searchview_description_voice = 0x7f120025;
    public static final int abc_shareactionprovider_share_with = 0x7f120026;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120027;
    public static final int abc_toolbar_collapse_description = 0x7f120028;
    /**
     * These are initialized constant fields, so reading one from another class compiles the number
     * itself into that class. If a value changes here, a caller keeps the old number until it is
     * recompiled too.
     */
    public static final int action_cancel = 0x7f12002c;
    public static final int action_confirm = 0x7f12002f;
    public static final int action_delete = 0x7f120031;
    public static final int action_next_step = 0x7f12003a;
    public static final int action_no = 0x7f12003b;
    public static final int action_ok = 0x7f12003c;
    public static final int action_previous_step = 0x7f12003e;
    public static final int action_yes = 0x7f120046;
    /**
     * Like every initialized field here, this value is a compile-time constant, so it may be used
     * as a case label in a switch or as an annotation argument.
     */
    public static final int app_name = 0x7f120055;
    public static final int appbar_scrolling_view_behavior = 0x7f120056;
    public static final int bottom_sheet_behavior = 0x7f120066;
    public static final int bottomsheet_action_collapse = 0x7f120067;
    public static final int bottomsheet_action_expand = 0x7f120068;
    public static final int bottomsheet_action_expand_halfway = 0x7f120069;
    public static final int bottomsheet_drag_handle_clicked = 0x7f12006a;
    public static final int bottomsheet_drag_handle_content_description = 0x7f12006b;
    /**
     * Four consecutive ids, 0x7f12006d to 0x7f120070, share the brvah_ prefix. The gap before them
     * at 0x7f12006c has no field in this class.
     */
    public static final int brvah_app_name = 0x7f12006d;
    public static final int brvah_load_end = 0x7f12006e;
    public static final int brvah_load_failed = 0x7f12006f;
    public static final int brvah_loading = 0x7f120070;
    /**
     * Field names use only lowercase letters, digits and underscores, so each one is also a legal
     * Java identifier.
     */
    public static final int character_counter_content_description = 0x7f120094;
    public static final int character_counter_overflowed_content_description = 0x7f120095;
    public static final int character_counter_pattern = 0x7f120096;
    public static final int clear_text_end_icon_content_description = 0x7f12009b;
    public static final int copy = 0x7f1200b8;
    /**
     * Names in the error_ group sit between 0x7f1200f9 and 0x7f120127 with several gaps. A lookup
     * keyed by name must list each field explicitly rather than iterate over a numeric range.
     */
    public static final int error_a11y_label = 0x7f1200f9;
    public static final int error_empty_email = 0x7f120102;
    public static final int error_empty_input = 0x7f120103;
    public static final int error_empty_phone = 0x7f120104;
    public static final int error_empty_verification_code = 0x7f120105;
    public static final int error_icon_content_description = 0x7f120107;
    public static final int error_load_failed = 0x7f120109;
    public static final int error_operation_failed_no_permission = 0x7f120112;
    public static final int error_operation_failed_retry = 0x7f120113;
    public static final int error_operation_failed_wrong_input = 0x7f120114;
    public static final int error_refresh_failed = 0x7f120119;
    public static final int error_wrong_email = 0x7f120124;
    public static final int error_wrong_input = 0x7f120125;
    public static final int error_wrong_phone = 0x7f120126;
    public static final int error_wrong_verification_code = 0x7f120127;
    public static final int expand_button_title = 0x7f12015f;
    public static final int exposed_dropdown_menu_content_description = 0x7f120168;
    public static final int fab_transformation_scrim_behavior = 0x7f120169;
    public static final int fab_transformation_sheet_behavior = 0x7f12016a;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f120187;
    public static final int hint_optional_input = 0x7f12018e;
    public static final int hint_required_input = 0x7f120190;
    public static final int hint_selectable_input = 0x7f120191;
    public static final int icon_content_description = 0x7f120194;
    public static final int item_view_role_description = 0x7f1201ac;
    /**
     * The m3_ run covers 0x7f120230 to 0x7f12023e with no gaps, fifteen fields in all.
     */
    public static final int m3_ref_typeface_brand_medium = 0x7f120230;
    public static final int m3_ref_typeface_brand_regular = 0x7f120231;
    public static final int m3_ref_typeface_plain_medium = 0x7f120232;
    public static final int m3_ref_typeface_plain_regular = 0x7f120233;
    public static final int m3_sys_motion_easing_emphasized = 0x7f120234;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f120235;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f120236;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f120237;
    public static final int m3_sys_motion_easing_legacy = 0x7f120238;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f120239;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f12023a;
    public static final int m3_sys_motion_easing_linear = 0x7f12023b;
    public static final int m3_sys_motion_easing_standard = 0x7f12023c;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f12023d;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f12023e;
    /**
     * The material_ run continues at 0x7f120242, three above the last m3_ value. This shows again
     * that a prefix boundary is not a fixed step apart.
     */
    public static final int material_clock_display_divider = 0x7f120242;
    public static final int material_clock_toggle_content_description = 0x7f120243;
    public static final int material_hour_24h_suffix = 0x7f120244;
    public static final int material_hour_selection = 0x7f120245;
    public static final int material_hour_suffix = 0x7f120246;
    public static final int material_minute_selection = 0x7f120247;
    public static final int material_minute_suffix = 0x7f120248;
    public static final int material_motion_easing_accelerated = 0x7f120249;
    public static final int material_motion_easing_decelerated = 0x7f12024a;
    public static final int material_motion_easing_emphasized = 0x7f12024b;
    public static final int material_motion_easing_linear = 0x7f12024c;
    public static final int material_motion_easing_standard = 0x7f12024d;
    public static final int material_slider_range_end = 0x7f12024e;
    public static final int material_slider_range_start = 0x7f12024f;
    public static final int material_slider_value = 0x7f120250;
    public static final int material_timepicker_am = 0x7f120251;
    public static final int material_timepicker_clock_mode_description = 0x7f120252;
    public static final int material_timepicker_hour = 0x7f120253;
    public static final int material_timepicker_minute = 0x7f120254;
    public static final int material_timepicker_pm = 0x7f120255;
    public static final int material_timepicker_select_time = 0x7f120256;
    public static final int material_timepicker_text_input_mode_description = 0x7f120257;
    /**
     * Ids for the msg_api_code_ names go up by one per field even though the numeric suffixes
     * jump. For example, msg_api_code_100 is 0x7f120281, 102 is 0x7f120283 and 200 is 0x7f120284.
     * An id can't be derived from a code by adding it to a base. Turning a code into an id needs
     * an explicit switch or map over these fields.
     */
    public static final int msg_api_code_100 = 0x7f120281;
    public static final int msg_api_code_101 = 0x7f120282;
    public static final int msg_api_code_102 = 0x7f120283;
    /**
     * The suffix jumps from 102 to 200 here while the id advances only from 0x7f120283 to
     * 0x7f120284.
     */
    public static final int msg_api_code_200 = 0x7f120284;
    public static final int msg_api_code_201 = 0x7f120285;
    public static final int msg_api_code_202 = 0x7f120286;
    public static final int msg_api_code_203 = 0x7f120287;
    public static final int msg_api_code_204 = 0x7f120288;
    public static final int msg_api_code_205 = 0x7f120289;
    /**
     * The 300 series is the longest block, 300 through 319, running from 0x7f12028a to 0x7f12029d.
     */
    public static final int msg_api_code_300 = 0x7f12028a;
    public static final int msg_api_code_301 = 0x7f12028b;
    public static final int msg_api_code_302 = 0x7f12028c;
    public static final int msg_api_code_303 = 0x7f12028d;
    public static final int msg_api_code_304 = 0x7f12028e;
    public static final int msg_api_code_305 = 0x7f12028f;
    public static final int msg_api_code_306 = 0x7f120290;
    public static final int msg_api_code_307 = 0x7f120291;
    public static final int msg_api_code_308 = 0x7f120292;
    public static final int msg_api_code_309 = 0x7f120293;
    public static final int msg_api_code_310 = 0x7f120294;
    public static final int msg_api_code_311 = 0x7f120295;
    public static final int msg_api_code_312 = 0x7f120296;
    public static final int msg_api_code_313 = 0x7f120297;
    public static final int msg_api_code_314 = 0x7f120298;
    public static final int msg_api_code_315 = 0x7f120299;
    public static final int msg_api_code_316 = 0x7f12029a;
    public static final int msg_api_code_317 = 0x7f12029b;
    public static final int msg_api_code_318 = 0x7f12029c;
    public static final int msg_api_code_319 = 0x7f12029d;
    /**
     * The 400 series has seven entries, 400 to 406, at 0x7f12029e to 0x7f1202a4.
     */
    public static final int msg_api_code_400 = 0x7f12029e;
    public static final int msg_api_code_401 = 0x7f12029f;
    public static final int msg_api_code_402 = 0x7f1202a0;
    public static final int msg_api_code_403 = 0x7f1202a1;
    public static final int msg_api_code_404 = 0x7f1202a2;
    public static final int msg_api_code_405 = 0x7f1202a3;
    public static final int msg_api_code_406 = 0x7f1202a4;
    /**
     * The 500 series stops at 503 (0x7f1202a8), and 600 follows directly at 0x7f1202a9.
     */
    public static final int msg_api_code_500 = 0x7f1202a5;
    public static final int msg_api_code_501 = 0x7f1202a6;
    public static final int msg_api_code_502 = 0x7f1202a7;
    public static final int msg_api_code_503 = 0x7f1202a8;
    /**
     * The 600 series spans 600 to 614, fifteen consecutive ids ending at 0x7f1202b7.
     */
    public static final int msg_api_code_600 = 0x7f1202a9;
    public static final int msg_api_code_601 = 0x7f1202aa;
    public static final int msg_api_code_602 = 0x7f1202ab;
    public static final int msg_api_code_603 = 0x7f1202ac;
    public static final int msg_api_code_604 = 0x7f1202ad;
    public static final int msg_api_code_605 = 0x7f1202ae;
    public static final int msg_api_code_606 = 0x7f1202af;
    public static final int msg_api_code_607 = 0x7f1202b0;
    public static final int msg_api_code_608 = 0x7f1202b1;
    public static final int msg_api_code_609 = 0x7f1202b2;
    public static final int msg_api_code_610 = 0x7f1202b3;
    public static final int msg_api_code_611 = 0x7f1202b4;
    public static final int msg_api_code_612 = 0x7f1202b5;
    public static final int msg_api_code_613 = 0x7f1202b6;
    public static final int msg_api_code_614 = 0x7f1202b7;
    /**
     * The last api-code block, 700 to 704, ends at 0x7f1202bc. A code outside the listed suffixes
     * has no field here, so a code-to-id mapping needs a fallback for it.
     */
    public static final int msg_api_code_700 = 0x7f1202b8;
    public static final int msg_api_code_701 = 0x7f1202b9;
    public static final int msg_api_code_702 = 0x7f1202ba;
    public static final int msg_api_code_703 = 0x7f1202bb;
    public static final int msg_api_code_704 = 0x7f1202bc;
    /**
     * Other msg_ names resume at 0x7f1202de and are spaced irregularly, for example 0x7f120320
     * followed by 0x7f120386.
     */
    public static final int msg_copy_succeeded = 0x7f1202de;
    public static final int msg_empty_content = 0x7f120302;
    public static final int msg_empty_content_click_refresh = 0x7f120303;
    public static final int msg_empty_content_swipe_refresh = 0x7f120304;
    public static final int msg_empty_content_try_later = 0x7f120305;
    public static final int msg_false = 0x7f12030b;
    public static final int msg_intent_handle_app_not_found = 0x7f12031e;
    public static final int msg_load_succeeded = 0x7f12031f;
    public static final int msg_load_succeeded_no_more = 0x7f120320;
    public static final int msg_no_data = 0x7f120386;
    public static final int msg_no_value = 0x7f120388;
    public static final int msg_not_available = 0x7f120389;
    public static final int msg_operation_succeeded = 0x7f12038e;
    public static final int msg_refresh_succeeded = 0x7f12039b;
    public static final int msg_true = 0x7f1203c9;
    public static final int msg_unknown_value = 0x7f1203d2;
    public static final int msg_unnamed_value = 0x7f1203d3;
    public static final int msg_waiting = 0x7f1203db;
    public static final int msg_waiting_with_progress = 0x7f1203dc;
    /**
     * The mtrl_ run is contiguous from 0x7f1203e6 to 0x7f120423, sixty-two fields with no gaps.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1203e6;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1203e7;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1203e8;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1203e9;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f1203ea;
    public static final int mtrl_checkbox_button_path_checked = 0x7f1203eb;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f1203ec;
    public static final int mtrl_checkbox_button_path_name = 0x7f1203ed;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f1203ee;
    public static final int mtrl_checkbox_state_description_checked = 0x7f1203ef;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1203f0;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f1203f1;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1203f2;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1203f3;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1203f4;
    public static final int mtrl_picker_a11y_next_month = 0x7f1203f5;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1203f6;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f1203f7;
    public static final int mtrl_picker_announce_current_selection = 0x7f1203f8;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f1203f9;
    public static final int mtrl_picker_cancel = 0x7f1203fa;
    public static final int mtrl_picker_confirm = 0x7f1203fb;
    public static final int mtrl_picker_date_header_selected = 0x7f1203fc;
    public static final int mtrl_picker_date_header_title = 0x7f1203fd;
    public static final int mtrl_picker_date_header_unselected = 0x7f1203fe;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1203ff;
    public static final int mtrl_picker_end_date_description = 0x7f120400;
    public static final int mtrl_picker_invalid_format = 0x7f120401;
    public static final int mtrl_picker_invalid_format_example = 0x7f120402;
    public static final int mtrl_picker_invalid_format_use = 0x7f120403;
    public static final int mtrl_picker_invalid_range = 0x7f120404;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f120405;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f120406;
    public static final int mtrl_picker_out_of_range = 0x7f120407;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f120408;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f120409;
    public static final int mtrl_picker_range_header_selected = 0x7f12040a;
    public static final int mtrl_picker_range_header_title = 0x7f12040b;
    public static final int mtrl_picker_range_header_unselected = 0x7f12040c;
    public static final int mtrl_picker_save = 0x7f12040d;
    public static final int mtrl_picker_start_date_description = 0x7f12040e;
    public static final int mtrl_picker_text_input_date_hint = 0x7f12040f;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120410;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120411;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f120412;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f120413;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f120414;
    public static final int mtrl_picker_today_description = 0x7f120415;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120416;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f120417;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120418;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f120419;
    public static final int mtrl_switch_thumb_group_name = 0x7f12041a;
    public static final int mtrl_switch_thumb_path_checked = 0x7f12041b;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f12041c;
    public static final int mtrl_switch_thumb_path_name = 0x7f12041d;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f12041e;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f12041f;
    public static final int mtrl_switch_track_decoration_path = 0x7f120420;
    public static final int mtrl_switch_track_path = 0x7f120421;
    public static final int mtrl_timepicker_cancel = 0x7f120422;
    public static final int mtrl_timepicker_confirm = 0x7f120423;
    /**
     * not_set at 0x7f120445 is followed by the password and path entries at 0x7f120498 to
     * 0x7f12049c.
     */
    public static final int not_set = 0x7f120445;
    public static final int password_toggle_content_description = 0x7f120498;
    public static final int path_password_eye = 0x7f120499;
    public static final int path_password_eye_mask_strike_through = 0x7f12049a;
    public static final int path_password_eye_mask_visible = 0x7f12049b;
    public static final int path_password_strike_through = 0x7f12049c;
    public static final int preference_copied = 0x7f1204a1;
    /**
     * These three blank finals have no initializer here and get their values from the static block
     * below. That makes them not constant expressions, so they cannot be used as switch case
     * labels or annotation arguments. Reading one from another class reads the field at runtime
     * and triggers initialization of this class.
     */
    public static final int remo_msg_remote_cci_service_channel_name;
    public static final int remo_msg_remote_cci_service_notification_content;
    public static final int remo_msg_remote_cci_service_notification_title;
    /**
     * Initialized constants resume here at 0x7f120505, above the three values the static block
     * assigns.
     */
    public static final int search_menu_title = 0x7f120505;
    public static final int searchbar_scrolling_view_behavior = 0x7f120506;
    public static final int searchview_clear_text_content_description = 0x7f120507;
    public static final int searchview_navigation_content_description = 0x7f120508;
    public static final int side_sheet_accessibility_pane_title = 0x7f12051d;
    public static final int side_sheet_behavior = 0x7f12051e;
    public static final int status_bar_notification_info_overflow = 0x7f12054d;
    public static final int summary_collapsed_preference_list = 0x7f12055d;
    /**
     * The last two fields are consecutive, 0x7f1205c4 and 0x7f1205c5, and hold the largest ids in
     * the class.
     */
    public static final int v7_preference_off = 0x7f1205c4;
    public static final int v7_preference_on = 0x7f1205c5;

    static {
        // Each blank static final must be assigned exactly once before class initialization ends.
        // Removing a line here or assigning a field twice is a compile error. The values
        // 0x7f1204dd to 0x7f1204df fall between preference_copied and search_menu_title, so the
        // ascending order of ids still holds. Because these reads are not inlined, changing one of
        // these values takes effect in callers without recompiling them.
        remo_msg_remote_cci_service_channel_name = 0x7f1204dd;
        remo_msg_remote_cci_service_notification_content = 0x7f1204de;
        remo_msg_remote_cci_service_notification_title = 0x7f1204df;
    }

    /**
     * Private and empty so that no instance can be made. All members are static and are read
     * through the class name.
     */
    private R$string() {
    }
}
