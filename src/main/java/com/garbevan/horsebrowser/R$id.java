/*
 * Maps several hundred symbolic names to fixed int identifiers, one public static final field
 * each, with no methods, no mutable state and no call order to respect. Each value is a
 * compile-time constant, so code that reads a field gets the number copied into its own class file
 * rather than loaded from here at run time. The numbers all have the form 2131165xxx, which is
 * 0x7F07xxxx, so they share the upper 16 bits and differ only in the low half, from 0x0000 for
 * normal up to 0x01CF for action_settings. Fields are declared in ASCII order of their names, not
 * numeric order, so neighbouring lines rarely hold neighbouring numbers.
 */
package com.garbevan.horsebrowser;

/**
 * The class is final and holds only static constants, and it declares no constructor, so Java
 * supplies an implicit public no-argument one whose instances carry nothing beyond the static
 * fields. Because each field is a constant variable, changing a number here has no effect on
 * classes already compiled against the old value until they are recompiled; the fields can also
 * serve as switch case labels.
 */
public final class R$id {
    /**
     * The 21 about_ constants run without a gap from 2131165442 (about_back_iBtn) to 2131165462
     * (about_manufacturer_tv). Java does not check that two int constants differ, so a new entry
     * given a number in that span would silently equal an existing one.
     */
    public static final int about_back_iBtn = 2131165442;
    public static final int about_download_btn = 2131165456;
    public static final int about_download_rl = 2131165454;
    public static final int about_download_tv = 2131165455;
    public static final int about_icon_iv = 2131165444;
    public static final int about_icon_rl = 2131165443;
    public static final int about_icon_version_tv = 2131165445;
    public static final int about_kernel_btn = 2131165453;
    public static final int about_kernel_iv = 2131165452;
    public static final int about_kernel_rl = 2131165450;
    public static final int about_kernel_tv = 2131165451;
    public static final int about_manufacturer_rl = 2131165461;
    public static final int about_manufacturer_tv = 2131165462;
    public static final int about_product_btn = 2131165460;
    public static final int about_product_iv = 2131165459;
    public static final int about_product_rl = 2131165457;
    public static final int about_product_tv = 2131165458;
    /**
     * Within each about_ row the numbers go rl, tv, iv, btn in steps of one: about_version_rl is
     * 2131165446, then 447, 448 and 449 for tv, iv and btn. Sorting by value rebuilds the
     * groupings that the alphabetical listing splits apart.
     */
    public static final int about_version_btn = 2131165449;
    public static final int about_version_iv = 2131165448;
    public static final int about_version_rl = 2131165446;
    public static final int about_version_tv = 2131165447;
    /**
     * The action bar entries sit low in the range: action_bar_activity_content is 2131165205,
     * action_bar itself 2131165212 (offset 28 from 2131165184, so 0x7F07001C), and the run ends
     * with activity_chooser_view_content at 2131165221. Every value here stays below 0x80000000,
     * so all of them are positive ints.
     */
    public static final int action_bar = 2131165212;
    public static final int action_bar_activity_content = 2131165205;
    public static final int action_bar_container = 2131165211;
    public static final int action_bar_overlay_layout = 2131165215;
    public static final int action_bar_root = 2131165210;
    public static final int action_bar_subtitle = 2131165219;
    public static final int action_bar_title = 2131165218;
    public static final int action_context_bar = 2131165213;
    public static final int action_menu_divider = 2131165206;
    public static final int action_menu_presenter = 2131165207;
    public static final int action_mode_close_button = 2131165220;
    /**
     * At 2131165647 (0x7F0701CF) action_settings holds the largest value in the class, far from
     * the other action_ names, since the numbering is independent of the alphabetical order used
     * for the declarations.
     */
    public static final int action_settings = 2131165647;
    public static final int activity_chooser_view_content = 2131165221;
    /**
     * ad_bridetia_banner_fl is 2131165244 and ad_bridetia_banner_btn 2131165245, so the fl entry
     * precedes the btn entry by one although the listing shows btn first.
     */
    public static final int ad_bridetia_banner_btn = 2131165245;
    public static final int ad_bridetia_banner_fl = 2131165244;
    /**
     * never 193, ifRoom 194, always 195, withText 196 and collapseActionView 197 (each prefixed
     * 2131165) are consecutive. Below them, normal, listMode, tabMode, useLogo, showHome,
     * homeAsUp, showTitle, showCustom and disableHome fill 2131165184 to 2131165192 in that order.
     */
    public static final int always = 2131165195;
    public static final int app_logo = 2131165362;
    public static final int app_logo_province = 2131165363;
    public static final int app_name = 2131165364;
    public static final int app_name_title = 2131165361;
    public static final int app_need_size = 2131165367;
    public static final int app_picker_list_item_icon = 2131165621;
    public static final int app_picker_list_item_label = 2131165622;
    public static final int app_progress = 2131165368;
    public static final int app_size = 2131165366;
    public static final int app_version = 2131165365;
    public static final int artist = 2131165255;
    /**
     * back_button (2131165617) and done_button (2131165618) belong to the 2131165599 to 2131165632
     * run that also holds the qr_code_, result_, share_ and history_ names, not to any bookmark_
     * or download_ block.
     */
    public static final int back_button = 2131165617;
    public static final int barcode_image_view = 2131165605;
    public static final int baseView = 2131165256;
    /**
     * none is 2131165200, and beginning, middle and end follow at 201, 202 and 203, so these four
     * are consecutive even though alphabetically they sit far apart.
     */
    public static final int beginning = 2131165201;
    public static final int bithday_layout = 2131165315;
    /**
     * The bookmark_ constants fill 2131165261 to 2131165280 in non-alphabetical order: back_iBtn
     * 261, title_tv 262, complete_btn 263, then widget_head_ll, widget_legt_btn and
     * widget_right_btn at 264 to 266.
     */
    public static final int bookmark_back_iBtn = 2131165261;
    public static final int bookmark_bottom_btn = 2131165270;
    public static final int bookmark_complete_btn = 2131165263;
    public static final int bookmark_head_line = 2131165267;
    /**
     * The bookmark_item_ entries are 271 to 277 (prefix 2131165) in the order cb, iocn_iv, fl,
     * urlname_tv, url_tv, date, forward_iv, which differs from their order in this listing;
     * bookmark_new_file_et is 278 while bookmark_new_file_ll is 269.
     */
    public static final int bookmark_item_cb = 2131165271;
    public static final int bookmark_item_date = 2131165276;
    public static final int bookmark_item_fl = 2131165273;
    public static final int bookmark_item_forward_iv = 2131165277;
    public static final int bookmark_item_iocn_iv = 2131165272;
    public static final int bookmark_item_url_tv = 2131165275;
    public static final int bookmark_item_urlname_tv = 2131165274;
    public static final int bookmark_new_file_et = 2131165278;
    public static final int bookmark_new_file_ll = 2131165269;
    public static final int bookmark_title = 2131165279;
    public static final int bookmark_title_tv = 2131165262;
    public static final int bookmark_url = 2131165280;
    public static final int bookmark_vp = 2131165268;
    public static final int bookmark_widget_head_ll = 2131165264;
    public static final int bookmark_widget_legt_btn = 2131165265;
    public static final int bookmark_widget_right_btn = 2131165266;
    /**
     * btn_action (2131165597) lies next to et_key at 595 and iv_clear at 596, and lv_history
     * follows at 598.
     */
    public static final int btn_action = 2131165597;
    /**
     * The dialog entries run 2131165298 to 2131165306: layout_dialog_main, layout_dialog_content,
     * tv_dialog_title, layout_dialog_mess, tv_dialog_message, btn_dialog_left, iv_dialog_spilt,
     * btn_dialog_right, then dialog_array_layout.
     */
    public static final int btn_dialog_left = 2131165303;
    public static final int btn_dialog_right = 2131165305;
    public static final int btn_save = 2131165477;
    /**
     * cardbar_iv through cardsearch_btn use 2131165281 to 2131165296 with no gap: the cardgame_
     * entries are 282 to 287, cardgridview_ 288 to 290, cardnews_ 291 to 294, then cardsearch_et
     * 295 and cardsearch_btn 296.
     */
    public static final int cardbar_iv = 2131165281;
    public static final int cardgame_gv = 2131165285;
    public static final int cardgame_hang_iv = 2131165284;
    public static final int cardgame_icon_iv = 2131165282;
    public static final int cardgame_item_iv = 2131165286;
    public static final int cardgame_item_tv = 2131165287;
    public static final int cardgame_title_tv = 2131165283;
    public static final int cardgridview_gv = 2131165288;
    public static final int cardgridview_item_iv = 2131165289;
    public static final int cardgridview_item_tv = 2131165290;
    public static final int cardnews_body_gv = 2131165292;
    public static final int cardnews_head_gv = 2131165291;
    public static final int cardnews_item_iv = 2131165293;
    public static final int cardnews_item_tv = 2131165294;
    public static final int cardsearch_btn = 2131165296;
    public static final int cardsearch_et = 2131165295;
    public static final int checkbox = 2131165229;
    /**
     * click_down (2131165380) and click_down_img (381) sit inside the cluster that starts at
     * click_upload 369 and runs through upload_status 370, update 371, down_click_linearLayout
     * 375, wifi_download 378 and next_time 379 to maybe_list 383.
     */
    public static final int click_down = 2131165380;
    public static final int click_down_img = 2131165381;
    public static final int click_upload = 2131165369;
    public static final int close = 2131165408;
    public static final int collapseActionView = 2131165197;
    public static final int container = 2131165321;
    public static final int contents_supplement_text_view = 2131165612;
    public static final int contents_text_view = 2131165611;
    /**
     * year, month and day are 2131165316, 317 and 318, right after bithday_layout at 315 and
     * before scrollView1 at 319.
     */
    public static final int day = 2131165318;
    public static final int default_activity_button = 2131165224;
    public static final int dialog = 2131165198;
    public static final int dialog_array_layout = 2131165306;
    public static final int disableHome = 2131165192;
    public static final int done_button = 2131165618;
    public static final int down_click_linearLayout = 2131165375;
    public static final int down_hint_cancel_btn = 2131165488;
    public static final int down_hint_ok_btn = 2131165489;
    /**
     * downlaod_progress_horizontal (2131165428) closes the run download_layout 422, status 423,
     * status_img 424, status_txt 425, download_app_name 426 and download_app_version 427.
     */
    public static final int downlaod_progress_horizontal = 2131165428;
    public static final int downloadIcon = 2131165254;
    public static final int download_app_name = 2131165426;
    public static final int download_app_version = 2131165427;
    /**
     * download_back_iBtn 480, download_lv 481 and download_clear_btn 482 follow relativeLayout1 at
     * 479; the folder_ names continue at 483 to 487 (ll, back, dhv, cancel, ok).
     */
    public static final int download_back_iBtn = 2131165480;
    public static final int download_clear_btn = 2131165482;
    /**
     * The five download_file_ inputs and buttons take 2131165307 to 2131165311 in the order
     * name_et, dir_et, size_tv, cancel_btn, confirm_btn, while download_file_ll is separate at
     * 2131165496.
     */
    public static final int download_file_cancel_btn = 2131165310;
    public static final int download_file_confirm_btn = 2131165311;
    public static final int download_file_dir_et = 2131165308;
    public static final int download_file_ll = 2131165496;
    public static final int download_file_name_et = 2131165307;
    public static final int download_file_size_tv = 2131165309;
    /**
     * The download_item_ values are 2131165246 to 2131165250 (cb, iocn_iv, name_tv, size_tv,
     * install_iv), immediately after the ad_bridetia pair at 244 and 245.
     */
    public static final int download_item_cb = 2131165246;
    public static final int download_item_install_iv = 2131165250;
    public static final int download_item_iocn_iv = 2131165247;
    public static final int download_item_name_tv = 2131165248;
    public static final int download_item_size_tv = 2131165249;
    public static final int download_layout = 2131165422;
    public static final int download_lv = 2131165481;
    public static final int download_stub = 2131165495;
    /**
     * down_hint_cancel_btn 488 and down_hint_ok_btn 489 lead into downloadhint_item_ 490 to 493
     * (head_img, head_tv, body_img, body_tv), then folder 494, download_stub 495 and
     * download_file_ll 496.
     */
    public static final int downloadhint_item_body_img = 2131165492;
    public static final int downloadhint_item_body_tv = 2131165493;
    public static final int downloadhint_item_head_img = 2131165490;
    public static final int downloadhint_item_head_tv = 2131165491;
    public static final int dropdown = 2131165199;
    public static final int edit_query = 2131165232;
    public static final int end = 2131165203;
    public static final int et_key = 2131165595;
    public static final int expand_activities_button = 2131165222;
    public static final int expanded_menu = 2131165228;
    public static final int folder = 2131165494;
    public static final int folder_back = 2131165484;
    public static final int folder_cancel = 2131165486;
    public static final int folder_dhv = 2131165485;
    public static final int folder_ll = 2131165483;
    public static final int folder_ok = 2131165487;
    public static final int format_text_view = 2131165606;
    public static final int fragment_ad_ll = 2131165320;
    /**
     * The getui_ constants run from 2131165324 to 2131165359, and their numeric order differs from
     * name order: getui_big_imageView_headsup2 is 342 but getui_big_imageView_headsup is 347.
     */
    public static final int getui_big_bigtext_defaultView = 2131165359;
    public static final int getui_big_bigview_defaultView = 2131165358;
    public static final int getui_big_defaultView = 2131165350;
    public static final int getui_big_default_Content = 2131165349;
    public static final int getui_big_imageView_headsup = 2131165347;
    public static final int getui_big_imageView_headsup2 = 2131165342;
    public static final int getui_big_notification = 2131165354;
    public static final int getui_big_notification_content = 2131165357;
    public static final int getui_big_notification_date = 2131165352;
    public static final int getui_big_notification_icon = 2131165351;
    public static final int getui_big_notification_icon2 = 2131165353;
    public static final int getui_big_notification_title = 2131165355;
    public static final int getui_big_notification_title_center = 2131165356;
    public static final int getui_big_text_headsup = 2131165348;
    public static final int getui_bigview_banner = 2131165339;
    public static final int getui_bigview_expanded = 2131165338;
    public static final int getui_headsup_banner = 2131165341;
    public static final int getui_icon_headsup = 2131165343;
    public static final int getui_message_headsup = 2131165346;
    /**
     * The styled notification entries step through style1 at 328 with title 329 and content 330,
     * style2 at 331 with getui_notification__style2_title 332, style3 at 333 with content 334, and
     * style4 at 335.
     */
    public static final int getui_notification__style2_title = 2131165332;
    public static final int getui_notification_bg = 2131165324;
    public static final int getui_notification_date = 2131165326;
    public static final int getui_notification_download_content = 2131165336;
    public static final int getui_notification_download_progressbar = 2131165337;
    public static final int getui_notification_headsup = 2131165340;
    public static final int getui_notification_icon = 2131165325;
    public static final int getui_notification_icon2 = 2131165327;
    public static final int getui_notification_style1 = 2131165328;
    public static final int getui_notification_style1_content = 2131165330;
    public static final int getui_notification_style1_title = 2131165329;
    public static final int getui_notification_style2 = 2131165331;
    public static final int getui_notification_style3 = 2131165333;
    public static final int getui_notification_style3_content = 2131165334;
    public static final int getui_notification_style4 = 2131165335;
    public static final int getui_time_headsup = 2131165345;
    public static final int getui_title_headsup = 2131165344;
    public static final int help_contents = 2131165616;
    public static final int history_detail = 2131165620;
    public static final int history_title = 2131165619;
    /**
     * home (2131165204) is 15 above homeAsUp (2131165189) despite the shared prefix, and sits just
     * before action_bar_activity_content at 205.
     */
    public static final int home = 2131165204;
    public static final int homeAsUp = 2131165189;
    /**
     * Each ib_tb_ button is one above its layout_tb_ entry: layout_tb_back 526 and ib_tb_back 527,
     * fw 528/529, menu 530/531, multi 532/533, home 534/535. ib_add (539), ib_del (639) and
     * ib_voice (504) stand outside these pairs.
     */
    public static final int ib_add = 2131165539;
    public static final int ib_del = 2131165639;
    public static final int ib_tb_back = 2131165527;
    public static final int ib_tb_fw = 2131165529;
    public static final int ib_tb_home = 2131165535;
    public static final int ib_tb_menu = 2131165531;
    public static final int ib_tb_multi = 2131165533;
    public static final int ib_voice = 2131165504;
    public static final int icon = 2131165226;
    /**
     * id_treenode_icon 635 and id_treenode_label 636 follow settings_light_cb at 634, with iv_page
     * 637 and page_table_item_fl 638 next.
     */
    public static final int id_treenode_icon = 2131165635;
    public static final int id_treenode_label = 2131165636;
    public static final int ifRoom = 2131165194;
    public static final int image = 2131165223;
    public static final int image_view = 2131165615;
    public static final int itemText = 2131165260;
    public static final int itemTitle = 2131165259;
    /**
     * Here each image entry comes one before its text entry: iv_bm 469 with tv_bm 470, iv_homebm
     * 471 with tv_homebm 472, and iv_add_bm 517 with tv_add_bm 518.
     */
    public static final int iv_add_bm = 2131165517;
    public static final int iv_bm = 2131165469;
    public static final int iv_clear = 2131165596;
    public static final int iv_dialog_spilt = 2131165304;
    public static final int iv_homebm = 2131165471;
    public static final int iv_icon = 2131165503;
    public static final int iv_loading = 2131165313;
    public static final int iv_page = 2131165637;
    /**
     * layout_ad at 2131165536 sits between ib_tb_home 535 and pagetab_fl 537, right after the
     * bottom toolbar pairs, and layout_bottonm_menu 525 opens that toolbar run.
     */
    public static final int layout_ad = 2131165536;
    public static final int layout_bottonm_menu = 2131165525;
    public static final int layout_dialog_content = 2131165299;
    public static final int layout_dialog_loading = 2131165312;
    public static final int layout_dialog_main = 2131165298;
    public static final int layout_dialog_mess = 2131165301;
    public static final int layout_fl = 2131165501;
    public static final int layout_fr = 2131165509;
    public static final int layout_item = 2131165497;
    public static final int layout_location = 2131165473;
    public static final int layout_menu = 2131165511;
    public static final int layout_menu_b = 2131165510;
    public static final int layout_search = 2131165502;
    public static final int layout_tb_back = 2131165526;
    public static final int layout_tb_fw = 2131165528;
    public static final int layout_tb_home = 2131165534;
    public static final int layout_tb_menu = 2131165530;
    public static final int layout_tb_multi = 2131165532;
    public static final int listItem = 2131165251;
    public static final int listMenu_layout = 2131165297;
    public static final int listMode = 2131165185;
    public static final int list_image = 2131165253;
    public static final int list_item = 2131165225;
    public static final int lv_history = 2131165598;
    public static final int lv_tree = 2131165478;
    public static final int m_background = 2131165360;
    public static final int manage_app = 2131165377;
    public static final int maybe = 2131165382;
    public static final int maybe_list = 2131165383;
    /**
     * The menu_btn_ values are nm 512, np 513, nh 514 and fc 515, after layout_menu_b 510 and
     * layout_menu 511; menu_layout_ continues from abm 516 to exit 524, with the add-bookmark pair
     * at 517 and 518 inside it.
     */
    public static final int menu_btn_fc = 2131165515;
    public static final int menu_btn_nh = 2131165514;
    public static final int menu_btn_nm = 2131165512;
    public static final int menu_btn_np = 2131165513;
    /**
     * menu_share through action_settings take the top of the range, 2131165640 to 2131165647:
     * share, history, settings, help, encode, history_send, history_clear_text, action_settings.
     */
    public static final int menu_encode = 2131165644;
    public static final int menu_help = 2131165643;
    public static final int menu_history = 2131165641;
    public static final int menu_history_clear_text = 2131165646;
    public static final int menu_history_send = 2131165645;
    public static final int menu_layout_abm = 2131165516;
    public static final int menu_layout_bmh = 2131165519;
    public static final int menu_layout_dl = 2131165520;
    public static final int menu_layout_exit = 2131165524;
    public static final int menu_layout_ref = 2131165521;
    public static final int menu_layout_set = 2131165522;
    public static final int menu_layout_share = 2131165523;
    public static final int menu_settings = 2131165642;
    public static final int menu_share = 2131165640;
    /**
     * meta_text_view_label (609) comes one before meta_text_view (610), the reverse of their
     * listing order.
     */
    public static final int meta_text_view = 2131165610;
    public static final int meta_text_view_label = 2131165609;
    public static final int middle = 2131165202;
    public static final int month = 2131165317;
    public static final int never = 2131165193;
    public static final int next_time = 2131165379;
    public static final int none = 2131165200;
    public static final int normal = 2131165184;
    /**
     * The notification_ entries span 2131165409 to 2131165421; right 412, right_left 413 and
     * right_top_left 414 are consecutive, and right_under_left comes at 417 after name 415 and
     * version 416.
     */
    public static final int notification_background = 2131165409;
    public static final int notification_diffsize = 2131165419;
    public static final int notification_fullsize = 2131165418;
    public static final int notification_icon = 2131165411;
    public static final int notification_layout = 2131165410;
    public static final int notification_name = 2131165415;
    public static final int notification_right = 2131165412;
    public static final int notification_right_left = 2131165413;
    public static final int notification_right_top_left = 2131165414;
    public static final int notification_right_under_left = 2131165417;
    public static final int notification_update_icon = 2131165420;
    public static final int notification_update_text = 2131165421;
    public static final int notification_version = 2131165416;
    /**
     * The notify_ values are icon 435, name_tv 436, date_tv 437, progress_bar 438, down_tv 439,
     * down_rate_tv 440 and down_iv 441, just before the about_ block at 442.
     */
    public static final int notify_date_tv = 2131165437;
    public static final int notify_down_iv = 2131165441;
    public static final int notify_down_rate_tv = 2131165440;
    public static final int notify_down_tv = 2131165439;
    public static final int notify_icon = 2131165435;
    public static final int notify_name_tv = 2131165436;
    public static final int notify_progress_bar = 2131165438;
    public static final int other_operation = 2131165376;
    /**
     * page_edit_title_rl 505, page_cancel_tv 506, page_edit_tv 507 and page_save_tv 508 follow
     * ib_voice at 504, while the page_item_ entries come earlier at 498 to 500.
     */
    public static final int page_cancel_tv = 2131165506;
    public static final int page_edit_title_rl = 2131165505;
    public static final int page_edit_tv = 2131165507;
    public static final int page_item_iBtn = 2131165500;
    public static final int page_item_iv = 2131165498;
    public static final int page_item_tv = 2131165499;
    public static final int page_number_view = 2131165626;
    public static final int page_save_tv = 2131165508;
    public static final int page_table_item_fl = 2131165638;
    public static final int pagetab_fl = 2131165537;
    public static final int pagetab_lv = 2131165538;
    public static final int pb_loading = 2131165323;
    public static final int preview_view = 2131165602;
    public static final int progressBar = 2131165258;
    public static final int progress_circular = 2131165208;
    public static final int progress_horizontal = 2131165209;
    /**
     * qr_code_title_rl 599, qr_code_back_iBtn 600 and qr_code_title_tv 601 precede preview_view
     * 602 and viewfinder_view 603.
     */
    public static final int qr_code_back_iBtn = 2131165600;
    public static final int qr_code_title_rl = 2131165599;
    public static final int qr_code_title_tv = 2131165601;
    public static final int query_button = 2131165624;
    public static final int query_text_view = 2131165623;
    public static final int radio = 2131165231;
    /**
     * The four recommend groups repeat with a stride of 6: each uses lin, logo, rec_install, pro,
     * status, recommend in that order, so group 1 is 384 to 389 and group 4 starts at 384 + 3 × 6
     * = 402 and ends with recommend4 at 407.
     */
    public static final int rec_install1 = 2131165386;
    public static final int rec_install2 = 2131165392;
    public static final int rec_install3 = 2131165398;
    public static final int rec_install4 = 2131165404;
    public static final int recommend1 = 2131165389;
    public static final int recommend2 = 2131165395;
    public static final int recommend3 = 2131165401;
    public static final int recommend4 = 2131165407;
    public static final int recommend_lin1 = 2131165384;
    public static final int recommend_lin2 = 2131165390;
    public static final int recommend_lin3 = 2131165396;
    public static final int recommend_lin4 = 2131165402;
    public static final int recommend_logo1 = 2131165385;
    public static final int recommend_logo2 = 2131165391;
    public static final int recommend_logo3 = 2131165397;
    public static final int recommend_logo4 = 2131165403;
    public static final int recommend_pro1 = 2131165387;
    public static final int recommend_pro2 = 2131165393;
    public static final int recommend_pro3 = 2131165399;
    public static final int recommend_pro4 = 2131165405;
    public static final int relativeLayout1 = 2131165479;
    public static final int result_button_view = 2131165613;
    public static final int result_list_view = 2131165625;
    public static final int result_view = 2131165604;
    public static final int scrollView1 = 2131165319;
    /**
     * search_bar 233 through search_voice_btn 243 form one run that includes submit_area at 241,
     * with edit_query just before it at 232.
     */
    public static final int search_badge = 2131165234;
    public static final int search_bar = 2131165233;
    public static final int search_button = 2131165235;
    public static final int search_close_btn = 2131165240;
    public static final int search_edit_frame = 2131165236;
    public static final int search_go_btn = 2131165242;
    public static final int search_mag_icon = 2131165237;
    public static final int search_plate = 2131165238;
    public static final int search_src_text = 2131165239;
    public static final int search_voice_btn = 2131165243;
    /**
     * setting_back_iBtn 463, tv_title 464, settings_zoom_rl 465, tv_url 466, settings_other_rl 467
     * and settings_other_tv 468 form a mixed run that iv_bm continues at 469.
     */
    public static final int setting_back_iBtn = 2131165463;
    public static final int settings_about_btn = 2131165592;
    public static final int settings_about_iv = 2131165476;
    public static final int settings_about_rl = 2131165590;
    public static final int settings_about_tv = 2131165591;
    /**
     * Most settings_ rows use four consecutive values in the order rl, tv, iv, btn: cache is 556
     * to 559, font_size 560 to 563, and check_update 586 to 589.
     */
    public static final int settings_basic_set_title_rl = 2131165540;
    public static final int settings_basic_set_title_tv = 2131165541;
    public static final int settings_bottom_rl = 2131165593;
    public static final int settings_bottom_tv = 2131165594;
    public static final int settings_cache_btn = 2131165559;
    public static final int settings_cache_iv = 2131165558;
    public static final int settings_cache_rl = 2131165556;
    public static final int settings_cache_tv = 2131165557;
    public static final int settings_check_update_btn = 2131165589;
    public static final int settings_check_update_iv = 2131165588;
    public static final int settings_check_update_rl = 2131165586;
    public static final int settings_check_update_tv = 2131165587;
    public static final int settings_clear_history_btn = 2131165575;
    public static final int settings_clear_history_iv = 2131165574;
    public static final int settings_clear_history_rl = 2131165572;
    public static final int settings_clear_history_tv = 2131165573;
    public static final int settings_font_size_btn = 2131165563;
    public static final int settings_font_size_iv = 2131165562;
    public static final int settings_font_size_rl = 2131165560;
    public static final int settings_font_size_tv = 2131165561;
    public static final int settings_form_save_btn = 2131165555;
    public static final int settings_form_save_iv = 2131165554;
    public static final int settings_form_save_rl = 2131165552;
    public static final int settings_form_save_tv = 2131165553;
    public static final int settings_intensity_control_btn = 2131165571;
    public static final int settings_intensity_control_iv = 2131165570;
    public static final int settings_intensity_control_rl = 2131165568;
    public static final int settings_intensity_control_tv = 2131165569;
    /**
     * language_change 542 to 545 follows basic_set_title_rl 540 and tv 541. settings_zoome_tv 546
     * and settings_zoom_btn 547 come next with no rl or iv beside them, since settings_zoom_rl is
     * back at 465.
     */
    public static final int settings_language_change_btn = 2131165545;
    public static final int settings_language_change_iv = 2131165544;
    public static final int settings_language_change_rl = 2131165542;
    public static final int settings_language_change_tv = 2131165543;
    /**
     * settings_light_seekbar 633 and settings_light_cb 634 lie outside the settings_ run, next to
     * share_text_view at 632.
     */
    public static final int settings_light_cb = 2131165634;
    public static final int settings_light_seekbar = 2131165633;
    public static final int settings_no_trace_btn = 2131165551;
    public static final int settings_no_trace_iv = 2131165550;
    public static final int settings_no_trace_rl = 2131165548;
    public static final int settings_no_trace_tv = 2131165549;
    public static final int settings_other_rl = 2131165467;
    public static final int settings_other_tv = 2131165468;
    /**
     * settings_provincial_traffic_rl and tv are 584 and 585 with no iv or btn. settings_about_rl,
     * tv and btn are 590 to 592, but settings_about_iv sits at 476.
     */
    public static final int settings_provincial_traffic_rl = 2131165584;
    public static final int settings_provincial_traffic_tv = 2131165585;
    public static final int settings_reopen_page_btn = 2131165583;
    public static final int settings_reopen_page_iv = 2131165582;
    public static final int settings_reopen_page_rl = 2131165580;
    public static final int settings_reopen_page_tv = 2131165581;
    /**
     * The search engine row has no _rl suffix: settings_search_engine is 564, then tv 565, iv 566
     * and btn 567.
     */
    public static final int settings_search_engine = 2131165564;
    public static final int settings_search_engine_btn = 2131165567;
    public static final int settings_search_engine_iv = 2131165566;
    public static final int settings_search_engine_tv = 2131165565;
    public static final int settings_setdefault_browser_btn = 2131165579;
    public static final int settings_setdefault_browser_iv = 2131165578;
    public static final int settings_setdefault_browser_rl = 2131165576;
    public static final int settings_setdefault_browser_tv = 2131165577;
    public static final int settings_zoom_btn = 2131165547;
    public static final int settings_zoom_rl = 2131165465;
    public static final int settings_zoome_tv = 2131165546;
    /**
     * setup_layout 429, setup_app_name 430, setup_app_version 431, setup_message 432, setup_icon
     * 433 and setup_text 434 come right after downlaod_progress_horizontal at 428.
     */
    public static final int setup_app_name = 2131165430;
    public static final int setup_app_version = 2131165431;
    public static final int setup_icon = 2131165433;
    public static final int setup_layout = 2131165429;
    public static final int setup_message = 2131165432;
    public static final int setup_text = 2131165434;
    /**
     * share_app_button 628, share_bookmark_button 629, share_contact_button 630,
     * share_clipboard_button 631 and share_text_view 632: contact is numbered before clipboard
     * although it is listed after it.
     */
    public static final int share_app_button = 2131165628;
    public static final int share_bookmark_button = 2131165629;
    public static final int share_clipboard_button = 2131165631;
    public static final int share_contact_button = 2131165630;
    public static final int share_text_view = 2131165632;
    public static final int shopper_button = 2131165614;
    public static final int shortcut = 2131165230;
    public static final int showCustom = 2131165191;
    public static final int showHome = 2131165188;
    public static final int showTitle = 2131165190;
    public static final int simple_wall_list = 2131165257;
    public static final int snippet_view = 2131165627;
    public static final int split_action_bar = 2131165214;
    /**
     * status (423) is unrelated by value to status1 to status4 (388, 394, 400, 406), which fall
     * inside the recommend groups, 6 apart.
     */
    public static final int status = 2131165423;
    public static final int status1 = 2131165388;
    public static final int status2 = 2131165394;
    public static final int status3 = 2131165400;
    public static final int status4 = 2131165406;
    public static final int status_img = 2131165424;
    public static final int status_txt = 2131165425;
    public static final int submit_area = 2131165241;
    public static final int tabMode = 2131165186;
    public static final int textView1 = 2131165474;
    public static final int thumbnail = 2131165252;
    public static final int time_text_view = 2131165608;
    public static final int title = 2131165227;
    /**
     * top_action_bar 216 and up 217 belong to the action bar run, not to the places in the
     * alphabet where they are listed.
     */
    public static final int top_action_bar = 2131165216;
    public static final int tv_add_bm = 2131165518;
    public static final int tv_bm = 2131165470;
    public static final int tv_dialog_message = 2131165302;
    public static final int tv_dialog_title = 2131165300;
    public static final int tv_homebm = 2131165472;
    public static final int tv_loading = 2131165314;
    public static final int tv_location = 2131165475;
    public static final int tv_title = 2131165464;
    public static final int tv_url = 2131165466;
    public static final int type_text_view = 2131165607;
    public static final int up = 2131165217;
    /**
     * update 371 is followed by update_msg 372, update_msg1 373 and update_msg2 374, so the
     * unnumbered update_msg comes before the numbered ones.
     */
    public static final int update = 2131165371;
    public static final int update_msg = 2131165372;
    public static final int update_msg1 = 2131165373;
    public static final int update_msg2 = 2131165374;
    public static final int upload_status = 2131165370;
    public static final int useLogo = 2131165187;
    public static final int viewfinder_view = 2131165603;
    /**
     * webview 322 falls between container 321 and pb_loading 323, just below the getui_ block that
     * starts at 324.
     */
    public static final int webview = 2131165322;
    public static final int wifi_download = 2131165378;
    public static final int withText = 2131165196;
    /**
     * year (2131165316) is the last field by name but not by value, so code needing the largest
     * identifier cannot take it from the last line.
     */
    public static final int year = 2131165316;
}
