/*
 * Maps each string resource name to the ID that Android uses to fetch the localized text from the
 * compiled resource table. These IDs can be passed wherever a string resource ID is accepted. All
 * values share the high bytes 0x7f0c, the package byte and then this class's type byte, and differ
 * only in the low 16 bits, which range from 0x0000 to 0x00f8. Unlike R$layout, the fields are
 * listed by name while the numbers follow a different order, so a field's position says nothing
 * about its ID.
 */
package com.garbevan.horsebrowser;

/**
 * The compiler inlines these constants wherever they are read, so any changed value needs every
 * referencing class rebuilt. A stale copy would point at a different string or at none.
 */
public final class R$string {
    /**
     * Worked example of the ordering: this first field is entry 0x0001, while
     * abc_action_mode_done, three lines down, holds entry 0x0000, the lowest in the class.
     */
    public static final int abc_action_bar_home_description = 0x7f0c0001;
    public static final int abc_action_bar_up_description = 0x7f0c0002;
    public static final int abc_action_menu_overflow_description = 0x7f0c0003;
    public static final int abc_action_mode_done = 0x7f0c0000;
    /**
     * The see_all and choose_application pair is reversed relative to name order, 0x0a against
     * 0x09, and the two share_with entries below show the same pattern.
     */
    public static final int abc_activity_chooser_view_see_all = 0x7f0c000a;
    public static final int abc_activitychooserview_choose_application = 0x7f0c0009;
    public static final int abc_searchview_description_clear = 0x7f0c0006;
    public static final int abc_searchview_description_query = 0x7f0c0005;
    public static final int abc_searchview_description_search = 0x7f0c0004;
    public static final int abc_searchview_description_submit = 0x7f0c0007;
    public static final int abc_searchview_description_voice = 0x7f0c0008;
    public static final int abc_shareactionprovider_share_with = 0x7f0c000c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0c000b;
    /**
     * The about_ entries span 0x59 to 0x5e. By value they run title, version, kernel, download,
     * product and manufacturer, not by name.
     */
    public static final int about_download = 0x7f0c005c;
    public static final int about_kernel = 0x7f0c005b;
    public static final int about_manufacturer = 0x7f0c005e;
    public static final int about_product = 0x7f0c005d;
    public static final int about_title = 0x7f0c0059;
    public static final int about_version = 0x7f0c005a;
    public static final int action_settings = 0x7f0c007c;
    public static final int addbm_bm = 0x7f0c0072;
    public static final int addbm_btn_save = 0x7f0c0070;
    public static final int addbm_homebm = 0x7f0c0073;
    public static final int addbm_location = 0x7f0c0074;
    public static final int addbm_saveto = 0x7f0c0071;
    public static final int addbm_title = 0x7f0c006f;
    /**
     * These two bookmark-save messages sit at 0x5f and 0x60, apart from the addbm_ labels, which
     * occupy 0x6f to 0x74.
     */
    public static final int addbookmark_save_null = 0x7f0c0060;
    public static final int addbookmark_save_success = 0x7f0c005f;
    /**
     * app_name has entry 0x0d, directly after the abc_ block that fills 0x00 to 0x0c.
     */
    public static final int app_name = 0x7f0c000d;
    public static final int app_picker_name = 0x7f0c007e;
    /**
     * The bookmark_ strings fill 0x30 through 0x3e, except bookmark_picker_name, which sits at
     * 0x7f next to app_picker_name at 0x7e.
     */
    public static final int bookmark_clear = 0x7f0c0037;
    public static final int bookmark_collect = 0x7f0c0031;
    public static final int bookmark_complete = 0x7f0c0038;
    public static final int bookmark_del = 0x7f0c0039;
    public static final int bookmark_del_hint = 0x7f0c003b;
    public static final int bookmark_editing_hint = 0x7f0c003e;
    public static final int bookmark_folder = 0x7f0c0036;
    public static final int bookmark_foldername_empty_hint = 0x7f0c003d;
    public static final int bookmark_history = 0x7f0c0032;
    public static final int bookmark_new_file_hint = 0x7f0c003a;
    public static final int bookmark_new_folder = 0x7f0c0035;
    public static final int bookmark_picker_name = 0x7f0c007f;
    public static final int bookmark_rename_folder = 0x7f0c003c;
    public static final int bookmark_title = 0x7f0c0030;
    public static final int bookmark_today = 0x7f0c0033;
    public static final int bookmark_yesterday = 0x7f0c0034;
    /**
     * The button_ labels form a run from 0x80 to 0x99 whose order does follow the names, one value
     * per field with no gaps.
     */
    public static final int button_add_calendar = 0x7f0c0080;
    public static final int button_add_contact = 0x7f0c0081;
    public static final int button_back = 0x7f0c0082;
    public static final int button_book_search = 0x7f0c0083;
    public static final int button_cancel = 0x7f0c0084;
    public static final int button_custom_product_search = 0x7f0c0085;
    public static final int button_dial = 0x7f0c0086;
    public static final int button_done = 0x7f0c0087;
    public static final int button_email = 0x7f0c0088;
    public static final int button_get_directions = 0x7f0c0089;
    public static final int button_google_shopper = 0x7f0c008a;
    public static final int button_mms = 0x7f0c008b;
    public static final int button_ok = 0x7f0c008c;
    public static final int button_open_browser = 0x7f0c008d;
    public static final int button_product_search = 0x7f0c008e;
    public static final int button_search_book_contents = 0x7f0c008f;
    public static final int button_share_app = 0x7f0c0090;
    public static final int button_share_bookmark = 0x7f0c0091;
    public static final int button_share_by_email = 0x7f0c0092;
    public static final int button_share_by_sms = 0x7f0c0093;
    public static final int button_share_clipboard = 0x7f0c0094;
    public static final int button_share_contact = 0x7f0c0095;
    public static final int button_show_map = 0x7f0c0096;
    public static final int button_sms = 0x7f0c0097;
    public static final int button_web_search = 0x7f0c0098;
    public static final int button_wifi = 0x7f0c0099;
    /**
     * cancel and confirm are separate resources from button_cancel and button_ok: their IDs are
     * 0x54 and 0x53 against 0x84 and 0x8c. Changing the text of one pair leaves the other pair as
     * it was.
     */
    public static final int cancel = 0x7f0c0054;
    public static final int confirm = 0x7f0c0053;
    public static final int contents_contact = 0x7f0c009a;
    public static final int contents_email = 0x7f0c009b;
    public static final int contents_location = 0x7f0c009c;
    public static final int contents_phone = 0x7f0c009d;
    public static final int contents_sms = 0x7f0c009e;
    public static final int contents_text = 0x7f0c009f;
    public static final int dialog_array_title = 0x7f0c0065;
    /**
     * The exit dialog's four strings run by value as title 0x67, message 0x68, lbtext 0x69 and
     * rbtext 0x6a.
     */
    public static final int dialog_exit_lbtext = 0x7f0c0069;
    public static final int dialog_exit_message = 0x7f0c0068;
    public static final int dialog_exit_rbtext = 0x7f0c006a;
    public static final int dialog_exit_title = 0x7f0c0067;
    /**
     * The download strings cover 0x4a to 0x52, plus the hint trio at 0x56 to 0x58. Between the two
     * runs lie confirm, cancel and save at 0x53 to 0x55.
     */
    public static final int download_dialog_complete = 0x7f0c004c;
    public static final int download_dialog_loading = 0x7f0c004d;
    public static final int download_dialog_message = 0x7f0c004b;
    public static final int download_dialog_title = 0x7f0c004a;
    public static final int download_file_dir = 0x7f0c0051;
    public static final int download_file_name = 0x7f0c0050;
    public static final int download_file_not_exist = 0x7f0c004f;
    public static final int download_file_size = 0x7f0c0052;
    public static final int download_hint_native_dir = 0x7f0c0056;
    public static final int download_hint_sdcard = 0x7f0c0058;
    public static final int download_hint_start = 0x7f0c0057;
    public static final int download_title = 0x7f0c004e;
    public static final int hello_world = 0x7f0c007d;
    /**
     * The history_ entries at 0xa0 to 0xa6 are distinct from bookmark_history at 0x32 and
     * settings_clear_history at 0x25, so each resolves to its own text.
     */
    public static final int history_clear_one_history_text = 0x7f0c00a1;
    public static final int history_clear_text = 0x7f0c00a0;
    public static final int history_email_title = 0x7f0c00a2;
    public static final int history_empty = 0x7f0c00a3;
    public static final int history_empty_detail = 0x7f0c00a4;
    public static final int history_send = 0x7f0c00a5;
    public static final int history_title = 0x7f0c00a6;
    public static final int main_text_hint = 0x7f0c0066;
    /**
     * The menu_ IDs come from two separate runs: add_bm through exit at 0x0e to 0x14, and
     * encode_mecard, encode_vcard, help, history and settings at 0xa7 to 0xab. menu_setting (0x12)
     * and menu_settings (0xab) differ by one letter yet are different resources, so a mix-up
     * between them compiles but shows another string.
     */
    public static final int menu_add_bm = 0x7f0c000e;
    public static final int menu_bm = 0x7f0c000f;
    public static final int menu_download = 0x7f0c0010;
    public static final int menu_encode_mecard = 0x7f0c00a7;
    public static final int menu_encode_vcard = 0x7f0c00a8;
    public static final int menu_exit = 0x7f0c0014;
    public static final int menu_help = 0x7f0c00a9;
    public static final int menu_history = 0x7f0c00aa;
    public static final int menu_refresh = 0x7f0c0011;
    public static final int menu_setting = 0x7f0c0012;
    public static final int menu_settings = 0x7f0c00ab;
    public static final int menu_share = 0x7f0c0013;
    /**
     * The msg_ texts run in name order from 0xac to 0xc7 with no gaps.
     */
    public static final int msg_bulk_mode_scanned = 0x7f0c00ac;
    public static final int msg_camera_framework_bug = 0x7f0c00ad;
    public static final int msg_default_format = 0x7f0c00ae;
    public static final int msg_default_meta = 0x7f0c00af;
    public static final int msg_default_mms_subject = 0x7f0c00b0;
    public static final int msg_default_status = 0x7f0c00b1;
    public static final int msg_default_time = 0x7f0c00b2;
    public static final int msg_default_type = 0x7f0c00b3;
    public static final int msg_encode_contents_failed = 0x7f0c00b4;
    public static final int msg_google_books = 0x7f0c00b5;
    public static final int msg_google_product = 0x7f0c00b6;
    public static final int msg_google_shopper_missing = 0x7f0c00b7;
    public static final int msg_install_google_shopper = 0x7f0c00b8;
    public static final int msg_intent_failed = 0x7f0c00b9;
    public static final int msg_redirect = 0x7f0c00ba;
    public static final int msg_sbc_book_not_searchable = 0x7f0c00bb;
    public static final int msg_sbc_failed = 0x7f0c00bc;
    public static final int msg_sbc_no_page_returned = 0x7f0c00bd;
    public static final int msg_sbc_page = 0x7f0c00be;
    public static final int msg_sbc_results = 0x7f0c00bf;
    public static final int msg_sbc_searching_book = 0x7f0c00c0;
    public static final int msg_sbc_snippet_unavailable = 0x7f0c00c1;
    public static final int msg_sbc_unknown_page = 0x7f0c00c2;
    public static final int msg_share_explanation = 0x7f0c00c3;
    public static final int msg_share_subject_line = 0x7f0c00c4;
    public static final int msg_share_text = 0x7f0c00c5;
    public static final int msg_sure = 0x7f0c00c6;
    public static final int msg_unmount_usb = 0x7f0c00c7;
    public static final int notification_dialog_look = 0x7f0c007b;
    /**
     * The page_ and pagetab_ strings fill 0x3f to 0x49, with values assigned in an order unrelated
     * to the names. The page_ad_ trio sits apart at 0x61 to 0x63, where the search hint 0x61 comes
     * before game_card 0x62 and game_more 0x63.
     */
    public static final int page_ad_game_card = 0x7f0c0062;
    public static final int page_ad_game_more = 0x7f0c0063;
    public static final int page_ad_search_hint = 0x7f0c0061;
    public static final int page_baidu = 0x7f0c003f;
    public static final int page_cancel = 0x7f0c0045;
    public static final int page_edit_icon = 0x7f0c0047;
    public static final int page_every_day = 0x7f0c0041;
    public static final int page_multi_num_hint = 0x7f0c0049;
    public static final int page_qq = 0x7f0c0044;
    public static final int page_renren = 0x7f0c0042;
    public static final int page_save = 0x7f0c0046;
    public static final int page_sogou = 0x7f0c0040;
    public static final int page_tenxun = 0x7f0c0043;
    public static final int pagetab_browser = 0x7f0c0048;
    /**
     * The preferences_ block spans 0xc8 to 0xe9 and mostly follows name order. The front_light
     * five are the exception, running summary 0xd6, title 0xd7, then auto, off and on at 0xd8 to
     * 0xda. invert_scan, try_bsplus and supplemental are reordered the same way.
     */
    public static final int preferences_actions_title = 0x7f0c00c8;
    public static final int preferences_auto_focus_title = 0x7f0c00c9;
    public static final int preferences_bulk_mode_summary = 0x7f0c00ca;
    public static final int preferences_bulk_mode_title = 0x7f0c00cb;
    public static final int preferences_copy_to_clipboard_title = 0x7f0c00cc;
    public static final int preferences_custom_product_search_summary = 0x7f0c00cd;
    public static final int preferences_custom_product_search_title = 0x7f0c00ce;
    public static final int preferences_decode_1D_title = 0x7f0c00cf;
    public static final int preferences_decode_Data_Matrix_title = 0x7f0c00d0;
    public static final int preferences_decode_QR_title = 0x7f0c00d1;
    public static final int preferences_device_bug_workarounds_title = 0x7f0c00d2;
    public static final int preferences_disable_continuous_focus_summary = 0x7f0c00d3;
    public static final int preferences_disable_continuous_focus_title = 0x7f0c00d4;
    public static final int preferences_disable_exposure_title = 0x7f0c00d5;
    public static final int preferences_front_light_auto = 0x7f0c00d8;
    public static final int preferences_front_light_off = 0x7f0c00d9;
    public static final int preferences_front_light_on = 0x7f0c00da;
    public static final int preferences_front_light_summary = 0x7f0c00d6;
    public static final int preferences_front_light_title = 0x7f0c00d7;
    public static final int preferences_general_title = 0x7f0c00db;
    public static final int preferences_invert_scan_summary = 0x7f0c00dd;
    public static final int preferences_invert_scan_title = 0x7f0c00dc;
    public static final int preferences_name = 0x7f0c00de;
    public static final int preferences_play_beep_title = 0x7f0c00df;
    public static final int preferences_remember_duplicates_summary = 0x7f0c00e0;
    public static final int preferences_remember_duplicates_title = 0x7f0c00e1;
    public static final int preferences_result_title = 0x7f0c00e2;
    public static final int preferences_scanning_title = 0x7f0c00e3;
    public static final int preferences_search_country = 0x7f0c00e4;
    public static final int preferences_supplemental_summary = 0x7f0c00e7;
    public static final int preferences_supplemental_title = 0x7f0c00e8;
    public static final int preferences_try_bsplus = 0x7f0c00e5;
    public static final int preferences_try_bsplus_summary = 0x7f0c00e6;
    public static final int preferences_vibrate_title = 0x7f0c00e9;
    /**
     * qr_code_title at 0x64 is a string and shares no number with the qr_code_ layouts in
     * R$layout, which use type byte 0x03.
     */
    public static final int qr_code_title = 0x7f0c0064;
    /**
     * The result_ labels occupy 0xea to 0xf4 in name order, one value per field.
     */
    public static final int result_address_book = 0x7f0c00ea;
    public static final int result_calendar = 0x7f0c00eb;
    public static final int result_email_address = 0x7f0c00ec;
    public static final int result_geo = 0x7f0c00ed;
    public static final int result_isbn = 0x7f0c00ee;
    public static final int result_product = 0x7f0c00ef;
    public static final int result_sms = 0x7f0c00f0;
    public static final int result_tel = 0x7f0c00f1;
    public static final int result_text = 0x7f0c00f2;
    public static final int result_uri = 0x7f0c00f3;
    public static final int result_wifi = 0x7f0c00f4;
    public static final int save = 0x7f0c0055;
    public static final int sbc_name = 0x7f0c00f5;
    /**
     * The settings_ strings fill 0x15 to 0x2f. settings_intensity_control here (0x23) is a text
     * resource, separate from the layout of the same name at 0x7f03004d, so each lookup must use
     * the class matching the resource type.
     */
    public static final int settings_about = 0x7f0c002b;
    public static final int settings_basic_set_title = 0x7f0c0016;
    public static final int settings_cache = 0x7f0c001b;
    public static final int settings_check_update = 0x7f0c002c;
    public static final int settings_check_update_new_hint = 0x7f0c002e;
    public static final int settings_check_update_progress = 0x7f0c002d;
    /**
     * By value, the four clear_history strings run as the base label 0x25, ask 0x26, progress 0x27
     * and hint 0x28.
     */
    public static final int settings_clear_history = 0x7f0c0025;
    public static final int settings_clear_history_ask = 0x7f0c0026;
    public static final int settings_clear_history_hint = 0x7f0c0028;
    public static final int settings_clear_history_progress = 0x7f0c0027;
    public static final int settings_font_big = 0x7f0c0020;
    public static final int settings_font_defautl = 0x7f0c001f;
    public static final int settings_font_huge = 0x7f0c0021;
    public static final int settings_font_same = 0x7f0c001e;
    public static final int settings_font_size = 0x7f0c001c;
    public static final int settings_form_save = 0x7f0c001a;
    public static final int settings_intensity_control = 0x7f0c0023;
    public static final int settings_language_change = 0x7f0c0017;
    public static final int settings_light_autosystem = 0x7f0c002f;
    public static final int settings_no_trace = 0x7f0c0019;
    public static final int settings_other = 0x7f0c0024;
    public static final int settings_reopen_page = 0x7f0c002a;
    public static final int settings_se_defautl = 0x7f0c0022;
    public static final int settings_search_engine = 0x7f0c001d;
    public static final int settings_setdefault_browser = 0x7f0c0029;
    public static final int settings_title = 0x7f0c0015;
    public static final int settings_zoom = 0x7f0c0018;
    /**
     * The title_btn_ values run url 0x6c, none 0x6d and search 0x6e, right after url_share_title
     * at 0x6b.
     */
    public static final int title_btn_none = 0x7f0c006d;
    public static final int title_btn_search = 0x7f0c006e;
    public static final int title_btn_url = 0x7f0c006c;
    public static final int url_share_title = 0x7f0c006b;
    /**
     * The version_ strings run 0x75 to 0x7a as dialog_title, dialog_lbtn, dialog_rbtn,
     * download_title, download_lbtn and download_done.
     */
    public static final int version_dialog_lbtn = 0x7f0c0076;
    public static final int version_dialog_rbtn = 0x7f0c0077;
    public static final int version_dialog_title = 0x7f0c0075;
    public static final int version_download_done = 0x7f0c007a;
    public static final int version_download_lbtn = 0x7f0c0079;
    public static final int version_download_title = 0x7f0c0078;
    /**
     * The wifi_ labels close the class at 0xf6 to 0xf8, the highest string entries, with sbc_name
     * at 0xf5 just before them.
     */
    public static final int wifi_changing_network = 0x7f0c00f6;
    public static final int wifi_ssid_label = 0x7f0c00f7;
    public static final int wifi_type_label = 0x7f0c00f8;
}
