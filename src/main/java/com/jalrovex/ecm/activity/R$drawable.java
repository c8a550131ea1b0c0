/*
 * Holds 694 named int constants, each equal to 0x7f020000 plus the zero-based position of its name
 * in the listing, from 0x7f020000 for the first to 0x7f0202b5 for the last. Names are listed in
 * plain character order, compared one character at a time. Under that order a name that is a
 * prefix of another comes first, and '_' ranks below every lowercase letter. There are no methods
 * and no mutable state, so no call order matters. Because each value is tied to its name's
 * position, inserting or removing a name changes the value of every name after it.
 */
package com.jalrovex.ecm.activity;

/**
 * Final, so it cannot be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance carries nothing because every field is static. Each field is
 * static, final and set from a literal, which makes it a constant variable in the Java language
 * sense. Other classes copy such values into their own code when they compile. Reading one from
 * elsewhere therefore does not load or initialise this class, and a changed value reaches those
 * classes only when they are recompiled.
 */
public final class R$drawable {
    /**
     * Position 0, so the value is the base itself: 0x7f020000, or 2130837504 in decimal (127 ×
     * 16777216 + 2 × 65536). Each later field adds its position to this base. Values are therefore
     * unique and strictly increasing down the list.
     */
    public static final int arrow_down=0x7f020000;
    /**
     * Comes straight after arrow_down at base plus 1 because the bare name is its prefix. The same
     * rule puts arrow_down_yst at plus 2, and 'd' before 'y' settles the order between these two.
     */
    public static final int arrow_down_doctorhome=0x7f020001;
    public static final int arrow_down_yst=0x7f020002;
    public static final int arrow_right=0x7f020003;
    public static final int arrow_right_doctorhome=0x7f020004;
    /**
     * 'r' ranks below 'u', so both arrow_right names come before the arrow_up names, and this
     * entry lands at position 5 (0x7f020005).
     */
    public static final int arrow_up=0x7f020005;
    public static final int arrow_up_doctorhome=0x7f020006;
    public static final int arrow_up_yst=0x7f020007;
    /**
     * The arrow_ run ends at position 7, so this first ask_ name takes 0x7f020008. The order is
     * decided at the second character, where 'r' ranks below 's'.
     */
    public static final int ask_people_bg=0x7f020008;
    public static final int bg_ask=0x7f020009;
    public static final int bg_baicao=0x7f02000a;
    public static final int bg_bjlzy=0x7f02000b;
    public static final int bg_bnbmmlzy=0x7f02000c;
    public static final int bg_bxtitle=0x7f02000d;
    public static final int bg_chayin=0x7f02000e;
    public static final int bg_chuzhen_sharemoney=0x7f02000f;
    public static final int bg_commonillness=0x7f020010;
    public static final int bg_doctor_title=0x7f020011;
    public static final int bg_doctorhome=0x7f020012;
    public static final int bg_doctorintroduce_press=0x7f020013;
    public static final int bg_doctorlist=0x7f020014;
    public static final int bg_feedback=0x7f020015;
    public static final int bg_getverificationcode=0x7f020016;
    public static final int bg_guanzhu=0x7f020017;
    /**
     * One above bg_guanzhu (0x17 to 0x18) because the unsuffixed name is a prefix of this one.
     * bg_hudong and bg_hudong_1 follow the same pattern just below.
     */
    public static final int bg_guanzhu_1=0x7f020018;
    public static final int bg_homebx=0x7f020019;
    public static final int bg_homesearch_doctor=0x7f02001a;
    public static final int bg_hospitaltitle=0x7f02001b;
    public static final int bg_hudong=0x7f02001c;
    public static final int bg_hudong_1=0x7f02001d;
    public static final int bg_login=0x7f02001e;
    /**
     * The three bg_menzhen_ forms sort normal, off, press (0x1f to 0x21), because 'n' < 'o' < 'p'
     * at the first differing character.
     */
    public static final int bg_menzhen_normal=0x7f02001f;
    public static final int bg_menzhen_off=0x7f020020;
    public static final int bg_menzhen_press=0x7f020021;
    public static final int bg_mohu=0x7f020022;
    public static final int bg_my=0x7f020023;
    public static final int bg_online_off=0x7f020024;
    public static final int bg_online_sharedoctor=0x7f020025;
    public static final int bg_online_sharemoney=0x7f020026;
    public static final int bg_onlymelook=0x7f020027;
    public static final int bg_outpatient_sharedoctor=0x7f020028;
    public static final int bg_outpatient_sharemoney=0x7f020029;
    public static final int bg_outselect=0x7f02002a;
    public static final int bg_outselecttext=0x7f02002b;
    public static final int bg_phone_off=0x7f02002c;
    public static final int bg_saying_normal=0x7f02002d;
    public static final int bg_saying_press=0x7f02002e;
    public static final int bg_search=0x7f02002f;
    public static final int bg_sendvideoorder=0x7f020030;
    public static final int bg_service_press=0x7f020031;
    public static final int bg_showphoto=0x7f020032;
    public static final int bg_tag_illness=0x7f020033;
    /**
     * The four bg_telephone_ forms run normal, press, sharedoctor, sharemoney at 0x34 to 0x37.
     * sharedoctor precedes sharemoney because 'd' ranks below 'm'.
     */
    public static final int bg_telephone_normal=0x7f020034;
    public static final int bg_telephone_press=0x7f020035;
    public static final int bg_telephone_sharedoctor=0x7f020036;
    public static final int bg_telephone_sharemoney=0x7f020037;
    public static final int bg_video_time=0x7f020038;
    public static final int bg_videoinfo=0x7f020039;
    public static final int bg_wen_normal=0x7f02003a;
    public static final int bg_wen_press=0x7f02003b;
    public static final int bg_wenzhen_press=0x7f02003c;
    public static final int bg_xunzhongyi=0x7f02003d;
    public static final int bg_yaofang=0x7f02003e;
    public static final int bg_yibao=0x7f02003f;
    public static final int bg_yuancheng=0x7f020040;
    /**
     * First name after the bg_ run, since 'i' outranks 'g' at the second character. It follows
     * bg_yuancheng at position 65 (0x41) and precedes bind_btn_bg because 'a' ranks below 'n'.
     */
    public static final int biaoqian=0x7f020041;
    public static final int bind_btn_bg=0x7f020042;
    public static final int btn_all_bg=0x7f020043;
    public static final int btn_apply_bg=0x7f020044;
    public static final int btn_attention_bg=0x7f020045;
    public static final int btn_back=0x7f020046;
    public static final int btn_back_nor=0x7f020047;
    public static final int btn_baicao=0x7f020048;
    public static final int btn_boy_normal=0x7f020049;
    public static final int btn_boy_press=0x7f02004a;
    public static final int btn_browser=0x7f02004b;
    /**
     * Sits at btn_browser plus one because the shorter name is its prefix. circle and circle2
     * further down pair up the same way (0x71 and 0x72).
     */
    public static final int btn_browser2=0x7f02004c;
    public static final int btn_center_bg_normal=0x7f02004d;
    public static final int btn_center_bg_press=0x7f02004e;
    public static final int btn_chayin=0x7f02004f;
    public static final int btn_dialog_bottom_bg=0x7f020050;
    public static final int btn_evaluate_center_bg_normal=0x7f020051;
    public static final int btn_evaluate_center_bg_press=0x7f020052;
    public static final int btn_evaluate_left_bg_normal=0x7f020053;
    public static final int btn_evaluate_left_bg_press=0x7f020054;
    public static final int btn_evaluate_right_bg_normal=0x7f020055;
    public static final int btn_evaluate_right_bg_press=0x7f020056;
    public static final int btn_experience=0x7f020057;
    public static final int btn_girl_normal=0x7f020058;
    public static final int btn_girl_press=0x7f020059;
    public static final int btn_gotoout_bg=0x7f02005a;
    public static final int btn_gotovideo_bg=0x7f02005b;
    public static final int btn_homebx=0x7f02005c;
    public static final int btn_hospitallook_bg=0x7f02005d;
    public static final int btn_left_bg_normal=0x7f02005e;
    public static final int btn_left_bg_press=0x7f02005f;
    public static final int btn_money=0x7f020060;
    public static final int btn_order_bg=0x7f020061;
    public static final int btn_right_bg_normal=0x7f020062;
    public static final int btn_right_bg_press=0x7f020063;
    public static final int btn_tixian=0x7f020064;
    public static final int btn_tx_press=0x7f020065;
    public static final int btn_voice_selector=0x7f020066;
    public static final int btn_yaofang=0x7f020067;
    public static final int btn_ystlabsure_bg=0x7f020068;
    public static final int button_playvideo=0x7f020069;
    public static final int bx_item_bg=0x7f02006a;
    public static final int cb_select_bg=0x7f02006b;
    public static final int chat_detaile_info_bg=0x7f02006c;
    public static final int chat_time_head_bg=0x7f02006d;
    /**
     * chatfrom_bg_normal (0x6e) precedes chatto_bg_normal (0x6f) because 'f' ranks below 't' at
     * the fifth character.
     */
    public static final int chatfrom_bg_normal=0x7f02006e;
    public static final int chatto_bg_normal=0x7f02006f;
    public static final int chufang_bg=0x7f020070;
    public static final int circle=0x7f020071;
    public static final int circle2=0x7f020072;
    public static final int classic_platform_corners_bg=0x7f020073;
    public static final int comment_listitem_bg=0x7f020074;
    /**
     * The bare name sits at 0x75, and its numbered variants start at 0x76. Suffixes compare as
     * text, so the order is _0, _1, _10, _11, _2 … _9, putting _10 at 0x78 and _2 at 0x7a. Adding
     * an offset to common_loading3_0 therefore does not give the matching suffix: 0x76 + 2 is
     * 0x78, which is _10, not _2. Each frame must be referenced by its own name.
     */
    public static final int common_loading3=0x7f020075;
    public static final int common_loading3_0=0x7f020076;
    public static final int common_loading3_1=0x7f020077;
    public static final int common_loading3_10=0x7f020078;
    public static final int common_loading3_11=0x7f020079;
    public static final int common_loading3_2=0x7f02007a;
    public static final int common_loading3_3=0x7f02007b;
    public static final int common_loading3_4=0x7f02007c;
    public static final int common_loading3_5=0x7f02007d;
    public static final int common_loading3_6=0x7f02007e;
    public static final int common_loading3_7=0x7f02007f;
    public static final int common_loading3_8=0x7f020080;
    /**
     * Last of the numbered run at 0x81, after _8 at 0x80. _9 holds the highest value in the group
     * even though _10 and _11 are larger numbers.
     */
    public static final int common_loading3_9=0x7f020081;
    public static final int default_ptr_flip=0x7f020082;
    public static final int default_ptr_rotate=0x7f020083;
    public static final int delete_normal=0x7f020084;
    public static final int delete_press=0x7f020085;
    public static final int deleteinfo_icon=0x7f020086;
    public static final int dialog_apply_bg=0x7f020087;
    public static final int doctor_illness_bg=0x7f020088;
    public static final int doctor_introduce_bg=0x7f020089;
    public static final int doctor_listitem_bg=0x7f02008a;
    public static final int doctortime_item_bg=0x7f02008b;
    public static final int doctortime_item_press_bg=0x7f02008c;
    public static final int doctorvisitstime_item_bg=0x7f02008d;
    public static final int drugdetail_bg=0x7f02008e;
    /**
     * Follows drugdetail_bg at plus one. There is no _bg1 name, so drugdetail_bg2 takes 0x90,
     * right after this 0x8f. Suffix digits do not equal offsets here either.
     */
    public static final int drugdetail_bg0=0x7f02008f;
    public static final int drugdetail_bg2=0x7f020090;
    public static final int drugdetail_bg3=0x7f020091;
    public static final int drugdetail_bg4=0x7f020092;
    public static final int et_search_bg=0x7f020093;
    public static final int freeask_bg=0x7f020094;
    public static final int freeask_item_bg=0x7f020095;
    public static final int home_ad_bg=0x7f020096;
    public static final int home_arrow_right=0x7f020097;
    public static final int home_free_bg=0x7f020098;
    public static final int home_hospital_bg=0x7f020099;
    public static final int home_server01=0x7f02009a;
    public static final int home_server02=0x7f02009b;
    public static final int home_server03=0x7f02009c;
    public static final int home_server04=0x7f02009d;
    public static final int home_vip=0x7f02009e;
    public static final int hospital_apply_input_bg=0x7f02009f;
    /**
     * The ic_ names begin at position 160 (0xa0), directly after the last hospital_ entry.
     */
    public static final int ic_home_normal=0x7f0200a0;
    public static final int ic_home_press=0x7f0200a1;
    /**
     * Position 162 (0xa2), so the value is 0x7f0200a2, which is 2130837504 + 162 = 2130837666 in
     * decimal.
     */
    public static final int ic_launcher=0x7f0200a2;
    public static final int ic_my_normal=0x7f0200a3;
    public static final int ic_my_press=0x7f0200a4;
    public static final int ic_mydoctor_normal=0x7f0200a5;
    public static final int ic_mydoctor_press=0x7f0200a6;
    public static final int ic_yangsheng_normal=0x7f0200a7;
    public static final int ic_yangsheng_press=0x7f0200a8;
    /**
     * Every ic_ name sorts before this one because '_' (0x5F) ranks below 'o' (0x6F) at the third
     * character. As the common prefix of all icon_ names, icon then precedes them and takes 0xa9.
     */
    public static final int icon=0x7f0200a9;
    /**
     * Digits rank below lowercase letters, so the '3' makes this the first icon_ extension at
     * 0xaa, ahead of icon_activity.
     */
    public static final int icon_360=0x7f0200aa;
    public static final int icon_activity=0x7f0200ab;
    public static final int icon_ad_no=0x7f0200ac;
    public static final int icon_ad_yes=0x7f0200ad;
    public static final int icon_add=0x7f0200ae;
    public static final int icon_add_photo=0x7f0200af;
    public static final int icon_addcar=0x7f0200b0;
    public static final int icon_addcase=0x7f0200b1;
    public static final int icon_addpic=0x7f0200b2;
    public static final int icon_alipaywallet=0x7f0200b3;
    public static final int icon_allfreeask_noinfo=0x7f0200b4;
    public static final int icon_arrow_down_illnessdetailes=0x7f0200b5;
    public static final int icon_arrow_right1=0x7f0200b6;
    public static final int icon_arrow_up_illnessdetailes=0x7f0200b7;
    public static final int icon_ask=0x7f0200b8;
    public static final int icon_askwho_spinner=0x7f0200b9;
    public static final int icon_bbdoctor=0x7f0200ba;
    public static final int icon_big=0x7f0200bb;
    public static final int icon_bjdoctor=0x7f0200bc;
    public static final int icon_bx=0x7f0200bd;
    public static final int icon_bxhelp=0x7f0200be;
    public static final int icon_bxpoint=0x7f0200bf;
    public static final int icon_camera=0x7f0200c0;
    public static final int icon_camera_refer=0x7f0200c1;
    public static final int icon_car=0x7f0200c2;
    /**
     * Word suffixes sort alphabetically, so the values run one (0xc3), three (0xc4), two (0xc5).
     * The second item of such a sequence is therefore not the _one value plus one.
     */
    public static final int icon_chattype_one=0x7f0200c3;
    public static final int icon_chattype_three=0x7f0200c4;
    public static final int icon_chattype_two=0x7f0200c5;
    public static final int icon_check=0x7f0200c6;
    public static final int icon_check_no=0x7f0200c7;
    public static final int icon_check_yes=0x7f0200c8;
    public static final int icon_chufang_free=0x7f0200c9;
    public static final int icon_chufang_online=0x7f0200ca;
    public static final int icon_chufang_out=0x7f0200cb;
    public static final int icon_chufang_phone=0x7f0200cc;
    public static final int icon_clean_history=0x7f0200cd;
    public static final int icon_close=0x7f0200ce;
    public static final int icon_comment_topright=0x7f0200cf;
    public static final int icon_coupons=0x7f0200d0;
    public static final int icon_delete=0x7f0200d1;
    public static final int icon_distance_endtime=0x7f0200d2;
    public static final int icon_doctor_out_introduce=0x7f0200d3;
    public static final int icon_doctor_outpatient=0x7f0200d4;
    /**
     * The digit right after icon_doctorhome_ puts this name first in that group, at 0xd5.
     */
    public static final int icon_doctorhome_3dian=0x7f0200d5;
    /**
     * off precedes on because 'f' ranks below 'n', giving 0xd6 and 0xd7. The online, order, out
     * and phone off/on pairs below follow the same order.
     */
    public static final int icon_doctorhome_add_off=0x7f0200d6;
    public static final int icon_doctorhome_add_on=0x7f0200d7;
    public static final int icon_doctorhome_comment=0x7f0200d8;
    public static final int icon_doctorhome_comment_add=0x7f0200d9;
    public static final int icon_doctorhome_comment_free=0x7f0200da;
    public static final int icon_doctorhome_comment_online=0x7f0200db;
    public static final int icon_doctorhome_comment_order=0x7f0200dc;
    public static final int icon_doctorhome_comment_out=0x7f0200dd;
    public static final int icon_doctorhome_comment_phone=0x7f0200de;
    public static final int icon_doctorhome_guahao=0x7f0200df;
    public static final int icon_doctorhome_hospital=0x7f0200e0;
    public static final int icon_doctorhome_jianjie=0x7f0200e1;
    public static final int icon_doctorhome_menzheng=0x7f0200e2;
    public static final int icon_doctorhome_new=0x7f0200e3;
    public static final int icon_doctorhome_online_off=0x7f0200e4;
    public static final int icon_doctorhome_online_on=0x7f0200e5;
    public static final int icon_doctorhome_order_off=0x7f0200e6;
    public static final int icon_doctorhome_order_on=0x7f0200e7;
    public static final int icon_doctorhome_out=0x7f0200e8;
    public static final int icon_doctorhome_out_off=0x7f0200e9;
    public static final int icon_doctorhome_out_on=0x7f0200ea;
    public static final int icon_doctorhome_phone_off=0x7f0200eb;
    public static final int icon_doctorhome_phone_on=0x7f0200ec;
    public static final int icon_doctorhome_plus=0x7f0200ed;
    public static final int icon_doctorhome_plus_2=0x7f0200ee;
    public static final int icon_doctorhome_plus_kuang=0x7f0200ef;
    public static final int icon_doctorhome_tuijian=0x7f0200f0;
    public static final int icon_doctorhome_zhuzhi=0x7f0200f1;
    public static final int icon_doctorlist_addnum=0x7f0200f2;
    public static final int icon_doctorlist_online=0x7f0200f3;
    public static final int icon_doctorlist_order=0x7f0200f4;
    public static final int icon_doctorlist_out=0x7f0200f5;
    public static final int icon_doctorlist_phone=0x7f0200f6;
    public static final int icon_dollarcoin=0x7f0200f7;
    public static final int icon_down=0x7f0200f8;
    public static final int icon_drug_line=0x7f0200f9;
    public static final int icon_edit=0x7f0200fa;
    /**
     * The order here is four, one, three, two at 0xfb to 0xfe, so icon_fourstep_four holds the
     * lowest value of the four.
     */
    public static final int icon_fourstep_four=0x7f0200fb;
    public static final int icon_fourstep_one=0x7f0200fc;
    public static final int icon_fourstep_three=0x7f0200fd;
    public static final int icon_fourstep_two=0x7f0200fe;
    public static final int icon_free_ask=0x7f0200ff;
    public static final int icon_freeask=0x7f020100;
    public static final int icon_freeask_big=0x7f020101;
    public static final int icon_gcoding=0x7f020102;
    public static final int icon_group=0x7f020103;
    public static final int icon_guanzhu=0x7f020104;
    public static final int icon_heart=0x7f020105;
    public static final int icon_home_acupuncture=0x7f020106;
    public static final int icon_home_add=0x7f020107;
    public static final int icon_home_biankuan=0x7f020108;
    public static final int icon_home_bone=0x7f020109;
    public static final int icon_home_cloud_left=0x7f02010a;
    public static final int icon_home_cloud_right=0x7f02010b;
    /**
     * The digits in this name matter only as characters: it falls between icon_home_cloud_right
     * and icon_home_fastask and takes 0x10c.
     */
    public static final int icon_home_doctor_4_0=0x7f02010c;
    public static final int icon_home_fastask=0x7f02010d;
    public static final int icon_home_hairdressing=0x7f02010e;
    public static final int icon_home_hospital_4_0=0x7f02010f;
    public static final int icon_home_illness=0x7f020110;
    public static final int icon_home_jiangfei=0x7f020111;
    public static final int icon_home_maternal=0x7f020112;
    public static final int icon_home_news=0x7f020113;
    /**
     * icon_home_normal (0x114) and icon_home_press (0x11a) are six positions apart because other
     * icon_home_ names sort between them. No fixed gap links a _normal name to its _press
     * counterpart.
     */
    public static final int icon_home_normal=0x7f020114;
    public static final int icon_home_online=0x7f020115;
    public static final int icon_home_order=0x7f020116;
    public static final int icon_home_out=0x7f020117;
    public static final int icon_home_pedicure=0x7f020118;
    public static final int icon_home_phone=0x7f020119;
    public static final int icon_home_press=0x7f02011a;
    public static final int icon_home_sub_health=0x7f02011b;
    public static final int icon_home_symptom=0x7f02011c;
    public static final int icon_home_tea=0x7f02011d;
    public static final int icon_home_ys=0x7f02011e;
    public static final int icon_home_yx=0x7f02011f;
    public static final int icon_home_zs=0x7f020120;
    public static final int icon_home_zx=0x7f020121;
    public static final int icon_homefragment=0x7f020122;
    /**
     * This pair is adjacent (0x123 and 0x124) only because no other name sorts between its _normal
     * and _press forms. Adjacency follows from the neighbouring names, not from any rule.
     */
    public static final int icon_homefreeask_normal=0x7f020123;
    public static final int icon_homefreeask_press=0x7f020124;
    public static final int icon_homehot=0x7f020125;
    public static final int icon_homeleft=0x7f020126;
    public static final int icon_homemy_normal=0x7f020127;
    public static final int icon_homemy_press=0x7f020128;
    public static final int icon_homeonline=0x7f020129;
    public static final int icon_homeout_new1=0x7f02012a;
    public static final int icon_homephone=0x7f02012b;
    public static final int icon_homerepeat_normal=0x7f02012c;
    public static final int icon_homerepeat_press=0x7f02012d;
    public static final int icon_homeservice_biankuan_big=0x7f02012e;
    public static final int icon_homeservice_biankuan_litter=0x7f02012f;
    public static final int icon_homeservice_biankuan_out1=0x7f020130;
    public static final int icon_homeservice_bigbg_1=0x7f020131;
    public static final int icon_homeservice_changhou=0x7f020132;
    public static final int icon_homeservice_freeask_1=0x7f020133;
    public static final int icon_homeservice_jiangfei=0x7f020134;
    public static final int icon_homeservice_meirong=0x7f020135;
    public static final int icon_homeservice_online_1=0x7f020136;
    public static final int icon_homeservice_out_1=0x7f020137;
    public static final int icon_homeservice_out_bg_1=0x7f020138;
    public static final int icon_homeservice_phone_1=0x7f020139;
    public static final int icon_homeservice_tea=0x7f02013a;
    public static final int icon_homeservice_zhengjiu=0x7f02013b;
    public static final int icon_homeservice_zuliao=0x7f02013c;
    public static final int icon_homeyst_normal=0x7f02013d;
    public static final int icon_homeyst_press=0x7f02013e;
    public static final int icon_hospitallocation=0x7f02013f;
    public static final int icon_hospitalright=0x7f020140;
    public static final int icon_illnessdoctor_6bianxing=0x7f020141;
    public static final int icon_illnessdoctor_add_down=0x7f020142;
    public static final int icon_illnessdoctor_add_up=0x7f020143;
    public static final int icon_illnessdoctor_jibing_huajuan=0x7f020144;
    public static final int icon_illnessdoctor_online_down=0x7f020145;
    public static final int icon_illnessdoctor_online_up=0x7f020146;
    public static final int icon_illnessdoctor_order_down=0x7f020147;
    public static final int icon_illnessdoctor_order_up=0x7f020148;
    public static final int icon_illnessdoctor_out_down=0x7f020149;
    public static final int icon_illnessdoctor_out_up=0x7f02014a;
    public static final int icon_illnessdoctor_phone_down=0x7f02014b;
    public static final int icon_illnessdoctor_phone_up=0x7f02014c;
    public static final int icon_illnessdoctor_you=0x7f02014d;
    public static final int icon_illnessdoctor_zuo=0x7f02014e;
    public static final int icon_jianjie_normal=0x7f02014f;
    public static final int icon_jianjie_press=0x7f020150;
    public static final int icon_kefu_online=0x7f020151;
    public static final int icon_kefu_phone=0x7f020152;
    public static final int icon_left_bottom=0x7f020153;
    public static final int icon_left_top=0x7f020154;
    public static final int icon_lunch=0x7f020155;
    public static final int icon_more=0x7f020156;
    public static final int icon_more_doctor=0x7f020157;
    public static final int icon_my_aboutus=0x7f020158;
    public static final int icon_my_camera=0x7f020159;
    public static final int icon_my_carefriends=0x7f02015a;
    public static final int icon_my_drugorder=0x7f02015b;
    public static final int icon_my_order=0x7f02015c;
    public static final int icon_mydoctor_noguanzhu=0x7f02015d;
    public static final int icon_mydoctor_nohudong=0x7f02015e;
    public static final int icon_mydoctor_online=0x7f02015f;
    public static final int icon_mydoctor_quick=0x7f020160;
    public static final int icon_mydoctor_red=0x7f020161;
    public static final int icon_mydoctorfragment=0x7f020162;
    public static final int icon_myfragment=0x7f020163;
    public static final int icon_myfreeask=0x7f020164;
    public static final int icon_myfreeask_noinfo=0x7f020165;
    public static final int icon_name=0x7f020166;
    /**
     * Text order gives 1, 11, 111, 2, 22, 222, 3 at 0x167 to 0x16d. icon_newbieguide2 is 0x16a,
     * three above icon_newbieguide1, not one.
     */
    public static final int icon_newbieguide1=0x7f020167;
    public static final int icon_newbieguide11=0x7f020168;
    public static final int icon_newbieguide111=0x7f020169;
    public static final int icon_newbieguide2=0x7f02016a;
    public static final int icon_newbieguide22=0x7f02016b;
    public static final int icon_newbieguide222=0x7f02016c;
    public static final int icon_newbieguide3=0x7f02016d;
    public static final int icon_notify_arrow_down=0x7f02016e;
    public static final int icon_notify_arrow_up=0x7f02016f;
    public static final int icon_notify_less=0x7f020170;
    public static final int icon_off=0x7f020171;
    public static final int icon_on=0x7f020172;
    public static final int icon_online=0x7f020173;
    public static final int icon_online_big=0x7f020174;
    public static final int icon_order=0x7f020175;
    public static final int icon_order_less=0x7f020176;
    public static final int icon_ordercontent=0x7f020177;
    public static final int icon_out_address=0x7f020178;
    public static final int icon_out_place=0x7f020179;
    public static final int icon_out_time=0x7f02017a;
    public static final int icon_out_time2=0x7f02017b;
    public static final int icon_outpatient=0x7f02017c;
    public static final int icon_outpatient_big=0x7f02017d;
    public static final int icon_outpatients=0x7f02017e;
    public static final int icon_outpatientservice=0x7f02017f;
    public static final int icon_password=0x7f020180;
    public static final int icon_phone=0x7f020181;
    public static final int icon_pic=0x7f020182;
    public static final int icon_pics=0x7f020183;
    /**
     * normal at 0x184 and press at 0x185. icon_select_off/on and icon_star_off/on below are also
     * adjacent, at 0x19d–0x19e and 0x1af–0x1b0.
     */
    public static final int icon_point_normal=0x7f020184;
    public static final int icon_point_press=0x7f020185;
    public static final int icon_prescription=0x7f020186;
    public static final int icon_questionmark=0x7f020187;
    public static final int icon_remind_newmessage=0x7f020188;
    public static final int icon_remind_red=0x7f020189;
    public static final int icon_repeat_gauhao=0x7f02018a;
    public static final int icon_repeat_online=0x7f02018b;
    public static final int icon_repeat_out=0x7f02018c;
    public static final int icon_repeat_phone=0x7f02018d;
    public static final int icon_repeat_upload=0x7f02018e;
    public static final int icon_repeatask_noinfo=0x7f02018f;
    public static final int icon_repeatline=0x7f020190;
    public static final int icon_repeatyuan=0x7f020191;
    public static final int icon_right=0x7f020192;
    public static final int icon_right_bottom=0x7f020193;
    public static final int icon_right_top=0x7f020194;
    public static final int icon_rightnew=0x7f020195;
    public static final int icon_search=0x7f020196;
    public static final int icon_search_a=0x7f020197;
    public static final int icon_search_delete=0x7f020198;
    public static final int icon_search_doctor=0x7f020199;
    public static final int icon_search_history=0x7f02019a;
    public static final int icon_search_home=0x7f02019b;
    public static final int icon_search_illness=0x7f02019c;
    public static final int icon_select_off=0x7f02019d;
    public static final int icon_select_on=0x7f02019e;
    public static final int icon_service_guahao_big=0x7f02019f;
    public static final int icon_service_jiahao_big=0x7f0201a0;
    public static final int icon_service_online_big=0x7f0201a1;
    public static final int icon_service_outpatient_big=0x7f0201a2;
    public static final int icon_service_phone_big=0x7f0201a3;
    public static final int icon_setting=0x7f0201a4;
    public static final int icon_setting_right=0x7f0201a5;
    public static final int icon_share_addtime=0x7f0201a6;
    public static final int icon_share_online=0x7f0201a7;
    public static final int icon_share_outpatient=0x7f0201a8;
    public static final int icon_share_phone=0x7f0201a9;
    public static final int icon_small=0x7f0201aa;
    public static final int icon_sound=0x7f0201ab;
    public static final int icon_special_doctor=0x7f0201ac;
    public static final int icon_speechsound=0x7f0201ad;
    public static final int icon_spinner=0x7f0201ae;
    public static final int icon_star_off=0x7f0201af;
    public static final int icon_star_on=0x7f0201b0;
    public static final int icon_surround_normal=0x7f0201b1;
    public static final int icon_surround_press=0x7f0201b2;
    public static final int icon_tape=0x7f0201b3;
    public static final int icon_telephone=0x7f0201b4;
    public static final int icon_telephone_big=0x7f0201b5;
    public static final int icon_tengxun=0x7f0201b6;
    public static final int icon_test=0x7f0201b7;
    public static final int icon_text=0x7f0201b8;
    /**
     * Runs one, three, two at 0x1b9 to 0x1bb, the same alphabetical reordering as the chattype and
     * fourstep names.
     */
    public static final int icon_threestep_one=0x7f0201b9;
    public static final int icon_threestep_three=0x7f0201ba;
    public static final int icon_threestep_two=0x7f0201bb;
    public static final int icon_timeline=0x7f0201bc;
    public static final int icon_title_home=0x7f0201bd;
    public static final int icon_title_homefreeask=0x7f0201be;
    public static final int icon_title_homemy=0x7f0201bf;
    public static final int icon_title_homerepeat=0x7f0201c0;
    public static final int icon_title_homesurround=0x7f0201c1;
    public static final int icon_title_homeyst=0x7f0201c2;
    public static final int icon_title_huabian=0x7f0201c3;
    public static final int icon_toshoppay=0x7f0201c4;
    public static final int icon_video_time=0x7f0201c5;
    public static final int icon_videoorder_location=0x7f0201c6;
    public static final int icon_videoorder_time=0x7f0201c7;
    public static final int icon_voice=0x7f0201c8;
    public static final int icon_voice_normal=0x7f0201c9;
    public static final int icon_voice_play=0x7f0201ca;
    /**
     * The six play names sort from_one, from_one_two, from_three, to_one, to_three, to_two (0x1cb
     * to 0x1d0). from_one_two falls before from_three because 'o' ranks below 't'. to_three
     * precedes to_two because 'h' ranks below 'w'.
     */
    public static final int icon_voice_play_from_one=0x7f0201cb;
    public static final int icon_voice_play_from_one_two=0x7f0201cc;
    public static final int icon_voice_play_from_three=0x7f0201cd;
    public static final int icon_voice_play_to_one=0x7f0201ce;
    public static final int icon_voice_play_to_three=0x7f0201cf;
    public static final int icon_voice_play_to_two=0x7f0201d0;
    public static final int icon_voice_press=0x7f0201d1;
    public static final int icon_voicetotext=0x7f0201d2;
    public static final int icon_wallet=0x7f0201d3;
    public static final int icon_wechat=0x7f0201d4;
    public static final int icon_wx_pay=0x7f0201d5;
    public static final int icon_wx_share=0x7f0201d6;
    public static final int icon_xiala=0x7f0201d7;
    public static final int icon_yb=0x7f0201d8;
    public static final int icon_ystfragment=0x7f0201d9;
    public static final int icon_zf=0x7f0201da;
    public static final int icon_zfb_pay=0x7f0201db;
    public static final int illness_list_selector=0x7f0201dc;
    public static final int indicator_arrow=0x7f0201dd;
    public static final int indicator_bg_bottom=0x7f0201de;
    public static final int indicator_bg_top=0x7f0201df;
    public static final int inquiry_title=0x7f0201e0;
    public static final int iv_navagation_scroll_left=0x7f0201e1;
    public static final int iv_navagation_scroll_right=0x7f0201e2;
    /**
     * kkkk is a prefix of kkkkk, so they take 0x1e3 and 0x1e4 in that order.
     */
    public static final int kkkk=0x7f0201e3;
    public static final int kkkkk=0x7f0201e4;
    /**
     * loading (0x1e5) and loading_anim (0x1e6) both precede login_et_bg, because 'a' ranks below
     * 'g' at the third character.
     */
    public static final int loading=0x7f0201e5;
    public static final int loading_anim=0x7f0201e6;
    public static final int login_et_bg=0x7f0201e7;
    public static final int loginlogo=0x7f0201e8;
    /**
     * loginlogo precedes logo because 'i' ranks below 'o'. logo, as the shared prefix, then
     * precedes every logo_ name from 0x1ea on.
     */
    public static final int logo=0x7f0201e9;
    public static final int logo_qq=0x7f0201ea;
    public static final int logo_qzone=0x7f0201eb;
    public static final int logo_sinaweibo=0x7f0201ec;
    public static final int logo_tencentweibo=0x7f0201ed;
    public static final int logo_wechat=0x7f0201ee;
    public static final int logo_wechatfavorite=0x7f0201ef;
    public static final int logo_wechatmoments=0x7f0201f0;
    public static final int mediacontroller_button=0x7f0201f1;
    public static final int mediacontroller_pause=0x7f0201f2;
    public static final int mediacontroller_play=0x7f0201f3;
    public static final int money_bg=0x7f0201f4;
    public static final int myreminddialog_lay_bg=0x7f0201f5;
    public static final int myreminddialog_lay_bg1=0x7f0201f6;
    public static final int myreminddialogfornotify_lay_bg=0x7f0201f7;
    public static final int order_item_bg=0x7f0201f8;
    public static final int outpatienttime_all_bg=0x7f0201f9;
    public static final int outpatienttime_normal_bg=0x7f0201fa;
    public static final int outpatienttime_press_bg=0x7f0201fb;
    public static final int pay_select_bg=0x7f0201fc;
    public static final int progressbar_drawable=0x7f0201fd;
    public static final int qidongye=0x7f0201fe;
    public static final int qq_login=0x7f0201ff;
    public static final int ratingstars=0x7f020200;
    public static final int rb_black_bg=0x7f020201;
    public static final int rb_blue_bg=0x7f020202;
    public static final int rb_sex_boy_bg=0x7f020203;
    public static final int rb_sex_girl_bg=0x7f020204;
    /**
     * Zero-padded two-digit suffixes make text order match numeric order. For k from 1 to 14,
     * record_animate_k is 0x7f020205 + (k − 1); for example record_animate_14 is 0x7f020205 + 13 =
     * 0x7f020212.
     */
    public static final int record_animate_01=0x7f020205;
    public static final int record_animate_02=0x7f020206;
    public static final int record_animate_03=0x7f020207;
    public static final int record_animate_04=0x7f020208;
    public static final int record_animate_05=0x7f020209;
    public static final int record_animate_06=0x7f02020a;
    public static final int record_animate_07=0x7f02020b;
    public static final int record_animate_08=0x7f02020c;
    public static final int record_animate_09=0x7f02020d;
    public static final int record_animate_10=0x7f02020e;
    public static final int record_animate_11=0x7f02020f;
    public static final int record_animate_12=0x7f020210;
    public static final int record_animate_13=0x7f020211;
    public static final int record_animate_14=0x7f020212;
    /**
     * record_bg (0x213) and record_cancel (0x214) follow the whole animate run because 'b' and 'c'
     * rank above 'a'.
     */
    public static final int record_bg=0x7f020213;
    public static final int record_cancel=0x7f020214;
    public static final int refresh_listview_arrow=0x7f020215;
    public static final int rounded_doctorhome_shape=0x7f020216;
    public static final int rounded_editview=0x7f020217;
    /**
     * The scrubber_control_ forms sort disabled, focused, normal, pressed, selector at 0x218 to
     * 0x21c. The other scrubber_ names continue from 0x21d.
     */
    public static final int scrubber_control_disabled_holo=0x7f020218;
    public static final int scrubber_control_focused_holo=0x7f020219;
    public static final int scrubber_control_normal_holo=0x7f02021a;
    public static final int scrubber_control_pressed_holo=0x7f02021b;
    public static final int scrubber_control_selector_holo=0x7f02021c;
    public static final int scrubber_primary_holo=0x7f02021d;
    public static final int scrubber_progress_horizontal_holo_dark=0x7f02021e;
    public static final int scrubber_secondary_holo=0x7f02021f;
    public static final int scrubber_track_holo_dark=0x7f020220;
    public static final int search_hot_bg=0x7f020221;
    public static final int searchoffice_item_bg=0x7f020222;
    public static final int send_bg=0x7f020223;
    public static final int serach_delete_icon=0x7f020224;
    public static final int share_dialog_bg=0x7f020225;
    public static final int share_dialog_bottom_bg=0x7f020226;
    public static final int share_dialog_top_bg=0x7f020227;
    public static final int sidebar_bg=0x7f020228;
    public static final int single_pop_bg=0x7f020229;
    public static final int single_poptwo_bg=0x7f02022a;
    public static final int skyblue_actionbar_back_btn=0x7f02022b;
    public static final int skyblue_actionbar_ok_btn=0x7f02022c;
    public static final int skyblue_editpage_bg=0x7f02022d;
    public static final int skyblue_editpage_close=0x7f02022e;
    public static final int skyblue_editpage_divider=0x7f02022f;
    public static final int skyblue_editpage_image_bg=0x7f020230;
    public static final int skyblue_editpage_image_remove=0x7f020231;
    /**
     * From here to the end of the skyblue_logo_ run, names alternate between a base and the same
     * base with _checked, 41 pairs in all. Each _checked value is its base plus one, from
     * 0x232/0x233 to 0x282/0x283. The pairs stay adjacent even where a longer name extends the
     * base with a letter, because '_' ranks below every lowercase letter.
     */
    public static final int skyblue_logo_baidutieba=0x7f020232;
    public static final int skyblue_logo_baidutieba_checked=0x7f020233;
    public static final int skyblue_logo_bluetooth=0x7f020234;
    public static final int skyblue_logo_bluetooth_checked=0x7f020235;
    public static final int skyblue_logo_douban=0x7f020236;
    public static final int skyblue_logo_douban_checked=0x7f020237;
    public static final int skyblue_logo_dropbox=0x7f020238;
    public static final int skyblue_logo_dropbox_checked=0x7f020239;
    public static final int skyblue_logo_email=0x7f02023a;
    public static final int skyblue_logo_email_checked=0x7f02023b;
    public static final int skyblue_logo_evernote=0x7f02023c;
    public static final int skyblue_logo_evernote_checked=0x7f02023d;
    public static final int skyblue_logo_facebook=0x7f02023e;
    public static final int skyblue_logo_facebook_checked=0x7f02023f;
    public static final int skyblue_logo_facebookmessenger=0x7f020240;
    public static final int skyblue_logo_facebookmessenger_checked=0x7f020241;
    public static final int skyblue_logo_flickr=0x7f020242;
    public static final int skyblue_logo_flickr_checked=0x7f020243;
    public static final int skyblue_logo_foursquare=0x7f020244;
    public static final int skyblue_logo_foursquare_checked=0x7f020245;
    public static final int skyblue_logo_googleplus=0x7f020246;
    public static final int skyblue_logo_googleplus_checked=0x7f020247;
    public static final int skyblue_logo_instagram=0x7f020248;
    public static final int skyblue_logo_instagram_checked=0x7f020249;
    public static final int skyblue_logo_instapaper=0x7f02024a;
    public static final int skyblue_logo_instapaper_checked=0x7f02024b;
    public static final int skyblue_logo_kaixin=0x7f02024c;
    public static final int skyblue_logo_kaixin_checked=0x7f02024d;
    public static final int skyblue_logo_kakaostory=0x7f02024e;
    public static final int skyblue_logo_kakaostory_checked=0x7f02024f;
    public static final int skyblue_logo_kakaotalk=0x7f020250;
    public static final int skyblue_logo_kakaotalk_checked=0x7f020251;
    public static final int skyblue_logo_laiwangmoments=0x7f020252;
    public static final int skyblue_logo_laiwangmoments_checked=0x7f020253;
    public static final int skyblue_logo_line=0x7f020254;
    public static final int skyblue_logo_line_checked=0x7f020255;
    public static final int skyblue_logo_linkedin=0x7f020256;
    public static final int skyblue_logo_linkedin_checked=0x7f020257;
    public static final int skyblue_logo_mingdao=0x7f020258;
    public static final int skyblue_logo_mingdao_checked=0x7f020259;
    public static final int skyblue_logo_neteasemicroblog=0x7f02025a;
    public static final int skyblue_logo_neteasemicroblog_checked=0x7f02025b;
    public static final int skyblue_logo_pinterest=0x7f02025c;
    public static final int skyblue_logo_pinterest_checked=0x7f02025d;
    public static final int skyblue_logo_pocket=0x7f02025e;
    public static final int skyblue_logo_pocket_checked=0x7f02025f;
    public static final int skyblue_logo_qq=0x7f020260;
    public static final int skyblue_logo_qq_checked=0x7f020261;
    public static final int skyblue_logo_qzone=0x7f020262;
    public static final int skyblue_logo_qzone_checked=0x7f020263;
    public static final int skyblue_logo_renren=0x7f020264;
    public static final int skyblue_logo_renren_checked=0x7f020265;
    public static final int skyblue_logo_shortmessage=0x7f020266;
    public static final int skyblue_logo_shortmessage_checked=0x7f020267;
    public static final int skyblue_logo_sinaweibo=0x7f020268;
    public static final int skyblue_logo_sinaweibo_checked=0x7f020269;
    public static final int skyblue_logo_sohumicroblog=0x7f02026a;
    public static final int skyblue_logo_sohumicroblog_checked=0x7f02026b;
    public static final int skyblue_logo_sohusuishenkan=0x7f02026c;
    public static final int skyblue_logo_sohusuishenkan_checked=0x7f02026d;
    public static final int skyblue_logo_tencentweibo=0x7f02026e;
    public static final int skyblue_logo_tencentweibo_checked=0x7f02026f;
    public static final int skyblue_logo_tumblr=0x7f020270;
    public static final int skyblue_logo_tumblr_checked=0x7f020271;
    public static final int skyblue_logo_twitter=0x7f020272;
    public static final int skyblue_logo_twitter_checked=0x7f020273;
    public static final int skyblue_logo_vkontakte=0x7f020274;
    public static final int skyblue_logo_vkontakte_checked=0x7f020275;
    public static final int skyblue_logo_wechat=0x7f020276;
    public static final int skyblue_logo_wechat_checked=0x7f020277;
    public static final int skyblue_logo_wechatfavorite=0x7f020278;
    public static final int skyblue_logo_wechatfavorite_checked=0x7f020279;
    public static final int skyblue_logo_wechatmoments=0x7f02027a;
    public static final int skyblue_logo_wechatmoments_checked=0x7f02027b;
    public static final int skyblue_logo_whatsapp=0x7f02027c;
    public static final int skyblue_logo_whatsapp_checked=0x7f02027d;
    public static final int skyblue_logo_yixin=0x7f02027e;
    public static final int skyblue_logo_yixin_checked=0x7f02027f;
    public static final int skyblue_logo_yixinmoments=0x7f020280;
    public static final int skyblue_logo_yixinmoments_checked=0x7f020281;
    public static final int skyblue_logo_youdao=0x7f020282;
    public static final int skyblue_logo_youdao_checked=0x7f020283;
    /**
     * 'p' ranks above 'l', so the skyblue_platform_ names come after the entire logo run, starting
     * at 0x284.
     */
    public static final int skyblue_platform_checked=0x7f020284;
    public static final int skyblue_platform_checked_disabled=0x7f020285;
    public static final int skyblue_platform_list_item=0x7f020286;
    public static final int skyblue_platform_list_item_selected=0x7f020287;
    public static final int skyblue_platform_list_selector=0x7f020288;
    public static final int tb_munion_icon=0x7f020289;
    public static final int tb_munion_item_selector=0x7f02028a;
    /**
     * Sits at 0x28b between the tb_ names and the names after it, since 'e' ranks above 'b' at the
     * second character and 't' precedes 'u'.
     */
    public static final int text=0x7f02028b;
    public static final int umeng_common_gradient_green=0x7f02028c;
    public static final int umeng_common_gradient_orange=0x7f02028d;
    public static final int umeng_common_gradient_red=0x7f02028e;
    /**
     * The three check_off forms sort focused, holo, pressed (0x28f to 0x291), and the check_on
     * forms repeat that order at 0x292 to 0x294. This follows from 'f' < 'h' < 'p', and from 'f' <
     * 'n' between off and on.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02028f;
    public static final int umeng_update_btn_check_off_holo_light=0x7f020290;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020291;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020292;
    public static final int umeng_update_btn_check_on_holo_light=0x7f020293;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020294;
    /**
     * The cancel_bg_ suffixes focused, normal, selector, tap sort in that order from 0x295, and
     * the ok_bg_ set repeats it from 0x29b. button_check_selector (0x299) and
     * button_close_bg_selector (0x29a) fall between the two sets, because 'ch' and 'cl' rank above
     * 'ca'.
     */
    public static final int umeng_update_button_cancel_bg_focused=0x7f020295;
    public static final int umeng_update_button_cancel_bg_normal=0x7f020296;
    public static final int umeng_update_button_cancel_bg_selector=0x7f020297;
    public static final int umeng_update_button_cancel_bg_tap=0x7f020298;
    public static final int umeng_update_button_check_selector=0x7f020299;
    public static final int umeng_update_button_close_bg_selector=0x7f02029a;
    public static final int umeng_update_button_ok_bg_focused=0x7f02029b;
    public static final int umeng_update_button_ok_bg_normal=0x7f02029c;
    public static final int umeng_update_button_ok_bg_selector=0x7f02029d;
    public static final int umeng_update_button_ok_bg_tap=0x7f02029e;
    public static final int umeng_update_close_bg_normal=0x7f02029f;
    public static final int umeng_update_close_bg_tap=0x7f0202a0;
    public static final int umeng_update_dialog_bg=0x7f0202a1;
    public static final int umeng_update_title_bg=0x7f0202a2;
    public static final int umeng_update_wifi_disable=0x7f0202a3;
    /**
     * The video_ names run brightness, num_bg, num_front, title, volumn at 0x2a4 to 0x2a8. num_bg
     * precedes num_front because 'b' ranks below 'f'.
     */
    public static final int video_brightness_bg=0x7f0202a4;
    public static final int video_num_bg=0x7f0202a5;
    public static final int video_num_front=0x7f0202a6;
    public static final int video_title_bg=0x7f0202a7;
    public static final int video_volumn_bg=0x7f0202a8;
    public static final int voice_play_bg=0x7f0202a9;
    public static final int voice_to_short=0x7f0202aa;
    public static final int wechat=0x7f0202ab;
    /**
     * Single-digit suffixes 1 to 5 sort in numeric order, so welcomeN is 0x7f0202ac + (N − 1).
     * welcome5 is therefore 0x7f0202b0.
     */
    public static final int welcome1=0x7f0202ac;
    public static final int welcome2=0x7f0202ad;
    public static final int welcome3=0x7f0202ae;
    public static final int welcome4=0x7f0202af;
    public static final int welcome5=0x7f0202b0;
    public static final int yfw=0x7f0202b1;
    public static final int yibao_type_bg=0x7f0202b2;
    public static final int ystlab_press=0x7f0202b3;
    /**
     * The second-last entry, at 0x2b4.
     */
    public static final int yuan_1=0x7f0202b4;
    /**
     * Position 693 and the highest value, making 694 entries in all. A new name that sorts after
     * this one would take 0x7f0202b6 and leave every existing value unchanged. A name sorting
     * anywhere earlier moves every later value up by one. The low 16 bits can hold positions up to
     * 0xffff, which is 65,536 entries, before the sum would carry into 0x7f030000.
     */
    public static final int yuan_2=0x7f0202b5;
}
