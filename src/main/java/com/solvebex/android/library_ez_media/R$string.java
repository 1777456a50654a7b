/*
 * Gives each string name a fixed int identifier through public static final fields, and has no
 * methods and no state that changes at run time. A caller reads a field such as action_ok and
 * passes the number on; the class does no lookup itself. The names run in alphabetical order and
 * the values rise strictly in that same order, so no two fields share an identifier. Each field is
 * a compile-time constant, so Java copies its number into every class that reads it, and a changed
 * value reaches those callers only after they are recompiled.
 */
package com.solvebex.android.library_ez_media;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. The constants are reached only through the class name, for example R$string.ok.
 */
public final class R$string {
    /**
     * The abc_ entries on this line and the ones below use one unbroken run of values, 2131886094
     * through 2131886120. That is 27 numbers for 27 names, each one higher than the last.
     */
    public static final int abc_action_bar_home_description = 2131886094;
    public static final int abc_action_bar_up_description = 2131886095;
    public static final int abc_action_menu_overflow_description = 2131886096;
    public static final int abc_action_mode_done = 2131886097;
    public static final int abc_activity_chooser_view_see_all = 2131886098;
    public static final int abc_activitychooserview_choose_application = 2131886099;
    public static final int abc_capital_off = 2131886100;
    public static final int abc_capital_on = 2131886101;
    public static final int abc_menu_alt_shortcut_label = 2131886102;
    public static final int abc_menu_ctrl_shortcut_label = 2131886103;
    public static final int abc_menu_delete_shortcut_label = 2131886104;
    public static final int abc_menu_enter_shortcut_label = 2131886105;
    public static final int abc_menu_function_shortcut_label = 2131886106;
    public static final int abc_menu_meta_shortcut_label = 2131886107;
    public static final int abc_menu_shift_shortcut_label = 2131886108;
    public static final int abc_menu_space_shortcut_label = 2131886109;
    public static final int abc_menu_sym_shortcut_label = 2131886110;
    public static final int abc_prepend_shortcut_label = 2131886111;
    public static final int abc_search_hint = 2131886112;
    public static final int abc_searchview_description_clear = 2131886113;
    public static final int abc_searchview_description_query = 2131886114;
    public static final int abc_searchview_description_search = 2131886115;
    public static final int abc_searchview_description_submit = 2131886116;
    public static final int abc_searchview_description_voice = 2131886117;
    public static final int abc_shareactionprovider_share_with = 2131886118;
    public static final int abc_shareactionprovider_share_with_application = 2131886119;
    public static final int abc_toolbar_collapse_description = 2131886120;
    /**
     * The run breaks here: abc_toolbar_collapse_description is 2131886120 and action_cancel is
     * 2131886124, so 2131886121 to 2131886123 belong to no name in this class. Code must not reach
     * a name's neighbour by adding or subtracting one.
     */
    public static final int action_cancel = 2131886124;
    public static final int action_confirm = 2131886127;
    public static final int action_delete = 2131886129;
    /**
     * action_next_step (2131886138) and action_previous_step (2131886142) are four apart because
     * action_no and action_ok sit between them in alphabetical order. Paired names are therefore
     * not adjacent values.
     */
    public static final int action_next_step = 2131886138;
    public static final int action_no = 2131886139;
    public static final int action_ok = 2131886140;
    public static final int action_previous_step = 2131886142;
    public static final int action_yes = 2131886150;
    public static final int app_name = 2131886165;
    public static final int appbar_scrolling_view_behavior = 2131886166;
    public static final int bottom_sheet_behavior = 2131886182;
    public static final int bottomsheet_action_collapse = 2131886183;
    public static final int bottomsheet_action_expand = 2131886184;
    public static final int bottomsheet_action_expand_halfway = 2131886185;
    public static final int bottomsheet_drag_handle_clicked = 2131886186;
    public static final int bottomsheet_drag_handle_content_description = 2131886187;
    /**
     * The brvah_ names take four consecutive values, 2131886189 to 2131886192. They keep the odd
     * prefix exactly as spelled, and any reference must match it.
     */
    public static final int brvah_app_name = 2131886189;
    public static final int brvah_load_end = 2131886190;
    public static final int brvah_load_failed = 2131886191;
    public static final int brvah_loading = 2131886192;
    /**
     * The name can_not_get_oversee is used as spelled; a reference with different spelling or word
     * order will not compile.
     */
    public static final int can_not_get_oversee = 2131886212;
    public static final int character_counter_content_description = 2131886228;
    public static final int character_counter_overflowed_content_description = 2131886229;
    public static final int character_counter_pattern = 2131886230;
    public static final int clear_text_end_icon_content_description = 2131886235;
    public static final int content_need_verify_code = 2131886259;
    public static final int copy = 2131886264;
    /**
     * The error_ names run from 2131886329 to 2131886375, with gaps at 330 to 335, 337, 342, 346
     * to 350, 357, 363, 364 and 370. Index arithmetic across this group would land on numbers that
     * no name here uses.
     */
    public static final int error_a11y_label = 2131886329;
    public static final int error_change_quality_failed = 2131886336;
    public static final int error_empty_email = 2131886338;
    public static final int error_empty_input = 2131886339;
    public static final int error_empty_phone = 2131886340;
    public static final int error_empty_verification_code = 2131886341;
    public static final int error_icon_content_description = 2131886343;
    public static final int error_init_player_failed = 2131886344;
    public static final int error_load_failed = 2131886345;
    public static final int error_login_camera_failed = 2131886351;
    public static final int error_not_init_ezviz_player = 2131886352;
    public static final int error_not_login_camera = 2131886353;
    public static final int error_operation_failed_no_permission = 2131886354;
    public static final int error_operation_failed_retry = 2131886355;
    public static final int error_operation_failed_wrong_input = 2131886356;
    public static final int error_pause_play_failed = 2131886358;
    public static final int error_player_released = 2131886359;
    public static final int error_record_overwrote = 2131886360;
    public static final int error_refresh_failed = 2131886361;
    public static final int error_resume_play_failed = 2131886362;
    public static final int error_start_play_failed = 2131886365;
    public static final int error_start_talk_failed = 2131886366;
    public static final int error_stop_play_failed = 2131886367;
    public static final int error_stop_talk_failed = 2131886368;
    public static final int error_token_error = 2131886369;
    public static final int error_unsupported_camera = 2131886371;
    public static final int error_wrong_email = 2131886372;
    public static final int error_wrong_input = 2131886373;
    public static final int error_wrong_phone = 2131886374;
    public static final int error_wrong_verification_code = 2131886375;
    public static final int expand_button_title = 2131886431;
    public static final int exposed_dropdown_menu_content_description = 2131886440;
    public static final int fab_transformation_scrim_behavior = 2131886441;
    public static final int fab_transformation_sheet_behavior = 2131886442;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886471;
    public static final int hint_optional_input = 2131886478;
    public static final int hint_required_input = 2131886480;
    public static final int hint_selectable_input = 2131886481;
    public static final int icon_content_description = 2131886484;
    public static final int item_view_role_description = 2131886508;
    /**
     * The m3_ names take 2131886640 to 2131886654, fifteen values in a row. The material_ names
     * that follow start at 2131886658, so the two groups are not one contiguous block.
     */
    public static final int m3_ref_typeface_brand_medium = 2131886640;
    public static final int m3_ref_typeface_brand_regular = 2131886641;
    public static final int m3_ref_typeface_plain_medium = 2131886642;
    public static final int m3_ref_typeface_plain_regular = 2131886643;
    public static final int m3_sys_motion_easing_emphasized = 2131886644;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886645;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886646;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131886647;
    public static final int m3_sys_motion_easing_legacy = 2131886648;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131886649;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131886650;
    public static final int m3_sys_motion_easing_linear = 2131886651;
    public static final int m3_sys_motion_easing_standard = 2131886652;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131886653;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131886654;
    public static final int material_clock_display_divider = 2131886658;
    public static final int material_clock_toggle_content_description = 2131886659;
    public static final int material_hour_24h_suffix = 2131886660;
    public static final int material_hour_selection = 2131886661;
    public static final int material_hour_suffix = 2131886662;
    public static final int material_minute_selection = 2131886663;
    public static final int material_minute_suffix = 2131886664;
    public static final int material_motion_easing_accelerated = 2131886665;
    public static final int material_motion_easing_decelerated = 2131886666;
    public static final int material_motion_easing_emphasized = 2131886667;
    public static final int material_motion_easing_linear = 2131886668;
    public static final int material_motion_easing_standard = 2131886669;
    public static final int material_slider_range_end = 2131886670;
    public static final int material_slider_range_start = 2131886671;
    public static final int material_slider_value = 2131886672;
    public static final int material_timepicker_am = 2131886673;
    public static final int material_timepicker_clock_mode_description = 2131886674;
    public static final int material_timepicker_hour = 2131886675;
    public static final int material_timepicker_minute = 2131886676;
    public static final int material_timepicker_pm = 2131886677;
    public static final int material_timepicker_select_time = 2131886678;
    public static final int material_timepicker_text_input_mode_description = 2131886679;
    /**
     * Each msg_api_code_ suffix is part of a name, not the value. msg_api_code_100 is 2131886721,
     * msg_api_code_101 is 2131886722, but msg_api_code_200 is 2131886724, only three above the
     * value for 100. Deriving an identifier from a numeric code by arithmetic therefore gives
     * wrong results, and a mapping must name each field.
     */
    public static final int msg_api_code_100 = 2131886721;
    public static final int msg_api_code_101 = 2131886722;
    public static final int msg_api_code_102 = 2131886723;
    public static final int msg_api_code_200 = 2131886724;
    public static final int msg_api_code_201 = 2131886725;
    public static final int msg_api_code_202 = 2131886726;
    public static final int msg_api_code_203 = 2131886727;
    public static final int msg_api_code_204 = 2131886728;
    public static final int msg_api_code_205 = 2131886729;
    public static final int msg_api_code_300 = 2131886730;
    public static final int msg_api_code_301 = 2131886731;
    public static final int msg_api_code_302 = 2131886732;
    public static final int msg_api_code_303 = 2131886733;
    public static final int msg_api_code_304 = 2131886734;
    public static final int msg_api_code_305 = 2131886735;
    public static final int msg_api_code_306 = 2131886736;
    public static final int msg_api_code_307 = 2131886737;
    public static final int msg_api_code_308 = 2131886738;
    public static final int msg_api_code_309 = 2131886739;
    public static final int msg_api_code_310 = 2131886740;
    public static final int msg_api_code_311 = 2131886741;
    public static final int msg_api_code_312 = 2131886742;
    public static final int msg_api_code_313 = 2131886743;
    public static final int msg_api_code_314 = 2131886744;
    public static final int msg_api_code_315 = 2131886745;
    public static final int msg_api_code_316 = 2131886746;
    public static final int msg_api_code_317 = 2131886747;
    public static final int msg_api_code_318 = 2131886748;
    public static final int msg_api_code_319 = 2131886749;
    /**
     * The 400 series starts at 2131886750, directly after msg_api_code_319 at 2131886749. The
     * suffix jumps from 319 to 400 while the value steps by one, so the suffix numbers and the
     * values do not move in step.
     */
    public static final int msg_api_code_400 = 2131886750;
    public static final int msg_api_code_401 = 2131886751;
    public static final int msg_api_code_402 = 2131886752;
    public static final int msg_api_code_403 = 2131886753;
    public static final int msg_api_code_404 = 2131886754;
    public static final int msg_api_code_405 = 2131886755;
    public static final int msg_api_code_406 = 2131886756;
    public static final int msg_api_code_500 = 2131886757;
    public static final int msg_api_code_501 = 2131886758;
    public static final int msg_api_code_502 = 2131886759;
    public static final int msg_api_code_503 = 2131886760;
    public static final int msg_api_code_600 = 2131886761;
    public static final int msg_api_code_601 = 2131886762;
    public static final int msg_api_code_602 = 2131886763;
    public static final int msg_api_code_603 = 2131886764;
    public static final int msg_api_code_604 = 2131886765;
    public static final int msg_api_code_605 = 2131886766;
    public static final int msg_api_code_606 = 2131886767;
    public static final int msg_api_code_607 = 2131886768;
    public static final int msg_api_code_608 = 2131886769;
    public static final int msg_api_code_609 = 2131886770;
    public static final int msg_api_code_610 = 2131886771;
    public static final int msg_api_code_611 = 2131886772;
    public static final int msg_api_code_612 = 2131886773;
    public static final int msg_api_code_613 = 2131886774;
    public static final int msg_api_code_614 = 2131886775;
    /**
     * msg_api_code_704 is 2131886780, the end of the run that began at 2131886721. Those 60 values
     * are unbroken for 60 names, but a suffix missing from this list, such as 103 or 206, has no
     * field at all.
     */
    public static final int msg_api_code_700 = 2131886776;
    public static final int msg_api_code_701 = 2131886777;
    public static final int msg_api_code_702 = 2131886778;
    public static final int msg_api_code_703 = 2131886779;
    public static final int msg_api_code_704 = 2131886780;
    /**
     * After the msg_api_code_ run the values jump from 2131886780 to 2131886814. The msg_ names
     * that follow are spread out rather than packed, for example msg_load_succeeded_no_more at
     * 2131886880 and msg_no_data at 2131886982.
     */
    public static final int msg_copy_succeeded = 2131886814;
    public static final int msg_empty_content = 2131886850;
    public static final int msg_empty_content_click_refresh = 2131886851;
    public static final int msg_empty_content_swipe_refresh = 2131886852;
    public static final int msg_empty_content_try_later = 2131886853;
    /**
     * msg_false (2131886859) and msg_true (2131887049) are far apart because alphabetical order
     * places them there. A caller choosing between them must name both fields rather than offset
     * one from the other.
     */
    public static final int msg_false = 2131886859;
    public static final int msg_intent_handle_app_not_found = 2131886878;
    public static final int msg_load_succeeded = 2131886879;
    public static final int msg_load_succeeded_no_more = 2131886880;
    public static final int msg_no_data = 2131886982;
    public static final int msg_no_value = 2131886984;
    public static final int msg_not_available = 2131886985;
    public static final int msg_operation_succeeded = 2131886990;
    public static final int msg_refresh_succeeded = 2131887003;
    public static final int msg_true = 2131887049;
    public static final int msg_unknown_value = 2131887058;
    public static final int msg_unnamed_value = 2131887059;
    /**
     * msg_waiting and msg_waiting_with_progress are separate identifiers, 2131887067 and
     * 2131887068. Picking one for a message that also carries a progress value has to happen in
     * the calling code, since this class holds only the numbers.
     */
    public static final int msg_waiting = 2131887067;
    public static final int msg_waiting_with_progress = 2131887068;
    /**
     * The mtrl_ names fill 2131887078 through 2131887139 with no gap, 62 values for 62 names. They
     * are still looked up by field, not by position.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887078;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131887079;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131887080;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131887081;
    public static final int mtrl_checkbox_button_icon_path_name = 2131887082;
    public static final int mtrl_checkbox_button_path_checked = 2131887083;
    public static final int mtrl_checkbox_button_path_group_name = 2131887084;
    public static final int mtrl_checkbox_button_path_name = 2131887085;
    public static final int mtrl_checkbox_button_path_unchecked = 2131887086;
    public static final int mtrl_checkbox_state_description_checked = 2131887087;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131887088;
    public static final int mtrl_checkbox_state_description_unchecked = 2131887089;
    public static final int mtrl_chip_close_icon_content_description = 2131887090;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887091;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887092;
    public static final int mtrl_picker_a11y_next_month = 2131887093;
    public static final int mtrl_picker_a11y_prev_month = 2131887094;
    public static final int mtrl_picker_announce_current_range_selection = 2131887095;
    public static final int mtrl_picker_announce_current_selection = 2131887096;
    public static final int mtrl_picker_announce_current_selection_none = 2131887097;
    public static final int mtrl_picker_cancel = 2131887098;
    public static final int mtrl_picker_confirm = 2131887099;
    public static final int mtrl_picker_date_header_selected = 2131887100;
    public static final int mtrl_picker_date_header_title = 2131887101;
    public static final int mtrl_picker_date_header_unselected = 2131887102;
    public static final int mtrl_picker_day_of_week_column_header = 2131887103;
    public static final int mtrl_picker_end_date_description = 2131887104;
    public static final int mtrl_picker_invalid_format = 2131887105;
    public static final int mtrl_picker_invalid_format_example = 2131887106;
    public static final int mtrl_picker_invalid_format_use = 2131887107;
    public static final int mtrl_picker_invalid_range = 2131887108;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131887109;
    public static final int mtrl_picker_navigate_to_year_description = 2131887110;
    public static final int mtrl_picker_out_of_range = 2131887111;
    public static final int mtrl_picker_range_header_only_end_selected = 2131887112;
    public static final int mtrl_picker_range_header_only_start_selected = 2131887113;
    public static final int mtrl_picker_range_header_selected = 2131887114;
    public static final int mtrl_picker_range_header_title = 2131887115;
    public static final int mtrl_picker_range_header_unselected = 2131887116;
    public static final int mtrl_picker_save = 2131887117;
    public static final int mtrl_picker_start_date_description = 2131887118;
    public static final int mtrl_picker_text_input_date_hint = 2131887119;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887120;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887121;
    public static final int mtrl_picker_text_input_day_abbr = 2131887122;
    public static final int mtrl_picker_text_input_month_abbr = 2131887123;
    public static final int mtrl_picker_text_input_year_abbr = 2131887124;
    public static final int mtrl_picker_today_description = 2131887125;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887126;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887127;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887128;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887129;
    public static final int mtrl_switch_thumb_group_name = 2131887130;
    public static final int mtrl_switch_thumb_path_checked = 2131887131;
    public static final int mtrl_switch_thumb_path_morphing = 2131887132;
    public static final int mtrl_switch_thumb_path_name = 2131887133;
    public static final int mtrl_switch_thumb_path_pressed = 2131887134;
    public static final int mtrl_switch_thumb_path_unchecked = 2131887135;
    public static final int mtrl_switch_track_decoration_path = 2131887136;
    public static final int mtrl_switch_track_path = 2131887137;
    public static final int mtrl_timepicker_cancel = 2131887138;
    public static final int mtrl_timepicker_confirm = 2131887139;
    /**
     * need_verify_code (2131887142) and content_need_verify_code (2131886259) are two different
     * identifiers despite the shared words. Swapping one for the other compiles without complaint
     * and silently refers to a different entry.
     */
    public static final int need_verify_code = 2131887142;
    public static final int not_set = 2131887173;
    public static final int ok = 2131887176;
    public static final int password_toggle_content_description = 2131887256;
    public static final int path_password_eye = 2131887257;
    public static final int path_password_eye_mask_strike_through = 2131887258;
    public static final int path_password_eye_mask_visible = 2131887259;
    public static final int path_password_strike_through = 2131887260;
    public static final int preference_copied = 2131887265;
    /**
     * quality is 2131887284, and quality_0, quality_1 and quality_2 follow at 2131887285,
     * 2131887286 and 2131887287. The three suffixed names happen to be consecutive here, but that
     * holds only for the values as written and is not something the class enforces.
     */
    public static final int quality = 2131887284;
    public static final int quality_0 = 2131887285;
    public static final int quality_1 = 2131887286;
    public static final int quality_2 = 2131887287;
    public static final int search_menu_title = 2131887365;
    public static final int searchbar_scrolling_view_behavior = 2131887366;
    public static final int searchview_clear_text_content_description = 2131887367;
    public static final int searchview_navigation_content_description = 2131887368;
    public static final int side_sheet_accessibility_pane_title = 2131887389;
    public static final int side_sheet_behavior = 2131887390;
    public static final int status_bar_notification_info_overflow = 2131887437;
    public static final int summary_collapsed_preference_list = 2131887453;
    /**
     * The talk names have a hole: talk_in is 2131887475 and talk_off is 2131887477, so 2131887476
     * is unused here. Mapping a state index to talk_ fields by adding to talk_in would skip past
     * talk_off.
     */
    public static final int talk = 2131887474;
    public static final int talk_in = 2131887475;
    public static final int talk_off = 2131887477;
    public static final int talk_on = 2131887478;
    public static final int talk_out = 2131887479;
    public static final int tip_no_record_audio_permission = 2131887513;
    /**
     * v7_preference_off and v7_preference_on are adjacent, 2131887556 and 2131887557. They are
     * distinct from msg_false, msg_true, ok and the other on/off style names, so choosing among
     * them depends on which field the caller names.
     */
    public static final int v7_preference_off = 2131887556;
    public static final int v7_preference_on = 2131887557;
    /**
     * verify_code, 2131887560, is the largest value in the class, and alphabetical order puts it
     * last. Any name added later must keep the strictly rising order shown here if the values are
     * to stay distinct.
     */
    public static final int verify_code = 2131887560;

    /**
     * The private constructor is the only way to build the object, and the class never calls it,
     * so no instance of this class is ever created.
     */
    private R$string() {
    }
}
