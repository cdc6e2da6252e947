package com.elvatix.eggluckybag;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int fullscreenBackgroundColor = 2130903556;

    public static int fullscreenTextColor = 2130903557;

    public static int gradientPositionEnd = 2130903561;

    public static int gradientPositionMiddle = 2130903562;

    public static int gradientPositionMiddle2 = 2130903563;

    public static int gradientPositionStart = 2130903564;
  }

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int black_overlay = 2131034146;

    public static int btn_small_click = 2131034153;

    public static int cancle = 2131034158;

    public static int color_02B6FF = 2131034163;

    public static int color_33000000 = 2131034164;

    public static int color_999999 = 2131034165;

    public static int dialog_exchange_title = 2131034204;

    public static int egg_refresh_tip = 2131034210;

    public static int light_blue_600 = 2131034251;

    public static int light_blue_900 = 2131034252;

    public static int light_blue_A200 = 2131034253;

    public static int light_blue_A400 = 2131034254;

    public static int line = 2131034255;

    public static int protocol = 2131034889;

    public static int shadow_color = 2131034896;

    public static int task_tip = 2131034903;

    public static int title = 2131034904;

    public static int title_unselect = 2131034905;

    public static int transparent = 2131034908;

    public static int tx_bg = 2131034917;

    public static int unselect = 2131034918;

    public static int white = 2131034919;

    public static int white_60 = 2131034920;
  }

  public static final class dimen {
    private dimen() {}

    public static int dp_0_5 = 2131099792;

    public static int dp_1 = 2131099793;

    public static int dp_10 = 2131099794;

    public static int dp_100 = 2131099795;

    public static int dp_103 = 2131099796;

    public static int dp_105 = 2131099797;

    public static int dp_106 = 2131099798;

    public static int dp_10_5 = 2131099799;

    public static int dp_11 = 2131099800;

    public static int dp_110_5 = 2131099801;

    public static int dp_11_5 = 2131099802;

    public static int dp_12 = 2131099803;

    public static int dp_12_5 = 2131099804;

    public static int dp_13 = 2131099805;

    public static int dp_130 = 2131099806;

    public static int dp_138_5 = 2131099807;

    public static int dp_13_5 = 2131099808;

    public static int dp_14 = 2131099809;

    public static int dp_144 = 2131099810;

    public static int dp_14_5 = 2131099811;

    public static int dp_15 = 2131099812;

    public static int dp_150 = 2131099813;

    public static int dp_15_5 = 2131099814;

    public static int dp_16 = 2131099815;

    public static int dp_163 = 2131099816;

    public static int dp_17 = 2131099817;

    public static int dp_17_5 = 2131099818;

    public static int dp_18 = 2131099819;

    public static int dp_18_5 = 2131099820;

    public static int dp_19 = 2131099821;

    public static int dp_19_5 = 2131099822;

    public static int dp_2 = 2131099823;

    public static int dp_20 = 2131099824;

    public static int dp_200 = 2131099825;

    public static int dp_20_5 = 2131099826;

    public static int dp_212 = 2131099827;

    public static int dp_21_5 = 2131099828;

    public static int dp_22_5 = 2131099829;

    public static int dp_23 = 2131099830;

    public static int dp_230 = 2131099831;

    public static int dp_23_5 = 2131099832;

    public static int dp_24 = 2131099833;

    public static int dp_24_5 = 2131099834;

    public static int dp_25_5 = 2131099835;

    public static int dp_26 = 2131099836;

    public static int dp_263 = 2131099837;

    public static int dp_28 = 2131099838;

    public static int dp_281 = 2131099839;

    public static int dp_28_5 = 2131099840;

    public static int dp_295_5 = 2131099841;

    public static int dp_29_5 = 2131099842;

    public static int dp_3 = 2131099843;

    public static int dp_30 = 2131099844;

    public static int dp_300 = 2131099845;

    public static int dp_30_5 = 2131099846;

    public static int dp_31_5 = 2131099847;

    public static int dp_32 = 2131099848;

    public static int dp_325 = 2131099849;

    public static int dp_326 = 2131099850;

    public static int dp_32_5 = 2131099851;

    public static int dp_33 = 2131099852;

    public static int dp_33_5 = 2131099853;

    public static int dp_34 = 2131099854;

    public static int dp_35 = 2131099855;

    public static int dp_350 = 2131099856;

    public static int dp_36 = 2131099857;

    public static int dp_37_5 = 2131099858;

    public static int dp_38 = 2131099859;

    public static int dp_3_5 = 2131099860;

    public static int dp_4 = 2131099861;

    public static int dp_40 = 2131099862;

    public static int dp_400 = 2131099863;

    public static int dp_41 = 2131099864;

    public static int dp_42 = 2131099865;

    public static int dp_44 = 2131099866;

    public static int dp_45 = 2131099867;

    public static int dp_45_5 = 2131099868;

    public static int dp_46 = 2131099869;

    public static int dp_47 = 2131099870;

    public static int dp_48 = 2131099871;

    public static int dp_4_5 = 2131099872;

    public static int dp_5 = 2131099873;

    public static int dp_50 = 2131099874;

    public static int dp_500 = 2131099875;

    public static int dp_50_5 = 2131099876;

    public static int dp_53 = 2131099877;

    public static int dp_59 = 2131099878;

    public static int dp_59_75 = 2131099879;

    public static int dp_5_5 = 2131099880;

    public static int dp_6 = 2131099881;

    public static int dp_60 = 2131099882;

    public static int dp_600 = 2131099883;

    public static int dp_63_5 = 2131099884;

    public static int dp_66 = 2131099885;

    public static int dp_67 = 2131099886;

    public static int dp_68_5 = 2131099887;

    public static int dp_6_5 = 2131099888;

    public static int dp_7 = 2131099889;

    public static int dp_70 = 2131099890;

    public static int dp_76 = 2131099891;

    public static int dp_78 = 2131099892;

    public static int dp_78_5 = 2131099893;

    public static int dp_8 = 2131099894;

    public static int dp_80 = 2131099895;

    public static int dp_86 = 2131099896;

    public static int dp_90 = 2131099897;

    public static int dp_97_5 = 2131099898;

    public static int dp_9_5 = 2131099899;

    public static int sp_10 = 2131100752;

    public static int sp_12 = 2131100753;

    public static int sp_13 = 2131100754;

    public static int sp_14 = 2131100755;

    public static int sp_14_5 = 2131100756;

    public static int sp_15 = 2131100757;

    public static int sp_16 = 2131100758;

    public static int sp_17_5 = 2131100759;

    public static int sp_18 = 2131100760;

    public static int sp_21 = 2131100761;

    public static int sp_24 = 2131100762;

    public static int sp_28 = 2131100763;

    public static int sp_43 = 2131100764;
  }

  public static final class drawable {
    private drawable() {}

    public static int avatar_function = 2131165304;

    public static int bg_33000000 = 2131165313;

    public static int bg_d9fffff = 2131165314;

    public static int bg_divider = 2131165315;

    public static int bg_egg_refresh = 2131165316;

    public static int bg_ff000000 = 2131165317;

    public static int bg_whiite_shape = 2131165318;

    public static int btn_bg_creative = 2131165319;

    public static int coin_bg = 2131165328;

    public static int custom_progress_drawable = 2131165330;

    public static int dialog_bg_white = 2131165336;

    public static int divider_horizontal = 2131165337;

    public static int edit_bg = 2131165341;

    public static int egg_tip_bg = 2131165342;

    public static int gradient_background_line = 2131165345;

    public static int ic_launcher_background = 2131165358;

    public static int ic_launcher_foreground = 2131165359;

    public static int num_bg = 2131165647;

    public static int search_bg = 2131165648;

    public static int star_bg = 2131165671;

    public static int tab_background_no_ripple = 2131165672;

    public static int tab_bg_select = 2131165673;

    public static int tab_bg_unselect = 2131165674;

    public static int tablayout_bg_main = 2131165675;

    public static int tablayout_select_bg = 2131165676;

    public static int tip_bg = 2131165678;

    public static int toast_bg = 2131165679;
  }

  public static final class font {
    private font() {}

    public static int youshebiaotihei = 2131230720;
  }

  public static final class id {
    private id() {}

    public static int ad = 2131296331;

    public static int ad_info_container = 2131296332;

    public static int btn = 2131296363;

    public static int btn_back = 2131296365;

    public static int btn_big_click = 2131296366;

    public static int btn_big_content = 2131296367;

    public static int btn_cancle = 2131296368;

    public static int btn_commit = 2131296369;

    public static int btn_cta = 2131296370;

    public static int btn_dialog_buy1 = 2131296371;

    public static int btn_dialog_buy2 = 2131296372;

    public static int btn_dialog_ok = 2131296373;

    public static int btn_exchange = 2131296374;

    public static int btn_konw = 2131296375;

    public static int btn_nine = 2131296376;

    public static int btn_ok = 2131296377;

    public static int btn_one = 2131296378;

    public static int btn_question = 2131296379;

    public static int btn_refresh = 2131296380;

    public static int btn_show_cancle = 2131296381;

    public static int btn_show_ok = 2131296382;

    public static int btn_sign = 2131296383;

    public static int btn_small_click = 2131296384;

    public static int btn_small_content = 2131296385;

    public static int btn_star = 2131296386;

    public static int cbox_star = 2131296395;

    public static int channel_ad_logo = 2131296404;

    public static int chipGroup = 2131296407;

    public static int cl_bless = 2131296410;

    public static int cl_bottom = 2131296411;

    public static int cl_content = 2131296412;

    public static int cl_gold = 2131296413;

    public static int cl_root = 2131296414;

    public static int cl_super_task = 2131296415;

    public static int constraintLayout = 2131296426;

    public static int content = 2131296428;

    public static int customProgressBar = 2131296442;

    public static int dialog_bg = 2131296460;

    public static int dialog_bg_bottom = 2131296461;

    public static int dialog_bg_center = 2131296462;

    public static int dialog_bg_top = 2131296463;

    public static int dialog_content = 2131296465;

    public static int ed_input = 2131296493;

    public static int edt_search = 2131296496;

    public static int egg11_anim = 2131296497;

    public static int egg11_anim2 = 2131296498;

    public static int egg12_anim = 2131296499;

    public static int egg12_anim2 = 2131296500;

    public static int egg13_anim = 2131296501;

    public static int egg13_anim2 = 2131296502;

    public static int egg21_anim = 2131296503;

    public static int egg21_anim2 = 2131296504;

    public static int egg22_anim = 2131296505;

    public static int egg22_anim2 = 2131296506;

    public static int egg23_anim = 2131296507;

    public static int egg23_anim2 = 2131296508;

    public static int egg31_anim = 2131296509;

    public static int egg31_anim2 = 2131296510;

    public static int egg32_anim = 2131296511;

    public static int egg32_anim2 = 2131296512;

    public static int egg33_anim = 2131296513;

    public static int egg33_anim2 = 2131296514;

    public static int egg_bg1 = 2131296515;

    public static int egg_bg2 = 2131296516;

    public static int egg_bg3 = 2131296517;

    public static int egg_seat11 = 2131296518;

    public static int egg_seat12 = 2131296519;

    public static int egg_seat13 = 2131296520;

    public static int egg_seat21 = 2131296521;

    public static int egg_seat22 = 2131296522;

    public static int egg_seat23 = 2131296523;

    public static int egg_seat31 = 2131296524;

    public static int egg_seat32 = 2131296525;

    public static int egg_seat33 = 2131296526;

    public static int et_complaint = 2131296533;

    public static int et_complaint_phone = 2131296534;

    public static int et_invite_input = 2131296535;

    public static int gl_root = 2131296558;

    public static int gp_gold = 2131296561;

    public static int group_box = 2131296564;

    public static int group_collect = 2131296565;

    public static int group_ed = 2131296567;

    public static int group_img_logo = 2131296568;

    public static int group_invite_code = 2131296569;

    public static int group_normal = 2131296570;

    public static int group_normal_task = 2131296571;

    public static int group_sign = 2131296572;

    public static int group_super = 2131296573;

    public static int group_super_task = 2131296574;

    public static int group_task = 2131296575;

    public static int group_text = 2131296576;

    public static int img = 2131296593;

    public static int img_bg = 2131296594;

    public static int img_big_coin = 2131296595;

    public static int img_coin = 2131296596;

    public static int img_content = 2131296597;

    public static int img_egg_tip = 2131296598;

    public static int img_fu_coin = 2131296599;

    public static int img_gold_coin = 2131296600;

    public static int img_logo = 2131296601;

    public static int img_logo_bg = 2131296602;

    public static int img_more = 2131296603;

    public static int img_normal_task_bg = 2131296604;

    public static int img_nothig = 2131296605;

    public static int img_poster = 2131296606;

    public static int img_task_bg = 2131296607;

    public static int img_tip = 2131296608;

    public static int item1 = 2131296616;

    public static int item2 = 2131296617;

    public static int item3 = 2131296618;

    public static int item4 = 2131296619;

    public static int item5 = 2131296620;

    public static int item_bg = 2131296621;

    public static int iv_app = 2131296623;

    public static int iv_avatar = 2131296625;

    public static int iv_back = 2131296626;

    public static int iv_bg = 2131296627;

    public static int iv_bless = 2131296628;

    public static int iv_bless_arrow = 2131296629;

    public static int iv_day = 2131296630;

    public static int iv_gold = 2131296632;

    public static int iv_gold_arrow = 2131296633;

    public static int iv_gold_box = 2131296634;

    public static int iv_gold_box_super = 2131296635;

    public static int iv_mutil = 2131296636;

    public static int iv_seven_day = 2131296638;

    public static int iv_sign_in = 2131296639;

    public static int iv_task = 2131296640;

    public static int key1 = 2131296643;

    public static int key2 = 2131296644;

    public static int layer = 2131297248;

    public static int layer_bottom = 2131297249;

    public static int layer_center = 2131297250;

    public static int layer_top = 2131297251;

    public static int layout = 2131297252;

    public static int layout_update = 2131297253;

    public static int line1 = 2131297259;

    public static int line2 = 2131297260;

    public static int ll_about = 2131297266;

    public static int ll_bind_wechat = 2131297267;

    public static int ll_bless_box = 2131297268;

    public static int ll_check = 2131297269;

    public static int ll_collect = 2131297270;

    public static int ll_complaint = 2131297271;

    public static int ll_fellow = 2131297273;

    public static int ll_func = 2131297274;

    public static int ll_gold_box = 2131297275;

    public static int ll_gold_box_super = 2131297276;

    public static int ll_invite_code = 2131297277;

    public static int ll_logout = 2131297278;

    public static int ll_order = 2131297279;

    public static int ll_privacy = 2131297280;

    public static int ll_redemption_instructions = 2131297281;

    public static int ll_setting = 2131297282;

    public static int ll_seven_day = 2131297283;

    public static int ll_sign = 2131297284;

    public static int ll_sign_out = 2131297285;

    public static int ll_task = 2131297286;

    public static int ll_top = 2131297287;

    public static int ll_user = 2131297288;

    public static int look = 2131297289;

    public static int main = 2131297292;

    public static int main_bg = 2131297293;

    public static int media_layout = 2131297320;

    public static int menu_item1 = 2131297321;

    public static int menu_item2 = 2131297322;

    public static int menu_item3 = 2131297323;

    public static int menu_item4 = 2131297324;

    public static int nothig_group = 2131297376;

    public static int pl_shop = 2131297403;

    public static int rb_check = 2131297414;

    public static int recyclerView = 2131297416;

    public static int recyclerview = 2131297417;

    public static int recyclerview_dialog = 2131297418;

    public static int rl_collect = 2131297427;

    public static int rl_order = 2131297428;

    public static int rv_collect = 2131297432;

    public static int rv_friend = 2131297433;

    public static int rv_order = 2131297434;

    public static int rv_sign = 2131297435;

    public static int rv_task = 2131297436;

    public static int skin_btn = 2131297552;

    public static int start = 2131297584;

    public static int stop = 2131297590;

    public static int tabIcon = 2131297595;

    public static int tabLayout = 2131297596;

    public static int tabText = 2131297598;

    public static int text_desc = 2131297620;

    public static int text_title = 2131297624;

    public static int tip = 2131297632;

    public static int title_bar = 2131297635;

    public static int top_bg = 2131297685;

    public static int tv_agreement = 2131297707;

    public static int tv_avatar_func = 2131297713;

    public static int tv_be_collected = 2131297714;

    public static int tv_bind_wechat = 2131297715;

    public static int tv_bless_handle = 2131297716;

    public static int tv_bless_label = 2131297717;

    public static int tv_bless_num = 2131297718;

    public static int tv_collect = 2131297719;

    public static int tv_collected = 2131297720;

    public static int tv_copy = 2131297721;

    public static int tv_day = 2131297722;

    public static int tv_gold_box_num = 2131297725;

    public static int tv_gold_box_num_super = 2131297726;

    public static int tv_gold_handle = 2131297727;

    public static int tv_gold_label = 2131297728;

    public static int tv_gold_num = 2131297729;

    public static int tv_invite = 2131297730;

    public static int tv_invite_code = 2131297731;

    public static int tv_label = 2131297732;

    public static int tv_logout = 2131297733;

    public static int tv_name = 2131297734;

    public static int tv_points = 2131297737;

    public static int tv_seven_day = 2131297738;

    public static int tv_sign = 2131297739;

    public static int tv_sub_title = 2131297740;

    public static int tv_submit = 2131297741;

    public static int tv_super_num = 2131297742;

    public static int tv_task_desc = 2131297743;

    public static int tv_task_handle = 2131297744;

    public static int tv_task_tip = 2131297745;

    public static int tv_task_title = 2131297746;

    public static int tv_tips = 2131297747;

    public static int tv_title = 2131297748;

    public static int tv_version = 2131297749;

    public static int tv_visitor_name = 2131297750;

    public static int tx = 2131297751;

    public static int tx_coin = 2131297752;

    public static int tx_coin_del = 2131297753;

    public static int tx_content = 2131297754;

    public static int tx_dialog_buy1 = 2131297755;

    public static int tx_dialog_num = 2131297756;

    public static int tx_dialog_title = 2131297757;

    public static int tx_ed_tip_bottom = 2131297758;

    public static int tx_ed_tip_content = 2131297759;

    public static int tx_egg_tip = 2131297760;

    public static int tx_egg_tip_num = 2131297761;

    public static int tx_fu_coin = 2131297762;

    public static int tx_gold_coin = 2131297763;

    public static int tx_import = 2131297764;

    public static int tx_name = 2131297765;

    public static int tx_no_fu = 2131297766;

    public static int tx_normal_task_1 = 2131297767;

    public static int tx_normal_task_2 = 2131297768;

    public static int tx_normal_task_tip_content = 2131297769;

    public static int tx_nothing = 2131297770;

    public static int tx_notice = 2131297771;

    public static int tx_num = 2131297772;

    public static int tx_skin_name = 2131297773;

    public static int tx_status = 2131297774;

    public static int tx_task_1 = 2131297775;

    public static int tx_task_2 = 2131297776;

    public static int tx_task_3 = 2131297777;

    public static int tx_task_tip_content = 2131297778;

    public static int tx_tip = 2131297779;

    public static int tx_tip_content = 2131297780;

    public static int tx_title = 2131297781;

    public static int tx_tx_tip_content = 2131297782;

    public static int tx_update = 2131297783;

    public static int viewPager = 2131297792;

    public static int webview = 2131297803;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 2131492892;

    public static int activity_agreement = 2131492893;

    public static int activity_collect = 2131492894;

    public static int activity_complaint = 2131492895;

    public static int activity_download = 2131492896;

    public static int activity_egg_blind_box = 2131492897;

    public static int activity_egg_prize_preview = 2131492898;

    public static int activity_egg_prize_preview_task = 2131492899;

    public static int activity_empty_test = 2131492900;

    public static int activity_fellow = 2131492901;

    public static int activity_logo = 2131492902;

    public static int activity_logout = 2131492903;

    public static int activity_main = 2131492904;

    public static int activity_my_friends = 2131492905;

    public static int activity_order = 2131492906;

    public static int activity_protocol = 2131492907;

    public static int activity_setting = 2131492908;

    public static int activity_shop_detail = 2131492909;

    public static int activity_shop_search = 2131492910;

    public static int activity_skin_detail = 2131492911;

    public static int activity_splash = 2131492912;

    public static int activity_splash_ad = 2131492913;

    public static int activity_stimulate_ad = 2131492914;

    public static int btn_layout_dialog_buy = 2131492916;

    public static int custom_progress_bar = 2131492918;

    public static int custom_tab_item = 2131492919;

    public static int dialog_base = 2131492935;

    public static int dialog_base_simple = 2131492936;

    public static int dialog_blind_box = 2131492937;

    public static int dialog_egg_game_type = 2131492938;

    public static int dialog_egg_no_gold_coin = 2131492939;

    public static int dialog_exchange = 2131492940;

    public static int dialog_game_type = 2131492941;

    public static int dialog_login = 2131492942;

    public static int dialog_myprize_egg = 2131492943;

    public static int dialog_protocol = 2131492944;

    public static int dialog_protocol_cancel = 2131492945;

    public static int dialog_simple = 2131492946;

    public static int dialog_update = 2131492947;

    public static int fragment_blind_box_layout = 2131492949;

    public static int fragment_eden_layout = 2131492950;

    public static int fragment_egg_layout = 2131492951;

    public static int fragment_shop__child_mini_world = 2131492952;

    public static int fragment_shop_layout = 2131492953;

    public static int item_blind_box_task = 2131492954;

    public static int item_collect = 2131492955;

    public static int item_collect_empty = 2131492956;

    public static int item_dialog_myprize = 2131492957;

    public static int item_egg_game_type = 2131492958;

    public static int item_egg_preze_preview = 2131492959;

    public static int item_egg_top = 2131492960;

    public static int item_friend = 2131492961;

    public static int item_order = 2131492962;

    public static int item_shop_world = 2131492963;

    public static int item_sign_day = 2131492964;

    public static int layout_toast_bg = 2131493119;

    public static int native_ad_draw_item = 2131493173;

    public static int shop_tab = 2131493183;

    public static int title_bar_layout = 2131493203;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_navigation_menu = 2131623936;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int bg_blue = 2131689472;

    public static int bg_collect = 2131689473;

    public static int bg_complaint = 2131689474;

    public static int bg_fellow_tip = 2131689475;

    public static int bg_icon_status = 2131689476;

    public static int bg_invite = 2131689477;

    public static int bg_logout = 2131689478;

    public static int bg_notice = 2131689479;

    public static int blind_box_select = 2131689480;

    public static int blind_box_unselect = 2131689481;

    public static int btn_bg_exchange = 2131689482;

    public static int btn_bg_gray = 2131689483;

    public static int btn_bg_receive = 2131689484;

    public static int btn_bg_unenable = 2131689485;

    public static int btn_dialog_cancel = 2131689486;

    public static int btn_dialog_update = 2131689487;

    public static int btn_ok_bg_egg_dialog = 2131689488;

    public static int chip_bg_select = 2131689489;

    public static int chip_bg_unselect = 2131689490;

    public static int dialog_bg_bottom = 2131689491;

    public static int dialog_bg_center = 2131689492;

    public static int dialog_bg_exchange = 2131689493;

    public static int dialog_bg_top = 2131689494;

    public static int dialog_bg_update = 2131689495;

    public static int dialog_bottom_bg = 2131689496;

    public static int dialog_exchange_cancle = 2131689497;

    public static int dialog_exchange_ok = 2131689498;

    public static int dialog_logo_bg = 2131689499;

    public static int dialog_middle_bg = 2131689500;

    public static int dialog_top_bg = 2131689501;

    public static int eden_select = 2131689502;

    public static int eden_unselect = 2131689503;

    public static int egg_blingbox_tips = 2131689504;

    public static int fu_coin = 2131689505;

    public static int golden_egg_select = 2131689506;

    public static int golden_egg_unselect = 2131689507;

    public static int ic_about = 2131689508;

    public static int ic_arrow_left = 2131689509;

    public static int ic_back = 2131689510;

    public static int ic_bless = 2131689511;

    public static int ic_box_group_bg = 2131689512;

    public static int ic_box_handle_bg = 2131689513;

    public static int ic_collect = 2131689514;

    public static int ic_complaint = 2131689515;

    public static int ic_fellow_download = 2131689516;

    public static int ic_fellow_gold = 2131689517;

    public static int ic_fellow_share = 2131689518;

    public static int ic_gold = 2131689519;

    public static int ic_gold_box = 2131689520;

    public static int ic_gold_box_bg = 2131689521;

    public static int ic_gold_box_pink = 2131689522;

    public static int ic_launcher = 2131689523;

    public static int ic_launcher_round = 2131689524;

    public static int ic_mutil = 2131689525;

    public static int ic_order = 2131689526;

    public static int ic_setting = 2131689527;

    public static int ic_sign_gift = 2131689528;

    public static int ic_sign_in = 2131689529;

    public static int ic_taked = 2131689530;

    public static int ic_task_complete = 2131689531;

    public static int ic_task_fellow = 2131689532;

    public static int ic_task_gold = 2131689533;

    public static int ic_task_receive = 2131689534;

    public static int ic_task_receive_award = 2131689535;

    public static int ic_task_sign = 2131689536;

    public static int ic_task_video = 2131689537;

    public static int ic_un_taked = 2131689538;

    public static int ico_add = 2131689539;

    public static int ico_app = 2131689540;

    public static int ico_coin = 2131689541;

    public static int ico_double = 2131689542;

    public static int ico_egg = 2131689543;

    public static int ico_egg_bg = 2131689544;

    public static int ico_egg_seat = 2131689545;

    public static int ico_egg_top_item_tx_bg = 2131689546;

    public static int ico_egg_top_more = 2131689547;

    public static int ico_notice = 2131689548;

    public static int ico_open_now = 2131689549;

    public static int ico_question = 2131689550;

    public static int ico_search = 2131689551;

    public static int ico_skin_back = 2131689552;

    public static int ico_star = 2131689553;

    public static int ico_unstar = 2131689554;

    public static int icon_egg_tip = 2131689555;

    public static int icon_head = 2131689556;

    public static int icon_refresh = 2131689557;

    public static int icon_small_box = 2131689558;

    public static int img_bg_show = 2131689559;

    public static int load_nothing_bg = 2131689562;

    public static int redpacket = 2131689563;

    public static int shop_detail_img_bg = 2131689564;

    public static int shop_select = 2131689565;

    public static int shop_unselect = 2131689566;

    public static int sign_bg = 2131689567;

    public static int skin_btn_bg = 2131689568;

    public static int skin_coin = 2131689569;

    public static int skin_logo_bg = 2131689570;

    public static int skin_question = 2131689571;

    public static int skin_star = 2131689572;

    public static int task1 = 2131689573;

    public static int task2 = 2131689574;

    public static int task3 = 2131689575;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886108;

    public static int be_receive = 2131886110;

    public static int bless = 2131886111;

    public static int bless_box = 2131886112;

    public static int blind_box_complete = 2131886113;

    public static int blind_box_draw_tip = 2131886114;

    public static int btn_exchange = 2131886121;

    public static int btn_receive = 2131886122;

    public static int btn_receive_already = 2131886123;

    public static int collection_cancle = 2131886135;

    public static int collection_failed = 2131886136;

    public static int collection_success = 2131886137;

    public static int complaint_submit = 2131886138;

    public static int copyright = 2131886139;

    public static int dialog_ed_qq_tip = 2131886140;

    public static int dialog_exchange_cancle = 2131886141;

    public static int dialog_exchange_ok = 2131886142;

    public static int dialog_sign = 2131886143;

    public static int dummy_button = 2131886144;

    public static int dummy_content = 2131886145;

    public static int eden_about = 2131886146;

    public static int eden_collect = 2131886147;

    public static int eden_complaints = 2131886148;

    public static int eden_fellow = 2131886149;

    public static int eden_order = 2131886150;

    public static int eden_setting = 2131886151;

    public static int exchange_now = 2131886154;

    public static int exchange_skin = 2131886155;

    public static int fellow_bonus = 2131886159;

    public static int fellow_download = 2131886160;

    public static int fellow_gold = 2131886161;

    public static int fellow_share = 2131886162;

    public static int fellow_tip = 2131886163;

    public static int fu_no_enougth = 2131886164;

    public static int fu_no_enougth_tip = 2131886165;

    public static int gold = 2131886166;

    public static int gold_box = 2131886167;

    public static int gold_no_enough_tip = 2131886129;

    public static int hello_blank_fragment = 2131886168;

    public static int invite_friends = 2131886171;

    public static int load_nothing_tip = 2131886209;

    public static int logout_tips = 2131886210;

    public static int my_collect = 2131886310;

    public static int my_friends = 2131886311;

    public static int my_friends_activation = 2131886312;

    public static int my_friends_tip = 2131886313;

    public static int my_friends_tip_inactivated = 2131886314;

    public static int my_order = 2131886315;

    public static int no_skin_tip = 2131886316;

    public static int privacy_agreement = 2131886322;

    public static int privacy_agreement_content = 2131886323;

    public static int protocol_cancel_content = 2131886324;

    public static int protocol_content = 2131886325;

    public static int protocol_title = 2131886326;

    public static int received = 2131886327;

    public static int setting_be_bind = 2131886332;

    public static int setting_bind_wechat = 2131886333;

    public static int setting_bound = 2131886334;

    public static int setting_logout = 2131886335;

    public static int setting_redemption_instructions = 2131886336;

    public static int setting_sign_out = 2131886337;

    public static int shop = 2131886338;

    public static int sign_in = 2131886352;

    public static int skin_detail = 2131886353;

    public static int take_skin_tip = 2131886372;

    public static int task_fellow_title = 2131886373;

    public static int task_gold_title = 2131886374;

    public static int task_sign_title = 2131886375;

    public static int task_tips_complete = 2131886376;

    public static int task_tips_receive = 2131886377;

    public static int task_tips_receive_award = 2131886378;

    public static int task_video_title = 2131886379;

    public static int tip_know = 2131886380;

    public static int tx_search_hint = 2131886430;

    public static int tx_updata_content = 2131886431;

    public static int tx_updata_title = 2131886432;

    public static int user_agreement = 2131886433;

    public static int user_agreement_content = 2131886434;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_Pioneer = 2131951731;

    public static int TabLayoutStyle = 2131952035;

    public static int Theme_Pioneer = 2131952258;

    public static int ThemeOverlay_Pioneer_FullscreenContainer = 2131952370;

    public static int TransparentTheme = 2131952372;

    public static int Widget_TransparentTheme_ButtonBar_Fullscreen = 2131952747;

    public static int rounded_style = 2131952760;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] FullscreenAttrs = new int[] {
      2130903556,
      2130903557
    };

    public static int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static int FullscreenAttrs_fullscreenTextColor = 1;

    public static int[] GradientTextView = new int[] {
      2130903561,
      2130903562,
      2130903563,
      2130903564
    };

    public static int GradientTextView_gradientPositionEnd = 0;

    public static int GradientTextView_gradientPositionMiddle = 1;

    public static int GradientTextView_gradientPositionMiddle2 = 2;

    public static int GradientTextView_gradientPositionStart = 3;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082690;

    public static int file_paths = 2132082691;

    public static int gdt_file_path = 2132082692;

    public static int network_security_config = 2132082694;

    public static int provider_paths = 2132082695;
  }
}
