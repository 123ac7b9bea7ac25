/*
 * Holds named integer constants, grouped by resource kind into nested classes for styles, strings,
 * layouts, view ids, drawables, colors, dimensions and animations, so that other code can refer to
 * a value by a qualified name such as ResourceIds.Strings.UMUpdateTitle instead of a bare literal.
 * Neither the outer class nor any nested class declares a method or any mutable state, so nothing
 * here must be called in a set order. Every field is static final with a literal initializer,
 * which makes each one a compile-time constant. Java copies such a constant into every class that
 * reads it, so a changed value reaches a caller only when that caller is recompiled.
 */
package com.quabetra;

/**
 * Acts only as a namespace. All values live in the nested classes, and the nested class in a
 * reference is what tells two equal field names apart.
 */
public final class ResourceIds {
	/**
	 * Within this class every value is distinct, so these constants can serve together as case
	 * labels in one switch statement without a duplicate-label compile error.
	 */
	public static final class Styles {

		/**
		 * The two theme constants are adjacent numbers (2131296569 and 2131296570). The remaining
		 * styles start at 2131296659, so the values in this class do not form one unbroken run.
		 */
		public static final int Theme_UMDefault = 2131296569;

		public static final int Theme_UMDialog = 2131296570;
		public static final int umeng_socialize_action_bar_item_im = 2131296659;
		public static final int umeng_socialize_action_bar_item_tv = 2131296660;
		public static final int umeng_socialize_action_bar_itemlayout = 2131296661;
		/**
		 * This style constant and the two animation-style constants below share name stems with
		 * members of Anims, for example umeng_socialize_shareboard_animation_in. Their values
		 * differ (2131296669 here against 2131968609 there), so a reference must use the nested
		 * class that matches the kind of lookup.
		 */
		public static final int umeng_socialize_dialog_anim_fade = 2131296662;
		public static final int umeng_socialize_dialog_animations = 2131296663;
		/**
		 * The same field name is declared in Colors with a different value (2131427500 against
		 * 2131296664 here). A static import of both classes' members makes the bare name ambiguous
		 * and the compiler rejects its use, so keep the class prefix.
		 */
		public static final int umeng_socialize_divider = 2131296664;
		public static final int umeng_socialize_edit_padding = 2131296665;
		public static final int umeng_socialize_list_item = 2131296666;
		public static final int umeng_socialize_popup_dialog = 2131296667;
		public static final int umeng_socialize_popup_dialog_anim = 2131296668;
		public static final int umeng_socialize_shareboard_animation = 2131296669;
	}
	
	
	/**
	 * Declaration order here does not follow numeric order. For example, pull_to_refresh_tap_label
	 * (2131099690) is declared well after umeng_socialize_ucenter_login_title_platform
	 * (2131099760), so code must look each value up by name and must not rely on field position.
	 */
	public static final class Strings {

		/**
		 * The run from UMAppUpdate to UMUpdateTitle holds consecutive values from 2131099669 to
		 * 2131099681 in declaration order. UMUpdateCheck is declared at the end of the class with
		 * 2131099762, so it is not part of that run.
		 */
		public static final int UMAppUpdate = 2131099669;

		public static final int UMBreak_Network = 2131099670;

		public static final int UMDialog_InstallAPK = 2131099671;

		public static final int UMGprsCondition = 2131099672;

		public static final int UMIgnore = 2131099673;

		public static final int UMNewVersion = 2131099674;

		public static final int UMNotNow = 2131099675;

		public static final int UMTargetSize = 2131099676;

		public static final int UMToast_IsUpdating = 2131099677;

		public static final int UMUpdateContent = 2131099678;

		public static final int UMUpdateNow = 2131099679;

		public static final int UMUpdateSize = 2131099680;

		public static final int UMUpdateTitle = 2131099681;

		/**
		 * The three pull-to-refresh labels take 2131099687 to 2131099689. The tap label completes
		 * the sequence with 2131099690, but it is declared much further down.
		 */
		public static final int pull_to_refresh_pull_label = 2131099687;

		public static final int pull_to_refresh_refreshing_label = 2131099688;

		public static final int pull_to_refresh_release_label = 2131099689;

		/**
		 * The common action and info strings skip numbers. 2131099692 and 2131099693 are declared
		 * here, while 2131099694 to 2131099698 appear later in the class, so an id cannot be
		 * derived from a neighbour by adding an offset.
		 */
		public static final int umeng_common_action_cancel = 2131099692;

