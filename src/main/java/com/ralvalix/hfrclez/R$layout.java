/*
 * Maps each layout resource name to its integer resource identifier through public static final
 * int constants, with no methods and no mutable state. Every value has the form 0x7F03EEEE. 0x7F
 * is the application package, 0x03 is the type slot these layouts occupy, and the low 16 bits are
 * the entry index. There are 222 constants, and they cover every value from 2130903040
 * (0x7F030000) to 2130903261 (0x7F0300DD). Java copies static final int constants into each class
 * that reads them, so a changed number reaches only callers that are recompiled. Each number must
 * also agree with the packaged resource table.
 */
package com.ralvalix.hfrclez;

/**
 * The class is final and holds only constants, so it is read through its static fields and never
 * needs an instance. Each field is a compile-time constant, so no initialization order matters.
 */
public final class R$layout {
	/**
	 * These three names are declared first but hold the three highest values. Numbering follows
	 * name order (abc_, then ls_, then onecalling_, support_ and urgentcall_), not declaration
	 * order. For example, onecalling_main is 2130903259, and subtracting the base 2130903040 gives
	 * entry index 219, or 0x7F0300DB.
	 */
	public final static int onecalling_main = 2130903259;
	public final static int support_simple_spinner_dropdown_item = 2130903260;
	/**
	 * urgentcall_main holds the largest layout value, 2130903261, at index 221 (0xDD). Counting
	 * from index 0, that accounts for all 222 layout constants.
	 */
	public final static int urgentcall_main = 2130903261;
	/**
	 * The 24 abc_ entries take indices 0 through 23, values 2130903040 to 2130903063, in the same
	 * alphabetical order as their names.
	 */
	public final static int abc_action_bar_decor = 2130903040;
	public final static int abc_action_bar_decor_include = 2130903041;
	public final static int abc_action_bar_decor_overlay = 2130903042;
	public final static int abc_action_bar_home = 2130903043;
	public final static int abc_action_bar_tab = 2130903044;
	public final static int abc_action_bar_tabbar = 2130903045;
	public final static int abc_action_bar_title_item = 2130903046;
	public final static int abc_action_bar_view_list_nav_layout = 2130903047;
	public final static int abc_action_menu_item_layout = 2130903048;
	public final static int abc_action_menu_layout = 2130903049;
	public final static int abc_action_mode_bar = 2130903050;
	public final static int abc_action_mode_close_item = 2130903051;
	public final static int abc_activity_chooser_view = 2130903052;
	public final static int abc_activity_chooser_view_include = 2130903053;
	public final static int abc_activity_chooser_view_list_item = 2130903054;
	public final static int abc_expanded_menu_layout = 2130903055;
	public final static int abc_list_menu_item_checkbox = 2130903056;
	public final static int abc_list_menu_item_icon = 2130903057;
	public final static int abc_list_menu_item_layout = 2130903058;
	public final static int abc_list_menu_item_radio = 2130903059;
	public final static int abc_popup_menu_item_layout = 2130903060;
	public final static int abc_search_dropdown_item_icons_2line = 2130903061;
	public final static int abc_search_view = 2130903062;
	public final static int abc_simple_decor = 2130903063;
	/**
	 * The 195 ls_ entries continue straight after the abc_ block. They start at index 24 here
	 * (2130903064 = 0x7F030018) and run to index 218, with each name one step above the one before
	 * it.
	 */
	public final static int ls_account_list_item = 2130903064;
	public final static int ls_account_login = 2130903065;
	/**
	 * A field name must match its layout resource name character for character. A spelling such as
	 * ls_accout_list therefore stays as it is unless the resource is renamed too, and renaming
	 * only the field breaks the link.
	 */
	public final static int ls_accout_list = 2130903066;
	public final static int ls_add_contact = 2130903067;
	public final static int ls_alarm_fragment_set_list_item = 2130903068;
	public final static int ls_alarm_set = 2130903069;
	public final static int ls_alarm_set_content = 2130903070;
	public final static int ls_alarm_set_list_item = 2130903071;
	public final static int ls_alarm_set_mode = 2130903072;
	public final static int ls_alarm_set_mode_ch = 2130903073;
	public final static int ls_alarm_set_state = 2130903074;
	public final static int ls_app_fragment = 2130903075;
	public final static int ls_app_top = 2130903076;
	public final static int ls_bottom = 2130903077;
	public final static int ls_bp_bottom = 2130903078;
	public final static int ls_bp_list = 2130903079;
	public final static int ls_bp_list_item = 2130903080;
	public final static int ls_bp_other_type = 2130903081;
	/**
	 * Layouts named _landscape are separate resources with their own names and IDs.
	 * Configuration-qualified variants would instead share one ID with the base layout. Using this
	 * layout rather than ls_bp_other_type means referencing this constant directly.
	 */
	public final static int ls_bp_other_type_landscape = 2130903082;
	public final static int ls_bp_tread_landscape = 2130903083;
	public final static int ls_bpwarnsetview = 2130903084;
	public final static int ls_bs_list = 2130903085;
	public final static int ls_bs_list_item = 2130903086;
	public final static int ls_bs_other_type = 2130903087;
	public final static int ls_bs_other_type_landscape = 2130903088;
	public final static int ls_bs_tread_landscape = 2130903089;
	public final static int ls_bswarnsetview = 2130903090;
	public final static int ls_changepwd = 2130903091;
	public final static int ls_check_new_version = 2130903092;
	public final static int ls_checkversion = 2130903093;
	public final static int ls_chol_list = 2130903094;
	public final static int ls_chol_tread_landscape = 2130903095;
	public final static int ls_cloud_phone = 2130903096;
	public final static int ls_cloud_phone_activity = 2130903097;
	public final static int ls_cloudhealth = 2130903098;
	public final static int ls_contact = 2130903099;
	public final static int ls_contact_info = 2130903100;
	public final static int ls_contact_info_list_item = 2130903101;
	public final static int ls_contact_list_item = 2130903102;
	public final static int ls_contact_save_mode = 2130903103;
	public final static int ls_date_layout = 2130903104;
	public final static int ls_del_contact = 2130903105;
	public final static int ls_del_contact_list_item = 2130903106;
	public final static int ls_dev_fragment = 2130903107;
	public final static int ls_dialog_bp = 2130903108;
	public final static int ls_dialog_bs = 2130903109;
	public final static int ls_dialog_cal_value = 2130903110;
	public final static int ls_dialog_date = 2130903111;
	public final static int ls_dialog_date_landscape = 2130903112;
	public final static int ls_dialog_distance_value = 2130903113;
	public final static int ls_dialog_human = 2130903114;
	public final static int ls_dialog_pm = 2130903115;
	public final static int ls_dialog_select_time = 2130903116;
	public final static int ls_dialog_spendtime_value = 2130903117;
	public final static int ls_dialog_step_value = 2130903118;
	public final static int ls_dialog_value = 2130903119;
	public final static int ls_dialog_warnset = 2130903120;
	public final static int ls_download = 2130903121;
	/**
	 * The name is spelled lanscape, not landscape. Any lookup by name, for example through
	 * Resources.getIdentifier, must use this exact spelling.
	 */
	public final static int ls_ecg_lanscape_main = 2130903122;
	public final static int ls_ecg_list = 2130903123;
	public final static int ls_ecg_list_item = 2130903124;
	public final static int ls_error_activity = 2130903125;
	public final static int ls_exit_app = 2130903126;
	public final static int ls_exit_list_item = 2130903127;
	public final static int ls_exit_login = 2130903128;
	public final static int ls_fat_bottom = 2130903129;
	public final static int ls_fat_list = 2130903130;
	public final static int ls_fat_list_item = 2130903131;
	public final static int ls_fat_other_type = 2130903132;
	public final static int ls_fat_other_type_list = 2130903133;
	public final static int ls_fat_other_type_list_item = 2130903134;
	public final static int ls_fat_tread_landscape = 2130903135;
	public final static int ls_fatwarnsetview = 2130903136;
	public final static int ls_feed_back = 2130903137;
	public final static int ls_forgetpwd = 2130903138;
	public final static int ls_frame_content = 2130903139;
	public final static int ls_frame_menu = 2130903140;
	public final static int ls_health_detail_info = 2130903141;
	public final static int ls_health_home = 2130903142;
	public final static int ls_health_info = 2130903143;
	public final static int ls_health_info_actitivty = 2130903144;
	/**
	 * The _sdk layout is a separate resource from ls_health_info_actitivty on the line above.
	 * Their values, 2130903144 and 2130903145, are adjacent only because the names sort next to
	 * each other.
	 */
	public final static int ls_health_info_actitivty_sdk = 2130903145;
	public final static int ls_health_info_list_item = 2130903146;
	public final static int ls_health_list_item = 2130903147;
	public final static int ls_health_main = 2130903148;
	public final static int ls_healthwarning_set = 2130903149;
	public final static int ls_heartrate_list = 2130903150;
	public final static int ls_heartrate_list_item = 2130903151;
	public final static int ls_heartrate_tread_landscape = 2130903152;
	public final static int ls_helath_info_bottom = 2130903153;
	public final static int ls_human_bottom = 2130903154;
	public final static int ls_human_list = 2130903155;
	public final static int ls_human_list_item = 2130903156;
	public final static int ls_human_tread_landscape = 2130903157;
	public final static int ls_item_wheel_value = 2130903158;
	public final static int ls_layout_bottom = 2130903159;
	public final static int ls_loc_fragment = 2130903160;
	public final static int ls_loc_item_onoff = 2130903161;
	public final static int ls_locationwarning_set = 2130903162;
	public final static int ls_login = 2130903163;
	public final static int ls_login_listview = 2130903164;
	/**
	 * ls_main (2130903165, index 125) sorts before ls_main_call and ls_main_watch because a name
	 * that is a prefix of another sorts first. Those two get 2130903166 and 2130903167.
	 */
	public final static int ls_main = 2130903165;
	public final static int ls_main_call = 2130903166;
	public final static int ls_main_watch = 2130903167;
	public final static int ls_mainmenu = 2130903168;
	public final static int ls_mainmenu_fragment = 2130903169;
	public final static int ls_mainmenu_health = 2130903170;
	public final static int ls_menu_list = 2130903171;
	public final static int ls_menu_list_item = 2130903172;
	public final static int ls_message_content = 2130903173;
	public final static int ls_message_list = 2130903174;
	public final static int ls_message_list_item = 2130903175;
	public final static int ls_message_set = 2130903176;
	public final static int ls_message_set_item = 2130903177;
	public final static int ls_notification_view = 2130903178;
	public final static int ls_one_syn = 2130903179;
	public final static int ls_onedail = 2130903180;
	public final static int ls_onedail_list_item = 2130903181;
	public final static int ls_onedatil_set_number = 2130903182;
	public final static int ls_popup = 2130903183;
	public final static int ls_popupbotton = 2130903184;
	public final static int ls_popupmap = 2130903185;
	public final static int ls_positionquery = 2130903186;
	public final static int ls_positionquery_activity = 2130903187;
	public final static int ls_posset = 2130903188;
	public final static int ls_possms = 2130903189;
	public final static int ls_prompt_box = 2130903190;
	/**
	 * The three pull_to_refresh values happen to be consecutive, 2130903191 to 2130903193. Even
	 * so, code must not derive one ID from another by arithmetic, since only the named constant is
	 * tied to its resource.
	 */
	public final static int ls_pull_to_refresh_header = 2130903191;
	public final static int ls_pull_to_refresh_tail = 2130903192;
	public final static int ls_pull_to_refresh_vertical = 2130903193;
	public final static int ls_register = 2130903194;
	public final static int ls_scrollview_item = 2130903195;
	public final static int ls_selected_item = 2130903196;
	public final static int ls_set_list_item = 2130903197;
	public final static int ls_setting = 2130903198;
	public final static int ls_sg_fragment = 2130903199;
	/**
	 * ls_sg_fragment_1 is a layout of its own at 2130903200, one above ls_sg_fragment. The suffix
	 * does not make it a variant of that layout.
	 */
	public final static int ls_sg_fragment_1 = 2130903200;
	public final static int ls_sg_item_number = 2130903201;
	public final static int ls_sg_item_onoff = 2130903202;
	public final static int ls_sg_number_fragment = 2130903203;
	public final static int ls_sg_number_fragment_list_item = 2130903204;
	public final static int ls_sg_set = 2130903205;
	public final static int ls_shop_webview = 2130903206;
	public final static int ls_sleep_list = 2130903207;
	public final static int ls_sleep_thread_landscape = 2130903208;
	public final static int ls_sleep_warnsetview = 2130903209;
	public final static int ls_slidingmenumain = 2130903210;
	public final static int ls_step_list = 2130903211;
	public final static int ls_step_list_item = 2130903212;
	public final static int ls_step_tread_landscape = 2130903213;
	public final static int ls_step_warnsetview = 2130903214;
	public final static int ls_tab_bottom = 2130903215;
	public final static int ls_tab_item_view = 2130903216;
	public final static int ls_tab_phone_item_view = 2130903217;
	public final static int ls_time_layout = 2130903218;
	public final static int ls_tpt_list = 2130903219;
	public final static int ls_tpt_tread_landscape = 2130903220;
	public final static int ls_tpt_warnsetview = 2130903221;
	public final static int ls_track_list = 2130903222;
	public final static int ls_track_list_item = 2130903223;
	public final static int ls_trackmain = 2130903224;
	public final static int ls_trackquery = 2130903225;
	public final static int ls_ua_list = 2130903226;
	public final static int ls_ua_tread_landscape = 2130903227;
	public final static int ls_urgent_app_top = 2130903228;
	public final static int ls_urgent_call_dialog = 2130903229;
	public final static int ls_user_birth = 2130903230;
	public final static int ls_user_blood = 2130903231;
	public final static int ls_user_brithaddr = 2130903232;
	public final static int ls_user_email = 2130903233;
	public final static int ls_user_head = 2130903234;
	public final static int ls_user_height = 2130903235;
	public final static int ls_user_name = 2130903236;
	public final static int ls_user_sex = 2130903237;
	public final static int ls_user_tel = 2130903238;
	public final static int ls_userinfo = 2130903239;
	public final static int ls_userinfo_list_item = 2130903240;
	public final static int ls_userinfo_list_item_head = 2130903241;
	public final static int ls_versioninfo = 2130903242;
	/**
	 * ls_view_empty, ls_view_error and ls_view_loading are three independent layouts at
	 * 2130903243, 2130903244 and 2130903245.
	 */
	public final static int ls_view_empty = 2130903243;
	public final static int ls_view_error = 2130903244;
	public final static int ls_view_loading = 2130903245;
	public final static int ls_viewpager = 2130903246;
	public final static int ls_warning = 2130903247;
	public final static int ls_warning_bottom = 2130903248;
	public final static int ls_warning_list_item = 2130903249;
	public final static int ls_warning_number = 2130903250;
	public final static int ls_warning_set = 2130903251;
	public final static int ls_warning_set_list_item = 2130903252;
	public final static int ls_warning_track = 2130903253;
	public final static int ls_warning_track_time_item = 2130903254;
	/**
	 * ls_warnsetview (2130903255) is distinct from ls_bpwarnsetview, ls_bswarnsetview and
	 * ls_fatwarnsetview above it. A shared suffix gives no link between resources.
	 */
	public final static int ls_warnsetview = 2130903255;
	public final static int ls_watch_top = 2130903256;
	/**
	 * ls_xlistview_footer and ls_xlistview_header close the ls_ block at indices 217 and 218. The
	 * next value, 2130903259, belongs to onecalling_main, which is declared at the top.
	 */
	public final static int ls_xlistview_footer = 2130903257;
	public final static int ls_xlistview_header = 2130903258;
}
