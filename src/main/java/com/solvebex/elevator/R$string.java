/*
 * Holds 1502 named int constants with no behaviour of their own; their values run without gaps
 * from 0x7f120000 for Day up to 0x7f1205dd for yearly_plain, each one more than the entry before
 * it, in the order the names are sorted.
 */
package com.solvebex.elevator;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and every field is read statically as R$string.name. Names are ordered by raw
 * character code, not dictionary order. Uppercase letters come before '_', and '_' comes before
 * lowercase letters. Digits come before all of these. Each value therefore shows where its name
 * falls in that sort.
 */
public final class R$string {
  /**
   * Every field is static final int set from a literal, so Java copies the value into any class
   * that reads it when that class is compiled. A changed value reaches a caller only after the
   * caller is compiled again. The low 16 bits give the zero-based position in the list, so Day at
   * 0x7f120000 is position 0.
   */
  public static final int Day = 0x7f120000;

  public static final int Month = 0x7f120001;

  /**
   * NET_ERROR is position 2 because the sort compares "Month" and "NET_ERROR" by first character,
   * and 'M' (0x4D) is lower than 'N' (0x4E).
   */
  public static final int NET_ERROR = 0x7f120002;

  public static final int NET_LOGIN_ERROR_BLACKLIST = 0x7f120003;

  public static final int NET_LOGIN_ERROR_BUSY = 0x7f120004;

  public static final int NET_LOGIN_ERROR_CONNECT = 0x7f120005;

  public static final int NET_LOGIN_ERROR_LOCKED = 0x7f120006;

  public static final int NET_LOGIN_ERROR_NETWORK = 0x7f120007;

  public static final int NET_LOGIN_ERROR_PASSWORD = 0x7f120008;

  public static final int NET_LOGIN_ERROR_RELOGGIN = 0x7f120009;

  public static final int NET_LOGIN_ERROR_TIMEOUT = 0x7f12000a;

  public static final int NET_LOGIN_ERROR_USER = 0x7f12000b;

  public static final int NET_USER_FLASEPWD_TRYTIME = 0x7f12000c;

  /**
   * Year at 0x7f12000d is the last name starting with an uppercase letter. It sorts before
   * abc_action_bar_home_description at 0x7f12000e because 'Y' (0x59) is lower than 'a' (0x61).
   */
  public static final int Year = 0x7f12000d;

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
   * abs_floor_num at 0x7f120029 comes before abs_flr_no at 0x7f12002a. The names share "abs_fl",
   * and at the next character 'o' (0x6F) is lower than 'r' (0x72).
   */
  public static final int abs_floor_num = 0x7f120029;

  public static final int abs_flr_no = 0x7f12002a;

  /**
   * acessibility_recurrence_choose_end_date_description sorts after abs_flr_no and before
   * action_cancel. At the second character, 'b' is lower than 'c'. At the third, "ace" comes
   * before "act" because 'e' is lower than 't'.
   */
  public static final int acessibility_recurrence_choose_end_date_description = 0x7f12002b;

  public static final int action_cancel = 0x7f12002c;

  public static final int action_change_rescue_ticket_status = 0x7f12002d;

  public static final int action_clear_all_warnings = 0x7f12002e;

  public static final int action_confirm = 0x7f12002f;

  public static final int action_copy = 0x7f120030;

  public static final int action_delete = 0x7f120031;

  public static final int action_discover_cci = 0x7f120032;

  public static final int action_download_update_app = 0x7f120033;

  public static final int action_download_update_app_in_background = 0x7f120034;

  public static final int action_forgot_password = 0x7f120035;

  public static final int action_hide_mini_window = 0x7f120036;

  public static final int action_install_update_app = 0x7f120037;

  public static final int action_login = 0x7f120038;

  public static final int action_lpms_save_usage = 0x7f120039;

  public static final int action_next_step = 0x7f12003a;

  public static final int action_no = 0x7f12003b;

  public static final int action_ok = 0x7f12003c;

  public static final int action_open_excel_file = 0x7f12003d;

  public static final int action_previous_step = 0x7f12003e;

  public static final int action_reenter_verification_code = 0x7f12003f;

  public static final int action_rescue_ticket_accept = 0x7f120040;

  public static final int action_rescue_ticket_reject = 0x7f120041;

  public static final int action_resend_verification_code = 0x7f120042;

  public static final int action_send_verification_code = 0x7f120043;

  public static final int action_settings = 0x7f120044;

  public static final int action_start_navigate = 0x7f120045;

  public static final int action_yes = 0x7f120046;

  public static final int activite_lcc_system = 0x7f120047;

  public static final int add_camera = 0x7f120048;

  public static final int add_camera_input_tip = 0x7f120049;

  public static final int add_device_falshlight_off = 0x7f12004a;

  public static final int add_device_falshlight_on = 0x7f12004b;

  public static final int add_device_input_device_password = 0x7f12004c;

  public static final int add_device_kindly_reminder = 0x7f12004d;

  public static final int add_device_password_initial_tip = 0x7f12004e;

  public static final int add_device_qrcode_error_tip = 0x7f12004f;

  public static final int add_new_camera = 0x7f120050;

  public static final int advanced_settings = 0x7f120051;

  public static final int alert_mcu_c6 = 0x7f120052;

  public static final int already_pair_iot = 0x7f120053;

  public static final int androidx_startup = 0x7f120054;

  /**
   * app_name at 0x7f120055 sits at position 0x55, which is 85. Subtracting 0x7f120000 from any
   * value gives its position the same way.
   */
  public static final int app_name = 0x7f120055;

  public static final int appbar_scrolling_view_behavior = 0x7f120056;

  public static final int auto_language = 0x7f120057;

  public static final int auto_login_setting = 0x7f120058;

  public static final int auto_start_setting = 0x7f120059;

  public static final int bar_code_bind_tip = 0x7f12005a;

  public static final int bar_code_error = 0x7f12005b;

  public static final int basepopup_error_decorview = 0x7f12005c;

  public static final int basepopup_error_destroyed = 0x7f12005d;

  public static final int basepopup_error_non_act_context = 0x7f12005e;

  public static final int basepopup_error_thread = 0x7f12005f;

  public static final int basepopup_has_been_shown = 0x7f120060;

  public static final int basepopup_host = 0x7f120061;

  public static final int basepopup_host_destroyed = 0x7f120062;

  public static final int basepopup_shown_successful = 0x7f120063;

  public static final int basepopup_window_not_prepare = 0x7f120064;

  public static final int basepopup_window_prepared = 0x7f120065;

  public static final int bottom_sheet_behavior = 0x7f120066;

  public static final int bottomsheet_action_collapse = 0x7f120067;

  public static final int bottomsheet_action_expand = 0x7f120068;

  public static final int bottomsheet_action_expand_halfway = 0x7f120069;

  public static final int bottomsheet_drag_handle_clicked = 0x7f12006a;

  public static final int bottomsheet_drag_handle_content_description = 0x7f12006b;

  public static final int broken = 0x7f12006c;

  public static final int brvah_app_name = 0x7f12006d;

  public static final int brvah_load_end = 0x7f12006e;

  public static final int brvah_load_failed = 0x7f12006f;

  public static final int brvah_loading = 0x7f120070;

  public static final int call_disabled = 0x7f120071;

  public static final int call_enabled = 0x7f120072;

  public static final int calls_car_landing = 0x7f120073;

  public static final int camera = 0x7f120074;

  public static final int camera_cancel = 0x7f120075;

  public static final int camera_dialog_elevator_no = 0x7f120076;

  public static final int camera_dialog_sn = 0x7f120077;

  public static final int camera_dialog_title = 0x7f120078;

  public static final int camera_help = 0x7f120079;

  public static final int camera_manufacture_dahua = 0x7f12007a;

  public static final int camera_manufacture_hik = 0x7f12007b;

  public static final int camera_network_internet = 0x7f12007c;

  public static final int camera_network_local = 0x7f12007d;

  public static final int camera_no_bind_elevator = 0x7f12007e;

  public static final int camera_ok = 0x7f12007f;

  public static final int camera_qr_code_location = 0x7f120080;

  public static final int camera_search = 0x7f120081;

  public static final int camera_sn_error = 0x7f120082;

  public static final int can_not_be_empty = 0x7f120083;

  public static final int can_not_get_oversee = 0x7f120084;

  public static final int cancel = 0x7f120085;

  public static final int car_light_off = 0x7f120086;

  public static final int car_light_on = 0x7f120087;

  public static final int category_advanced = 0x7f120088;

  public static final int category_data = 0x7f120089;

  public static final int category_elevators = 0x7f12008a;

  public static final int category_general = 0x7f12008b;

  public static final int category_meteor = 0x7f12008c;

  public static final int category_warning_dialog = 0x7f12008d;

  public static final int cd_negative_component = 0x7f12008e;

  public static final int cd_positive_component = 0x7f12008f;

  public static final int change_camera_settings_failed = 0x7f120090;

  public static final int change_camera_settings_success = 0x7f120091;

  public static final int change_fail = 0x7f120092;

  public static final int change_success = 0x7f120093;

  public static final int character_counter_content_description = 0x7f120094;

  public static final int character_counter_overflowed_content_description = 0x7f120095;

  public static final int character_counter_pattern = 0x7f120096;

  public static final int check_icon = 0x7f120097;

  public static final int check_parts_status = 0x7f120098;

  public static final int check_the_status = 0x7f120099;

  public static final int clear_search_button_content_description = 0x7f12009a;

  public static final int clear_text_end_icon_content_description = 0x7f12009b;

  public static final int comments = 0x7f12009c;

  public static final int commissioning_system = 0x7f12009d;

  public static final int common_google_play_services_enable_button = 0x7f12009e;

  public static final int common_google_play_services_enable_text = 0x7f12009f;

  public static final int common_google_play_services_enable_title = 0x7f1200a0;

  public static final int common_google_play_services_install_button = 0x7f1200a1;

  public static final int common_google_play_services_install_text = 0x7f1200a2;

  public static final int common_google_play_services_install_title = 0x7f1200a3;

  public static final int common_google_play_services_notification_channel_name = 0x7f1200a4;

  public static final int common_google_play_services_notification_ticker = 0x7f1200a5;

  public static final int common_google_play_services_unknown_issue = 0x7f1200a6;

  public static final int common_google_play_services_unsupported_text = 0x7f1200a7;

  public static final int common_google_play_services_update_button = 0x7f1200a8;

  public static final int common_google_play_services_update_text = 0x7f1200a9;

  public static final int common_google_play_services_update_title = 0x7f1200aa;

  public static final int common_google_play_services_updating_text = 0x7f1200ab;

  public static final int common_google_play_services_wear_update_text = 0x7f1200ac;

  public static final int common_next = 0x7f1200ad;

  public static final int common_open_on_phone = 0x7f1200ae;

  public static final int common_signin_button_text = 0x7f1200af;

  public static final int common_signin_button_text_long = 0x7f1200b0;

  public static final int component_type = 0x7f1200b1;

  public static final int contact_qe = 0x7f1200b2;

  public static final int content_need_verify_code = 0x7f1200b3;

  public static final int continue_operate = 0x7f1200b4;

  public static final int control_elevator_inactive = 0x7f1200b5;

  public static final int control_elevator_offline = 0x7f1200b6;

