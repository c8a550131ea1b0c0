/*
 * Shows one subsidy application, named by the bxSid intent extra, and lets the user rate it, share
 * it, upload more material, call support or open the wallet. initView binds the views, sets this
 * activity as click listener and calls loadDetail. loadDetail posts the user id and bxSid and
 * hands the reply to BXDetailCallback. showRefundSummary formats the amounts line. The fields
 * order, hospitalSid, hospitalName, level and evaluated are package-visible state that the share,
 * upload and submit branches read.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.BXOrderBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.onekeyshare.CustomShareParams;
import com.jalrovex.ecm.onekeyshare.OnekeyShare;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class BXDetalieActivity extends Activity implements View.OnClickListener {
    private MyNormalActionBar actionBar;
    MyProgressDialog progressDialog;

    /**
     * Read from the "bxSid" extra. It is sent with both the detail request and the rating request,
     * and it is passed on to the order detail and upload screens.
     */
    private String bxSid = "";
    String hospitalSid = "", hospitalName = "";
    TextView titleText;
    LinearLayout refundLayout;
    TextView refundLabel;
    LinearLayout statusLayout;
    TextView statusText;
    private LinearLayout walletLayout;
    private TextView moneyText;
    LinearLayout picLayout;
    TextView hospitalText;
    TextView nameText;
    Button uploadButton;
    Button shareButton;
    LinearLayout evaluateLayout;
    private RatingBar ratingBar;
    Button submitButton;
    BXOrderBean order;
    int level;
    private TextView phoneText;
    /**
     * Submit sends a rating only when this is true; otherwise a toast asks the user to rate first.
     */
    boolean evaluated = false;

    private void initView() {
        progressDialog = new MyProgressDialog(this);
        Intent intent = getIntent();
        bxSid = intent.getStringExtra("bxSid");
        actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);
        actionBar.setCenterStr("补贴申请");
        actionBar.setLeftRes(R.drawable.back_btn_selector);
        actionBar.setRightStr("补贴详情");
        actionBar.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.titleText);
        refundLayout = (LinearLayout) findViewById(R.id.refundLayout);
        refundLabel = (TextView) findViewById(R.id.refundLabel);
        statusLayout = (LinearLayout) findViewById(R.id.statusLayout);
        walletLayout = (LinearLayout) findViewById(R.id.walletLayout);
        statusText = (TextView) findViewById(R.id.statusText);
        moneyText = (TextView) findViewById(R.id.moneyText);
        walletLayout.setOnClickListener(this);
        picLayout = (LinearLayout) findViewById(R.id.picLayout);
        hospitalText = (TextView) findViewById(R.id.hospitalText);
        nameText = (TextView) findViewById(R.id.nameText);
        uploadButton = (Button) findViewById(R.id.uploadButton);
        shareButton = (Button) findViewById(R.id.shareButton);
        shareButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        evaluateLayout = (LinearLayout) findViewById(R.id.evaluateLayout);
        submitButton = (Button) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        submitButton.setBackgroundResource(R.drawable.submit_btn_bg);
        phoneText = (TextView) findViewById(R.id.phoneText);
        phoneText.setOnClickListener(this);

        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        // A tap on the bar itself raises the rating by half a star in onClick, which is separate
        // from the changes reported to RatingChangeListener.
        ratingBar.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        loadDetail();
    }

    /**
     * 评分
     *
     * @param level
     */
    private void evaluate(int level) {
        // Opens the dialog, then posts userId, bxSid and level as strings, so level 4 is sent as
        // "4". BXEvaluateCallback receives the reply.
        progressDialog.initDialog();
        String userId = SharedPreferencesUtil.getPrefString(this,
                Config.SP_USERID, "");
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.BXEVALUATE);
        HttpPostUtil.getInstance().PostData(this, url,
                new String[]{"userId", "bxSid", "level"},
                new String[]{userId, bxSid, level + ""},
                new BXEvaluateCallback(this));
    }

    /**
     * 显示药费补贴说明，金额部分使用高亮样式
     */
    final void showRefundSummary(String one, String two, String three) {
        // None of the three amounts may be null, because their lengths set the span offsets. The
        // fixed text pieces are 7, 4, 18 and 1 characters long. Each span covers either one of
        // those pieces in the normal style or one amount in the highlight style.
        SpannableString sp = new SpannableString("您的药费总额为" + one + "元，其中"
                + two + "元为可申请药费补贴，成功为您补贴药费" + three + "元");

        sp.setSpan(new TextAppearanceSpan(this, R.style.money_text_normal),
                0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: one = "120", two = "80" and three = "50" give a 37-character line. The
        // highlights cover 7 to 10, 14 to 16 and 34 to 36, with each end exclusive, and the rest
        // uses the normal style.
        sp.setSpan(new TextAppearanceSpan(this, R.style.money_text_highlight),
                7, 7 + one.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(this, R.style.money_text_normal),
                7 + one.length(), 7 + one.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(this, R.style.money_text_highlight),
                7 + one.length() + 4, 7 + one.length() + 4 + two.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The 18 is the length of the fixed text between the second and third amounts, so editing
        // any fixed text means changing these offsets as well.
        sp.setSpan(new TextAppearanceSpan(this, R.style.money_text_normal),
                7 + one.length() + 4 + two.length(), 7 + one.length() + 4 + two.length() + 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(this, R.style.money_text_highlight),
                7 + one.length() + 4 + two.length() + 18, 7 + one.length() + 4 + two.length() + 18 + three.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(this, R.style.money_text_normal),
                7 + one.length() + 4 + two.length() + 18 + three.length(), 7 + one.length() + 4 + two.length() + 18 + three.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // BufferType.SPANNABLE keeps the styled spans in the view's text.
        moneyText.setText(sp, TextView.BufferType.SPANNABLE);
    }

    /**
     * 获取补贴信息
     */
    private void loadDetail() {
        // Opens the dialog before the request, and BXDetailCallback handles the reply. userId
        // falls back to an empty string when none is stored.
        progressDialog.initDialog();
        String userId = SharedPreferencesUtil.getPrefString(this,
                Config.SP_USERID, "");
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.BXSTATE);
        HttpPostUtil.getInstance().PostData(this, url,
                new String[]{"userId", "bxSid"}, new String[]{userId, bxSid},
                new BXDetailCallback(this));
    }

    /**
     * 分享红包
     */
    private void shareRedPack(String text, String imgUrl, String url) {
        // The title and text are fixed. The caller's text, image link and target link reach the
        // share through CustomShareParams, which is set as the content customizer.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("拿药不花钱，还有红包雨。赶紧来抢吧！");
        oks.setText("拿药不花钱，还有红包雨。赶紧来抢吧！");
        oks.setSilent(false);
        oks.setDialogMode();
        // Five platforms are hidden from the share dialog.
        oks.addHiddenPlatform(WechatFavorite.NAME);
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.addHiddenPlatform(TencentWeibo.NAME);
        oks.addHiddenPlatform(QZone.NAME);
        oks.addHiddenPlatform(QQ.NAME);
        oks.disableSSOWhenAuthorize();
        CustomShareParams cusmtomParams = new CustomShareParams(text, imgUrl,
                url);
        oks.setShareContentCustomizeCallback(cusmtomParams);
        // BXDetailShareListener is told the result of the share.
        oks.setCallback(new BXDetailShareListener(this));
        oks.show(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bx);
        MyActivityUtils.getInstance().addActivity(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            // Opens the order detail screen. The "bxSid" key must match the extra that
            // BXOrderDetalieActivity reads.
            case R.id.right_button: {
                Intent intent = new Intent();
                intent.setClass(this, BXOrderDetalieActivity.class);
                intent.putExtra("bxSid", bxSid);
                startActivity(intent);
                break;
            }
            case R.id.phoneText: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in, rather
                // than placing the call.
                intent.setData(Uri.parse("tel:400-000-0000"));
                startActivity(intent);
                break;
            }
            case R.id.walletLayout:
                /**
                 * 跳转钱包
                 */
                MyCommonUtils.createIntent(this, MyWalletActivity.class, false);
                break;
            case R.id.shareButton: {
                // The network is checked before the share is built; without a network only a toast
                // is shown.
                if (MyCommonUtils.isNetworkAvailable(BXDetalieActivity.this)) {
                    // Needs order to be loaded first: its money amount goes into the text and its
                    // query code goes into the link's state parameter.
                    shareRedPack("刚用了E中医购药补贴了" + order.getTouserMoney()
                                    + "元！你也来试试吧！",
                            "http://files.example/image/icon_shareredpack.png", "https://open.weixin.qq.com/connect/oauth2/authorize"
                                    + "?appid=YOUR_WECHAT_APP_ID&redirect_uri=http://www.site.example/site/"
                                    + "drugbonus" + "&response_type=code&scope=snsapi_base&state="
                                    + order.getQueryCode() + "#wechat_redirec ");
                } else {
                    Toast.makeText(this, "请检查您的网络！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.uploadButton: {
                Intent intent = new Intent();
                intent.setClass(this, UploadBaoXiaoActivity.class);
                // Opens the upload screen with flag 1, this application's id and its hospital,
                // then finishes so that this screen leaves the back stack.
                intent.putExtra("flag", 1);
                intent.putExtra("bxSid", bxSid + "");
                intent.putExtra("hospitalSid", hospitalSid);
                intent.putExtra("hospitalName", hospitalName);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.ratingBar:
                ratingBar.setRating(ratingBar.getRating() + 0.5f);
                break;
            case R.id.submitButton:
                if (evaluated) {
                    evaluate(level);
                } else {
                    ToastUtil.getShortToastByString(this, "请点击评论后提交！");
                }
                break;
            default:
                break;
        }
    }

}
