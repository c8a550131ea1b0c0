/*
 * Static entry points for user-related calls. Each builds the endpoint URL from SendConfig plus
 * parallel key and value arrays, then posts through HttpPostUtil.PostData with a handler for that
 * call. The login handler is a ResultCallback, so login takes the retrying, token-checked path.
 * The other calls use their own handlers for quiet login, the cached relation list, messages and
 * phone type. handleRelationList turns a relation JSON array into a display list headed by the
 * stored nickname.
 */
package com.jalrovex.ecm.http;

import android.content.Context;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.UserRelationBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.callback2.DateFinishCallback;
import com.jalrovex.ecm.callback2.LoginCallback;
import com.jalrovex.ecm.callback2.RelationListCallback;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class UserRequests {
    public static void loadUserInfo(Context context, MyProgressDialog dialog,
                                    String userName, String pwd, LoginCallback callback) {
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERINFOBYID);
        String[] keys = HttpPostUtil.getInstance().getStrArr("username", "password");
        String[] values = HttpPostUtil.getInstance().getStrArr(userName, pwd);
        // pwd also goes to the handler, so the password as typed can be saved on success.
        HttpPostUtil.getInstance().PostData(context, url, keys, values, new LoginResultHandler(context, pwd, callback, dialog));
    }

    public static void loadUserInfoQuiet(Context context, String userName, String pwd, LoginCallback callback) {
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERINFOBYID);
        String[] keys = HttpPostUtil.getInstance().getStrArr("username", "password");
        String[] values = HttpPostUtil.getInstance().getStrArr(userName, pwd);
        HttpPostUtil.getInstance().PostData(context, url, keys, values, new QuietLoginResultHandler(context, pwd, callback));
    }


    public static void getUserRelations(final Context context, MyProgressDialog dialog,
                                        String userId, final RelationListCallback callback) {
        // The cache is handed to the handler, which decides what is stored.
        final  ACache aCache = ACache.get(context);
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERRELATIONLIST);
        String[] keys = HttpPostUtil.getInstance().getStrArr("user_info_id");
        String[] values = HttpPostUtil.getInstance().getStrArr(userId);
        HttpPostUtil.getInstance().PostData(context, url, keys, values,
                new RelationListResultHandler(aCache,context,callback,dialog));
    }


    /**
     * Parses result as a list of UserRelationBean. Example: relations A and B with nickname N give
     * names [N, A, B] alongside data [A, B]. An empty array gives [N] with empty data. A null or
     * empty result calls nothing.
     */
    static void handleRelationList(String result, Context context, RelationListCallback callBack) {
        if (result != null && !result.equals("")) {
            Gson gson = new Gson();
            List<UserRelationBean> data = new ArrayList<UserRelationBean>();
            data = gson.fromJson(result, new RelationListType().getType());
            List<String> nameList = null;
            if (data.size() > 0) {
                nameList = new ArrayList<String>();
                for (int j = 0; j < data.size(); j++) {
                    nameList.add(data.get(j).getName());
                }
                // Inserted at index 0 after the loop, so names[i + 1] matches data[i].
                nameList.add(0, SharedPreferencesUtil.getPrefString(context,
                        Config.SP_NICKNAME, ""));
                callBack.onRelationsLoaded(nameList,data);
            } else if (nameList == null) {
                nameList = new ArrayList<String>();
                nameList.add(0, SharedPreferencesUtil.getPrefString(context,
                        Config.SP_NICKNAME, ""));
                // Same callback shape as the non-empty case, so callers always get at least the
                // user's own nickname.
                callBack.onRelationsLoaded(nameList,data);
            }
        }
    }


    public  static void getMessages(final Context context, final String userId,
                                    String token, String userInfoId, final DateFinishCallback callback) {
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETMESSAGEINFOBYUSERID);
        // The token argument is sent as the "time" field. userId is used only by the handler.
        String[] keys = HttpPostUtil.getInstance().getStrArr("time", "user_info_id");
        String[] values = HttpPostUtil.getInstance().getStrArr(token, userInfoId);
        HttpPostUtil.getInstance().PostData(context, url, keys, values,
                new MessageResultHandler(userId,callback,context));
    }

    public static void updatePhoneType(Context context) {
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.UPDATEUSERPHONETYPE);
        String userId = SharedPreferencesUtil.getPrefString(context,
                Config.SP_USERID, "");
        // Sends nothing when no user id has been stored yet.
        if(userId!=null && !userId.equals("")){
            String[] keys = HttpPostUtil.getInstance().getStrArr("userId","phoneType");
            // Always sends phoneType "1".
            String[] values =HttpPostUtil.getInstance().getStrArr(userId,"1");
            HttpPostUtil.getInstance().PostData(context, url, keys, values,
                    new PhoneTypeResultHandler());
        }

    }

}