  public static final int cop_dialog_tip = 0x7f1200b7;

  public static final int copy = 0x7f1200b8;

  public static final int cur_voice_volume = 0x7f1200b9;

  public static final int cv_app_name = 0x7f1200ba;

  public static final int dahua_camera_password = 0x7f1200bb;

  public static final int dahua_camera_password_tip = 0x7f1200bc;

  public static final int data_backup_or_restore = 0x7f1200bd;

  public static final int data_change_tip = 0x7f1200be;

  public static final int data_export = 0x7f1200bf;

  public static final int data_import = 0x7f1200c0;

  public static final int day_of_week_label_typeface = 0x7f1200c1;

  public static final int day_picker_description = 0x7f1200c2;

  /**
   * days at 0x7f1200c3 is far from Day at 0x7f120000 even though the names differ only in case.
   * The sort separates them because 'D' and 'd' have different codes.
   */
  public static final int days = 0x7f1200c3;

  public static final int dc_voltage = 0x7f1200c4;

  public static final int delete_dialog_text = 0x7f1200c5;

  public static final int deleted_key = 0x7f1200c6;

  public static final int detail_current_life = 0x7f1200c7;

  public static final int detail_hardware_id = 0x7f1200c8;

  public static final int detail_specification = 0x7f1200c9;

  public static final int detail_version = 0x7f1200ca;

  public static final int device_already_bind_other = 0x7f1200cb;

  public static final int dismiss_button_content_description = 0x7f1200cc;

  public static final int door = 0x7f1200cd;

  public static final int door_io_closed = 0x7f1200ce;

  public static final int door_io_light_curtain = 0x7f1200cf;

  public static final int door_io_nudging = 0x7f1200d0;

  public static final int door_io_opened = 0x7f1200d1;

  public static final int door_open_times = 0x7f1200d2;

  public static final int download_doc_error = 0x7f1200d3;

  public static final int download_doc_finish = 0x7f1200d4;

  public static final int drawer_btn_rss = 0x7f1200d5;

  public static final int dummy_button = 0x7f1200d6;

  public static final int dummy_content = 0x7f1200d7;

  public static final int edit_camera_save = 0x7f1200d8;

  public static final int edit_camera_title = 0x7f1200d9;

  public static final int ele_id_is_change = 0x7f1200da;

  public static final int ele_id_null = 0x7f1200db;

  public static final int ele_name = 0x7f1200dc;

  public static final int ele_no = 0x7f1200dd;

  public static final int electrical = 0x7f1200de;

  public static final int electronic = 0x7f1200df;

  public static final int elevator_bottom = 0x7f1200e0;

  public static final int elevator_filter_all = 0x7f1200e1;

  public static final int elevator_filter_fault = 0x7f1200e2;

  public static final int elevator_filter_inactive = 0x7f1200e3;

  public static final int elevator_filter_maintenance = 0x7f1200e4;

  public static final int elevator_filter_malfunction = 0x7f1200e5;

  public static final int elevator_filter_normal = 0x7f1200e6;

  public static final int elevator_filter_offline = 0x7f1200e7;

  /**
   * elevator_no at 0x7f1200e8 comes before elevator_no_data at 0x7f1200e9 because a name that is a
   * prefix of another sorts first. The same rule puts elevator_no_or_cop_display at 0x7f1200ea
   * next, since "_d" is lower than "_o".
   */
  public static final int elevator_no = 0x7f1200e8;

  public static final int elevator_no_data = 0x7f1200e9;

  public static final int elevator_no_or_cop_display = 0x7f1200ea;

  public static final int elevator_parts = 0x7f1200eb;

  public static final int elevator_sub_part_tag = 0x7f1200ec;

  public static final int elevator_type_fault = 0x7f1200ed;

  public static final int elevator_type_inactive = 0x7f1200ee;

  public static final int elevator_type_maintenance = 0x7f1200ef;

  public static final int elevator_type_malfunction = 0x7f1200f0;

  public static final int elevator_type_normal = 0x7f1200f1;

  public static final int elevator_type_offline = 0x7f1200f2;

  public static final int elevator_warning_dialog_title = 0x7f1200f3;

  public static final int email = 0x7f1200f4;

  /**
   * endByDate keeps its mixed case inside the lowercase block. It follows email because 'n' is
   * higher than 'm'. It precedes environment because, after "en", 'd' is lower than 'v'.
   */
  public static final int endByDate = 0x7f1200f5;

  public static final int environment = 0x7f1200f6;

  public static final int err_code = 0x7f1200f7;

  public static final int err_drv_option = 0x7f1200f8;

  public static final int error_a11y_label = 0x7f1200f9;

  public static final int error_add_input_elevator_invalid_cci_id = 0x7f1200fa;

  public static final int error_add_qrcode_elevator = 0x7f1200fb;

  public static final int error_add_qrcode_elevator_invalid_cci_id = 0x7f1200fc;

  public static final int error_add_qrcode_elevator_repeated = 0x7f1200fd;

  public static final int error_cci_p2p_connect_dead_data = 0x7f1200fe;

  public static final int error_change_password_failed = 0x7f1200ff;

  public static final int error_change_quality_failed = 0x7f120100;

  public static final int error_discover_cci_failed_no_permission = 0x7f120101;

  public static final int error_empty_email = 0x7f120102;

  public static final int error_empty_input = 0x7f120103;

  public static final int error_empty_phone = 0x7f120104;

  public static final int error_empty_verification_code = 0x7f120105;

  public static final int error_first_login_confirm_failed = 0x7f120106;

  public static final int error_icon_content_description = 0x7f120107;

  public static final int error_init_player_failed = 0x7f120108;

  public static final int error_load_failed = 0x7f120109;

  public static final int error_log_detail_detail = 0x7f12010a;

  public static final int error_log_detail_location = 0x7f12010b;

  public static final int error_log_detail_part = 0x7f12010c;

  public static final int error_log_detail_solution = 0x7f12010d;

  public static final int error_log_location = 0x7f12010e;

  public static final int error_login_camera_failed = 0x7f12010f;

  public static final int error_not_init_ezviz_player = 0x7f120110;

  public static final int error_not_login_camera = 0x7f120111;

  public static final int error_operation_failed_no_permission = 0x7f120112;

  public static final int error_operation_failed_retry = 0x7f120113;

  public static final int error_operation_failed_wrong_input = 0x7f120114;

  public static final int error_password_format_incorrect = 0x7f120115;

  public static final int error_pause_play_failed = 0x7f120116;

  public static final int error_player_released = 0x7f120117;

  public static final int error_record_overwrote = 0x7f120118;

  public static final int error_refresh_failed = 0x7f120119;

  public static final int error_resume_play_failed = 0x7f12011a;

  public static final int error_send_verification_code_failed = 0x7f12011b;

  public static final int error_stack = 0x7f12011c;

  public static final int error_start_play_failed = 0x7f12011d;

  public static final int error_start_talk_failed = 0x7f12011e;

  public static final int error_stop_play_failed = 0x7f12011f;

  public static final int error_stop_talk_failed = 0x7f120120;

  public static final int error_token_error = 0x7f120121;

  public static final int error_two_passwords_not_match = 0x7f120122;

  public static final int error_unsupported_camera = 0x7f120123;

  public static final int error_wrong_email = 0x7f120124;

  public static final int error_wrong_input = 0x7f120125;

  public static final int error_wrong_phone = 0x7f120126;

  public static final int error_wrong_verification_code = 0x7f120127;

  public static final int every_weekday = 0x7f120128;

  public static final int excel_elevator_address = 0x7f120129;

  public static final int excel_elevator_floor_names = 0x7f12012a;

  public static final int excel_elevator_id = 0x7f12012b;

  public static final int excel_elevator_name = 0x7f12012c;

  public static final int excel_elevator_rated_load = 0x7f12012d;

  public static final int excel_elevator_rated_speed = 0x7f12012e;

  public static final int excel_elevator_sheet_name = 0x7f12012f;

  public static final int excel_elevator_title = 0x7f120130;

  public static final int excel_elevator_total_floors = 0x7f120131;

  public static final int excel_elevators_count = 0x7f120132;

  public static final int excel_error_code = 0x7f120133;

  public static final int excel_error_count = 0x7f120134;

  public static final int excel_error_name = 0x7f120135;

  public static final int excel_error_percent = 0x7f120136;

  public static final int excel_errors_sheet_name = 0x7f120137;

  public static final int excel_errors_title = 0x7f120138;

  public static final int excel_errors_total_count = 0x7f120139;

  public static final int excel_fault_elevators_sheet_name = 0x7f12013a;

  public static final int excel_inactive_elevators_sheet_name = 0x7f12013b;

  public static final int excel_maintenance_elevators_sheet_name = 0x7f12013c;

  public static final int excel_normal_elevators_sheet_name = 0x7f12013d;

  public static final int excel_offline_elevators_sheet_name = 0x7f12013e;

  public static final int exo_controls_fastforward_description = 0x7f12013f;

  public static final int exo_controls_fullscreen_description = 0x7f120140;

  public static final int exo_controls_next_description = 0x7f120141;

  public static final int exo_controls_pause_description = 0x7f120142;

  public static final int exo_controls_play_description = 0x7f120143;

  public static final int exo_controls_previous_description = 0x7f120144;

  public static final int exo_controls_repeat_all_description = 0x7f120145;

  public static final int exo_controls_repeat_off_description = 0x7f120146;

  public static final int exo_controls_repeat_one_description = 0x7f120147;

  public static final int exo_controls_rewind_description = 0x7f120148;

  public static final int exo_controls_shuffle_description = 0x7f120149;

  public static final int exo_controls_stop_description = 0x7f12014a;

  public static final int exo_download_completed = 0x7f12014b;

  public static final int exo_download_description = 0x7f12014c;

  public static final int exo_download_downloading = 0x7f12014d;

  public static final int exo_download_failed = 0x7f12014e;

  public static final int exo_download_notification_channel_name = 0x7f12014f;

  public static final int exo_download_removing = 0x7f120150;

  public static final int exo_item_list = 0x7f120151;

  public static final int exo_track_bitrate = 0x7f120152;

  public static final int exo_track_mono = 0x7f120153;

  public static final int exo_track_resolution = 0x7f120154;

  public static final int exo_track_selection_auto = 0x7f120155;

  public static final int exo_track_selection_none = 0x7f120156;

  public static final int exo_track_selection_title_audio = 0x7f120157;

  public static final int exo_track_selection_title_text = 0x7f120158;

  public static final int exo_track_selection_title_video = 0x7f120159;

  public static final int exo_track_stereo = 0x7f12015a;

  public static final int exo_track_surround = 0x7f12015b;

  public static final int exo_track_surround_5_point_1 = 0x7f12015c;

  public static final int exo_track_surround_7_point_1 = 0x7f12015d;

  public static final int exo_track_unknown = 0x7f12015e;

  public static final int expand_button_title = 0x7f12015f;

  public static final int export_elevators_excel_failed = 0x7f120160;

  public static final int export_elevators_excel_success = 0x7f120161;

  public static final int export_errors_excel_failed = 0x7f120162;

  public static final int export_errors_excel_success = 0x7f120163;

  public static final int export_failed = 0x7f120164;

