package com.garbevan.horsebrowser;

public final class R {
	public static final class anim {
		public static final int abc_fade_in=0x7f040000;
		public static final int abc_fade_out=0x7f040001;
		public static final int abc_slide_in_bottom=0x7f040002;
		public static final int abc_slide_in_top=0x7f040003;
		public static final int abc_slide_out_bottom=0x7f040004;
		public static final int abc_slide_out_top=0x7f040005;
		public static final int anim_menu_b_in=0x7f040006;
		public static final int anim_menu_b_out=0x7f040007;
		public static final int anim_menu_in=0x7f040008;
		public static final int anim_menu_out=0x7f040009;
		public static final int gridview_item_animation=0x7f04000a;
		public static final int in_from_left=0x7f04000b;
		public static final int in_from_right=0x7f04000c;
		public static final int loading_anim=0x7f04000d;
		public static final int out_from_left=0x7f04000e;
		public static final int out_from_right=0x7f04000f;
		public static final int push_bottom_in=0x7f040010;
		public static final int push_bottom_out=0x7f040011;
	}
	public static final class array {
		public static final int Page_Array=0x7f0e0002;
		public static final int SEARCH_ENGINE=0x7f0e0001;
		public static final int WebView_TextSize_Array=0x7f0e0000;
		public static final int country_codes=0x7f0e0003;
		public static final int preferences_front_light_options=0x7f0e0005;
		public static final int preferences_front_light_values=0x7f0e0004;
	}
	public static final class attr {
		public static final int actionBarDivider=0x7f01000b;
		public static final int actionBarItemBackground=0x7f01000c;
		public static final int actionBarSize=0x7f01000a;
		public static final int actionBarSplitStyle=0x7f010008;
		public static final int actionBarStyle=0x7f010007;
		public static final int actionBarTabBarStyle=0x7f010004;
		public static final int actionBarTabStyle=0x7f010003;
		public static final int actionBarTabTextStyle=0x7f010005;
		public static final int actionBarWidgetTheme=0x7f010009;
		public static final int actionButtonStyle=0x7f010012;
		public static final int actionDropDownStyle=0x7f010043;
		public static final int actionLayout=0x7f01004a;
		public static final int actionMenuTextAppearance=0x7f01000d;
		public static final int actionMenuTextColor=0x7f01000e;
		public static final int actionModeBackground=0x7f010038;
		public static final int actionModeCloseButtonStyle=0x7f010037;
		public static final int actionModeCloseDrawable=0x7f01003a;
		public static final int actionModeCopyDrawable=0x7f01003c;
		public static final int actionModeCutDrawable=0x7f01003b;
		public static final int actionModeFindDrawable=0x7f010040;
		public static final int actionModePasteDrawable=0x7f01003d;
		public static final int actionModePopupWindowStyle=0x7f010042;
		public static final int actionModeSelectAllDrawable=0x7f01003e;
		public static final int actionModeShareDrawable=0x7f01003f;
		public static final int actionModeSplitBackground=0x7f010039;
		public static final int actionModeStyle=0x7f010036;
		public static final int actionModeWebSearchDrawable=0x7f010041;
		public static final int actionOverflowButtonStyle=0x7f010006;
		public static final int actionProviderClass=0x7f01004c;
		public static final int actionViewClass=0x7f01004b;
		public static final int activityChooserViewStyle=0x7f010068;
		public static final int background=0x7f01002b;
		public static final int backgroundSplit=0x7f01002d;
		public static final int backgroundStacked=0x7f01002c;
		public static final int buttonBarButtonStyle=0x7f010014;
		public static final int buttonBarStyle=0x7f010013;
		public static final int customNavigationLayout=0x7f01002e;
		public static final int disableChildrenWhenDisabled=0x7f010050;
		public static final int displayOptions=0x7f010024;
		public static final int divider=0x7f01002a;
		public static final int dividerHorizontal=0x7f010017;
		public static final int dividerPadding=0x7f010052;
		public static final int dividerVertical=0x7f010016;
		public static final int dropDownListViewStyle=0x7f01001d;
		public static final int dropdownListPreferredItemHeight=0x7f010044;
		public static final int expandActivityOverflowButtonDrawable=0x7f010067;
		public static final int height=0x7f010022;
		public static final int homeAsUpIndicator=0x7f01000f;
		public static final int homeLayout=0x7f01002f;
		public static final int icon=0x7f010028;
		public static final int iconifiedByDefault=0x7f010056;
		public static final int indeterminateProgressStyle=0x7f010031;
		public static final int initialActivityCount=0x7f010066;
		public static final int isLightTheme=0x7f010055;
		public static final int itemPadding=0x7f010033;
		public static final int listChoiceBackgroundIndicator=0x7f010048;
		public static final int listPopupWindowStyle=0x7f01001e;
		public static final int listPreferredItemHeight=0x7f010018;
		public static final int listPreferredItemHeightLarge=0x7f01001a;
		public static final int listPreferredItemHeightSmall=0x7f010019;
		public static final int listPreferredItemPaddingLeft=0x7f01001b;
		public static final int listPreferredItemPaddingRight=0x7f01001c;
		public static final int logo=0x7f010029;
		public static final int navigationMode=0x7f010023;
		public static final int paddingEnd=0x7f010035;
		public static final int paddingStart=0x7f010034;
		public static final int panelMenuListTheme=0x7f010047;
		public static final int panelMenuListWidth=0x7f010046;
		public static final int popupMenuStyle=0x7f010045;
		public static final int popupPromptView=0x7f01004f;
		public static final int progressBarPadding=0x7f010032;
		public static final int progressBarStyle=0x7f010030;
		public static final int prompt=0x7f01004d;
		public static final int queryHint=0x7f010057;
		public static final int searchDropdownBackground=0x7f010058;
		public static final int searchResultListItemHeight=0x7f010061;
		public static final int searchViewAutoCompleteTextView=0x7f010065;
		public static final int searchViewCloseIcon=0x7f010059;
		public static final int searchViewEditQuery=0x7f01005d;
		public static final int searchViewEditQueryBackground=0x7f01005e;
		public static final int searchViewGoIcon=0x7f01005a;
		public static final int searchViewSearchIcon=0x7f01005b;
		public static final int searchViewTextField=0x7f01005f;
		public static final int searchViewTextFieldRight=0x7f010060;
		public static final int searchViewVoiceIcon=0x7f01005c;
		public static final int selectableItemBackground=0x7f010015;
		public static final int showAsAction=0x7f010049;
		public static final int showDividers=0x7f010051;
		public static final int spinnerDropDownItemStyle=0x7f010054;
		public static final int spinnerMode=0x7f01004e;
		public static final int spinnerStyle=0x7f010053;
		public static final int subtitle=0x7f010025;
		public static final int subtitleTextStyle=0x7f010027;
		public static final int textAllCaps=0x7f010069;
		public static final int textAppearanceLargePopupMenu=0x7f010010;
		public static final int textAppearanceListItem=0x7f01001f;
		public static final int textAppearanceListItemSmall=0x7f010020;
		public static final int textAppearanceSearchResultSubtitle=0x7f010063;
		public static final int textAppearanceSearchResultTitle=0x7f010062;
		public static final int textAppearanceSmallPopupMenu=0x7f010011;
		public static final int textColorSearchUrl=0x7f010064;
		public static final int title=0x7f010021;
		public static final int titleTextStyle=0x7f010026;
		public static final int windowActionBar=0x7f010000;
		public static final int windowActionBarOverlay=0x7f010001;
		public static final int windowSplitActionBar=0x7f010002;
	}
	public static final class bool {
		public static final int abc_action_bar_embed_tabs_pre_jb=0x7f080000;
		public static final int abc_action_bar_expanded_action_views_exclusive=0x7f080001;
		public static final int abc_config_actionMenuItemAllCaps=0x7f080005;
		public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f080004;
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f080003;
		public static final int abc_split_action_bar_is_narrow=0x7f080002;
	}
	public static final class color {
		public static final int abc_search_url_text_holo=0x7f090041;
		public static final int abc_search_url_text_normal=0x7f090000;
		public static final int abc_search_url_text_pressed=0x7f090002;
		public static final int abc_search_url_text_selected=0x7f090001;
		public static final int bg_color=0x7f090022;
		public static final int bg_french_grey=0x7f09003f;
		public static final int black=0x7f090004;
		public static final int bookmark_line=0x7f09003d;
		public static final int card_selector=0x7f090040;
		public static final int contents_text=0x7f090023;
		public static final int download_back=0x7f09003e;
		public static final int encode_view=0x7f090024;
		public static final int grgray=0x7f09003b;
		public static final int header=0x7f09003a;
		public static final int help_button_view=0x7f090025;
		public static final int help_view=0x7f090026;
		public static final int lb_bg=0x7f09000e;
		public static final int lb_bg_p=0x7f09000f;
		public static final int lt_bg=0x7f09000a;
		public static final int lt_bg_p=0x7f09000b;
		public static final int lv_item_bg=0x7f090012;
		public static final int lv_item_p=0x7f090013;
		public static final int lv_item_textcolor=0x7f09001e;
		public static final int lv_item_textcolor_p=0x7f09001f;
		public static final int lv_item_two_bg=0x7f090014;
		public static final int lv_item_two_p=0x7f090015;
		public static final int model_item_bg=0x7f090016;
		public static final int model_item_one_bg=0x7f090018;
		public static final int model_item_one_p=0x7f090019;
		public static final int model_item_p=0x7f090017;
		public static final int model_item_three_bg=0x7f09001c;
		public static final int model_item_three_p=0x7f09001d;
		public static final int model_item_two_bg=0x7f09001a;
		public static final int model_item_two_p=0x7f09001b;
		public static final int nav_center_text_n=0x7f090007;
		public static final int nav_textcolor_n=0x7f090008;
		public static final int nav_textcolor_p=0x7f090009;
		public static final int picker_btn_bg=0x7f090020;
		public static final int picker_btn_bg_p=0x7f090021;
		public static final int possible_result_points=0x7f090027;
		public static final int rb_bg=0x7f090010;
		public static final int rb_bg_p=0x7f090011;
		public static final int result_image_border=0x7f090028;
		public static final int result_minor_text=0x7f090029;
		public static final int result_points=0x7f09002a;
		public static final int result_text=0x7f09002b;
		public static final int result_view=0x7f09002c;
		public static final int rt_bg=0x7f09000c;
		public static final int rt_bg_p=0x7f09000d;
		public static final int sbc_header_text=0x7f09002d;
		public static final int sbc_header_view=0x7f09002e;
		public static final int sbc_layout_view=0x7f090030;
		public static final int sbc_list_item=0x7f09002f;
		public static final int sbc_page_number_text=0x7f090031;
		public static final int sbc_snippet_text=0x7f090032;
		public static final int settings_divie=0x7f09003c;
		public static final int share_text=0x7f090033;
		public static final int share_view=0x7f090034;
		public static final int status_text=0x7f090036;
		public static final int status_view=0x7f090035;
		public static final int text_selector_color=0x7f090006;
		public static final int transparent=0x7f090003;
		public static final int viewfinder_frame=0x7f090037;
		public static final int viewfinder_laser=0x7f090038;
		public static final int viewfinder_mask=0x7f090039;
		public static final int white=0x7f090005;
	}
	public static final class dimen {
		public static final int _10=0x7f0a0015;
		public static final int _14=0x7f0a0018;
		public static final int _15=0x7f0a0016;
		public static final int _16=0x7f0a0017;
		public static final int _18=0x7f0a0019;
		public static final int _20=0x7f0a001a;
		public static final int _4=0x7f0a0012;
		public static final int _5=0x7f0a0014;
		public static final int _50=0x7f0a001b;
		public static final int _60=0x7f0a001c;
		public static final int _8=0x7f0a0013;
		public static final int _80=0x7f0a001d;
		public static final int abc_action_bar_default_height=0x7f0a0002;
		public static final int abc_action_bar_icon_vertical_padding=0x7f0a0003;
		public static final int abc_action_bar_progress_bar_size=0x7f0a000a;
		public static final int abc_action_bar_stacked_max_height=0x7f0a0009;
		public static final int abc_action_bar_stacked_tab_max_width=0x7f0a0001;
		public static final int abc_action_bar_subtitle_bottom_margin=0x7f0a0007;
		public static final int abc_action_bar_subtitle_text_size=0x7f0a0005;
		public static final int abc_action_bar_subtitle_top_margin=0x7f0a0006;
		public static final int abc_action_bar_title_text_size=0x7f0a0004;
		public static final int abc_action_button_min_width=0x7f0a0008;
		public static final int abc_config_prefDialogWidth=0x7f0a0000;
		public static final int abc_dropdownitem_icon_width=0x7f0a0010;
		public static final int abc_dropdownitem_text_padding_left=0x7f0a000e;
		public static final int abc_dropdownitem_text_padding_right=0x7f0a000f;
		public static final int abc_panel_menu_list_width=0x7f0a000b;
		public static final int abc_search_view_preferred_width=0x7f0a000d;
		public static final int abc_search_view_text_min_width=0x7f0a000c;
		public static final int activity_horizontal_margin=0x7f0a0011;
	}
	public static final class integer {
		/**
		 * A resource id; the count itself comes from Resources.getInteger(id).
		 */
		public static final int abc_max_action_buttons = 0x7f0b0000;
	}
	/**
	 * These are compile-time constants, so javac copies each value into the classes that use it. If a
	 * value changes here and those callers are not rebuilt, they keep the old ID and load the wrong
	 * resource. Each value follows the Android 0xPPTTEEEE resource ID form: package byte 0x7f, type
	 * byte 0x03 for layouts, then a 16-bit entry index.
	 */
	public static final class layout {
		/**
		 * In this class the entry indexes run from 0x0000 with no gaps, in the same order as the field
		 * names. Adding a layout whose name sorts before others moves the IDs of every layout after
		 * it, so never store these numbers or hard-code them elsewhere.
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
		public static final int settings_intensity_control = 0x7f03004d;
		public static final int support_simple_spinner_dropdown_item = 0x7f03004e;
		public static final int tree_list_item = 0x7f03004f;
		/**
		 * This is the highest index: 0x7f030050 has entry 0x50 = 80, so this type holds 81 layouts,
		 * numbered 0 through 80.
		 */
		public static final int view_pageitem = 0x7f030050;
	}
	/**
	 * Menu resources use type byte 0x0f. The four entries take indexes 0 to 3.
	 */
	public static final class menu {
		public static final int capture = 0x7f0f0000;
		public static final int encode = 0x7f0f0001;
		public static final int history = 0x7f0f0002;
		public static final int main = 0x7f0f0003;
	}
	/**
	 * Raw resources use type byte 0x06. Only indexes 0 and 1 are in use.
	 */
	public static final class raw {
		public static final int beep = 0x7f060000;
		public static final int p = 0x7f060001;
	}
	/**
	 * String resources use type byte 0x0c, and the same inlining rule applies as for the other
	 * resource classes. Here the fields are listed by name, but the IDs do not follow that order.
	 * Never work out a string's ID from the fields around it, and never depend on numeric order
	 * between two strings. Always pass the constant itself to the resource lookup.
	 */
	public static final class string {
		/**
		 * The abc_ strings hold the lowest indexes, 0x0000 to 0x000c, in an order that is not
		 * alphabetical. app_name comes right after them at 0x000d.
		 */
		public static final int abc_action_bar_home_description = 0x7f0c0001;
		public static final int abc_action_bar_up_description = 0x7f0c0002;
		public static final int abc_action_menu_overflow_description = 0x7f0c0003;
		/**
		 * This is index 0, the first string in the type, even though it is the fourth field listed. It
		 * is the clearest case of name order and ID order differing.
		 */
		public static final int abc_action_mode_done = 0x7f0c0000;
		/**
		 * These two chooser strings sit at 0x000a and 0x0009, so the one listed first has the higher
		 * ID.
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
		public static final int addbookmark_save_null = 0x7f0c0060;
		public static final int addbookmark_save_success = 0x7f0c005f;
		public static final int app_name = 0x7f0c000d;
		public static final int app_picker_name = 0x7f0c007e;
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
		 * The button_ strings are one unbroken run from 0x0080 to 0x0099. That is 26 values for 26
		 * fields, and here ID order matches name order.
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
		public static final int cancel = 0x7f0c0054;
		public static final int confirm = 0x7f0c0053;
		public static final int contents_contact = 0x7f0c009a;
		public static final int contents_email = 0x7f0c009b;
		public static final int contents_location = 0x7f0c009c;
		public static final int contents_phone = 0x7f0c009d;
		public static final int contents_sms = 0x7f0c009e;
		public static final int contents_text = 0x7f0c009f;
		public static final int dialog_array_title = 0x7f0c0065;
		public static final int dialog_exit_lbtext = 0x7f0c0069;
		public static final int dialog_exit_message = 0x7f0c0068;
		public static final int dialog_exit_rbtext = 0x7f0c006a;
		public static final int dialog_exit_title = 0x7f0c0067;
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
		 * history_clear_one_history_text is 0x00a1, one above history_clear_text at 0x00a0, even
		 * though it is listed first.
		 */
		public static final int history_clear_one_history_text = 0x7f0c00a1;
		public static final int history_clear_text = 0x7f0c00a0;
		public static final int history_email_title = 0x7f0c00a2;
		public static final int history_empty = 0x7f0c00a3;
		public static final int history_empty_detail = 0x7f0c00a4;
		public static final int history_send = 0x7f0c00a5;
		public static final int history_title = 0x7f0c00a6;
		public static final int main_text_hint = 0x7f0c0066;
		public static final int menu_add_bm = 0x7f0c000e;
		public static final int menu_bm = 0x7f0c000f;
		public static final int menu_download = 0x7f0c0010;
		public static final int menu_encode_mecard = 0x7f0c00a7;
		public static final int menu_encode_vcard = 0x7f0c00a8;
		public static final int menu_exit = 0x7f0c0014;
		public static final int menu_help = 0x7f0c00a9;
		public static final int menu_history = 0x7f0c00aa;
		public static final int menu_refresh = 0x7f0c0011;
		/**
		 * menu_setting at 0x0012 and menu_settings at 0x00ab on the next line are different resources
		 * with different IDs. Swapping one for the other shows a different string without any error.
		 */
		public static final int menu_setting = 0x7f0c0012;
		public static final int menu_settings = 0x7f0c00ab;
		public static final int menu_share = 0x7f0c0013;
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
		/**
		 * The front-light group takes 0x00d6 to 0x00da. The summary and title fields come last in the
		 * listing but hold the two lowest IDs.
		 */
		public static final int preferences_front_light_auto = 0x7f0c00d8;
		public static final int preferences_front_light_off = 0x7f0c00d9;
		public static final int preferences_front_light_on = 0x7f0c00da;
		public static final int preferences_front_light_summary = 0x7f0c00d6;
		public static final int preferences_front_light_title = 0x7f0c00d7;
		public static final int preferences_general_title = 0x7f0c00db;
		/**
		 * Here the summary field is listed first but has 0x00dd, one above the title at 0x00dc.
		 */
		public static final int preferences_invert_scan_summary = 0x7f0c00dd;
		public static final int preferences_invert_scan_title = 0x7f0c00dc;
		public static final int preferences_name = 0x7f0c00de;
		public static final int preferences_play_beep_title = 0x7f0c00df;
		public static final int preferences_remember_duplicates_summary = 0x7f0c00e0;
		public static final int preferences_remember_duplicates_title = 0x7f0c00e1;
		public static final int preferences_result_title = 0x7f0c00e2;
		public static final int preferences_scanning_title = 0x7f0c00e3;
		public static final int preferences_search_country = 0x7f0c00e4;
		/**
		 * The supplemental strings at 0x00e7 and 0x00e8 are listed before try_bsplus at 0x00e5 and
		 * 0x00e6, though their IDs are higher.
		 */
		public static final int preferences_supplemental_summary = 0x7f0c00e7;
		public static final int preferences_supplemental_title = 0x7f0c00e8;
		public static final int preferences_try_bsplus = 0x7f0c00e5;
		public static final int preferences_try_bsplus_summary = 0x7f0c00e6;
		public static final int preferences_vibrate_title = 0x7f0c00e9;
		public static final int qr_code_title = 0x7f0c0064;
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
		 * The settings_ strings are spread across 0x0015 to 0x002f in an order unrelated to their
		 * names. For example, settings_title is 0x0015 and settings_about is 0x002b.
		 */
		public static final int settings_about = 0x7f0c002b;
		public static final int settings_basic_set_title = 0x7f0c0016;
		public static final int settings_cache = 0x7f0c001b;
		public static final int settings_check_update = 0x7f0c002c;
		public static final int settings_check_update_new_hint = 0x7f0c002e;
		public static final int settings_check_update_progress = 0x7f0c002d;
		public static final int settings_clear_history = 0x7f0c0025;
		public static final int settings_clear_history_ask = 0x7f0c0026;
		public static final int settings_clear_history_hint = 0x7f0c0028;
		public static final int settings_clear_history_progress = 0x7f0c0027;
		public static final int settings_font_big = 0x7f0c0020;
		/**
		 * This field is referenced by exactly this spelling. Renaming it changes the constant every
		 * caller must use.
		 */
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
		public static final int title_btn_none = 0x7f0c006d;
		public static final int title_btn_search = 0x7f0c006e;
		public static final int title_btn_url = 0x7f0c006c;
		public static final int url_share_title = 0x7f0c006b;
		public static final int version_dialog_lbtn = 0x7f0c0076;
		public static final int version_dialog_rbtn = 0x7f0c0077;
		public static final int version_dialog_title = 0x7f0c0075;
		public static final int version_download_done = 0x7f0c007a;
		public static final int version_download_lbtn = 0x7f0c0079;
		public static final int version_download_title = 0x7f0c0078;
		public static final int wifi_changing_network = 0x7f0c00f6;
		public static final int wifi_ssid_label = 0x7f0c00f7;
		/**
		 * This is the highest index: 0x7f0c00f8 has entry 0xf8 = 248. With 249 fields in this class,
		 * indexes 0 through 248 are each used once, with no gaps.
		 */
		public static final int wifi_type_label = 0x7f0c00f8;
	}
}
