/*
 * Static entry points for user requests. Each one builds the endpoint URL and parallel key/value
 * arrays through the HttpPostUtil singleton. It then posts them with a response handler that
 * carries the caller's context and callback, plus a progress dialog or cache where given. Keys and
 * values are matched by position, so both arrays must list fields in the same order.
 * parseRelationList turns a relation JSON array into a display-name list and a bean list for
 * RelationListCallback.
 */
package com.jalrovex.ecm.http;

import android.content.Context;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.UserRelationBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.callback2.DateFinishCallback;
import com.jalrovex.ecm.callback2.LoginCallback;
import com.jalrovex.ecm.callback2.RelationListCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class UserApi {
    public static void updatePhoneType(Context context) {
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.UPDATEUSERPHONETYPE);
        String userId = SharedPreferencesUtil.getPrefString(context, Config.SP_USERID, "");
        // Nothing is posted when no user id is stored, and phoneType is always sent as "1".
        if (userId != null && !userId.equals("")) {
            String[] key = HttpPostUtil.getInstance().getStrArr("userId", "phoneType");
            String[] value = HttpPostUtil.getInstance().getStrArr(userId, "1");
            HttpPostUtil.getInstance().PostData(context, url, key, value, new PlatformSwitchHandler());
        }
    }

    public static void getUserRelations(Context context, MyProgressDialog progressDialog, String userId, RelationListCallback callback) {
        // The ACache for this context is handed to RelationInfoHandler together with the callback
        // and the dialog.
        ACache cache = ACache.get(context);
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERRELATIONLIST);
        String[] key = HttpPostUtil.getInstance().getStrArr("user_info_id");
        String[] value = HttpPostUtil.getInstance().getStrArr(userId);
        HttpPostUtil.getInstance().PostData(context, url, key, value, new RelationInfoHandler(cache, context, callback, progressDialog));
    }

    public static void getUserInfo(Context context, MyProgressDialog progressDialog, String userName, String password, LoginCallback callback) {
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERINFOBYID);
        String[] key = HttpPostUtil.getInstance().getStrArr("username", "password");
        String[] value = HttpPostUtil.getInstance().getStrArr(userName, password);
        // Same request as getUserInfoQuiet; only the handler differs, and this one also receives
        // the progress dialog.
        HttpPostUtil.getInstance().PostData(context, url, key, value, new LoginWithDialogHandler(context, password, callback, progressDialog));
    }

    public static void getUserInfoQuiet(Context context, String userName, String password, LoginCallback callback) {
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERINFOBYID);
        String[] key = HttpPostUtil.getInstance().getStrArr("username", "password");
        String[] value = HttpPostUtil.getInstance().getStrArr(userName, password);
        HttpPostUtil.getInstance().PostData(context, url, key, value, new LoginHandler(context, password, callback));
    }

    public static void getMessageInfo(Context context, String userId, String time, String monitorId, DateFinishCallback callback) {
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETMESSAGEINFOBYUSERID);
        String[] key = HttpPostUtil.getInstance().getStrArr("time", "user_info_id");
        // Note the pairing: monitorId is sent as user_info_id, while userId only goes to
        // MessageListHandler.
        String[] value = HttpPostUtil.getInstance().getStrArr(time, monitorId);
        HttpPostUtil.getInstance().PostData(context, url, key, value, new MessageListHandler(userId, callback, context));
    }

    static void parseRelationList(String result, Context context, RelationListCallback callback) {
        // A null or empty result calls no callback, so the caller gets no reply in that case.
        if (result != null && !result.equals("")) {
            List<UserRelationBean> list = (List) new Gson().fromJson(result, new UserRelationListType().getType());
            if (list.size() > 0) {
                List<String> relationNameList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    relationNameList.add(list.get(i).getName());
                }
                // The stored nickname is inserted at index 0 after the loop, so name i+1 belongs
                // to bean i; beans named A and B give [nickname, A, B].
                relationNameList.add(0, SharedPreferencesUtil.getPrefString(context, Config.SP_NICKNAME, ""));
                callback.onRelationsLoaded(relationNameList, list);
                return;
            }
            // An empty relation list still yields one name, the nickname, alongside the empty bean
            // list.
            List<String> nameList = new ArrayList<>();
            nameList.add(0, SharedPreferencesUtil.getPrefString(context, Config.SP_NICKNAME, ""));
            callback.onRelationsLoaded(nameList, list);
        }
    }
}