  public static final int export_success = 0x7f120165;

  public static final int exporting_elevators_excel = 0x7f120166;

  public static final int exporting_errors_excel = 0x7f120167;

  public static final int exposed_dropdown_menu_content_description = 0x7f120168;

  public static final int fab_transformation_scrim_behavior = 0x7f120169;

  public static final int fab_transformation_sheet_behavior = 0x7f12016a;

  public static final int filter = 0x7f12016b;

  public static final int filter_null = 0x7f12016c;

  public static final int fire = 0x7f12016d;

  public static final int first_elevator_page_setting = 0x7f12016e;

  public static final int floor_name = 0x7f12016f;

  public static final int floor_name_part_installed = 0x7f120170;

  public static final int font_family_body_1 = 0x7f120171;

  public static final int font_family_button_material = 0x7f120172;

  public static final int fri = 0x7f120173;

  public static final int gallery = 0x7f120174;

  public static final int gaode_map = 0x7f120175;

  public static final int get_cciid = 0x7f120176;

  public static final int get_cop_qr_code = 0x7f120177;

  public static final int get_mcir_qr_code = 0x7f120178;

  public static final int get_qr_code = 0x7f120179;

  public static final int get_sim_inverter_code = 0x7f12017a;

  public static final int get_sim_mcbe_code = 0x7f12017b;

  public static final int get_sim_mciu_code = 0x7f12017c;

  public static final int get_sim_mcpu_code = 0x7f12017d;

  public static final int get_sim_mcu_code = 0x7f12017e;

  public static final int get_sim_pg_code = 0x7f12017f;

  public static final int get_sim_qr_code = 0x7f120180;

  public static final int google_map = 0x7f120181;

  public static final int gt_iot_id = 0x7f120182;

  public static final int hardware_id = 0x7f120183;

  public static final int hardware_no_more_than_six = 0x7f120184;

  public static final int height_m = 0x7f120185;

  public static final int hello_world = 0x7f120186;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120187;

  public static final int hint_confirm_new_password = 0x7f120188;

  public static final int hint_login_account = 0x7f120189;

  public static final int hint_login_password = 0x7f12018a;

  public static final int hint_login_phone = 0x7f12018b;

  public static final int hint_login_verification_code = 0x7f12018c;

  public static final int hint_new_password = 0x7f12018d;

  public static final int hint_optional_input = 0x7f12018e;

  public static final int hint_phone_number = 0x7f12018f;

  public static final int hint_required_input = 0x7f120190;

  public static final int hint_selectable_input = 0x7f120191;

  public static final int hours = 0x7f120192;

  public static final int how_it_broken = 0x7f120193;

  public static final int icon_content_description = 0x7f120194;

  public static final int ijkplayer_dummy = 0x7f120195;

  public static final int image_parsing_failed = 0x7f120196;

  public static final int import_failed = 0x7f120197;

  public static final int import_success = 0x7f120198;

  public static final int incorrect_format = 0x7f120199;

  public static final int info_failed = 0x7f12019a;

  public static final int input_cciid_tip = 0x7f12019b;

  public static final int input_gt_iot_tip = 0x7f12019c;

  public static final int input_inverter_no = 0x7f12019d;

  public static final int input_mcbe_no = 0x7f12019e;

  public static final int input_mcir_mac_id = 0x7f12019f;

  public static final int input_mciu_no = 0x7f1201a0;

  public static final int input_mcpu_no = 0x7f1201a1;

  public static final int input_mcu_no = 0x7f1201a2;

  public static final int input_pg_no = 0x7f1201a3;

  public static final int input_sim_card_iccid = 0x7f1201a4;

  public static final int inverter_bind_ele_no = 0x7f1201a5;

  public static final int inverter_no = 0x7f1201a6;

  public static final int inverter_qr_code = 0x7f1201a7;

  public static final int iot_already_bind_other = 0x7f1201a8;

  public static final int iot_already_bind_this = 0x7f1201a9;

  public static final int iot_mac_id = 0x7f1201aa;

  public static final int item_is_selected = 0x7f1201ab;

  public static final int item_view_role_description = 0x7f1201ac;

  public static final int jobsite_engineer = 0x7f1201ad;

  public static final int jump_ad = 0x7f1201ae;

  public static final int label_camera_ip = 0x7f1201af;

  public static final int label_camera_manufacture = 0x7f1201b0;

  public static final int label_camera_name = 0x7f1201b1;

  public static final int label_camera_network = 0x7f1201b2;

  public static final int label_camera_no = 0x7f1201b3;

  public static final int label_camera_password = 0x7f1201b4;

  public static final int label_camera_port = 0x7f1201b5;

  public static final int label_camera_record = 0x7f1201b6;

  public static final int label_camera_serial = 0x7f1201b7;

  public static final int label_camera_username = 0x7f1201b8;

  public static final int label_camera_verification = 0x7f1201b9;

  public static final int label_confirm_new_password = 0x7f1201ba;

  public static final int label_country_code = 0x7f1201bb;

  public static final int label_elevator_name = 0x7f1201bc;

  public static final int label_error_calls = 0x7f1201bd;

  public static final int label_error_car_light = 0x7f1201be;

  public static final int label_error_cause = 0x7f1201bf;

  public static final int label_error_current_abs_flr_dir = 0x7f1201c0;

  public static final int label_error_description = 0x7f1201c1;

  public static final int label_error_details = 0x7f1201c2;

  public static final int label_error_diagnostics = 0x7f1201c3;

  public static final int label_error_door = 0x7f1201c4;

  public static final int label_error_door_1_io = 0x7f1201c5;

  public static final int label_error_door_2_io = 0x7f1201c6;

  public static final int label_error_door_3_io = 0x7f1201c7;

  public static final int label_error_door_state = 0x7f1201c8;

  public static final int label_error_drive = 0x7f1201c9;

  public static final int label_error_drive_actual_speed = 0x7f1201ca;

  public static final int label_error_drive_dc_voltage = 0x7f1201cb;

  public static final int label_error_drive_error_code = 0x7f1201cc;

  public static final int label_error_drive_out_current = 0x7f1201cd;

  public static final int label_error_drive_out_freq = 0x7f1201ce;

  public static final int label_error_drive_out_power = 0x7f1201cf;

  public static final int label_error_drive_out_torque = 0x7f1201d0;

  public static final int label_error_drive_out_voltage = 0x7f1201d1;

  public static final int label_error_drive_position = 0x7f1201d2;

  public static final int label_error_drive_r_fault_error_code = 0x7f1201d3;

  public static final int label_error_drive_set_speed = 0x7f1201d4;

  public static final int label_error_drive_state = 0x7f1201d5;

  public static final int label_error_drive_sub_error_code = 0x7f1201d6;

  public static final int label_error_drive_torque_current = 0x7f1201d7;

  public static final int label_error_icon_door1 = 0x7f1201d8;

  public static final int label_error_icon_door2 = 0x7f1201d9;

  public static final int label_error_icon_door3 = 0x7f1201da;

  public static final int label_error_icon_sc1 = 0x7f1201db;

  public static final int label_error_icon_sc2 = 0x7f1201dc;

  public static final int label_error_icon_sc3 = 0x7f1201dd;

  public static final int label_error_item_position = 0x7f1201de;

  public static final int label_error_landing_calls = 0x7f1201df;

  public static final int label_error_load = 0x7f1201e0;

  public static final int label_error_machine_room = 0x7f1201e1;

  public static final int label_error_mcpu = 0x7f1201e2;

  public static final int label_error_mcpu_state = 0x7f1201e3;

  public static final int label_error_mcpu_time = 0x7f1201e4;

  public static final int label_error_mcu = 0x7f1201e5;

  public static final int label_error_mcu_error_code = 0x7f1201e6;

  public static final int label_error_mcu_error_display_text = 0x7f1201e7;

  public static final int label_error_mcu_error_name = 0x7f1201e8;

  public static final int label_error_mcu_state = 0x7f1201e9;

  public static final int label_error_motor = 0x7f1201ea;

  public static final int label_error_node_id = 0x7f1201eb;

  public static final int label_error_notes = 0x7f1201ec;

  public static final int label_error_over_temperature = 0x7f1201ed;

  public static final int label_error_relevel_state = 0x7f1201ee;

  public static final int label_error_safety_circuit = 0x7f1201ef;

  /**
   * label_error_safety_circuit_1 to _3 take three consecutive values, 0x7f1201f0 to 0x7f1201f2.
   * They sit right after label_error_safety_circuit at 0x7f1201ef, because the bare name is a
   * prefix of the numbered ones.
   */
  public static final int label_error_safety_circuit_1 = 0x7f1201f0;

  public static final int label_error_safety_circuit_2 = 0x7f1201f1;

  public static final int label_error_safety_circuit_3 = 0x7f1201f2;

  public static final int label_error_sensor_switches = 0x7f1201f3;

  public static final int label_error_server_time = 0x7f1201f4;

  public static final int label_error_stack = 0x7f1201f5;

  public static final int label_error_start_target_abs_flr = 0x7f1201f6;

  public static final int label_filter_date_range = 0x7f1201f7;

  public static final int label_filter_null = 0x7f1201f8;

  public static final int label_floor_name = 0x7f1201f9;

  public static final int label_log_version = 0x7f1201fa;

  public static final int label_lpms_component_quantity_count = 0x7f1201fb;

  public static final int label_lpms_counter_quantity_count = 0x7f1201fc;

  public static final int label_lpms_part_firmware_version = 0x7f1201fd;

  public static final int label_lpms_part_hardware_version = 0x7f1201fe;

  public static final int label_new_password = 0x7f1201ff;

  public static final int label_phone_number = 0x7f120200;

  public static final int label_search_result = 0x7f120201;

  public static final int label_sub_error = 0x7f120202;

  public static final int label_verification_code = 0x7f120203;

  public static final int landing_car_call = 0x7f120204;

  public static final int landing_out_down = 0x7f120205;

  public static final int landing_out_up = 0x7f120206;

  public static final int landing_vip = 0x7f120207;

  public static final int language_setting = 0x7f120208;

  public static final int lc_http_interaction_error_or_timeout = 0x7f120209;

  public static final int lc_http_interaction_successful_business_error = 0x7f12020a;

  public static final int lc_state_http_bad_request = 0x7f12020b;

  public static final int lc_state_http_busy_line = 0x7f12020c;

  public static final int lc_state_http_check_failed = 0x7f12020d;

  public static final int lc_state_http_client_error = 0x7f12020e;

  public static final int lc_state_http_component_error = 0x7f12020f;

  public static final int lc_state_http_flowlimit = 0x7f120210;

  public static final int lc_state_http_forbidden = 0x7f120211;

  public static final int lc_state_http_gateway_timeout = 0x7f120212;

  public static final int lc_state_http_key_error = 0x7f120213;

  public static final int lc_state_http_notfound = 0x7f120214;

  public static final int lc_state_http_p2p_maxconnect = 0x7f120215;

  public static final int lc_state_http_play_file_over = 0x7f120216;

  public static final int lc_state_http_req_timeout = 0x7f120217;

  public static final int lc_state_http_server_error = 0x7f120218;

  public static final int lc_state_http_server_unvalilable = 0x7f120219;

  public static final int lc_state_http_unauthorized = 0x7f12021a;