		public static final int umeng_common_action_continue = 2131099693;

		public static final int umeng_common_info_interrupt = 2131099699;

		public static final int umeng_common_network_break_alert = 2131099700;

		public static final int umeng_common_pause_notification_prefix = 2131099702;

		public static final int umeng_common_start_download_notification = 2131099704;

		public static final int umeng_example_home_btn_plus = 2131099706;

		public static final int umeng_socialize_back = 2131099707;

		public static final int umeng_socialize_cancel_btn_str = 2131099708;

		public static final int umeng_socialize_comment = 2131099709;

		public static final int umeng_socialize_comment_detail = 2131099710;

		public static final int umeng_socialize_content_hint = 2131099711;

		public static final int umeng_socialize_friends = 2131099712;

		public static final int umeng_socialize_img_des = 2131099713;

		/**
		 * umeng_socialize_login (2131099714) sits numerically between this value (2131099715) and
		 * the image description (2131099713), but it is declared near the end of the class.
		 */
		public static final int umeng_socialize_login_qq = 2131099715;

		public static final int umeng_socialize_msg_hor = 2131099716;

		public static final int umeng_socialize_msg_min = 2131099717;

		public static final int umeng_socialize_msg_sec = 2131099718;

		public static final int umeng_socialize_near_At = 2131099719;

		public static final int umeng_socialize_network_break_alert = 2131099720;

		public static final int umeng_socialize_send = 2131099721;

		public static final int umeng_socialize_share = 2131099723;

		public static final int umeng_socialize_share_content = 2131099724;

		public static final int umeng_socialize_text_add_custom_platform = 2131099725;

		public static final int umeng_socialize_text_authorize = 2131099726;

		public static final int umeng_socialize_text_choose_account = 2131099727;

		public static final int umeng_socialize_text_comment_hint = 2131099728;

		public static final int umeng_socialize_text_douban_key = 2131099729;

		public static final int umeng_socialize_text_friend_list = 2131099730;

		public static final int umeng_socialize_text_loading_message = 2131099731;

		public static final int umeng_socialize_text_login_fail = 2131099732;

		public static final int umeng_socialize_text_qq_key = 2131099733;

		public static final int umeng_socialize_text_qq_zone_key = 2131099734;

		public static final int umeng_socialize_text_renren_key = 2131099735;

		public static final int umeng_socialize_text_sina_key = 2131099736;

		/**
		 * The Tencent strings use 2131099738 and 2131099739. The related key, OAuth-failure and
		 * version-mismatch strings (2131099737, 2131099740 and 2131099741) are declared lower
		 * down, so adding a sibling string means checking the whole class for a clash, not only
		 * this neighbourhood.
		 */
		public static final int umeng_socialize_text_tencent_no_connection = 2131099738;

		public static final int umeng_socialize_text_tencent_no_install = 2131099739;

		public static final int umeng_socialize_text_visitor = 2131099744;

		public static final int umeng_socialize_text_waitting = 2131099745;

		public static final int umeng_socialize_text_waitting_message = 2131099746;

		public static final int umeng_socialize_text_waitting_qq = 2131099747;

		public static final int umeng_socialize_text_waitting_qzone = 2131099748;

		public static final int umeng_socialize_text_waitting_redirect = 2131099749;

		public static final int umeng_socialize_text_waitting_share = 2131099750;

		public static final int umeng_socialize_text_waitting_weixin = 2131099751;

		public static final int umeng_socialize_text_waitting_weixin_circle = 2131099752;

		public static final int umeng_socialize_text_waitting_yixin = 2131099753;

		public static final int umeng_socialize_text_waitting_yixin_circle = 2131099754;

		public static final int umeng_socialize_text_weixin_circle_key = 2131099755;

		public static final int umeng_socialize_text_weixin_key = 2131099756;

		public static final int umeng_socialize_tip_blacklist = 2131099757;

		public static final int umeng_socialize_tip_loginfailed = 2131099758;

		public static final int umeng_socialize_ucenter_login_title_guide = 2131099759;

		public static final int umeng_socialize_ucenter_login_title_platform = 2131099760;

		public static final int pull_to_refresh_tap_label = 2131099690;

		public static final int umeng_common_download_failed = 2131099696;

