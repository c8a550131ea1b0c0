/*
 * Shows a doctor's profile page. On creation it reads the doctor and video identifiers from the
 * launching intent, binds every view and posts the profile request. That request's success handler
 * fills the header, the three service panels, tags, introduction, illnesses, hospital and prices,
 * then chains a second request for visit times. A separate request, made only when a user sid is
 * stored in preferences, sets isAttention, and the follow button toggles that flag through the
 * follow and unfollow requests. Scrolling fades the title bar in through rollMove, while lifecycle
 * callbacks hide the bar when the screen leaves and show it again on resume or restart.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.DoctorTagsBean;
import com.jalrovex.ecm.bean.DoctorVisitsTimePojo;
import com.jalrovex.ecm.bean.IllnessBean;
import com.jalrovex.ecm.bean.TagBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.http.VolleyListenerInterface;
import com.jalrovex.ecm.utils.KickOutDialog;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyTagTextView;
import com.jalrovex.ecm.view.TagGroupView;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshsv.MScrollView;
import com.jalrovex.ecm.view.refreshsv.ScrollViewActionBarView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener: onClick dispatches on the id of each row registered in
 * initViews.
 */
public class DoctorHomeActivity extends Activity implements
        View.OnClickListener {

    private ScrollViewActionBarView scrollActionBar;
    private ImageView backButton;
    private LinearLayout onlineLayout, menuLayoutTwo, menuLayoutThree;
    private RelativeLayout attentionLayout;
    private LinearLayout introLayout;
    private ImageView introArrow;
    private TextView introText;

    /**
     * Row of doctor tags, filled from doctorInfo's tag list in mode 0 once the profile has loaded.
     */
    private MyTagTextView tagView;

    private LinearLayout attendingLayout;
    private ImageView attendingArrow;
    private TextView attendingText;
    private TagGroupView illnessTagGroup;
    private TextView officeHospitalText;

    private MyHeadView headView;
    private TextView doctorNameText, jobPositionText, serviceTimeText, orderNumText;
    private ImageView onlineIcon, phoneIcon;
    private TextView onlineUnavailableText;
    private LinearLayout onlineLayout2;
    private TextView onlineMoneyText;
    private TextView phoneUnavailableText;
    private LinearLayout phoneLayout;
    private TextView phoneMoneyText;
    private ImageView outpatientIcon;
    private TextView outpatientUnavailableText;
    private LinearLayout outpatientLayout;
    private TextView outpatientMoneyText;

    private TextView evaluateNumText;
    private LinearLayout evaluateLayout;

    private LinearLayout officeHospitalLayout;
    LinearLayout illnessLayout;
    LinearLayout tagLayout;

    private RelativeLayout consultTipLayout;

    private RelativeLayout outpatientConsultLayout, videoConsultLayout;
    private TextView outpatientPriceText, videoPriceText;

    RelativeLayout titleBar;
    TextView titleText, titleCenterText;
    ImageView evaluateHeadIcon;
    LinearLayout headerLayout;

    private TextView onlineTitleText, phoneTitleText, outpatientTitleText;

    /**
     * Null until bindDoctorInfo parses the profile response; the consult and hospital click cases
     * break out early while it is null.
     */
    private DoctorInfoBean doctorInfo;

    /**
     * Collapsed height, in lines, for both the introduction and the attending text; a longer text
     * is clipped to lineHeight × 2, e.g. 2 × 40 px = 80 px.
     */
    private int introMaxLines = 2;
    /**
     * Expanded or collapsed state of the introduction and attending sections; both start collapsed
     * and are flipped by taps on their titles in onClick.
     */
    private boolean introCollapsed = true;
    private boolean attendingCollapsed = true;

    /**
     * Created in initViews and dismissed by whichever callback ends the load chain: on success
     * that is loadVisitsTime, on a failure the failing handler.
     */
    MyProgressDialog progressDialog;
    /**
     * Scroll span from which rollMove subtracts the header height to get the fade distance.
     */
    int scrollDistance = 400;

    /**
     * Both identifiers come from the intent; the profile, attention and evaluation calls use
     * doctorSid, while loadVisitsTime is passed doctorId.
     */
    private String doctorId = "";
    private String doctorSid = "";
    /**
     * Logged-in user's sid, read from preferences; an empty value means not logged in and sends
     * follow or order taps to LoginActivity. It is re-read in onRestart so that a login done in
     * the meantime takes effect.
     */
    private String userSid = "";
    ACache cache;
    /**
     * Whether the user follows this doctor. It is set only when a check or follow request returns
     * status 0000, cleared only by a successful unfollow, and read by the follow button to choose
     * which request to send.
     */
    boolean isAttention = false;

    /**
     * Passed from the launching intent to SendVideoOrderActivity unchanged.
     */
    private String videoSid = "";
    private String videoDate = "";
    /**
     * Visit times from loadVisitsTime; replaced by a new list at the start of each load and filled
     * only when the response holds at least one entry.
     */
    List<DoctorVisitsTimePojo> visitsTimes = new ArrayList<DoctorVisitsTimePojo>();

    private List<DoctorTagsBean> doctorTags;
    private List<IllnessBean> illnesses;
    /**
     * Counts expansions of the attending section, so the first calls firstShow on the illness tag
     * group and later ones call setShow.
     */
    private int tagShowCount = 0;
    /**
     * Alpha that onResume and onRestart apply to the title bar background when they show the bar
     * again.
     */
    int titleAlpha;

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout. Extras are
     * read before loadDoctorHome is given doctorSid, and the attention check runs last, only when
     * a user sid is stored.
     */
    private void initViews() {

        videoSid = getIntent().getStringExtra("videoSid");
        videoDate = getIntent().getStringExtra("videoDate");

        progressDialog = new MyProgressDialog(DoctorHomeActivity.this);
        progressDialog.initDialog();

        cache = ACache.get(this);

        scrollActionBar = (ScrollViewActionBarView) findViewById(R.id.scrollView_action_bar);

        doctorId = getIntent().getStringExtra("doctorId");
        doctorSid = getIntent().getStringExtra("doctorSid");

        titleBar = (RelativeLayout) findViewById(R.id.title_bar_layout);
        // The title bar starts fully transparent over the header; rollMove raises its alpha as the
        // page scrolls.
        titleBar.getBackground().setAlpha(0);
        titleBar.setVisibility(View.VISIBLE);

        onlineLayout = (LinearLayout) findViewById(R.id.online_layout);
        onlineLayout.setOnClickListener(this);
        menuLayoutTwo = (LinearLayout) findViewById(R.id.menu_two);
        menuLayoutTwo.setOnClickListener(this);
        menuLayoutThree = (LinearLayout) findViewById(R.id.menu_three);
        menuLayoutThree.setOnClickListener(this);
        attentionLayout = (RelativeLayout) findViewById(R.id.attention_layout);
        attentionLayout.setOnClickListener(this);
        introLayout = (LinearLayout) findViewById(R.id.intro_layout);
        introLayout.setOnClickListener(this);
        introArrow = (ImageView) findViewById(R.id.intro_arrow);
        introText = (TextView) findViewById(R.id.intro_text);
        tagView = (MyTagTextView) findViewById(R.id.tag_view);
        attendingLayout = (LinearLayout) findViewById(R.id.attending_title_layout);
        attendingLayout.setOnClickListener(this);
        attendingArrow = (ImageView) findViewById(R.id.attending_arrow);
        attendingText = (TextView) findViewById(R.id.attending_text);

        illnessTagGroup = (TagGroupView) findViewById(R.id.tag_group_view);
        officeHospitalText = (TextView) findViewById(R.id.office_hospital_text);
        headerLayout = (LinearLayout) findViewById(R.id.doctor_home_header_layout);
        // The header background is kept opaque while the title bar above it fades.
        headerLayout.getBackground().setAlpha(255);
        ViewTreeObserver vto = headerLayout.getViewTreeObserver();
        titleText = (TextView) findViewById(R.id.title_text);
        titleCenterText = (TextView) findViewById(R.id.title_center_text);
        evaluateHeadIcon = (ImageView) findViewById(R.id.evaluate_head_icon);

        // The left title stays hidden; the title shown while scrolling is titleCenterText, set in
        // rollMove.
        titleText.setVisibility(View.GONE);

        // 监听标题栏变化（渐变）
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // Returning true lets every frame draw; the listener changes nothing else.
            @Override
            public boolean onPreDraw() {
                return true;
            }
        });

        // 滚动监听
        scrollActionBar.setOnScrollListener(new scrollActionBar());

        onlineTitleText = (TextView) findViewById(R.id.service_online_title);
        // Starting colour matches the grey that rollMove uses while the bar is not fully opaque.
        onlineTitleText.setTextColor(0xff838383);
        phoneTitleText = (TextView) findViewById(R.id.service_phone_title);
        outpatientTitleText = (TextView) findViewById(R.id.service_outpatient_title);

        backButton = (ImageView) findViewById(R.id.doctor_details_back_btn);
        backButton.setOnClickListener(this);

        evaluateLayout = (LinearLayout) findViewById(R.id.evaluate_layout);
        evaluateLayout.setOnClickListener(this);

        headView = (MyHeadView) findViewById(R.id.head_view);
        doctorNameText = (TextView) findViewById(R.id.doctor_name_text);
        jobPositionText = (TextView) findViewById(R.id.job_position_text);
        serviceTimeText = (TextView) findViewById(R.id.service_time_text);
        orderNumText = (TextView) findViewById(R.id.order_text);
        onlineIcon = (ImageView) findViewById(R.id.service_online_img);
        phoneIcon = (ImageView) findViewById(R.id.service_phone_img);
        onlineUnavailableText = (TextView) findViewById(R.id.online_unavailable_text);
        onlineLayout2 = (LinearLayout) findViewById(R.id.online_layout2);
        onlineMoneyText = (TextView) findViewById(R.id.online_money_text);
        phoneUnavailableText = (TextView) findViewById(R.id.phone_unavailable_text);
        phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
        phoneMoneyText = (TextView) findViewById(R.id.phone_money_text);
        outpatientIcon = (ImageView) findViewById(R.id.service_outpatient_img);
        outpatientUnavailableText = (TextView) findViewById(R.id.outpatient_unavailable_text);
        outpatientLayout = (LinearLayout) findViewById(R.id.outpatient_layout);
        outpatientMoneyText = (TextView) findViewById(R.id.outpatient_money_text);
        evaluateNumText = (TextView) findViewById(R.id.evaluate_num);
        officeHospitalLayout = (LinearLayout) findViewById(R.id.office_hospital_layout);
        officeHospitalLayout.setOnClickListener(this);
        illnessLayout = (LinearLayout) findViewById(R.id.illness_layout);
        tagLayout = (LinearLayout) findViewById(R.id.tag_layout);

        // 加载数据
        loadDoctorHome(doctorSid);

        // These views are looked up after the profile load has been started; bindDoctorInfo writes
        // outpatientPriceText and videoPriceText, so the load relies on its callback running after
        // initViews returns.
        consultTipLayout = (RelativeLayout) findViewById(R.id.consult_tips_layout);
        consultTipLayout.setOnClickListener(this);
        videoConsultLayout = (RelativeLayout) findViewById(R.id.video_consult_layout);
        videoConsultLayout.setOnClickListener(this);
        outpatientConsultLayout = (RelativeLayout) findViewById(R.id.outpatient_consult_layout);
        outpatientConsultLayout.setOnClickListener(this);

        outpatientPriceText = (TextView) findViewById(R.id.outpatient_text);
        videoPriceText = (TextView) findViewById(R.id.video_text);

        // Empty-string default: with no stored sid the attention check is skipped and isAttention
        // stays false.
        userSid = SharedPreferencesUtil.getPrefString(this,
                Config.SP_USERSID, "");
        MyLog.i("TAG", userSid + "=====");
        if (userSid != null && !userSid.equals("")) {
            checkAttention(userSid, doctorSid);
        }

    }

    /**
     * Posts doctorSid to the profile endpoint. Status 0000 hands the data string to
     * bindDoctorInfo, which chains loadVisitsTime. Any other status shows the server msg and
     * dismisses the dialog, ending the chain there. A JSON parse failure or network error also
     * dismisses the dialog, so the visit-times request runs only after a successful profile
     * response.
     */
    private void loadDoctorHome(String doctorSid) {

        String url2 = SendConfig.HEAD_URL + SendConfig.GETDOCTORHOME;
        // Key and value arrays are built in matching order with one entry each, so doctorSid is
        // paired with its value in the request.
        String[] key = HttpPostUtil.getInstance().getStrArr("doctorSid");
        MyLog.i("TAG", "doctorSid--->" + doctorSid);
        String[] value = HttpPostUtil.getInstance().getStrArr(doctorSid);
        HttpPostUtil.getInstance().PostData(DoctorHomeActivity.this,
                url2, key, value, new VolleyListenerInterface(
                        DoctorHomeActivity.this,
                        VolleyListenerInterface.mSuccessListener,
                        VolleyListenerInterface.mErrorListener) {

                    @Override
                    public void onRestartLogin() {
                        // When the session is rejected, the user is sent out through KickOutDialog
                        // and the title bar is hidden as when leaving the screen.
                        KickOutDialog.exitFromServer(DoctorHomeActivity.this);
                        hideTitleBar();
                    }

                    @Override
                    public void onMySuccess(Object result) {
                        try {
                            String strResult = (String) result;

                            JSONObject jResult = new JSONObject(strResult);
                            String status = jResult.getString("status");
                            // data is read before status is checked, so a response with no data
                            // field goes to the catch block, which only dismisses the dialog.
                            String data = jResult.getString("data");

                            if (status.equals("0000")) {
                                // 绑定数据
                                bindDoctorInfo(data);

                            } else {
                                String msg = jResult.getString("msg");
                                progressDialog.dismiss();
                                ToastUtil.getShortToastByString(
                                        DoctorHomeActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        progressDialog.dismiss();
                        // The toast is prefixed with getInfo so that this request's errors can be
                        // told apart from the screen's other requests.
                        ToastUtil.getShortToastByString(
                                DoctorHomeActivity.this,
                                "getInfo：" + error.getMessage());
                    }
                });
    }

    /**
     * 绑定服务器数据
     */
    final void bindDoctorInfo(String data) {
        // 给view填充数据
        if (data != null && !data.equals("")) {

            // Gson parses the data string into doctorInfo, with date fields in yyyy-MM-dd HH:mm:ss
            // form; the empty bean created first is replaced by the parse result. If data is null
            // or empty none of this runs, doctorInfo keeps its previous value, and only
            // loadVisitsTime is called.
            doctorInfo = new DoctorInfoBean();

            GsonBuilder gsonb = new GsonBuilder();
            Gson gson = gsonb.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            doctorInfo = gson.fromJson(data, DoctorInfoBean.class);

            //标题
            titleText.setText(doctorInfo.getName());
            // White text on the title bar, though titleText was made GONE in initViews; while
            // scrolling, the name appears through titleCenterText.
            titleText.setTextColor(0xffffffff);

            headView.setOutColor(0xffe2c9ab);
            headView.setImageUrl(SendConfig.IMAGE_OSS + doctorInfo.getDoctorIcon());
            doctorNameText.setText(doctorInfo.getName());
            // Nullable fields here and below fall back to a single space; for fields concatenated
            // with "", a null would otherwise render as the word null.
            if (doctorInfo.getJobPosition() != null) {
                jobPositionText.setText(doctorInfo.getJobPosition());
            } else {
                jobPositionText.setText(" ");
            }

            serviceTimeText.setText(doctorInfo.getServiceTime() + "");
            if (doctorInfo.getOrderNum() != null) {
                orderNumText.setText(doctorInfo.getOrderNum() + "");
            } else {
                orderNumText.setText(" ");
            }

            // 在线问诊
            if (doctorInfo.getOnlineState() == 0) {
                onlineLayout2.setVisibility(View.GONE);
                onlineUnavailableText.setVisibility(View.VISIBLE);
                onlineIcon.setImageResource(R.drawable.service_online_unavailable_icon);
                onlineTitleText.setTextColor(0xff838282);
            } else {
                onlineUnavailableText.setVisibility(View.GONE);
                onlineLayout2.setVisibility(View.VISIBLE);
                onlineIcon.setImageResource(R.drawable.service_online_icon);
                onlineTitleText.setTextColor(0xff404040);
                if (doctorInfo.getOnlineMoney() != null) {
                    onlineMoneyText.setText(doctorInfo.getOnlineMoney() + "");
                } else {
                    onlineMoneyText.setText(" ");
                }
            }

            // 电话问诊
            if (doctorInfo.getPhoneState() == 0) {
                phoneLayout.setVisibility(View.GONE);
                phoneUnavailableText.setVisibility(View.VISIBLE);
                phoneIcon
                        .setImageResource(R.drawable.service_phone_unavailable_icon);
                phoneTitleText.setTextColor(0xff838282);
            } else {
                phoneUnavailableText.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.VISIBLE);
                phoneIcon.setImageResource(R.drawable.service_phone_icon);
                phoneTitleText.setTextColor(0xff404040);

                if (doctorInfo.getPhoneMoney() != null) {
                    phoneMoneyText.setText(doctorInfo.getPhoneMoney() + "");
                } else {
                    phoneMoneyText.setText(" ");
                }
            }

            // 门诊预约
            if (doctorInfo.getOutpatientState() == 0) {
                outpatientLayout.setVisibility(View.GONE);
                outpatientUnavailableText.setVisibility(View.VISIBLE);
                outpatientIcon
                        .setImageResource(R.drawable.service_outpatient_unavailable_icon);
                outpatientTitleText.setTextColor(0xff838282);
            } else {
                outpatientUnavailableText.setVisibility(View.GONE);
                outpatientLayout.setVisibility(View.VISIBLE);
                outpatientIcon.setImageResource(R.drawable.service_outpatient_icon);
                outpatientTitleText.setTextColor(0xff404040);
                if (doctorInfo.getOutpatientMoney() != null) {
                    // Only this outpatient price passes through MyCommonUtils.StrToString; the
                    // lower price row in outpatientPriceText shows the raw value.
                    outpatientMoneyText.setText(MyCommonUtils.StrToString(doctorInfo.getOutpatientMoney() + ""));
                } else {
                    outpatientMoneyText.setText(" ");
                }
            }

            doctorTags = doctorInfo.getDoctorTagsList();
            if (doctorTags != null) {
                // Tags are set only when the list exists; with null, the tag view keeps whatever
                // it showed before.
                tagView.setData(doctorTags, 0);

            }

            // Tag taps are accepted but do nothing.
            tagView.setOnItemClickListener(new MyTagTextView.OnItemClickListener() {
                @Override
                public void onItemClick(DoctorTagsBean tag) {
                }
            });

            introText.setText(doctorInfo.getIntroDes());
            // The introduction is clipped to two lines by fixing its pixel height; the
            // intro_layout case in onClick toggles between this and the full lineCount ×
            // lineHeight.
            if (introText.getLineCount() > introMaxLines) {
                introText.setHeight(introText.getLineHeight() * introMaxLines);
            }
            // The literal text null is treated like a missing value, so null, empty and "null" all
            // show a single space.
            if (doctorInfo.getAttending() != null
                    && !doctorInfo.getAttending().equals("")
                    && !doctorInfo.getAttending().equals("null")) {
                attendingText.setText(doctorInfo.getAttending());
            } else {
                attendingText.setText(" ");
            }
            if (attendingText.getLineCount() > introMaxLines) {
                // Clipped using introText's line height, so both collapsed sections get the same
                // pixel height.
                attendingText.setHeight(introText.getLineHeight() * introMaxLines);
            }

            // Each illness becomes a TagBean carrying its sid and name, a fixed background
            // drawable and a text colour given as hex without a leading #. For example, three
            // illnesses give three tags in the same order.
            illnesses = doctorInfo.getDoctorIllnessList();

            List<TagBean> tagList = new ArrayList<TagBean>();
            TagBean tag;
            for (int i = 0; i < illnesses.size(); i++) {
                tag = new TagBean();
                tag.setSid(illnesses.get(i).getSid());
                tag.setTagName(illnesses.get(i).getIllnessName());
                tag.setTagBgRes(R.drawable.service_label_three_icon);
                tag.setTagTextColor("a48d6d");
                tagList.add(tag);
            }
            illnessTagGroup.setTagBgType(0);
            illnessTagGroup.setDate(tagList);
            illnessTagGroup.setItemMargins(30);
            // Tag clicks go to DoctorHomeTagClickListener, which receives this activity.
            illnessTagGroup.setOnTagClickListener(new DoctorHomeTagClickListener(DoctorHomeActivity.this));
            // A null or empty hospital name shows 无 (none).
            if (doctorInfo.getOfficeHospital() != null && !doctorInfo.getOfficeHospital().equals("")) {
                officeHospitalText.setText(doctorInfo.getOfficeHospital());

            } else {
                officeHospitalText.setText("无");
            }

            evaluateNumText.setText(doctorInfo.getEvaluateNum() + "");

            // In the bottom price rows, state 0 shows the no-service text and any other state
            // shows ¥<money>元/次; e.g. money 50 gives ¥50元/次.
            if(doctorInfo.getOutpatientState()==0){
                outpatientPriceText.setText("暂无服务");
            }else{
                outpatientPriceText.setText("¥"+doctorInfo.getOutpatientMoney()+"元/次");
            }

            if(doctorInfo.getIsvideo() ==0){
                videoPriceText.setText("暂无服务");
            }else{
                // A video price equal to the string 0 is shown as free instead of ¥0元/次; a value
                // such as 0.00 does not match and is shown as a price.
                if(doctorInfo.getVideoMoney().equals("0")){
                    videoPriceText.setText("免费");
                }else{
                    videoPriceText.setText("¥" + doctorInfo.getVideoMoney() + "元/次");
                }


            }

        }
        // Runs whether or not data was empty, and on success this is the step that dismisses the
        // progress dialog.
        loadVisitsTime(doctorId);

    }

    /**
     * Posts the given id under the key doctorId. On status 0000 it parses data as a JSON array of
     * DoctorVisitsTimePojo through a TypeToken, since a generic List type cannot be passed as a
     * plain class. A null or empty array leaves visitsTimes as the fresh empty list made at the
     * top. Every callback path except onRestartLogin dismisses the progress dialog.
     */
    private void loadVisitsTime(String doctorSid) {

        // A new list is assigned rather than the old one cleared, so any reference taken to the
        // previous list keeps its old contents.
        visitsTimes = new ArrayList<DoctorVisitsTimePojo>();

        // The URL is built through HttpPostUtil.getUrl here, while the other requests concatenate
        // SendConfig.HEAD_URL themselves.
        String url2 = HttpPostUtil.getInstance().getUrl(
                SendConfig.DOCTORVISITSTIME);
        String[] key = HttpPostUtil.getInstance().getStrArr("doctorId");
        String[] value = HttpPostUtil.getInstance().getStrArr(doctorSid);
        HttpPostUtil.getInstance().PostData(DoctorHomeActivity.this,
                url2, key, value, new VolleyListenerInterface(
                        DoctorHomeActivity.this,
                        VolleyListenerInterface.mSuccessListener,
                        VolleyListenerInterface.mErrorListener) {

                    @Override
                    public void onRestartLogin() {
                        KickOutDialog.exitFromServer(DoctorHomeActivity.this);
                        hideTitleBar();
                    }

                    @Override
                    public void onMySuccess(Object result) {
                        try {
                            String strResult = (String) result;

                            JSONObject jResult = new JSONObject(strResult);
                            String status = jResult.getString("status");

                            if (status.equals("0000")) {
                                String data = jResult.getString("data");
                                List<DoctorVisitsTimePojo> list = new Gson()
                                        .fromJson(
                                                data,
                                                new TypeToken<List<DoctorVisitsTimePojo>>() {
                                                }.getType());
                                if (list != null && list.size() > 0) {
                                    visitsTimes.clear();
                                    visitsTimes.addAll(list);
                                }
                                progressDialog.dismiss();
                            } else {
                                String msg = jResult.getString("msg");
                                progressDialog.dismiss();
                                ToastUtil.getShortToastByString(
                                        DoctorHomeActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        progressDialog.dismiss();
                        ToastUtil.getShortToastByString(DoctorHomeActivity.this,
                                "getVisitsTime：" + error.getMessage());
                    }
                });
    }

    /**
     * Asks whether userSid follows doctorSid; status 0000 means yes, so it sets isAttention and
     * toasts the server msg. Any other status leaves isAttention unchanged and shows nothing, and
     * no progress dialog is involved. It is called from initViews and onRestart, each time only
     * with a non-empty user sid.
     */
    private void checkAttention(String userSid, String doctorSid) {

        String url2 = SendConfig.HEAD_URL + SendConfig.ISATTENTIONDOCTOR;
        String[] key = HttpPostUtil.getInstance().getStrArr("userSid",
                "doctorSid");
        String[] value = HttpPostUtil.getInstance().getStrArr(userSid, doctorSid);
        HttpPostUtil.getInstance().PostData(DoctorHomeActivity.this,
                url2, key, value, new VolleyListenerInterface(
                        DoctorHomeActivity.this,
                        VolleyListenerInterface.mSuccessListener,
                        VolleyListenerInterface.mErrorListener) {
                    @Override
                    public void onMySuccess(Object result) {
                        try {
                            String strResult = (String) result;

                            JSONObject jResult = new JSONObject(strResult);
                            String status = jResult.getString("status");
                            // msg is read for every response, so a reply without it goes to the
                            // catch block before the status check, and isAttention is not updated.
                            String msg = jResult.getString("msg");

                            if (status.equals("0000")) {
                                isAttention = true;
                                ToastUtil.getShortToastByString(
                                        DoctorHomeActivity.this, msg);
                            }

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRestartLogin() {
                        KickOutDialog.exitFromServer(DoctorHomeActivity.this);
                        hideTitleBar();
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        ToastUtil.getShortToastByString(DoctorHomeActivity.this,
                                "checkExist:" + error.getMessage());
                    }
                });
    }

    /**
     * Follows the doctor for userSid. Only a 0000 status flips isAttention to true, so after a
     * failed request the button still chooses follow on the next tap. Though public, in this file
     * it is called only from the attention_layout case of onClick.
     */
    public void attentionDoctor(String userSid, String doctorSid) {

        String url2 = SendConfig.HEAD_URL + SendConfig.ATTENTIONDOCTOR;
        String[] key = HttpPostUtil.getInstance().getStrArr("userSid",
                "doctorSid");
        String[] value = HttpPostUtil.getInstance().getStrArr(userSid, doctorSid);
        HttpPostUtil.getInstance().PostData(DoctorHomeActivity.this,
                url2, key, value, new VolleyListenerInterface(
                        DoctorHomeActivity.this,
                        VolleyListenerInterface.mSuccessListener,
                        VolleyListenerInterface.mErrorListener) {
                    @Override
                    public void onMySuccess(Object result) {
                        try {
                            String strResult = (String) result;
                            JSONObject jResult = new JSONObject(strResult);
                            String status = jResult.getString("status");
                            String msg = jResult.getString("msg");

                            if (status.equals("0000")) {
                                isAttention = true;
                                ToastUtil.getShortToastByString(
                                        DoctorHomeActivity.this, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRestartLogin() {
                        KickOutDialog.exitFromServer(DoctorHomeActivity.this);
                        hideTitleBar();
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        ToastUtil.getShortToastByString(DoctorHomeActivity.this,
                                "attention:" + error.getMessage());
                    }
                });
    }

    /**
     * Mirrors attentionDoctor against the unfollow endpoint: a 0000 status clears isAttention and
     * toasts msg, while other statuses, parse errors and network errors leave the flag as it was.
     */
    public void cancelAttentionDoctor(String userSid, String doctorSid) {

        String url2 = SendConfig.HEAD_URL + SendConfig.CANCLEATTENTIONDOCTOR;
        String[] key = HttpPostUtil.getInstance().getStrArr("userSid",
                "doctorSid");
        String[] value = HttpPostUtil.getInstance().getStrArr(userSid, doctorSid);
        HttpPostUtil.getInstance().PostData(DoctorHomeActivity.this,
                url2, key, value, new VolleyListenerInterface(
                        DoctorHomeActivity.this,
                        VolleyListenerInterface.mSuccessListener,
                        VolleyListenerInterface.mErrorListener) {
                    @Override
                    public void onMySuccess(Object result) {
                        try {
                            String strResult = (String) result;
                            JSONObject jResult = new JSONObject(strResult);
                            String status = jResult.getString("status");
                            String msg = jResult.getString("msg");

                            if (status.equals("0000")) {
                                isAttention = false;
                                ToastUtil.getShortToastByString(
                                        DoctorHomeActivity.this, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRestartLogin() {
                        KickOutDialog.exitFromServer(DoctorHomeActivity.this);
                        hideTitleBar();
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        ToastUtil.getShortToastByString(DoctorHomeActivity.this,
                                "cancelAttention:" + error.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews looks up views; the activity is then
        // registered through MyActivityUtils.addActivity.
        setContentView(R.layout.activity_doctor_details);
        MyActivityUtils.getInstance().addActivity(DoctorHomeActivity.this);

        initViews();
    }

    /**
     * Scroll callback that drives the title bar fade; only rollMove acts, and the other three
     * callbacks are empty. The class shares its name with the scrollActionBar field, and new
     * scrollActionBar() in initViews still names this class because new takes a type.
     */
    class scrollActionBar implements ScrollViewActionBarView.OnScrollListener {

        @Override
        public void rollUpY(boolean isTop, MScrollView scrollView, int x, int y,
                int oldx, int oldy) {

        }

        @Override
        public void rollDownY(int dy, boolean isBottom) {
        }

        @Override
        public void rollOver(int newScrollY) {

        }

        @Override
        public void rollMove(int height, int dy) {

            // Fade distance: with scrollDistance 400 and a height of 100, abHeight is 300. A dy of
            // 150 then gives background alpha (int)(255 × 0.5) = 127 and text alpha 0.5, and a dy
            // of 300 gives 255, fully opaque.
            int abHeight = scrollDistance - height;

            // 标题栏渐变以及标题文字变化
            titleBar.getBackground().setAlpha(
                    (int) (255 * ((float) ((float) dy / abHeight))));
            titleCenterText.setAlpha((float) ((float) dy / abHeight));

            // Below 0.1 the centre title is blanked; at or above it, doctorInfo's name is shown.
            // Until the profile has loaded, the title stays blank.
            if (titleCenterText.getAlpha() < 0.1) {
                titleCenterText.setText("");

            } else {
                titleCenterText.setText(doctorInfo != null ? doctorInfo.getName() : "");
                titleCenterText.setTextColor(0xffffffff);
            }

            // 服务标题变化
            if (titleBar.getBackground().getAlpha() == 255) {
                onlineTitleText.setTextColor(0xff404453);
            } else if (titleBar.getBackground().getAlpha() < 255)
                onlineTitleText.setTextColor(0xff838383);
        }

    }

    // 返回键
    @Override
    public void onBackPressed() {
        // Hides the title bar before the default back handling finishes the activity.
        hideTitleBar();
        super.onBackPressed();
    }

    // 点击事件
    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; ids registered in initViews that have no case here
        // fall to default and do nothing.
        switch (view.getId()) {

            case R.id.evaluate_layout:
                // The evaluation list receives both identifiers of this doctor.
                Intent intent = new Intent();
                intent.setClass(DoctorHomeActivity.this,
                        DoctorAllEvaluateActivity.class);
                intent.putExtra("doctorId", doctorId);
                intent.putExtra("doctorSid", doctorSid);
                startActivity(intent);
                break;

            case R.id.doctor_details_back_btn:
                // The back button hides the title bar, then finishes, like the hardware back key.
                hideTitleBar();
                finish();
                break;
            case R.id.attention_layout:
                // If not logged in, the user is sent to LoginActivity; on return, onRestart
                // re-reads the sid and re-checks the follow state.
                if (userSid != null && !userSid.equals("")) {
                    if (isAttention) {
                        cancelAttentionDoctor(userSid, doctorSid);
                    } else {
                        attentionDoctor(userSid, doctorSid);
                    }
                } else {
                    MyCommonUtils.createIntent(DoctorHomeActivity.this,
                            LoginActivity.class, false);
                }
                break;
            case R.id.intro_layout:
                // Expanding sets the height to the full lineCount × lineHeight, e.g. 6 lines of 40
                // px give 240 px; collapsing clips back to two lines only when the text is longer
                // than that.
                if (introCollapsed) {
                    introArrow.setImageResource(R.drawable.arrow_up_icon);
                    introText.setHeight(introText.getLineCount()
                            * introText.getLineHeight());
                    introCollapsed = false;
                } else {
                    introArrow.setImageResource(R.drawable.arrow_down_icon);
                    if (introText.getLineCount() > introMaxLines) {
                        introText.setHeight(introText.getLineHeight()
                                * introMaxLines);
                    }
                    introCollapsed = true;
                }
                break;
            case R.id.attending_title_layout:
                if (attendingCollapsed) {
                    attendingArrow.setImageResource(R.drawable.arrow_up_icon);
                    attendingText.setHeight(attendingText.getLineCount()
                            * attendingText.getLineHeight());
                    attendingCollapsed = false;
                    // Illness tags appear along with the attending text: firstShow on the first
                    // expansion, setShow afterwards, and setGone on collapse.
                    if (tagShowCount == 0) {
                        illnessTagGroup.firstShow();
                    } else {
                        illnessTagGroup.setShow();
                    }
                    tagShowCount++;
                } else {
                    attendingArrow.setImageResource(R.drawable.arrow_down_icon);
                    if (attendingText.getLineCount() > introMaxLines) {
                        attendingText.setHeight(attendingText.getLineHeight()
                                * introMaxLines);
                    }
                    attendingCollapsed = true;
                    illnessTagGroup.setGone();
                }
                break;

            case R.id.outpatient_consult_layout:
                // Ignored until the profile has loaded.
                if (doctorInfo == null) break;
                if (doctorInfo.getOutpatientState() == 0) {
                    ToastUtil.getShortToastByString(DoctorHomeActivity.this, "暂不提供该服务");
                } else {
                    if (userSid != null && !userSid.equals("")) {
                        intent = new Intent();

                        intent.setClass(DoctorHomeActivity.this, SendOutOrderActivity.class);
                        // The outpatient order receives doctorInfoId as doctorId, while the video
                        // order below receives this screen's doctorSid.
                        intent.putExtra("doctorId", doctorInfo.getDoctorInfoId());
                        intent.putExtra("doctorIcon", doctorInfo.getDoctorIcon());
                        intent.putExtra("doctorName", doctorInfo.getName());
                        intent.putExtra("outMoney", doctorInfo.getOutpatientMoney() + "");
                        startActivity(intent);
                    } else {
                        MyCommonUtils.createIntent(DoctorHomeActivity.this,
                                LoginActivity.class, false);
                    }
                }

                break;

            case R.id.video_consult_layout:

                if (doctorInfo == null) break;
                if (doctorInfo.getIsvideo() == 0) {
                    ToastUtil.getShortToastByString(DoctorHomeActivity.this, "暂不提供该服务");
                } else {
                    if (userSid != null && !userSid.equals("")) {
                        intent = new Intent();
                        intent.setClass(DoctorHomeActivity.this, SendVideoOrderActivity.class);
                        intent.putExtra("doctorSid", doctorSid);
                        intent.putExtra("doctorIcon", doctorInfo.getDoctorIcon());
                        intent.putExtra("doctorName", doctorInfo.getName());
                        // The video order also carries the videoSid and videoDate this screen was
                        // opened with.
                        intent.putExtra("videoMoney", doctorInfo.getVideoMoney() + "");
                        intent.putExtra("videoSid", videoSid);
                        intent.putExtra("videoDate", videoDate);
                        startActivity(intent);
                    } else {
                        MyCommonUtils.createIntent(DoctorHomeActivity.this,
                                LoginActivity.class, false);
                    }
                }
                break;

            case R.id.office_hospital_layout:            //执业医院

                if (doctorInfo == null) break;
                // A null or 0 hospital sid means there is no hospital to show, so only a toast
                // appears; otherwise the sid goes to HospitalLocationActivity as a string under
                // the drugshop key.
                if (doctorInfo.getOfficeHospitalSid() == null || doctorInfo.getOfficeHospitalSid() == 0) {
                    Toast.makeText(this, "暂无执业医院信息！", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent();
                    intent.setClass(this, HospitalLocationActivity.class);
                    intent.putExtra("drugshop", doctorInfo.getOfficeHospitalSid() + "");
                    startActivity(intent);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Makes the title bar background opaque and removes the bar from layout. It is called when
     * leaving the screen or on a login kick-out, and undone by onResume and onRestart.
     */
    private void hideTitleBar() {
        titleBar.getBackground().setAlpha(255);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        hideTitleBar();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        hideTitleBar();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy all hide the bar, so it is already gone whenever the screen is
        // covered or closed.
        hideTitleBar();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this alpha replaces the 0 set in initViews.
        titleBar.setVisibility(View.VISIBLE);
        titleBar.getBackground().setAlpha(titleAlpha);
        super.onResume();
    }

    @Override
    protected void onRestart() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.getBackground().setAlpha(titleAlpha);
        // Re-reads the stored user sid so that a login completed on another screen is picked up,
        // then refreshes isAttention from the server.
        userSid = SharedPreferencesUtil.getPrefString(this,
                Config.SP_USERSID, "");
        if (userSid != null && !userSid.equals("")){
            checkAttention(userSid, doctorSid);
        }
        super.onRestart();
    }

}