  public static final int lc_state_packet_frame_error = 0x7f12021b;

  public static final int lc_state_rtsp_authorization_fail = 0x7f12021c;

  public static final int lc_state_rtsp_describe_ready = 0x7f12021d;

  public static final int lc_state_rtsp_file_play_over = 0x7f12021e;

  public static final int lc_state_rtsp_key_mismatch = 0x7f12021f;

  public static final int lc_state_rtsp_teardown_error = 0x7f120220;

  public static final int lc_state_unknown_error = 0x7f120221;

  /**
   * The lecheng_bind_resp entries carry letters and digits in their names. Their IDs are simply
   * consecutive, dv1001 through dv1016 and then sn1002, so 0x7f120222 to 0x7f120226. The digits in
   * a name cannot be used to compute its value.
   */
  public static final int lecheng_bind_resp_dv1001 = 0x7f120222;

  public static final int lecheng_bind_resp_dv1002 = 0x7f120223;

  public static final int lecheng_bind_resp_dv1003 = 0x7f120224;

  public static final int lecheng_bind_resp_dv1016 = 0x7f120225;

  public static final int lecheng_bind_resp_sn1002 = 0x7f120226;

  public static final int life_reached = 0x7f120227;

  public static final int lift_post_production_system = 0x7f120228;

  public static final int liop_cop_qr_code_setup = 0x7f120229;

  public static final int load = 0x7f12022a;

  public static final int location = 0x7f12022b;

  /**
   * log_version_1 at 0x7f12022c and log_version_2 at 0x7f12022d are adjacent, so within this pair
   * the second value is the first plus one.
   */
  public static final int log_version_1 = 0x7f12022c;

  public static final int log_version_2 = 0x7f12022d;

  public static final int login = 0x7f12022e;

  public static final int logout = 0x7f12022f;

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

  public static final int manual_input_cciid = 0x7f12023f;

  public static final int map_search_hint = 0x7f120240;

  public static final int map_setting = 0x7f120241;

  public static final int material_clock_display_divider = 0x7f120242;

  public static final int material_clock_toggle_content_description = 0x7f120243;

  /**
   * material_hour_24h_suffix at 0x7f120244 comes before material_hour_selection at 0x7f120245
   * because the digit '2' (0x32) is lower than 's' (0x73).
   */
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

  public static final int mcbe_bind_ele_no = 0x7f120258;

  public static final int mcbe_no = 0x7f120259;

  public static final int mcbe_qr_code = 0x7f12025a;

  public static final int mcir_bind_ele_no = 0x7f12025b;

  public static final int mcir_dialog_elevator_no = 0x7f12025c;

  public static final int mcir_dialog_mac = 0x7f12025d;

  public static final int mcir_dialog_title = 0x7f12025e;

  public static final int mcir_error = 0x7f12025f;

  public static final int mcir_mac_id = 0x7f120260;

  public static final int mcir_mac_id_tip = 0x7f120261;

  public static final int mcir_qr_code = 0x7f120262;

  public static final int mcir_sim_bind = 0x7f120263;

  public static final int mcir_sim_pair_dialog_keep = 0x7f120264;

  public static final int mciu_bind_ele_no = 0x7f120265;

  public static final int mciu_no = 0x7f120266;

  public static final int mciu_qr_code = 0x7f120267;

  public static final int mcpu_bind_ele_no = 0x7f120268;

  public static final int mcpu_error_time = 0x7f120269;

  public static final int mcpu_no = 0x7f12026a;

  public static final int mcpu_no_power = 0x7f12026b;

  public static final int mcpu_power_ok = 0x7f12026c;

  public static final int mcpu_qr_code = 0x7f12026d;

  public static final int mcu_bind_ele_no = 0x7f12026e;

  public static final int mcu_no = 0x7f12026f;

  public static final int mcu_qr_code = 0x7f120270;

  public static final int mechanical = 0x7f120271;

  public static final int meteor_reconnect_interval = 0x7f120272;

  public static final int micr_sim_subtitle = 0x7f120273;

  public static final int micr_sim_title = 0x7f120274;

  public static final int minutes = 0x7f120275;

  public static final int mode = 0x7f120276;

  public static final int mode_no_value = 0x7f120277;

  public static final int module = 0x7f120278;

  public static final int mon = 0x7f120279;

  public static final int monthly = 0x7f12027a;

  public static final int msg_action_prompt_new_password = 0x7f12027b;

  public static final int msg_action_prompt_phone_for_verification_code = 0x7f12027c;

  public static final int msg_action_prompt_verification_code = 0x7f12027d;

  public static final int msg_add_qrcode_elevator_dialog_content = 0x7f12027e;

  public static final int msg_add_qrcode_elevator_dialog_title = 0x7f12027f;

  public static final int msg_add_qrcode_elevator_success = 0x7f120280;

  /**
   * The msg_api_code_ names jump in steps of 100 between groups, but their values do not.
   * msg_api_code_100 is 0x7f120281 and msg_api_code_200 is 0x7f120284, only 3 apart. Likewise 319
   * at 0x7f12029d and 400 at 0x7f12029e are adjacent. A value cannot be derived from the number in
   * the name.
   */
  public static final int msg_api_code_100 = 0x7f120281;

  public static final int msg_api_code_101 = 0x7f120282;

  public static final int msg_api_code_102 = 0x7f120283;

  public static final int msg_api_code_200 = 0x7f120284;

  public static final int msg_api_code_201 = 0x7f120285;

  public static final int msg_api_code_202 = 0x7f120286;

  public static final int msg_api_code_203 = 0x7f120287;

  public static final int msg_api_code_204 = 0x7f120288;

  public static final int msg_api_code_205 = 0x7f120289;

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

  public static final int msg_api_code_400 = 0x7f12029e;

  public static final int msg_api_code_401 = 0x7f12029f;

  public static final int msg_api_code_402 = 0x7f1202a0;

  public static final int msg_api_code_403 = 0x7f1202a1;

  public static final int msg_api_code_404 = 0x7f1202a2;

  public static final int msg_api_code_405 = 0x7f1202a3;

  public static final int msg_api_code_406 = 0x7f1202a4;

  public static final int msg_api_code_500 = 0x7f1202a5;

  public static final int msg_api_code_501 = 0x7f1202a6;

  public static final int msg_api_code_502 = 0x7f1202a7;

  public static final int msg_api_code_503 = 0x7f1202a8;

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
   * msg_api_code_700 to _704 close this run at 0x7f1202b8 to 0x7f1202bc. Counting 100 to 102, 200
   * to 205, 300 to 319, 400 to 406, 500 to 503, 600 to 614 and these gives 3+6+20+7+4+15+5 = 60
   * entries. That matches 0x7f1202bc minus 0x7f120281 plus one, which is also 60.
   */
  public static final int msg_api_code_700 = 0x7f1202b8;

  public static final int msg_api_code_701 = 0x7f1202b9;

  public static final int msg_api_code_702 = 0x7f1202ba;

  public static final int msg_api_code_703 = 0x7f1202bb;

  public static final int msg_api_code_704 = 0x7f1202bc;

  public static final int msg_app_update_title = 0x7f1202bd;

  public static final int msg_app_version_name = 0x7f1202be;

  public static final int msg_audio_call = 0x7f1202bf;

  public static final int msg_auto_login = 0x7f1202c0;

  public static final int msg_broken_image = 0x7f1202c1;

  public static final int msg_building_manager_system = 0x7f1202c2;

  public static final int msg_calculate_route_plan = 0x7f1202c3;

  public static final int msg_call_status_audio = 0x7f1202c4;

  public static final int msg_call_status_init = 0x7f1202c5;

  public static final int msg_call_status_mute = 0x7f1202c6;

  public static final int msg_camera_switch_off = 0x7f1202c7;

  public static final int msg_camera_switch_on = 0x7f1202c8;

  public static final int msg_cancel_route_plan = 0x7f1202c9;

  public static final int msg_category_warning_notification = 0x7f1202ca;

  public static final int msg_cci_alarm_volume = 0x7f1202cb;

  public static final int msg_cci_floor_volume = 0x7f1202cc;

  public static final int msg_cci_id_label = 0x7f1202cd;

  public static final int msg_cci_media_volume = 0x7f1202ce;

  public static final int msg_cci_name_label = 0x7f1202cf;

  public static final int msg_cci_not_support_p2p = 0x7f1202d0;

  public static final int msg_cci_p2p_connect_dialog_title = 0x7f1202d1;

  public static final int msg_cci_p2p_connect_wlan_name_tip = 0x7f1202d2;

  public static final int msg_cci_support_p2p = 0x7f1202d3;

  public static final int msg_cci_version_tip_dialog_content = 0x7f1202d4;

  public static final int msg_cci_version_tip_dialog_title = 0x7f1202d5;

  public static final int msg_cci_volume_settings_title = 0x7f1202d6;

  public static final int msg_change_password_successful = 0x7f1202d7;

  public static final int msg_change_to_audio_call = 0x7f1202d8;

  public static final int msg_change_to_video_call = 0x7f1202d9;

  public static final int msg_clear_all_warnings_dialog_content = 0x7f1202da;

  public static final int msg_clear_all_warnings_dialog_title = 0x7f1202db;

  public static final int msg_close_ticket_successful = 0x7f1202dc;

  public static final int msg_commissioning_system = 0x7f1202dd;

  public static final int msg_copy_succeeded = 0x7f1202de;

  public static final int msg_current_floor = 0x7f1202df;

  public static final int msg_custom_api_host = 0x7f1202e0;

  public static final int msg_custom_api_host_example = 0x7f1202e1;

  public static final int msg_custom_meteor_host = 0x7f1202e2;

  public static final int msg_custom_meteor_host_example = 0x7f1202e3;

  public static final int msg_custom_rabbit_mq_host = 0x7f1202e4;

  public static final int msg_custom_rabbit_mq_host_example = 0x7f1202e5;

  public static final int msg_custom_server = 0x7f1202e6;

  public static final int msg_custom_server_dialog_title = 0x7f1202e7;

  public static final int msg_dev_server = 0x7f1202e8;

  public static final int msg_dialog_content_auto_on_the_way = 0x7f1202e9;

  public static final int msg_dialog_title_auto_on_the_way = 0x7f1202ea;

  public static final int msg_dialog_title_rescue_ticket_notify_multi = 0x7f1202eb;

  public static final int msg_dialog_title_rescue_ticket_notify_single = 0x7f1202ec;

  public static final int msg_dialog_title_rescue_ticket_status_change = 0x7f1202ed;

  public static final int msg_discerning_voice = 0x7f1202ee;

  public static final int msg_discover_cci_dialog_content = 0x7f1202ef;

  public static final int msg_discover_cci_dialog_title = 0x7f1202f0;

  public static final int msg_discover_cci_tip_1 = 0x7f1202f1;

  public static final int msg_discover_cci_tip_2 = 0x7f1202f2;

  public static final int msg_discover_cci_tip_3 = 0x7f1202f3;

  public static final int msg_discover_cci_tip_4 = 0x7f1202f4;

  public static final int msg_discover_cci_tip_label = 0x7f1202f5;

  public static final int msg_discover_cci_toolbar = 0x7f1202f6;

  public static final int msg_discovering_cci = 0x7f1202f7;