		public static final int umeng_common_download_finish = 2131099697;

		public static final int umeng_socialize_login = 2131099714;

		public static final int umeng_socialize_send_btn_str = 2131099722;

		public static final int umeng_socialize_text_tencent_key = 2131099737;

		public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131099740;

		public static final int umeng_socialize_text_tencent_version_no_match = 2131099741;

		public static final int umeng_socialize_text_ucenter = 2131099742;

		public static final int umeng_socialize_text_unauthorize = 2131099743;

		public static final int umeng_common_action_info_exist = 2131099694;

		public static final int umeng_common_action_pause = 2131099695;

		public static final int umeng_common_download_notification_prefix = 2131099698;

		public static final int umeng_common_silent_download_finish = 2131099703;

		/**
		 * This value, 2131099972, lies far above its neighbours, which end near 2131099760. The
		 * constants in this class therefore do not fill a contiguous range.
		 */
		public static final int tb_munion_tip_download_prefix = 2131099972;

		/**
		 * These two values are declared in reverse numeric order (2131099705, then 2131099701).
		 * Nothing in this class depends on ascending order.
		 */
		public static final int umeng_common_start_patch_notification = 2131099705;
		public static final int umeng_common_patch_finish = 2131099701;
		
		/**
		 * At 2131100008 this is the largest value in the class, even though it is declared among
		 * values about 2131099700.
		 */
		public static final int umeng_common_icon = 2131100008;
		
		public static final int UMUpdateCheck = 2131099762;
	}
	
	/**
	 * Every value in this class is distinct. umeng_socialize_full_alert_dialog (2130903271) and
	 * its item layout (2130903272) are numerically adjacent but are declared far apart.
	 */
	public static final class Layouts {
		/**
		 * This is the lowest layout value, 2130903245. tb_munion_adview follows it with
		 * 2130903246, and the umeng layouts begin at 2130903258.
		 */
		public static final int tb_munion_aditem = 2130903245;
		public static final int umeng_socialize_simple_spinner_item = 2130903277;		
		public static final int umeng_socialize_full_alert_dialog_item = 2130903272;
		public static final int umeng_socialize_shareboard_item = 2130903276;

		public static final int tb_munion_adview = 2130903246;

		public static final int umeng_bak_at_list = 2130903258;

		public static final int umeng_bak_at_list_item = 2130903259;

		public static final int umeng_bak_platform_item_simple = 2130903260;

		public static final int umeng_bak_platform_selector_dialog = 2130903261;

		public static final int umeng_common_download_notification = 2130903262;

		public static final int umeng_socialize_at_item = 2130903263;

		public static final int umeng_socialize_at_overlay = 2130903264;

		public static final int umeng_socialize_at_view = 2130903265;

		public static final int umeng_socialize_base_alert_dialog = 2130903266;

		public static final int umeng_socialize_base_alert_dialog_button = 2130903267;

		public static final int umeng_socialize_bind_select_dialog = 2130903268;

		public static final int umeng_socialize_composer_header = 2130903269;

		public static final int umeng_socialize_failed_load_page = 2130903270;

		public static final int umeng_socialize_full_alert_dialog = 2130903271;

		public static final int umeng_socialize_full_curtain = 2130903273;

		public static final int umeng_socialize_oauth_dialog = 2130903274;

		public static final int umeng_socialize_post_share = 2130903275;

		/**
		 * Declared before the title bar, but it holds the higher value (2130903279 against
		 * 2130903278).
		 */
		public static final int umeng_update_dialog = 2130903279;

		public static final int umeng_socialize_titile_bar = 2130903278;

	}
	
	/**
	 * View id constants. Every value here is distinct, so they can share a switch statement.
	 * Several names reappear in other nested classes with different values, so the class prefix
	 * decides which value a reference gets.
	 */
	public static final class Ids {
		/**
		 * Declared first but numerically near the end of the class (2131493444). The three item
		 * ids below are consecutive, 2131493407 to 2131493409.
		 */
		public static final int umeng_socialize_full_alert_dialog_divider = 2131493444;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 2131493407;
		public static final int umeng_socialize_full_alert_dialog_item_text = 2131493408;
		public static final int umeng_socialize_full_alert_dialog_item_status = 2131493409;
		
		
		/**
		 * Together with progress_frame, promoter_frame, status_msg and loading, this id carries no
		 * umeng_ or tb_munion_ prefix. A search for names by prefix misses these five, and the
		 * same is true of the unprefixed ids near the end of the class.
		 */
		public static final int ad_image = 2131493382;
		
