/*
 * Holds fixed string identifiers: item names for the new-friends and group entries, an
 * account-removed marker, message attribute names for voice and video calls, and an app id.
 */
package com.jalrovex.ecm.config;

public class Constant {
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String ACCOUNT_REMOVED = "account_removed";

    //环信语音视频的key
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";

    // 微信
    public static final String WX_APPID = "WX_APPID_PLACEHOLDER";
}