  public static final int msg_download_update_app_fail = 0x7f1202f8;

  public static final int msg_download_update_app_success = 0x7f1202f9;

  public static final int msg_downloading_update_app = 0x7f1202fa;

  public static final int msg_elevator_address = 0x7f1202fb;

  public static final int msg_elevator_camera_mini_window = 0x7f1202fc;

  public static final int msg_elevator_distance = 0x7f1202fd;

  public static final int msg_elevator_id = 0x7f1202fe;

  public static final int msg_elevator_id_label = 0x7f1202ff;

  public static final int msg_elevator_name = 0x7f120300;

  public static final int msg_elevator_no = 0x7f120301;

  public static final int msg_empty_content = 0x7f120302;

  public static final int msg_empty_content_click_refresh = 0x7f120303;

  public static final int msg_empty_content_swipe_refresh = 0x7f120304;

  public static final int msg_empty_content_try_later = 0x7f120305;

  public static final int msg_enable_cci_config_volume = 0x7f120306;

  public static final int msg_enable_notification_tip_dialog_content = 0x7f120307;

  public static final int msg_enable_notification_tip_dialog_title = 0x7f120308;

  public static final int msg_exit_image_viewer_dialog = 0x7f120309;

  public static final int msg_exit_voice_call_dialog_content = 0x7f12030a;

  public static final int msg_false = 0x7f12030b;

  public static final int msg_first_login_confirm_successful = 0x7f12030c;

  public static final int msg_first_login_page_title = 0x7f12030d;

  public static final int msg_floor_arrived = 0x7f12030e;

  public static final int msg_forgot_password_page_title = 0x7f12030f;

  public static final int msg_function_name_caller = 0x7f120310;

  public static final int msg_function_name_door_control = 0x7f120311;

  public static final int msg_function_name_elevator_location = 0x7f120312;

  public static final int msg_function_name_error_log = 0x7f120313;

  public static final int msg_function_name_lpms = 0x7f120314;

  public static final int msg_function_name_register_call = 0x7f120315;

  public static final int msg_function_name_statistics = 0x7f120316;

  public static final int msg_gt188_controller = 0x7f120317;

  public static final int msg_input_ele_tip = 0x7f120318;

  public static final int msg_input_hardwareid_tip = 0x7f120319;

  public static final int msg_input_over_six_tip = 0x7f12031a;

  public static final int msg_input_partno_tip = 0x7f12031b;

  public static final int msg_input_tip = 0x7f12031c;

  public static final int msg_install_update_app_fail = 0x7f12031d;

  public static final int msg_intent_handle_app_not_found = 0x7f12031e;

  public static final int msg_load_succeeded = 0x7f12031f;

  public static final int msg_load_succeeded_no_more = 0x7f120320;

  public static final int msg_logging = 0x7f120321;

  public static final int msg_login_logo_name = 0x7f120322;

  public static final int msg_login_with_account = 0x7f120323;

  public static final int msg_login_with_phone = 0x7f120324;

  public static final int msg_lpms_component_card_title_description = 0x7f120325;

  public static final int msg_lpms_component_card_title_location = 0x7f120326;

  public static final int msg_lpms_component_card_title_usage = 0x7f120327;

  public static final int msg_lpms_component_card_title_usage_edit = 0x7f120328;

  public static final int msg_lpms_component_card_title_usage_edit_history = 0x7f120329;

  public static final int msg_lpms_component_current_usage = 0x7f12032a;

  public static final int msg_lpms_component_detail_page_title = 0x7f12032b;

  public static final int msg_lpms_component_expected_usage = 0x7f12032c;

  public static final int msg_lpms_component_factory_default_usage = 0x7f12032d;

  public static final int msg_lpms_component_hardware_type = 0x7f12032e;

  public static final int msg_lpms_component_hardware_type_electrical = 0x7f12032f;

  public static final int msg_lpms_component_hardware_type_electronic = 0x7f120330;

  public static final int msg_lpms_component_hardware_type_mechanical = 0x7f120331;

  public static final int msg_lpms_component_list_page_title = 0x7f120332;

  public static final int msg_lpms_component_multiple_usage = 0x7f120333;

  public static final int msg_lpms_component_page_bottom_sheet_title_collapsed = 0x7f120334;

  public static final int msg_lpms_component_page_bottom_sheet_title_expanded = 0x7f120335;

  public static final int msg_lpms_component_quantity_count = 0x7f120336;

  public static final int msg_lpms_component_quantity_count_short = 0x7f120337;

  public static final int msg_lpms_component_quantity_page_title = 0x7f120338;

  public static final int msg_lpms_component_quantity_tag_door = 0x7f120339;

  public static final int msg_lpms_component_quantity_tag_floor = 0x7f12033a;

  public static final int msg_lpms_component_remaining_usage = 0x7f12033b;

  public static final int msg_lpms_component_types = 0x7f12033c;

  public static final int msg_lpms_component_usage_no_limit = 0x7f12033d;

  public static final int msg_lpms_component_usage_single_unit_count = 0x7f12033e;

  public static final int msg_lpms_component_usage_single_unit_hour = 0x7f12033f;

  public static final int msg_lpms_component_usage_single_unit_meter = 0x7f120340;

  public static final int msg_lpms_component_usage_status_expired = 0x7f120341;

  public static final int msg_lpms_component_usage_status_normal = 0x7f120342;

  public static final int msg_lpms_component_usage_status_warning = 0x7f120343;

  public static final int msg_lpms_component_usage_unit_count = 0x7f120344;

  public static final int msg_lpms_component_usage_unit_hour = 0x7f120345;

  public static final int msg_lpms_component_usage_unit_meter = 0x7f120346;

  public static final int msg_lpms_component_warning_usage = 0x7f120347;

  public static final int msg_lpms_counter_list_page_title = 0x7f120348;

  public static final int msg_lpms_counter_multiple_value = 0x7f120349;

  public static final int msg_lpms_counter_name = 0x7f12034a;

  public static final int msg_lpms_counter_quantity_count = 0x7f12034b;

  public static final int msg_lpms_counter_quantity_page_title = 0x7f12034c;

  public static final int msg_lpms_counter_sort_asc = 0x7f12034d;

  public static final int msg_lpms_counter_sort_by = 0x7f12034e;

  public static final int msg_lpms_counter_sort_by_name = 0x7f12034f;

  public static final int msg_lpms_counter_sort_by_value = 0x7f120350;

  public static final int msg_lpms_counter_sort_desc = 0x7f120351;

  public static final int msg_lpms_counter_sort_type = 0x7f120352;

  public static final int msg_lpms_counter_types = 0x7f120353;

  public static final int msg_lpms_counter_value = 0x7f120354;

  public static final int msg_lpms_dialog_title_usage_edit = 0x7f120355;

  public static final int msg_lpms_edit_usage_fail = 0x7f120356;

  public static final int msg_lpms_edit_usage_success = 0x7f120357;

  public static final int msg_lpms_object_location_all = 0x7f120358;

  public static final int msg_lpms_object_location_car_inside = 0x7f120359;

  public static final int msg_lpms_object_location_car_top = 0x7f12035a;

  public static final int msg_lpms_object_location_elevator = 0x7f12035b;

  public static final int msg_lpms_object_location_landings = 0x7f12035c;

  public static final int msg_lpms_object_location_machine_room = 0x7f12035d;

  public static final int msg_lpms_object_location_pit = 0x7f12035e;

  public static final int msg_lpms_object_location_shaft = 0x7f12035f;

  /**
   * msg_lpms_object_quantity_door at 0x7f120360 comes before door1, door2 and door3, which follow
   * at 0x7f120361 to 0x7f120363. The shorter prefix name sorts first, then the digits in rising
   * order.
   */
  public static final int msg_lpms_object_quantity_door = 0x7f120360;

  public static final int msg_lpms_object_quantity_door1 = 0x7f120361;

  public static final int msg_lpms_object_quantity_door2 = 0x7f120362;

  public static final int msg_lpms_object_quantity_door3 = 0x7f120363;

  public static final int msg_lpms_object_quantity_floor = 0x7f120364;

  public static final int msg_lpms_object_quantity_user_selection = 0x7f120365;

  public static final int msg_lpms_part_documents = 0x7f120366;

  public static final int msg_lpms_part_inspection_suggestion = 0x7f120367;

  public static final int msg_lpms_part_manufacturer = 0x7f120368;

  public static final int msg_lpms_part_measuring_standard = 0x7f120369;

  public static final int msg_lpms_part_name = 0x7f12036a;

  public static final int msg_lpms_part_no_document = 0x7f12036b;

  public static final int msg_lpms_part_no_picture = 0x7f12036c;

  public static final int msg_lpms_part_no_video = 0x7f12036d;

  public static final int msg_lpms_part_pdm_no = 0x7f12036e;

  public static final int msg_lpms_part_pictures = 0x7f12036f;

  public static final int msg_lpms_part_videos = 0x7f120370;

  public static final int msg_lpms_related_component_page_title = 0x7f120371;

  public static final int msg_lpms_related_counter = 0x7f120372;

  public static final int msg_lpms_unsaved_changes_tip = 0x7f120373;

  public static final int msg_lpms_usage_edit_tip = 0x7f120374;

  public static final int msg_lpms_view_related_component = 0x7f120375;

  public static final int msg_lpms_warning_usage_tip = 0x7f120376;

  public static final int msg_mic_switch_off = 0x7f120377;

  public static final int msg_mic_switch_on = 0x7f120378;

  public static final int msg_mic_volume = 0x7f120379;

  public static final int msg_modify_cci = 0x7f12037a;

  public static final int msg_modify_cci_camera_dialog_title = 0x7f12037b;

  public static final int msg_modify_cci_camera_item = 0x7f12037c;

  public static final int msg_modify_cci_camera_success_dialog_content = 0x7f12037d;

  public static final int msg_modify_cci_camera_success_dialog_title = 0x7f12037e;

  public static final int msg_modify_cci_camera_toolbar = 0x7f12037f;

  public static final int msg_modify_cci_toolbar = 0x7f120380;

  public static final int msg_modify_cci_volume_dialog_title = 0x7f120381;

  public static final int msg_modify_cci_volume_item = 0x7f120382;

  public static final int msg_modify_cci_volume_success_dialog_content = 0x7f120383;

  public static final int msg_modify_cci_volume_success_dialog_title = 0x7f120384;

  public static final int msg_modify_cci_volume_toolbar = 0x7f120385;

  public static final int msg_no_data = 0x7f120386;

  public static final int msg_no_elevator = 0x7f120387;

  public static final int msg_no_value = 0x7f120388;

  public static final int msg_not_available = 0x7f120389;

  public static final int msg_notification_channel_app_update = 0x7f12038a;

  public static final int msg_notification_channel_mcu_c6_alarm = 0x7f12038b;

  public static final int msg_notification_content_mcu_c6_alarm = 0x7f12038c;

  public static final int msg_notification_name_passenger_alarm = 0x7f12038d;

  public static final int msg_operation_succeeded = 0x7f12038e;

  public static final int msg_pair_iot_success = 0x7f12038f;

  public static final int msg_pair_success_tip = 0x7f120390;

  public static final int msg_passenger_system = 0x7f120391;

  public static final int msg_password_format = 0x7f120392;