		public static final int progress_frame = 2131493384;

		public static final int promoter_frame = 2131493383;

		public static final int progress_bar_parent = 2131493449;

		public static final int status_msg = 2131493385;

		public static final int umeng_common_icon_view = 2131493414;

		public static final int umeng_common_notification = 2131493418;

		public static final int umeng_common_notification_controller = 2131493415;

		public static final int umeng_common_progress_bar = 2131493421;

		public static final int umeng_common_progress_text = 2131493420;

		public static final int umeng_common_rich_notification_cancel = 2131493417;

		public static final int umeng_common_rich_notification_continue = 2131493416;

		public static final int umeng_common_title = 2131493419;

		/**
		 * The alert body, footer and button ids are 2131493429, 2131493430 and 2131493431. The
		 * declaration order here lists the button before the footer, so the order of declaration
		 * is not the order of value.
		 */
		public static final int umeng_socialize_alert_body = 2131493429;

		public static final int umeng_socialize_alert_button = 2131493431;

		public static final int umeng_socialize_alert_footer = 2131493430;

		public static final int umeng_socialize_avatar_imv = 2131493405;

		/**
		 * The bind ids run from 2131493432 (qzone) to 2131493438 (cancel) in an order unrelated to
		 * their declaration order.
		 */
		public static final int umeng_socialize_bind_cancel = 2131493438;

		public static final int umeng_socialize_bind_douban = 2131493436;

		public static final int umeng_socialize_bind_no_tip = 2131493437;

		public static final int umeng_socialize_bind_qzone = 2131493432;

		public static final int umeng_socialize_bind_renren = 2131493435;

		public static final int umeng_socialize_bind_sina = 2131493434;

		public static final int umeng_socialize_bind_tel = 2131493433;

		public static final int umeng_socialize_first_area = 2131493441;

		public static final int umeng_socialize_first_area_title = 2131493440;

		public static final int umeng_socialize_follow = 2131493446;

		/**
		 * A drawable with the same name exists in Drawables with the value 2130837927. Passing
		 * this view id where a drawable id is expected compiles without error, because both are
		 * plain int.
		 */
		public static final int umeng_socialize_follow_check = 2131493447;

		public static final int umeng_socialize_follow_layout = 2131493453;

		public static final int umeng_socialize_line_serach = 2131493423;

		public static final int umeng_socialize_list_fds = 2131493402;

		public static final int umeng_socialize_list_fds_root = 2131493404;

		public static final int umeng_socialize_list_progress = 2131493403;

		public static final int umeng_socialize_list_recently_fds_root = 2131493401;

		/**
		 * Drawables also declares umeng_socialize_location_ic, with the value 2130837933. Both are
		 * int, so the compiler cannot catch a mix-up between the view id and the drawable id.
		 */
		public static final int umeng_socialize_location_ic = 2131493455;

		public static final int umeng_socialize_location_progressbar = 2131493456;

		public static final int umeng_socialize_platforms_lv = 2131493412;

		public static final int umeng_socialize_platforms_lv_second = 2131493413;

		public static final int umeng_socialize_post_fetch_image = 2131493463;

		public static final int umeng_socialize_progress = 2131493427;

		public static final int umeng_socialize_second_area = 2131493443;

		public static final int umeng_socialize_second_area_title = 2131493442;

		public static final int umeng_socialize_share_at = 2131493457;

		public static final int umeng_socialize_share_bottom_area = 2131493452;

		public static final int umeng_socialize_share_edittext = 2131493461;

		public static final int umeng_socialize_share_info = 2131493411;

		public static final int umeng_socialize_share_location = 2131493454;

		public static final int umeng_socialize_share_previewImg = 2131493458;

		public static final int umeng_socialize_share_previewImg_progressbar = 2131493460;

		public static final int umeng_socialize_share_previewImg_remove = 2131493459;

		public static final int umeng_socialize_share_root = 2131493450;

		public static final int umeng_socialize_share_titlebar = 2131493451;

		public static final int umeng_socialize_share_word_num = 2131493462;

		public static final int umeng_socialize_shareboard_image = 2131493464;

		public static final int umeng_socialize_shareboard_pltform_name = 2131493465;

