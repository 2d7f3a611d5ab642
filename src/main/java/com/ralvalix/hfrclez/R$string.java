/*
 * Maps each string resource name to its integer identifier through public static final int
 * constants, with no methods or state. Values have the form 0x7F0AEEEE, so subtracting the base
 * 2131361792 (0x7F0A0000) gives the entry index. The 230 constants match the indices 0 to 229,
 * from abc_action_mode_done at index 0 to ls_modifyheight (2131362021) at index 229. These are
 * IDs, not text: the text comes from a lookup such as Context.getString on one of these numbers
 * and may differ by locale. Like any static final int, each value is copied into the classes that
 * use it at compile time.
 */
package com.ralvalix.hfrclez;

/**
 * The class holds constants only, so nothing has to be constructed or called before a field is
 * read.
 */
public final class R$string {
	/* abc*/
	public final static int abc_action_bar_home_description = 2131361793;
	/**
	 * The abc_ group occupies indices 0 to 12 (2131361792 to 2131361804) but is not listed in
	 * value order. This entry is index 2, while abc_action_mode_done two lines below is index 0.
	 */
	public final static int abc_action_bar_up_description = 2131361794;
	public final static int abc_action_menu_overflow_description = 2131361795;
	public final static int abc_action_mode_done = 2131361792;
	/**
	 * abc_activity_chooser_view_see_all is 2131361802 (index 10), and
	 * abc_activitychooserview_choose_application on the next line is 2131361801. The two similar
	 * names are separate strings and must not be swapped.
	 */
	public final static int abc_activity_chooser_view_see_all = 2131361802;
	public final static int abc_activitychooserview_choose_application = 2131361801;
	public final static int abc_searchview_description_clear = 2131361798;
	public final static int abc_searchview_description_query = 2131361797;
	public final static int abc_searchview_description_search = 2131361796;
	public final static int abc_searchview_description_submit = 2131361799;
	public final static int abc_searchview_description_voice = 2131361800;
	public final static int abc_shareactionprovider_share_with = 2131361804;
	public final static int abc_shareactionprovider_share_with_application = 2131361803;
	/**
	 * The ls_ names are listed in ASCII order, with capitals first, so ls_A to ls_TraceText come
	 * before ls_about. Their values do not follow that order: ls_A is 2131361996, while
	 * ls_TraceText is 2131361849.
	 */
	public final static int ls_A = 2131361996;
	public final static int ls_AB = 2131361999;
	public final static int ls_B = 2131361997;
	public final static int ls_O = 2131361998;
	public final static int ls_TraceText = 2131361849;
	public final static int ls_about = 2131361944;
	public final static int ls_action_settings = 2131361906;
	public final static int ls_action_share = 2131361974;
	/**
	 * ls_add_account and ls_add_name come before ls_addcontact because '_' (95) sorts before 'c'
	 * (99) in ASCII. Their values, 2131361924, 2131361829 and 2131361834, follow no such order.
	 */
	public final static int ls_add_account = 2131361924;
	public final static int ls_add_name = 2131361829;
	public final static int ls_addcontact = 2131361834;
	public final static int ls_addressadd = 2131361825;
	public final static int ls_addresssearchhint = 2131361824;
	public final static int ls_addressselect = 2131361827;
	public final static int ls_addresssyn = 2131361826;
	public final static int ls_afternoon_time = 2131361896;
	public final static int ls_again_new_password = 2131361987;
	public final static int ls_alarmhitname = 2131361815;
	public final static int ls_alarmhittime = 2131361816;
	public final static int ls_alarmmode1 = 2131361821;
	public final static int ls_alarmmode2 = 2131361822;
	public final static int ls_alarmmode3 = 2131361823;
	public final static int ls_alarmset = 2131361807;
	public final static int ls_alertname = 2131361817;
	public final static int ls_alertstate = 2131361820;
	public final static int ls_alerttime = 2131361818;
	public final static int ls_allday = 2131361891;
	public final static int ls_allday_time = 2131361892;
	public final static int ls_ameal = 2131361899;
	public final static int ls_app_name = 2131361904;
	public final static int ls_area = 2131362015;
	public final static int ls_birthaddr = 2131362007;
	public final static int ls_birthday = 2131362005;
	public final static int ls_birthdayhint = 2131362006;
	public final static int ls_bmeal = 2131361898;
	public final static int ls_bmi = 2131361862;
	public final static int ls_bmp = 2131361874;
	public final static int ls_bmr = 2131361864;
	public final static int ls_bodyfat = 2131361859;
	public final static int ls_bodywater = 2131361858;
	public final static int ls_bp_warning = 2131361902;
	public final static int ls_bpcontent = 2131361876;
	public final static int ls_bpname = 2131361875;
	public final static int ls_bpsg = 2131361841;
	public final static int ls_bptrend = 2131361850;
	public final static int ls_bscontent = 2131361889;
	public final static int ls_bsleep = 2131361900;
	public final static int ls_bsname = 2131361888;
	public final static int ls_bssg = 2131361842;
	public final static int ls_bstrend = 2131361852;
	/**
	 * Neighbouring names need not have neighbouring values. ls_call_login, ls_call_refresh and
	 * ls_call_share are 2131361971, 2131361973 and 2131361972.
	 */
	public final static int ls_call_login = 2131361971;
	public final static int ls_call_refresh = 2131361973;
	public final static int ls_call_share = 2131361972;
	public final static int ls_cancel = 2131361935;
	public final static int ls_cancel_account = 2131361923;
	public final static int ls_changeheight = 2131362000;
	public final static int ls_changemo = 2131361984;
	public final static int ls_check_version = 2131361958;
	public final static int ls_city = 2131362014;
	public final static int ls_close = 2131361977;
	public final static int ls_cloudapp = 2131361910;
	/**
	 * ls_cloudbp holds 2131361805, index 13, which is the first value after the abc_ range, though
	 * it is declared partway through the list.
	 */
	public final static int ls_cloudbp = 2131361805;
	public final static int ls_cloudsg = 2131361908;
	public final static int ls_confirm_change = 2131361991;
	public final static int ls_contacthintname = 2131361830;
	public final static int ls_contacthintnumber = 2131361832;
	public final static int ls_contactinfo = 2131361835;
	public final static int ls_contactname = 2131361828;
	public final static int ls_contactnumber = 2131361831;
	public final static int ls_copyright_text = 2131361979;
	public final static int ls_dailing = 2131361806;
	public final static int ls_date = 2131361948;
	public final static int ls_delete = 2131361952;
	public final static int ls_delete_contact = 2131361954;
	public final static int ls_downloaded = 2131361959;
	public final static int ls_earlymor_time = 2131361893;
	public final static int ls_earlymorning = 2131361901;
	public final static int ls_email = 2131362009;
	public final static int ls_emailhint = 2131362010;
	/**
	 * String and layout constants are both plain int, so passing R$layout.ls_view_empty where a
	 * string ID such as ls_empty_message is wanted still compiles. Only the type byte, 0x03 versus
	 * 0x0A, tells them apart, and the mistake shows up at run time as a failed or wrong lookup.
	 */
	public final static int ls_empty_button = 2131361934;
	public final static int ls_empty_message = 2131361931;
	public final static int ls_error_button = 2131361936;
	public final static int ls_error_message = 2131361932;
	public final static int ls_exit_pro = 2131361978;
	public final static int ls_fat = 2131361856;
	public final static int ls_fatsg = 2131361844;
	public final static int ls_fattrend = 2131361854;
	public final static int ls_feed_hint = 2131361942;
	public final static int ls_feed_pro = 2131361941;
	public final static int ls_feedback = 2131361940;
	public final static int ls_finish = 2131361960;
	public final static int ls_forget_pwd = 2131361919;
	public final static int ls_found_newVersion = 2131361957;
	public final static int ls_friendhelp = 2131361869;
	public final static int ls_from_album_options = 2131361993;
	public final static int ls_getvercode = 2131361921;
	public final static int ls_guardiansettings = 2131361846;
	public final static int ls_health_care = 2131361965;
	public final static int ls_health_collect = 2131361968;
	public final static int ls_health_diet = 2131361966;
	public final static int ls_health_disease = 2131361967;
	public final static int ls_health_home = 2131361964;
	public final static int ls_health_info = 2131361963;
	public final static int ls_health_title = 2131361969;
	public final static int ls_healthalarm = 2131361911;
	public final static int ls_heartratetrend = 2131361851;
	public final static int ls_heightscope = 2131362003;
	public final static int ls_heightunit = 2131362002;
	public final static int ls_humansg = 2131361843;
	public final static int ls_humantrend = 2131361853;
	public final static int ls_identif = 2131361955;
	public final static int ls_inputtype = 2131361962;
	public final static int ls_liveaddr = 2131362008;
	/**
	 * ls_loading (2131361956) and ls_loading_message (2131361933) are different strings despite
	 * the shared prefix, so each must be picked by its full name.
	 */
	public final static int ls_loading = 2131361956;
	public final static int ls_loading_message = 2131361933;
	public final static int ls_locsearch = 2131361808;
	public final static int ls_locset = 2131361810;
	public final static int ls_loction = 2131361909;
	public final static int ls_login = 2131361913;
	public final static int ls_man = 2131361994;
	public final static int ls_menutitle = 2131361907;
	public final static int ls_messagecenter = 2131361939;
	public final static int ls_messageset = 2131361938;
	public final static int ls_modify = 2131361840;
	public final static int ls_modifybirth = 2131362020;
	public final static int ls_modifyemail = 2131362019;
	public final static int ls_modifyheight = 2131362021;
	/**
	 * The five ls_modify strings run from 2131362017 to 2131362021 in the order name, tel, email,
	 * birth, height, not in their declared alphabetical order.
	 */
	public final static int ls_modifyname = 2131362017;
	public final static int ls_modifytel = 2131362018;
	public final static int ls_morning_time = 2131361894;
	public final static int ls_muscle = 2131361865;
	public final static int ls_name = 2131361949;
	public final static int ls_namehint = 2131362004;
	public final static int ls_new_password = 2131361986;
	public final static int ls_newpwd = 2131361989;
	public final static int ls_night_time = 2131361897;
	public final static int ls_no = 2131361814;
	public final static int ls_noon_time = 2131361895;
	public final static int ls_number_title = 2131361872;
	public final static int ls_ok = 2131361975;
	public final static int ls_old_password = 2131361985;
	public final static int ls_oldpwd = 2131361988;
	public final static int ls_onesyn = 2131361982;
	public final static int ls_phone = 2131361837;
	public final static int ls_phonenv = 2131361836;
	public final static int ls_positionsg = 2131361870;
	public final static int ls_province = 2131362013;
	/**
	 * The pull-to-refresh labels are pull at 2131361945, release at 2131361946 and refreshing at
	 * 2131361947, so value order differs from declared order. Each label must be fetched by its
	 * own constant.
	 */
	public final static int ls_pull_to_refresh_pull_label = 2131361945;
	public final static int ls_pull_to_refresh_refreshing_label = 2131361947;
	public final static int ls_pull_to_refresh_release_label = 2131361946;
	public final static int ls_pwd = 2131361915;
	public final static int ls_pwdchange = 2131361983;
	public final static int ls_pwdhint = 2131361916;
	public final static int ls_register = 2131361918;
	public final static int ls_reminder = 2131362001;
	public final static int ls_ringmode = 2131361819;
	public final static int ls_save = 2131361961;
	public final static int ls_savepwd = 2131361917;
	public final static int ls_searchres = 2131361903;
	public final static int ls_selectall = 2131361953;
	public final static int ls_setting = 2131361937;
	public final static int ls_sg_set_title = 2131361873;
	public final static int ls_sgnum1 = 2131361866;
	public final static int ls_sgnum2 = 2131361867;
	public final static int ls_sgnum3 = 2131361868;
	public final static int ls_sgset = 2131361847;
	public final static int ls_share_call_sharesdk = 2131361976;
	public final static int ls_shoping = 2131361970;
	public final static int ls_show = 2131361905;
	public final static int ls_sim = 2131361839;
	public final static int ls_skeleton = 2131361860;
	public final static int ls_skeleton_blank = 2131361861;
	/**
	 * ls_sms_loc and ls_sms_loc_ are separate strings, 2131361884 and 2131361885, differing only
	 * by the trailing underscore. The same holds for ls_sos and ls_sos_ and for ls_trackupload and
	 * ls_trackupload_.
	 */
	public final static int ls_sms_loc = 2131361884;
	public final static int ls_sms_loc_ = 2131361885;
	public final static int ls_sms_pro = 2131361880;
	public final static int ls_sms_remind = 2131361881;
	public final static int ls_smscontent = 2131361812;
	public final static int ls_smsprompt = 2131361811;
	public final static int ls_sos = 2131361882;
	public final static int ls_sos_ = 2131361883;
	public final static int ls_stopos = 2131361833;
	public final static int ls_street = 2131362016;
	public final static int ls_submit = 2131361943;
	public final static int ls_sure = 2131361951;
	public final static int ls_surepwd = 2131361990;
	public final static int ls_switch_account = 2131361922;
	public final static int ls_syn = 2131361981;
	public final static int ls_syntime = 2131361838;
	public final static int ls_taking_pictures = 2131361992;
	public final static int ls_tel = 2131362011;
	public final static int ls_telephone = 2131361950;
	public final static int ls_telhint = 2131362012;
	public final static int ls_time = 2131361877;
	public final static int ls_tracesearch = 2131361809;
	public final static int ls_track_spc = 2131361887;
	public final static int ls_tracktitle = 2131361848;
	public final static int ls_trackupload = 2131361871;
	public final static int ls_trackupload_ = 2131361886;
	public final static int ls_tread = 2131361890;
	public final static int ls_upload = 2131361878;
	public final static int ls_upload_remind = 2131361879;
	public final static int ls_usercenter = 2131361912;
	public final static int ls_userinfo = 2131361980;
	public final static int ls_username = 2131361914;
	public final static int ls_vercode = 2131361920;
	public final static int ls_visfat = 2131361863;
	public final static int ls_warningset = 2131361845;
	public final static int ls_weight = 2131361855;
	public final static int ls_weight_blank = 2131361857;
	public final static int ls_woman = 2131361995;
	/**
	 * The six xlistview hint strings occupy 2131361925 to 2131361930. The header ones come first
	 * by value (normal 925, ready 926, loading 927, last_time 928), then the footer ones (normal
	 * 929, ready 930).
	 */
	public final static int ls_xlistview_footer_hint_normal = 2131361929;
	public final static int ls_xlistview_footer_hint_ready = 2131361930;
	public final static int ls_xlistview_header_hint_loading = 2131361927;
	public final static int ls_xlistview_header_hint_normal = 2131361925;
	public final static int ls_xlistview_header_hint_ready = 2131361926;
	public final static int ls_xlistview_header_last_time = 2131361928;
	/**
	 * ls_yes is 2131361813 and ls_no, declared above, is 2131361814. Because both are plain ints,
	 * swapping them where a dialog's buttons are labelled would compile cleanly and only swap the
	 * labels.
	 */
	public final static int ls_yes = 2131361813;
}