  public static final int msg_post_production_system = 0x7f120393;

  public static final int msg_pre_release_server = 0x7f120394;

  public static final int msg_predictive_maintenance = 0x7f120395;

  public static final int msg_preview = 0x7f120396;

  public static final int msg_preview_role_elevator = 0x7f120397;

  public static final int msg_preview_role_me = 0x7f120398;

  public static final int msg_preview_role_rescuer = 0x7f120399;

  public static final int msg_preview_role_servicer = 0x7f12039a;

  public static final int msg_refresh_succeeded = 0x7f12039b;

  public static final int msg_reject_ticket_successful = 0x7f12039c;

  public static final int msg_release_server = 0x7f12039d;

  public static final int msg_rescue_system = 0x7f12039e;

  public static final int msg_rescue_ticket_create_time = 0x7f12039f;

  public static final int msg_rescue_ticket_detail_page_title = 0x7f1203a0;

  public static final int msg_rescue_ticket_start_time = 0x7f1203a1;

  public static final int msg_rescue_ticket_status = 0x7f1203a2;

  public static final int msg_rescue_ticket_status_accepted = 0x7f1203a3;

  public static final int msg_rescue_ticket_status_change_accepted = 0x7f1203a4;

  public static final int msg_rescue_ticket_status_change_closed = 0x7f1203a5;

  public static final int msg_rescue_ticket_status_change_on_the_way = 0x7f1203a6;

  public static final int msg_rescue_ticket_status_change_rejected = 0x7f1203a7;

  public static final int msg_rescue_ticket_status_change_rescuing = 0x7f1203a8;

  public static final int msg_rescue_ticket_status_closed = 0x7f1203a9;

  public static final int msg_rescue_ticket_status_on_the_way = 0x7f1203aa;

  public static final int msg_rescue_ticket_status_open = 0x7f1203ab;

  public static final int msg_rescue_ticket_status_pending = 0x7f1203ac;

  public static final int msg_rescue_ticket_status_reassigned = 0x7f1203ad;

  public static final int msg_rescue_ticket_status_rejected = 0x7f1203ae;

  public static final int msg_rescue_ticket_status_rescuing = 0x7f1203af;

  public static final int msg_rescue_ticket_status_summary_change_accepted = 0x7f1203b0;

  public static final int msg_rescue_ticket_status_summary_change_closed = 0x7f1203b1;

  public static final int msg_rescue_ticket_status_summary_change_on_the_way = 0x7f1203b2;

  public static final int msg_rescue_ticket_status_summary_change_rejected = 0x7f1203b3;

  public static final int msg_rescue_ticket_status_summary_change_rescuing = 0x7f1203b4;

  public static final int msg_rescue_ticket_update_time = 0x7f1203b5;

  public static final int msg_rescuer_location_service_content = 0x7f1203b6;

  public static final int msg_rescuer_location_service_title = 0x7f1203b7;

  public static final int msg_resend_verification_code_count_down = 0x7f1203b8;

  public static final int msg_route_plan_select = 0x7f1203b9;

  public static final int msg_send_verification_code_successful = 0x7f1203ba;

  public static final int msg_send_voice_command_fail = 0x7f1203bb;

  public static final int msg_servicer_name = 0x7f1203bc;

  public static final int msg_setting_passenger_warning = 0x7f1203bd;

  public static final int msg_setting_summary_passenger_warning = 0x7f1203be;

  public static final int msg_speaker_volume = 0x7f1203bf;

  public static final int msg_switched_v1 = 0x7f1203c0;

  public static final int msg_switched_v2 = 0x7f1203c1;

  public static final int msg_tab_all_ticket = 0x7f1203c2;

  public static final int msg_tab_finish_ticket = 0x7f1203c3;

  public static final int msg_tab_ongoing_ticket = 0x7f1203c4;

  public static final int msg_test_server = 0x7f1203c5;

  public static final int msg_total_doors = 0x7f1203c6;

  public static final int msg_total_floors = 0x7f1203c7;

  public static final int msg_total_floors_doors = 0x7f1203c8;

  public static final int msg_true = 0x7f1203c9;

  public static final int msg_unit_ampere = 0x7f1203ca;

  public static final int msg_unit_hertz = 0x7f1203cb;

  public static final int msg_unit_metre = 0x7f1203cc;

  public static final int msg_unit_metre_per_second = 0x7f1203cd;

  public static final int msg_unit_newton_metre = 0x7f1203ce;

  public static final int msg_unit_volt = 0x7f1203cf;

  public static final int msg_unit_watt = 0x7f1203d0;

  public static final int msg_unknown_building_name = 0x7f1203d1;

  public static final int msg_unknown_value = 0x7f1203d2;

  public static final int msg_unnamed_value = 0x7f1203d3;

  public static final int msg_unpair_success_tip = 0x7f1203d4;

  public static final int msg_user_agreement = 0x7f1203d5;

  public static final int msg_video_call = 0x7f1203d6;

  public static final int msg_voice_available_floor = 0x7f1203d7;

  public static final int msg_voice_call_success = 0x7f1203d8;

  public static final int msg_voice_command_example_double_floor = 0x7f1203d9;

  public static final int msg_voice_command_example_single_floor = 0x7f1203da;

  public static final int msg_waiting = 0x7f1203db;

  public static final int msg_waiting_with_progress = 0x7f1203dc;

  public static final int msg_warden_emergency_battery = 0x7f1203dd;

  public static final int msg_warden_emergency_call = 0x7f1203de;

  public static final int msg_warden_result_broken = 0x7f1203df;

  public static final int msg_warden_result_not_ok = 0x7f1203e0;

  public static final int msg_warden_result_ok = 0x7f1203e1;

  public static final int msg_warden_status = 0x7f1203e2;

  public static final int msg_welcome_user = 0x7f1203e3;

  public static final int msg_wifi_disabled_dialog_content = 0x7f1203e4;

  public static final int msg_wifi_disabled_dialog_title = 0x7f1203e5;

  public static final int mtrl_badge_numberless_content_description = 0x7f1203e6;

  /**
   * mtrl_checkbox_button_icon_path_checked at 0x7f1203e7 sorts before
   * mtrl_checkbox_button_path_checked at 0x7f1203eb. After "button_", 'i' is lower than 'p', so
   * all four icon_path names come ahead of the path names.
   */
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

  public static final int nav_app_bar_navigate_up_description = 0x7f120424;

  public static final int nav_app_bar_open_drawer_description = 0x7f120425;

  public static final int need_verify_code = 0x7f120426;

  public static final int new_part_id = 0x7f120427;

  public static final int new_part_no = 0x7f120428;

  public static final int new_parts_count = 0x7f120429;

  public static final int new_parts_hour = 0x7f12042a;

  public static final int new_parts_manufactured_date = 0x7f12042b;

  public static final int nnf_create_folder_error = 0x7f12042c;

  public static final int nnf_filename = 0x7f12042d;

  public static final int nnf_list_cancel = 0x7f12042e;

  public static final int nnf_list_ok = 0x7f12042f;

  public static final int nnf_name = 0x7f120430;

  public static final int nnf_need_valid_filename = 0x7f120431;

  public static final int nnf_new_folder = 0x7f120432;

  public static final int nnf_new_folder_cancel = 0x7f120433;

  public static final int nnf_new_folder_ok = 0x7f120434;

  public static final int nnf_permission_external_write_denied = 0x7f120435;

  public static final int nnf_select_something_first = 0x7f120436;

  public static final int no_calling_permission = 0x7f120437;

  public static final int no_data = 0x7f120438;

  public static final int no_excel_reader = 0x7f120439;

  public static final int no_map_app_tips = 0x7f12043a;

  public static final int no_map_null = 0x7f12043b;

  public static final int no_net = 0x7f12043c;

  public static final int no_record = 0x7f12043d;

  public static final int no_registered_call = 0x7f12043e;

  public static final int no_result_found = 0x7f12043f;

  public static final int no_search_result = 0x7f120440;

  public static final int no_url = 0x7f120441;

  public static final int normal_call = 0x7f120442;

  public static final int not_pair_ele_no = 0x7f120443;

  public static final int not_releveling = 0x7f120444;

  public static final int not_set = 0x7f120445;

  public static final int notification = 0x7f120446;

  public static final int notification_sub_text = 0x7f120447;

  public static final int ok = 0x7f120448;

  public static final int old_hardware_id = 0x7f120449;

  public static final int old_part_details = 0x7f12044a;

  public static final int old_part_details_title = 0x7f12044b;

  public static final int old_part_life = 0x7f12044c;

  public static final int old_part_no = 0x7f12044d;

  public static final int old_part_picture = 0x7f12044e;

  public static final int operate_successful = 0x7f12044f;

  public static final int original_name = 0x7f120450;

  public static final int other_part = 0x7f120451;

  public static final int out_current = 0x7f120452;

  public static final int out_freq = 0x7f120453;

  public static final int out_of_order_warning = 0x7f120454;

  public static final int out_power = 0x7f120455;

  public static final int out_torque = 0x7f120456;

  public static final int out_voltage = 0x7f120457;

  public static final int over_five_min = 0x7f120458;

  public static final int over_temperature_no = 0x7f120459;

  public static final int over_temperature_yes = 0x7f12045a;

  public static final int overall_auto_scroll_setting = 0x7f12045b;

  public static final int overall_display_speed_setting = 0x7f12045c;

  public static final int overall_order_setting = 0x7f12045d;

  public static final int pair = 0x7f12045e;

  public static final int pair_camera_to_elevator = 0x7f12045f;

  public static final int pair_camera_with_elevator = 0x7f120460;

  public static final int pair_ele_no = 0x7f120461;

  public static final int pair_elevator_with_mcir = 0x7f120462;

  public static final int pair_mcir_sim = 0x7f120463;

  public static final int pair_other_ele = 0x7f120464;

  public static final int pair_parts = 0x7f120465;

  public static final int pair_parts_to_elevator = 0x7f120466;

  public static final int pair_register_camera = 0x7f120467;

  public static final int paired_ele_name = 0x7f120468;

  public static final int paired_ele_no = 0x7f120469;

  public static final int pairing_successful = 0x7f12046a;

  public static final int part_cord_name = 0x7f12046b;

  public static final int part_description = 0x7f12046c;

  public static final int part_details = 0x7f12046d;

  public static final int part_details_title = 0x7f12046e;

  public static final int part_document = 0x7f12046f;

  public static final int part_info = 0x7f120470;

  public static final int part_info_id = 0x7f120471;

  public static final int part_info_name = 0x7f120472;

  public static final int part_name = 0x7f120473;

  public static final int part_name_and_no = 0x7f120474;

  public static final int part_no = 0x7f120475;

  public static final int part_no_more_than_six = 0x7f120476;

  public static final int part_old_name = 0x7f120477;

  public static final int part_picture = 0x7f120478;

  public static final int part_replace = 0x7f120479;

  public static final int part_replace_approximate_life = 0x7f12047a;

  public static final int part_replace_component_click = 0x7f12047b;

  public static final int part_replace_component_related = 0x7f12047c;

  public static final int part_replace_detail_tip = 0x7f12047d;

  public static final int part_replace_expected_life = 0x7f12047e;

  public static final int part_replace_location = 0x7f12047f;

