/*
 * Maps each layout resource name to the integer ID that the Android resource system uses to find
 * that packaged layout, so callers can inflate views through a constant rather than a name lookup.
 * Every ID shares the high bytes 0x7f03: the application package byte, then the type byte used for
 * this group. The low 16 bits run from 0 upward in declaration order. The numbers must agree with
 * the compiled resource table shipped with the app, or inflating an ID fails or yields a different
 * layout.
 */
package com.garbevan.horsebrowser;

/**
 * Holds only static final int fields with literal values, so the Java compiler copies each value
 * into every class that reads it. After any renumbering, those classes must be recompiled along
 * with this one, or they keep the old IDs.
 */
public final class R$layout {
    /**
     * Worked example: 0x7f030000 splits into package 0x7f, type 0x03 and entry 0x0000, the first
     * layout in the group.
     */
    public static final int abc_action_bar_decor = 0x7f030000;
    public static final int abc_action_bar_decor_include = 0x7f030001;
    public static final int abc_action_bar_decor_overlay = 0x7f030002;
    public static final int abc_action_bar_home = 0x7f030003;
    public static final int abc_action_bar_tab = 0x7f030004;
    public static final int abc_action_bar_tabbar = 0x7f030005;
    public static final int abc_action_bar_title_item = 0x7f030006;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
    public static final int abc_action_menu_item_layout = 0x7f030008;
    public static final int abc_action_menu_layout = 0x7f030009;
    public static final int abc_action_mode_bar = 0x7f03000a;
    public static final int abc_action_mode_close_item = 0x7f03000b;
    public static final int abc_activity_chooser_view = 0x7f03000c;
    public static final int abc_activity_chooser_view_include = 0x7f03000d;
    public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
    public static final int abc_expanded_menu_layout = 0x7f03000f;
    public static final int abc_list_menu_item_checkbox = 0x7f030010;
    public static final int abc_list_menu_item_icon = 0x7f030011;
    public static final int abc_list_menu_item_layout = 0x7f030012;
    public static final int abc_list_menu_item_radio = 0x7f030013;
    public static final int abc_popup_menu_item_layout = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    /**
     * Entries 0x17 to 0x1b follow straight on from the search view at 0x16. The numbering has no
     * gaps anywhere in this class, so each name's position fixes its ID.
     */
    public static final int ad_bridetia_banner = 0x7f030017;
    public static final int ad_bridetia_customwall_item = 0x7f030018;
    public static final int ad_bridetia_item = 0x7f030019;
    public static final int ad_bridetia_wall = 0x7f03001a;
    public static final int ad_bridetia_wall_item = 0x7f03001b;
    public static final int bookmark = 0x7f03001c;
    public static final int bookmark_item = 0x7f03001d;
    public static final int bookmark_new_file = 0x7f03001e;
    public static final int bookmark_picker_list_item = 0x7f03001f;
    public static final int card_bar = 0x7f030020;
    public static final int card_game = 0x7f030021;
    public static final int card_game_item = 0x7f030022;
    public static final int card_gridview = 0x7f030023;
    public static final int card_gridview_item = 0x7f030024;
    public static final int card_news = 0x7f030025;
    public static final int card_news_head_item = 0x7f030026;
    public static final int card_news_item = 0x7f030027;
    public static final int card_search = 0x7f030028;
    public static final int dialog_alert = 0x7f030029;
    public static final int dialog_array = 0x7f03002a;
    public static final int dialog_download_file = 0x7f03002b;
    public static final int dialog_download_path = 0x7f03002c;
    public static final int dialog_loading = 0x7f03002d;
    public static final int dialog_selectdate = 0x7f03002e;
    public static final int download_item = 0x7f03002f;
    public static final int fragment_ad = 0x7f030030;
    public static final int fragment_page = 0x7f030031;
    public static final int getui_notification = 0x7f030032;
    public static final int increment_popup_dialog = 0x7f030033;
    public static final int notification_inc = 0x7f030034;
    public static final int notify_download_dialog = 0x7f030035;
    public static final int page_about = 0x7f030036;
    public static final int page_addbookmark = 0x7f030037;
    public static final int page_bmfloder = 0x7f030038;
    public static final int page_download = 0x7f030039;
    public static final int page_download_folder = 0x7f03003a;
    public static final int page_download_folder_hint = 0x7f03003b;
    public static final int page_download_folder_item = 0x7f03003c;
    public static final int page_download_hint = 0x7f03003d;
    public static final int page_item = 0x7f03003e;
    public static final int page_main = 0x7f03003f;
    public static final int page_pagetab = 0x7f030040;
    public static final int page_setting = 0x7f030041;
    public static final int page_urlediter = 0x7f030042;
    /**
     * The qr_code layouts take nine consecutive entries, 0x43 through 0x4b, one per name from
     * qr_code_capture to qr_code_share.
     */
    public static final int qr_code_capture = 0x7f030043;
    public static final int qr_code_encode = 0x7f030044;
    public static final int qr_code_help = 0x7f030045;
    public static final int qr_code_history_list_item = 0x7f030046;
    public static final int qr_code_picker_list_item = 0x7f030047;
    public static final int qr_code_search_book_contents = 0x7f030048;
    public static final int qr_code_search_book_contents_header = 0x7f030049;
    public static final int qr_code_search_book_contents_list_item = 0x7f03004a;
    public static final int qr_code_share = 0x7f03004b;
    public static final int settings_divie_line = 0x7f03004c;
    /**
     * A string in R$string has the same name, but this ID is 0x7f03004d and that one is
     * 0x7f0c0023. Passing the string ID where a layout is expected resolves against the wrong type
     * and fails.
     */
    public static final int settings_intensity_control = 0x7f03004d;
    public static final int support_simple_spinner_dropdown_item = 0x7f03004e;
    public static final int tree_list_item = 0x7f03004f;
    /**
     * This is the last layout, at entry 0x50, so the group holds 81 IDs numbered 0 through 80.
     */
    public static final int view_pageitem = 0x7f030050;
}
