/*
 * Holds application-wide settings as static fields. These are File locations for database, voice,
 * image, cache and resource storage plus their detail counterparts, key names for stored voice and
 * image entries, request codes for gallery and camera photo actions, and key names for stored
 * user, login, search, home-screen and first-run values. Most fields are public and not final, so
 * any class can reassign them, and the File fields hold null until something assigns them.
 */
package com.jalrovex.ecm.config;

import java.io.File;

public class Config {
    /**
     * These are not final and get no value here, so each stays null until it is assigned.
     */
    public static File FILE_DB;
    public static File FILE_VOICE;
    public static File FILE_IMAGE;
    public static File FILE_CACHE;
    public static File FILE_RES;

    /**
     * The detail counterparts are also uninitialised and hold null until they are assigned.
     */
    public static File FILE_VOICE_DETAIL;
    public static File FILE_IMAGE_DETAIL;
    public static File FILE_DB_DETAIL;
    public static File FILE_RES_DETAIL;

    public static final String FILE_VOICE_KEY = "voiceKey";
    public static final String FILE_IMAGE_INFO_KEY = "imageInfoKey";
    public static final String FILE_IMAGE_DRUG_KEY = "imageDrugKey";
    public static final String FILE_IMAGE_CHUFANG_KEY = "imageChufangKey";
    public static final String FILE_IMAGE_CHUFANGMONEY_KEY = "imageChufangMoneyKey";
    public static final String FILE_IMAGE_CHECK_KEY = "imageCheckKey";


    /**
     * Gallery codes are in the 200s and camera codes in the 100s, so the two sets never collide;
     * the _10 and _11 variants add their suffix digits, giving 2010, 2011, 1010 and 1011.
     */
    public static final int PHOTO_REQUEST_GALLERY = 200;
    public static final int PHOTO_REQUEST_GALLERY_1 = 201;
    public static final int PHOTO_REQUEST_GALLERY_2 = 202;
    public static final int PHOTO_REQUEST_GALLERY_3 = 203;
    public static final int PHOTO_REQUEST_GALLERY_10 = 2010;
    public static final int PHOTO_REQUEST_GALLERY_11 = 2011;
    public static final int PHOTO_REQUEST_TAKEPHOTO = 100;
    public static final int PHOTO_REQUEST_TAKEPHOTO_1 = 101;
    public static final int PHOTO_REQUEST_TAKEPHOTO_2 = 102;
    public static final int PHOTO_REQUEST_TAKEPHOTO_3 = 103;
    public static final int PHOTO_REQUEST_TAKEPHOTO_10 = 1010;
    public static final int PHOTO_REQUEST_TAKEPHOTO_11 = 1011;

    //更新APP Key
    public static final String UPDATE_APP_KEY = "UPDATE_APP_KEY_PLACEHOLDER";

    public static String privateKey = "PRIVATE_KEY_PLACEHOLDER";

    /**
     * The key text is joined from four segments that each end in a carriage return, so the string
     * holds \r separators, including a trailing one.
     */
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDBZzrDM8L0Dk2dHZGjvc4i1G2\r" +
            "Z3afIPnLkAeB0die3tcK8MtZfhR9saxTNbzIa6iBzX2OxblQfdkkEHdGAijtrGaa\r" +
            "DV0Qcfd9EGs+WZVR1TSsdcNRG6V4/B3yGgZ9bnIVi7x55BPgGoBWIUsnhRrR6hq6\r" +
            "Gu3rQEyjt1p6jcaNBQIDAQAB\r";

    /**
     * A mutable int flag that starts at 0.
     */
    public static int LOADIMAGE_FLAG = 0;
    public static String SMS_APPKEY = "SMS_APPKEY_PLACEHOLDER";
    public static String SMS_APPSECRET = "SMS_APPSECRET_PLACEHOLDER";

    //第一次加载时的加载标志
    public static String SP_FIRST_LOAD_FLAG = "loadimageflag";
    //用户 sid
    public static String SP_USERSID = "sid";
    //用户 userid
    public static String SP_USERID = "userid";
    //环信数据
    public static String SP_HX_USERNAME = "hx_id";
    public static String SP_HX_PASSWORD = "hx_password";
    //用户信息数据
    public static String SP_NICKNAME = "nickname";
    /**
     * These key names are plain mutable statics, so reassigning one changes the name seen by every
     * later reader of the field.
     */
    public static String SP_PASSWORD = "password";
    public static String SP_PHONE = "phone_num";
    //本地用户userId
    public static String SP_PLATFORM = "platform";
    public static String SP_JWUSERID = "jw_userid";
    //第一次登陆
    public static String ISFIRST = "isFirst";
    /**
     * Each suffix gives a distinct key name, so values stored under these names stay separate from
     * ISFIRST and from each other.
     */
    public static String ISFIRST2_0 = "isFirst2_0";
    public static String ISFIRST3_0 = "isFirst3_0";
    public static String ISFIRST3_2= "isFirst3_2";
    public static String ISFIRST4_0= "isFirst4_0";
    //搜索历史
    public static String SP_SEARCH_HISTORY = "search_history";
    //首页第一次展示
    public static String SP_HOME_FIRST = "home_first";
    //我的医生首页第一次展示
    public static String SP_MYDOCTOR_FIRST = "mydoctor_first";
    //我的 - 榜首 未注册人数
    public static String SP_APPHOMENUM = "app_home_num";
    //我的 - 便携 简单介绍
    public static String SP_BXINTRODUCE = "bx_introduce";
    //我的 - 便携 医院代码
    public static String SP_BXHOSPITALSID = "bx_hospitalSid";
    //我的 - 便携 医院名称
    public static String SP_BXHOSPITALNAME = "bx_hospitalName";



    //渠道键值
    public static String CHANNEL_KEY = "UMENG_CHANNEL";

}