  public static final int part_replace_metre = 0x7f120480;

  public static final int part_replace_min = 0x7f120481;

  public static final int part_replace_new = 0x7f120482;

  public static final int part_replace_no_db = 0x7f120483;

  public static final int part_replace_old_no_db = 0x7f120484;

  public static final int part_replace_time = 0x7f120485;

  public static final int part_replace_tip = 0x7f120486;

  public static final int part_replace_used = 0x7f120487;

  public static final int part_setting = 0x7f120488;

  public static final int part_spinner_location = 0x7f120489;

  public static final int part_status = 0x7f12048a;

  public static final int part_video = 0x7f12048b;

  public static final int parts_all = 0x7f12048c;

  public static final int parts_not_paired = 0x7f12048d;

  public static final int parts_paired = 0x7f12048e;

  /**
   * passenger_warning_bike at 0x7f12048f comes before passenger_warning_bike_with_floor at
   * 0x7f120490 by the prefix rule, and then passenger_warning_call_button follows.
   */
  public static final int passenger_warning_bike = 0x7f12048f;

  public static final int passenger_warning_bike_with_floor = 0x7f120490;

  public static final int passenger_warning_call_button = 0x7f120491;

  public static final int passenger_warning_door_blocking = 0x7f120492;

  public static final int passenger_warning_door_reopen = 0x7f120493;

  public static final int passenger_warning_faint = 0x7f120494;

  public static final int passenger_warning_trapped = 0x7f120495;

  public static final int password = 0x7f120496;

  public static final int password_digits = 0x7f120497;

  public static final int password_toggle_content_description = 0x7f120498;

  public static final int path_password_eye = 0x7f120499;

  public static final int path_password_eye_mask_strike_through = 0x7f12049a;

  public static final int path_password_eye_mask_visible = 0x7f12049b;

  public static final int path_password_strike_through = 0x7f12049c;

  public static final int pg_bind_ele_no = 0x7f12049d;

  public static final int pg_no = 0x7f12049e;

  public static final int pg_qr_code = 0x7f12049f;

  public static final int post_production_engineer = 0x7f1204a0;

  public static final int preference_copied = 0x7f1204a1;

  public static final int press_back_again = 0x7f1204a2;

  public static final int production_engineer = 0x7f1204a3;

  public static final int qr_code_already_bind_tip = 0x7f1204a4;

  public static final int qr_code_bind_tip = 0x7f1204a5;

  public static final int qr_code_cop_code = 0x7f1204a6;

  public static final int qr_code_cop_subtitle = 0x7f1204a7;

  public static final int qr_code_cop_title = 0x7f1204a8;

  public static final int qr_code_error = 0x7f1204a9;

  public static final int qr_code_fail = 0x7f1204aa;

  public static final int qr_code_no_exist = 0x7f1204ab;

  public static final int qr_code_parameter_cannot_null = 0x7f1204ac;

  public static final int qr_code_parameter_error = 0x7f1204ad;

  public static final int qr_code_setup_floor = 0x7f1204ae;

  public static final int qr_dialog_elevator_no = 0x7f1204af;

  public static final int qr_dialog_floor = 0x7f1204b0;

  public static final int qr_dialog_id = 0x7f1204b1;

  public static final int qr_dialog_location = 0x7f1204b2;

  public static final int qr_dialog_title = 0x7f1204b3;

  public static final int quality = 0x7f1204b4;

  /**
   * quality_0, quality_1 and quality_2 are consecutive at 0x7f1204b5 to 0x7f1204b7. They follow
   * the bare quality at 0x7f1204b4 and come before quality_hd and quality_sd, because digits sort
   * below letters.
   */
  public static final int quality_0 = 0x7f1204b5;

  public static final int quality_1 = 0x7f1204b6;

  public static final int quality_2 = 0x7f1204b7;

  public static final int quality_hd = 0x7f1204b8;

  public static final int quality_sd = 0x7f1204b9;

  public static final int re_pair = 0x7f1204ba;

  public static final int reason_broken = 0x7f1204bb;

  public static final int reason_part_name = 0x7f1204bc;

  public static final int reason_part_no = 0x7f1204bd;

  public static final int reason_replace = 0x7f1204be;

  /**
   * The reboot_interval_ names sort by character, not by the length of time they name. The order
   * is 10m, 12h, 1h, 20m, 24h, 2h, 30m, 3h, 4h, 6h. For example, "12h" precedes "1h" because at
   * the second character '2' (0x32) is lower than 'h' (0x68). An index into this run does not
   * follow duration.
   */
  public static final int reboot_interval_10m = 0x7f1204bf;

  public static final int reboot_interval_12h = 0x7f1204c0;

  public static final int reboot_interval_1h = 0x7f1204c1;

  public static final int reboot_interval_20m = 0x7f1204c2;

  public static final int reboot_interval_24h = 0x7f1204c3;

  public static final int reboot_interval_2h = 0x7f1204c4;

  public static final int reboot_interval_30m = 0x7f1204c5;

  public static final int reboot_interval_3h = 0x7f1204c6;

  public static final int reboot_interval_4h = 0x7f1204c7;

  public static final int reboot_interval_6h = 0x7f1204c8;

  public static final int recurrence_custom = 0x7f1204c9;

  public static final int recurrence_daily = 0x7f1204ca;

  public static final int recurrence_does_not_repeat = 0x7f1204cb;

  public static final int recurrence_end_continously = 0x7f1204cc;

  public static final int recurrence_end_count_label = 0x7f1204cd;

  public static final int recurrence_end_date = 0x7f1204ce;

  public static final int recurrence_end_date_label = 0x7f1204cf;

  public static final int recurrence_end_date_picker_tag = 0x7f1204d0;

  public static final int recurrence_heading = 0x7f1204d1;

  public static final int recurrence_month_pattern_by_day = 0x7f1204d2;

  public static final int recurrence_monthly = 0x7f1204d3;

  public static final int recurrence_weekly = 0x7f1204d4;

  public static final int recurrence_yearly = 0x7f1204d5;

  public static final int register_dahua_camera = 0x7f1204d6;

  public static final int register_dahua_camera_next = 0x7f1204d7;

  public static final int register_dahua_camera_plus = 0x7f1204d8;

  public static final int register_dahua_camera_sn = 0x7f1204d9;

  public static final int register_dahua_camera_sn_tip = 0x7f1204da;

  public static final int register_dahua_camera_title = 0x7f1204db;

  public static final int releveling = 0x7f1204dc;

  public static final int remo_msg_remote_cci_service_channel_name = 0x7f1204dd;

  public static final int remo_msg_remote_cci_service_notification_content = 0x7f1204de;

  public static final int remo_msg_remote_cci_service_notification_title = 0x7f1204df;

  public static final int remote_off_confirm = 0x7f1204e0;

  public static final int remote_off_elevator = 0x7f1204e1;

  public static final int remote_off_floor_name = 0x7f1204e2;

  public static final int remote_on_confirm = 0x7f1204e3;

  public static final int remote_on_elevator = 0x7f1204e4;

  public static final int rename = 0x7f1204e5;

  public static final int rename_dialog_title = 0x7f1204e6;

  public static final int replace_back = 0x7f1204e7;

  public static final int replace_broken_part = 0x7f1204e8;

  public static final int replace_door = 0x7f1204e9;

  public static final int replace_elevator = 0x7f1204ea;

  public static final int replace_floor = 0x7f1204eb;

  public static final int replace_new_part = 0x7f1204ec;

  public static final int replace_parts_elevator = 0x7f1204ed;

  public static final int replace_parts_status_and_help = 0x7f1204ee;

  public static final int replace_pcs = 0x7f1204ef;

  public static final int replace_reason = 0x7f1204f0;

  public static final int replace_select_part_title = 0x7f1204f1;

  /**
   * The replace_title_ entries sort by the spelled word, giving four, one, three, two at
   * 0x7f1204f2 to 0x7f1204f5. Their value order therefore differs from the numeric order the words
   * suggest.
   */
  public static final int replace_title_four = 0x7f1204f2;

  public static final int replace_title_one = 0x7f1204f3;

  public static final int replace_title_three = 0x7f1204f4;

  public static final int replace_title_two = 0x7f1204f5;

  public static final int requesting_date = 0x7f1204f6;

  public static final int restore = 0x7f1204f7;

  public static final int rule_text = 0x7f1204f8;

  public static final int san_iot_mac_id = 0x7f1204f9;

  public static final int sans_serif = 0x7f1204fa;

  public static final int sat = 0x7f1204fb;

  public static final int save_camera_title = 0x7f1204fc;

  public static final int scan = 0x7f1204fd;

  public static final int scan_gt_iot = 0x7f1204fe;

  public static final int scan_mcir = 0x7f1204ff;

  public static final int scan_new_part_qr_code = 0x7f120500;

  public static final int scan_part_no = 0x7f120501;

  public static final int scan_part_qr_code = 0x7f120502;

  public static final int scan_sim = 0x7f120503;

  public static final int search_hint = 0x7f120504;

  public static final int search_menu_title = 0x7f120505;

  public static final int searchbar_scrolling_view_behavior = 0x7f120506;

  public static final int searchview_clear_text_content_description = 0x7f120507;

  public static final int searchview_navigation_content_description = 0x7f120508;

  public static final int second = 0x7f120509;

  public static final int select = 0x7f12050a;

  public static final int select_country = 0x7f12050b;

  public static final int select_date = 0x7f12050c;

  public static final int select_day = 0x7f12050d;

  public static final int select_hours = 0x7f12050e;

  public static final int select_minutes = 0x7f12050f;

  public static final int select_part_replace = 0x7f120510;

  public static final int select_year = 0x7f120511;

  public static final int send_offline_log_fail = 0x7f120512;

  public static final int send_offline_log_success = 0x7f120513;

  public static final int set_server_mode = 0x7f120514;

  public static final int set_speaking_parameter = 0x7f120515;

  public static final int set_speed_ms = 0x7f120516;

  public static final int set_talk_client_mode = 0x7f120517;

  public static final int set_talk_encode_mode = 0x7f120518;

  public static final int set_talk_speak_param = 0x7f120519;

  public static final int set_transfer_channel = 0x7f12051a;

  public static final int set_transfer_mode = 0x7f12051b;

  public static final int settings = 0x7f12051c;

  public static final int side_sheet_accessibility_pane_title = 0x7f12051d;

  public static final int side_sheet_behavior = 0x7f12051e;

  public static final int sim_bar_code = 0x7f12051f;

  public static final int sim_bind_ele_no = 0x7f120520;

  public static final int sim_card_iccid = 0x7f120521;

  public static final int sim_card_iccid_tip = 0x7f120522;

  public static final int sim_dialog_ccid = 0x7f120523;

  public static final int sim_dialog_elevator_no = 0x7f120524;

  public static final int sim_dialog_title = 0x7f120525;

  public static final int sim_error = 0x7f120526;

  public static final int sp_date_picker_day_of_week_typeface = 0x7f120527;

  public static final int sp_date_picker_day_typeface = 0x7f120528;

  public static final int sp_date_picker_month_typeface = 0x7f120529;

  public static final int sp_date_picker_next_month_button = 0x7f12052a;

  public static final int sp_date_picker_prev_month_button = 0x7f12052b;

  public static final int speak_only = 0x7f12052c;