		public static final int umeng_socialize_spinner_img = 2131493466;

		public static final int umeng_socialize_spinner_txt = 2131493467;

		public static final int umeng_socialize_switcher = 2131493400;

		public static final int umeng_socialize_text_view = 2131493406;

		public static final int umeng_socialize_tipinfo = 2131493428;

		public static final int umeng_socialize_title = 2131493410;

		/**
		 * The title bar ids take 2131493468 to 2131493474. The two middle-left and middle-right
		 * ids (2131493471 and 2131493472) are declared after the right-button ids (2131493473 and
		 * 2131493474).
		 */
		public static final int umeng_socialize_title_bar_leftBt = 2131493468;

		public static final int umeng_socialize_title_bar_middleTv = 2131493469;

		public static final int umeng_socialize_title_bar_middle_tab = 2131493470;

		public static final int umeng_socialize_title_bar_rightBt = 2131493473;

		public static final int umeng_socialize_title_bar_rightBt_progress = 2131493474;

		public static final int umeng_socialize_title_middle_left = 2131493471;

		public static final int umeng_socialize_title_middle_right = 2131493472;

		public static final int umeng_socialize_titlebar = 2131493445;

		/**
		 * The update dialog ids cover 2131493475 to 2131493482 with no gaps, but their declaration
		 * order is alphabetical, not numeric.
		 */
		public static final int umeng_update_content = 2131493478;

		public static final int umeng_update_frame = 2131493475;

		public static final int umeng_update_id_cancel = 2131493481;

		public static final int umeng_update_id_check = 2131493479;

		public static final int umeng_update_id_close = 2131493477;

		public static final int umeng_update_id_ignore = 2131493482;

		public static final int umeng_update_id_ok = 2131493480;

		public static final int umeng_update_wifi_indicator = 2131493476;

		public static final int umeng_xp_ScrollView = 2131493439;

		/**
		 * Like loading, search_text, section, listView and slideBar below, this id has a generic,
		 * unprefixed name. A new constant with the same name in this class would fail to compile,
		 * so choose new names with care.
		 */
		public static final int webView = 2131493448;

		public static final int loading = 2131493386;

		public static final int search_text = 2131493424;

		/**
		 * header (2131492988) and title (2131492941) are the two values far below the rest of this
		 * class, which starts at 2131493382.
		 */
		public static final int header = 2131492988;

		public static final int title = 2131492941;

		public static final int section = 2131493422;

		public static final int listView = 2131493425;

		public static final int slideBar = 2131493426;

	}
	
	
	/**
	 * Drawable constants. Values are distinct and mostly rise in declaration order from 2130837897
	 * to 2130838003. The exception is tb_munion_icon, which is declared last with the lowest
	 * value, 2130837896.
	 */
	public static final class Drawables {

		public static final int tb_munion_item_selector = 2130837897;

		/**
		 * The three gradient drawables are consecutive, from 2130837902 to 2130837904. The
		 * 2130837898 to 2130837901 gap between them and the item selector at 2130837897 is not
		 * filled by any constant in this class.
		 */
		public static final int umeng_common_gradient_green = 2130837902;

		public static final int umeng_common_gradient_orange = 2130837903;

		public static final int umeng_common_gradient_red = 2130837904;

		public static final int umeng_socialize_action_back = 2130837905;

		public static final int umeng_socialize_action_back_normal = 2130837906;

		public static final int umeng_socialize_action_back_selected = 2130837907;

		public static final int umeng_socialize_at_button = 2130837908;

		public static final int umeng_socialize_at_normal = 2130837909;

		public static final int umeng_socialize_at_selected = 2130837910;

		public static final int umeng_socialize_bind_bg = 2130837911;

		public static final int umeng_socialize_button_blue = 2130837912;

		public static final int umeng_socialize_button_grey = 2130837913;

		public static final int umeng_socialize_button_grey_blue = 2130837914;

		public static final int umeng_socialize_button_login = 2130837915;

		public static final int umeng_socialize_button_login_normal = 2130837916;

		public static final int umeng_socialize_button_login_pressed = 2130837917;

		public static final int umeng_socialize_button_red = 2130837918;

		public static final int umeng_socialize_button_red_blue = 2130837919;

		public static final int umeng_socialize_button_white = 2130837920;

		public static final int umeng_socialize_button_white_blue = 2130837921;

		public static final int umeng_socialize_default_avatar = 2130837922;

		public static final int umeng_socialize_douban_off = 2130837923;

		public static final int umeng_socialize_douban_on = 2130837924;

		public static final int umeng_socialize_facebook = 2130837925;

		public static final int umeng_socialize_fetch_image = 2130837926;

		/**
		 * View ids in Ids use the same name with another value, so keep the Drawables prefix
		 * wherever a drawable is meant.
		 */
		public static final int umeng_socialize_follow_check = 2130837927;

		public static final int umeng_socialize_follow_off = 2130837928;

		public static final int umeng_socialize_follow_on = 2130837929;

		public static final int umeng_socialize_google = 2130837930;

		public static final int umeng_socialize_light_bar_bg = 2130837931;

		public static final int umeng_socialize_light_bar_bg_pad = 2130837932;

		/**
		 * Ids declares a view id with this name as well (2131493455 there, 2130837933 here).
		 */
		public static final int umeng_socialize_location_ic = 2130837933;

		public static final int umeng_socialize_location_off = 2130837934;

		public static final int umeng_socialize_location_on = 2130837935;

		public static final int umeng_socialize_nav_bar_bg = 2130837936;

		public static final int umeng_socialize_nav_bar_bg_pad = 2130837937;

		public static final int umeng_socialize_oauth_check = 2130837938;

		public static final int umeng_socialize_oauth_check_off = 2130837939;

		public static final int umeng_socialize_oauth_check_on = 2130837940;

		public static final int umeng_socialize_qq_off = 2130837941;

		public static final int umeng_socialize_qq_on = 2130837942;

		public static final int umeng_socialize_qzone_off = 2130837943;

		public static final int umeng_socialize_qzone_on = 2130837944;

		public static final int umeng_socialize_refersh = 2130837945;

		public static final int umeng_socialize_renren_off = 2130837946;

		public static final int umeng_socialize_renren_on = 2130837947;

		public static final int umeng_socialize_search_icon = 2130837948;

		public static final int umeng_socialize_shape_solid_black = 2130837949;

		public static final int umeng_socialize_shape_solid_grey = 2130837950;

		public static final int umeng_socialize_share_music = 2130837951;

		public static final int umeng_socialize_share_pic = 2130837952;

		public static final int umeng_socialize_share_to_button = 2130837953;

		public static final int umeng_socialize_share_transparent_corner = 2130837954;

		public static final int umeng_socialize_share_video = 2130837955;

		public static final int umeng_socialize_shareboard_item_background = 2130837956;

		public static final int umeng_socialize_sidebar_normal = 2130837957;

		public static final int umeng_socialize_sidebar_selected = 2130837958;

		public static final int umeng_socialize_sidebar_selector = 2130837959;

		public static final int umeng_socialize_sina_off = 2130837960;

		public static final int umeng_socialize_sina_on = 2130837961;

		public static final int umeng_socialize_title_back_bt = 2130837962;

		public static final int umeng_socialize_title_back_bt_normal = 2130837963;

		public static final int umeng_socialize_title_back_bt_selected = 2130837964;

		public static final int umeng_socialize_title_right_bt = 2130837965;

		public static final int umeng_socialize_title_right_bt_normal = 2130837966;

		public static final int umeng_socialize_title_right_bt_selected = 2130837967;

		public static final int umeng_socialize_title_tab_button_left = 2130837968;

		public static final int umeng_socialize_title_tab_button_right = 2130837969;

		public static final int umeng_socialize_title_tab_left_normal = 2130837970;

		public static final int umeng_socialize_title_tab_left_pressed = 2130837971;

		public static final int umeng_socialize_title_tab_right_normal = 2130837972;

		public static final int umeng_socialize_title_tab_right_pressed = 2130837973;

		public static final int umeng_socialize_twitter = 2130837974;

		public static final int umeng_socialize_tx_off = 2130837975;

		public static final int umeng_socialize_tx_on = 2130837976;

		public static final int umeng_socialize_wechat = 2130837977;

		public static final int umeng_socialize_wechat_gray = 2130837978;

		public static final int umeng_socialize_window_shadow_pad = 2130837979;

		public static final int umeng_socialize_wxcircle = 2130837980;

		public static final int umeng_socialize_wxcircle_gray = 2130837981;

		public static final int umeng_socialize_x_button = 2130837982;