  public static final int specify = 0x7f12052d;

  public static final int specify_reason = 0x7f12052e;

  public static final int speed_control_elevator_middle = 0x7f12052f;

  public static final int speed_control_elevator_moving = 0x7f120530;

  public static final int speed_control_speed_changing = 0x7f120531;

  public static final int speeddial_scrolling_view_snackbar_behavior = 0x7f120532;

  public static final int speeddial_snackbar_behavior = 0x7f120533;

  public static final int srl_component_falsify = 0x7f120534;

  public static final int srl_content_empty = 0x7f120535;

  public static final int srl_footer_failed = 0x7f120536;

  public static final int srl_footer_finish = 0x7f120537;

  public static final int srl_footer_loading = 0x7f120538;

  public static final int srl_footer_nothing = 0x7f120539;

  public static final int srl_footer_pulling = 0x7f12053a;

  public static final int srl_footer_refreshing = 0x7f12053b;

  public static final int srl_footer_release = 0x7f12053c;

  public static final int srl_header_failed = 0x7f12053d;

  public static final int srl_header_finish = 0x7f12053e;

  public static final int srl_header_loading = 0x7f12053f;

  public static final int srl_header_pulling = 0x7f120540;

  public static final int srl_header_refreshing = 0x7f120541;

  public static final int srl_header_release = 0x7f120542;

  public static final int srl_header_secondary = 0x7f120543;

  public static final int srl_header_update = 0x7f120544;

  public static final int start_audio_record = 0x7f120545;

  public static final int start_floor = 0x7f120546;

  public static final int start_maintenance_confirm = 0x7f120547;

  public static final int start_maintenance_elevator = 0x7f120548;

  public static final int start_speak_only = 0x7f120549;

  public static final int start_talk = 0x7f12054a;

  public static final int start_target_abs_flr = 0x7f12054b;

  public static final int status = 0x7f12054c;

  public static final int status_bar_notification_info_overflow = 0x7f12054d;

  public static final int status_no_value = 0x7f12054e;

  public static final int stop_maintenance_confirm = 0x7f12054f;

  public static final int stop_maintenance_elevator = 0x7f120550;

  public static final int stop_speak_only = 0x7f120551;

  public static final int stop_talk = 0x7f120552;

  public static final int sublime_date_picker_tag = 0x7f120553;

  public static final int subscribe_manager_category_info = 0x7f120554;

  public static final int subscribe_manager_category_info_2 = 0x7f120555;

  public static final int subscribe_more_category = 0x7f120556;

  public static final int subscribe_my_category = 0x7f120557;

  public static final int successful = 0x7f120558;

  public static final int summary_alert_mcu_c6 = 0x7f120559;

  public static final int summary_auto_login = 0x7f12055a;

  public static final int summary_auto_start = 0x7f12055b;

  public static final int summary_change_order = 0x7f12055c;

  public static final int summary_collapsed_preference_list = 0x7f12055d;

  public static final int summary_data_export = 0x7f12055e;

  public static final int summary_data_import = 0x7f12055f;

  public static final int summary_first_elevator_page_setting = 0x7f120560;

  public static final int summary_meteor_reconnect_interval = 0x7f120561;

  public static final int summary_overall_auto_scroll_setting = 0x7f120562;

  public static final int summary_overall_display_speed_setting = 0x7f120563;

  public static final int summary_select_theme = 0x7f120564;

  public static final int sun = 0x7f120565;

  public static final int switch_lpls = 0x7f120566;

  public static final int switch_lsi = 0x7f120567;

  public static final int switch_rsi = 0x7f120568;

  public static final int switch_sdd1 = 0x7f120569;

  public static final int switch_sdd2 = 0x7f12056a;

  public static final int switch_sds = 0x7f12056b;

  public static final int switch_sdu1 = 0x7f12056c;

  public static final int switch_sdu2 = 0x7f12056d;

  public static final int switch_upls = 0x7f12056e;

  public static final int switch_usi = 0x7f12056f;

  public static final int switch_zone = 0x7f120570;

  public static final int switch_zone_feedback = 0x7f120571;

  public static final int talk = 0x7f120572;

  public static final int talk_in = 0x7f120573;

  public static final int talk_mode = 0x7f120574;

  public static final int talk_off = 0x7f120575;

  public static final int talk_on = 0x7f120576;

  public static final int talk_out = 0x7f120577;

  public static final int target_floor = 0x7f120578;

  public static final int temp_m1_m2_c = 0x7f120579;

  public static final int text_change = 0x7f12057a;

  public static final int text_change_speed_confirm = 0x7f12057b;

  public static final int text_setting_max_speed = 0x7f12057c;

  public static final int text_show_iat_result = 0x7f12057d;

  public static final int text_speed_unit = 0x7f12057e;

  public static final int theme_setting = 0x7f12057f;

  public static final int thu = 0x7f120580;

  public static final int time_placeholder = 0x7f120581;

  /**
   * timepicker_circle_radius_multiplier_24HourMode at 0x7f120583 follows
   * timepicker_circle_radius_multiplier at 0x7f120582 by the prefix rule. Its uppercase letters
   * only affect comparisons against other names that share the same prefix.
   */
  public static final int timepicker_circle_radius_multiplier = 0x7f120582;

  public static final int timepicker_circle_radius_multiplier_24HourMode = 0x7f120583;

  public static final int timepicker_numbers_radius_multiplier_inner = 0x7f120584;

  public static final int timepicker_numbers_radius_multiplier_normal = 0x7f120585;

  public static final int timepicker_numbers_radius_multiplier_outer = 0x7f120586;

  public static final int timepicker_selection_radius_multiplier = 0x7f120587;

  public static final int timepicker_text_size_multiplier_inner = 0x7f120588;

  public static final int timepicker_text_size_multiplier_normal = 0x7f120589;

  public static final int timepicker_text_size_multiplier_outer = 0x7f12058a;

  public static final int timepicker_transition_end_radius_multiplier = 0x7f12058b;

  public static final int timepicker_transition_mid_radius_multiplier = 0x7f12058c;

  public static final int times = 0x7f12058d;

  public static final int tip_calling_call_success = 0x7f12058e;

  public static final int tip_calling_connect_fail = 0x7f12058f;

  public static final int tip_calling_vip_call_success = 0x7f120590;

  public static final int tip_change_camera_setting = 0x7f120591;

  public static final int tip_login_connect_net = 0x7f120592;

  public static final int tip_login_login_retry = 0x7f120593;

  public static final int tip_login_pwd_space = 0x7f120594;

  public static final int tip_login_time_wrong = 0x7f120595;

  public static final int tip_login_wrong_username = 0x7f120596;

  public static final int tip_network_disable = 0x7f120597;

  public static final int tip_network_request_failed = 0x7f120598;

  public static final int tip_no_record_audio_permission = 0x7f120599;

  public static final int tip_value_not_available = 0x7f12059a;

  public static final int tip_voiceerr_net_e = 0x7f12059b;

  public static final int tip_voiceerr_nonet = 0x7f12059c;

  public static final int tip_voiceerr_nospeak = 0x7f12059d;

  public static final int tip_voiceerr_unknow = 0x7f12059e;

  public static final int tips_not_wifi = 0x7f12059f;

  public static final int tips_not_wifi_cancel = 0x7f1205a0;

  public static final int tips_not_wifi_confirm = 0x7f1205a1;

  public static final int title_already_pair_other = 0x7f1205a2;

  public static final int title_camera_catch_picture = 0x7f1205a3;

  public static final int title_camera_catch_video = 0x7f1205a4;

  public static final int title_camera_settings = 0x7f1205a5;

  public static final int title_change_speed = 0x7f1205a6;

  public static final int title_control_door = 0x7f1205a7;

  public static final int title_control_maintenance = 0x7f1205a8;

  public static final int title_control_remote_off = 0x7f1205a9;

  public static final int title_control_speed = 0x7f1205aa;

  public static final int title_current_speed = 0x7f1205ab;

  public static final int title_dialog_filter = 0x7f1205ac;

  public static final int title_error_name = 0x7f1205ad;

  public static final int title_language_list = 0x7f1205ae;

  public static final int title_log_statistic = 0x7f1205af;

  public static final int title_map_list = 0x7f1205b0;

  public static final int title_pair_iot_188 = 0x7f1205b1;

  public static final int title_pair_iot_with_mcu = 0x7f1205b2;

  public static final int title_part_pair_set = 0x7f1205b3;

  public static final int title_part_replace_set = 0x7f1205b4;

  public static final int title_passenger_warning_detail = 0x7f1205b5;

  public static final int title_passenger_warnings = 0x7f1205b6;

  public static final int title_percent = 0x7f1205b7;

  public static final int title_repair_part = 0x7f1205b8;

  public static final int title_total_count = 0x7f1205b9;

  public static final int title_unpair_part = 0x7f1205ba;

  public static final int today_record = 0x7f1205bb;

  public static final int top3_landing_door = 0x7f1205bc;

  public static final int total_count = 0x7f1205bd;

  public static final int total_running_count = 0x7f1205be;

  public static final int total_running_time = 0x7f1205bf;

  public static final int transfer_channel = 0x7f1205c0;

  public static final int tue = 0x7f1205c1;

  public static final int unknown_error = 0x7f1205c2;

  public static final int unpair = 0x7f1205c3;

  public static final int v7_preference_off = 0x7f1205c4;

  public static final int v7_preference_on = 0x7f1205c5;

  public static final int value_not_available = 0x7f1205c6;

  public static final int vandalism = 0x7f1205c7;

  public static final int verify_code = 0x7f1205c8;

  public static final int version_cancel = 0x7f1205c9;

  public static final int version_find = 0x7f1205ca;

  public static final int version_install = 0x7f1205cb;

  public static final int version_new = 0x7f1205cc;

  public static final int version_new_force = 0x7f1205cd;

  public static final int version_update = 0x7f1205ce;

  public static final int version_update_channel_name = 0x7f1205cf;

  public static final int vip_call = 0x7f1205d0;

  public static final int voice_end_tip = 0x7f1205d1;

  /**
   * voice_fail_tip1 to voice_fail_tip3 are consecutive at 0x7f1205d2 to 0x7f1205d4. They fall
   * between voice_end_tip and voice_start_tip because 'f' sorts between 'e' and 's'.
   */
  public static final int voice_fail_tip1 = 0x7f1205d2;

  public static final int voice_fail_tip2 = 0x7f1205d3;

  public static final int voice_fail_tip3 = 0x7f1205d4;

  public static final int voice_start_tip = 0x7f1205d5;

  public static final int warning_part_location = 0x7f1205d6;

  public static final int warning_part_name = 0x7f1205d7;

  public static final int water = 0x7f1205d8;

  public static final int wed = 0x7f1205d9;

  public static final int which_part_broke = 0x7f1205da;

  public static final int wrong_wiring = 0x7f1205db;

  public static final int year_picker_description = 0x7f1205dc;

  /**
   * yearly_plain is the final entry at 0x7f1205dd, position 0x5dd = 1501. With Day at position 0,
   * that gives 1502 constants in all.
   */
  public static final int yearly_plain = 0x7f1205dd;

  /**
   * Private so the class cannot be instantiated; it carries only static constants.
   */
  private R$string() {}
}