		/**
		 * The update drawables, from here to umeng_update_wifi_disable, occupy 2130837983 to
		 * 2130838003 without a gap.
		 */
		public static final int umeng_update_btn_check_off_focused_holo_light = 2130837983;

		public static final int umeng_update_btn_check_off_holo_light = 2130837984;

		public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837985;

		public static final int umeng_update_btn_check_on_focused_holo_light = 2130837986;

		public static final int umeng_update_btn_check_on_holo_light = 2130837987;

		public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837988;

		public static final int umeng_update_button_cancel_bg_focused = 2130837989;

		public static final int umeng_update_button_cancel_bg_normal = 2130837990;

		public static final int umeng_update_button_cancel_bg_selector = 2130837991;

		public static final int umeng_update_button_cancel_bg_tap = 2130837992;

		public static final int umeng_update_button_check_selector = 2130837993;

		public static final int umeng_update_button_close_bg_selector = 2130837994;

		public static final int umeng_update_button_ok_bg_focused = 2130837995;

		public static final int umeng_update_button_ok_bg_normal = 2130837996;

		public static final int umeng_update_button_ok_bg_selector = 2130837997;

		public static final int umeng_update_button_ok_bg_tap = 2130837998;

		public static final int umeng_update_close_bg_normal = 2130837999;

		public static final int umeng_update_close_bg_tap = 2130838000;

		public static final int umeng_update_dialog_bg = 2130838001;

		public static final int umeng_update_title_bg = 2130838002;

		public static final int umeng_update_wifi_disable = 2130838003;

		public static final int tb_munion_icon = 2130837896;
	}
	
	
	/**
	 * Color constants, all distinct. umeng_socialize_divider also appears in Styles with a
	 * different value, so an unqualified static import of both classes cannot resolve that name.
	 */
	public static final class Colors {
		/**
		 * Declared first with 2131427495. The umeng colors then begin at 2131427498, leaving
		 * 2131427496 and 2131427497 unused by any constant in this class.
		 */
		public static final int tb_munion_item_force = 2131427495;

		public static final int umeng_socialize_color_group = 2131427498;

		public static final int umeng_socialize_comments_bg = 2131427499;

		public static final int umeng_socialize_divider = 2131427500;

		public static final int umeng_socialize_edit_bg = 2131427501;

		public static final int umeng_socialize_grid_divider_line = 2131427502;

		public static final int umeng_socialize_list_item_bgcolor = 2131427503;

		public static final int umeng_socialize_list_item_textcolor = 2131427504;

		public static final int umeng_socialize_text_friends_list = 2131427505;

		public static final int umeng_socialize_text_share_content = 2131427506;

		public static final int umeng_socialize_text_time = 2131427507;

		public static final int umeng_socialize_text_title = 2131427508;

		public static final int umeng_socialize_text_ucenter = 2131427509;

		public static final int umeng_socialize_ucenter_bg = 2131427510;
	}
	
	/**
	 * Only three dimension constants exist. alphabet_size (2131230750) and the two pad-window
	 * sizes (2131230751 and 2131230752) are consecutive.
	 */
	public static final class Dimens{

		public static final int alphabet_size = 2131230750;

		public static final int umeng_socialize_pad_window_height = 2131230751;

		public static final int umeng_socialize_pad_window_width = 2131230752;
	}
	
	/**
	 * Animation constants that run from 2131968607 to 2131968612 in declaration order, the one
	 * group whose order matches its values. Even so, callers should name each constant instead of
	 * adding an offset to the first.
	 */
	public static final class Anims{

		/**
		 * The fade-in and fade-out pair differs by one (2131968607 and 2131968608). This is
		 * separate from the Styles fade constant, which has its own value.
		 */
		public static final int umeng_socialize_fade_in = 2130968607;

		public static final int umeng_socialize_fade_out = 2130968608;
		
		public static final int umeng_socialize_shareboard_animation_in = 2130968609;

		public static final int umeng_socialize_shareboard_animation_out = 2130968610;

		/**
		 * The slide-from-bottom pair ends the class at 2131968611 and 2131968612. A new animation
		 * constant added here must take a value that no other field in this class already uses, so
		 * that switch-based callers stay valid.
		 */
		public static final int umeng_socialize_slide_in_from_bottom = 2130968611;

		public static final int umeng_socialize_slide_out_from_bottom = 2130968612;
	}
}
