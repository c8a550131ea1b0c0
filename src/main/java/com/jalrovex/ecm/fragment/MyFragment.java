/*
 * Builds the "My" tab. It shows a header with the avatar and nickname, a fixed seven-item menu,
 * and handlers for changing the avatar. initViews wires the views, then loadUserInfo posts the
 * stored user id, and UserInfoCallBack is given this fragment so that showUserInfo can fill the
 * header. Tapping the avatar opens a choice dialog whose HeadIconSelectListener holds this
 * fragment. Results with request code 200 (gallery) or 100 (camera) arrive in onActivityResult,
 * which compresses the picture, previews it and posts it through uploadUserIcon. Listener classes
 * built with this fragment reach its package-private members such as showShareDialog and
 * photoFileName.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MyFragmenListAdapter;
import com.jalrovex.ecm.adapter.SelectSingleAdapter;
import com.jalrovex.ecm.bean.MyFragmentBean;
import com.jalrovex.ecm.bean.UserBaseBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.onekeyshare.FixedShareParams;
import com.jalrovex.ecm.onekeyshare.OnekeyShare;
import com.jalrovex.ecm.utils.GetPathFromUri4kitkat;
import com.jalrovex.ecm.utils.ImageCompressUtil;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.PopupWindowUtil;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.utils.UtilsCompressImg;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MySelectDialog;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页点击我的后，主界面。
 */
public class MyFragment extends Fragment implements View.OnClickListener {
	
	private MyNormalActionBar actionBar;
	/**
	 * The home ad popup drops down below this view in onClick.
	 */
	private View anchorView;
	/**
	 * initViews replaces this list, and the adapter is built on that list, so its order is the
	 * on-screen order.
	 */
	private List<MyFragmentBean> menuItems = new ArrayList<MyFragmentBean>();
	private ListView listView;
	private MyFragmenListAdapter adapter;
	private SelectSingleAdapter selectAdapter;
	private MyHeadView headView;
	private TextView nameText;
	/**
	 * Shown before each network call; this class closes it only on the no-network path.
	 */
	MyProgressDialog progressDialog;
	/**
	 * Read only for the "MySempleInfo" key, to decide whether the default avatar is set.
	 */
	ACache cache;
	/**
	 * File name of the camera photo inside Config.FILE_IMAGE, read when request code 100 returns.
	 */
	String photoFileName = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.activity_my_fragment, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view){
		// The dialog and the cache are created first because later steps use them: the cache check
		// below needs the cache, and refresh and onActivityResult show the dialog.
		progressDialog=new MyProgressDialog(getActivity());
		cache=ACache.get(getActivity());
		anchorView=view.findViewById(R.id.ll_my_anchor_view);
		actionBar=(MyNormalActionBar) view.findViewById(R.id.normal_actionbar);
		// The action bar shows a settings icon, and its clicks are routed to onClick.
		actionBar.setImageRes(R.drawable.icon_my_set);
		actionBar.setOnClickListener(this);
		initActionBar();
		listView=(ListView) view.findViewById(R.id.lv_fagment_my);
		listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		// Menu positions follow the order of the add calls, not the order of creation.
		// fragmentBean7 (我的名医出诊订单) is added second, so it sits at position 1 and 我的药方 at position
		// 2. MyMenuItemClickListener receives taps on these positions.
		menuItems=new ArrayList<MyFragmentBean>();
		MyFragmentBean fragmentBean=new MyFragmentBean();
		fragmentBean.setImageIcon(R.drawable.ic_mine_yuyueyishj);
		fragmentBean.setName("我的订单");
		
		MyFragmentBean fragmentBean2=new MyFragmentBean();
		fragmentBean2.setImageIcon(R.drawable.ic_mine_yaofang);
		fragmentBean2.setName("我的药方");
		
		MyFragmentBean fragmentBean3=new MyFragmentBean();
		fragmentBean3.setImageIcon(R.drawable.ic_mine_bingli);
		fragmentBean3.setName("我的病历");
		
		MyFragmentBean fragmentBean4=new MyFragmentBean();
		fragmentBean4.setImageIcon(R.drawable.ic_mine_qianbao);
		fragmentBean4.setName("我的钱包");
		
		MyFragmentBean fragmentBean5=new MyFragmentBean();
		fragmentBean5.setImageIcon(R.drawable.ic_more_fenxiang);
		fragmentBean5.setName("分享健康");
		
		MyFragmentBean fragmentBean6=new MyFragmentBean();
		fragmentBean6.setImageIcon(R.drawable.ic_more_shezhi);
		fragmentBean6.setName("设置");
		
		MyFragmentBean fragmentBean7=new MyFragmentBean();
		fragmentBean7.setImageIcon(R.drawable.ic_tab_chufang);
		fragmentBean7.setName("我的名医出诊订单");
		
		menuItems.add(fragmentBean);
		menuItems.add(fragmentBean7);
		menuItems.add(fragmentBean2);
		menuItems.add(fragmentBean3);
		menuItems.add(fragmentBean4);
		menuItems.add(fragmentBean5);
		menuItems.add(fragmentBean6);
		
		adapter=new MyFragmenListAdapter(getActivity(), menuItems);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new MyMenuItemClickListener(this));
		headView=(MyHeadView) view.findViewById(R.id.mhv_my_headview);
		// Outer ring colour, given as opaque ARGB.
		headView.setOutColor(0xffe2caab);
		nameText=(TextView) view.findViewById(R.id.tv_my_username);
		
		headView.setOnClickListener(this);
		
		// When no user id is stored this is an empty string, and the info request is still sent
		// with it.
		String userId=SharedPreferencesUtil.getPrefString(getActivity(), Config.SP_USERID, "");
		// The default avatar is set only when nothing is cached under this key.
		if (cache.getAsString("MySempleInfo")==null) {
			headView.setImageRes(R.drawable.sliding_header_defualt);
		}
		loadUserInfo(userId);
	}
	
	/**
	 * 获取用户信息。
	 */
	private void loadUserInfo(String userId){
		// Builds a one-field form, user_info_id=userId, from parallel name and value arrays; the
		// reply goes to UserInfoCallBack, which holds this fragment.
		String url=HttpPostUtil.getInstance().getUrl(SendConfig.GETMYINFO);
		String[] name=HttpPostUtil.getInstance().getStrArr("user_info_id");
		String[] value=HttpPostUtil.getInstance().getStrArr(userId);
		HttpPostUtil.getInstance().PostData(getActivity(), url, name, value, new UserInfoCallBack(this));
	}
	
	/**
	 *  修改用户头像。
	 * @param params
	 */
	private void uploadUserIcon(Map<String, List<String>> params){
		// Sends the user id as a form field and params as file parts; onActivityResult builds
		// params to map the part name "file" to a single local path.
		String url=HttpPostUtil.getInstance().getUrl(SendConfig.UPLOADUSERICON);
		String userId=SharedPreferencesUtil.getPrefString(getActivity(), Config.SP_USERID, "");
		String[] userID=HttpPostUtil.getInstance().getStrArr("user_info_id");
		String[] userIDValue=HttpPostUtil.getInstance().getStrArr(userId);
		HttpPostUtil.getInstance().PostMoreFile(getActivity(), url, userID, userIDValue, params, new UploadIconCallBack(this));
	}

	/**
	 * A null or empty reply is ignored. Otherwise the JSON is parsed into UserBaseBean, and the
	 * avatar URL is SendConfig.IMAGE_OSS with user_icon appended. Malformed JSON makes Gson throw.
	 */
	final void showUserInfo(String info){
		if (info!=null&&!info.equals("")) {
			UserBaseBean userInfo=new Gson().fromJson(info, UserBaseBean.class);
			nameText.setText(userInfo.getNickname());
			headView.setImageUrl(SendConfig.IMAGE_OSS+userInfo.getUser_icon());
		}
	}
	
	final void showShareDialog(){
        // The title and text are fixed strings. FixedShareParams adjusts the content per platform,
        // and ShareResultListener receives the outcome.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("E中医");
        oks.setText("E中医最大的中医在线问诊平台");
        oks.setSilent(false);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();//关闭sso授权
        //按照平台定制分享内容
        oks.setShareContentCustomizeCallback(new FixedShareParams());
        oks.setCallback(new ShareResultListener(this));

		// 启动分享GUI
		oks.show(getActivity());
        
	}
	
	public void refresh(){
		// Reads the user id from preferences again on each call, so a changed login is used. The
		// dialog is shown after the request is issued.
		loadUserInfo(SharedPreferencesUtil.getPrefString(getActivity(), Config.SP_USERID, ""));
		progressDialog.initDialog();
	}

	/**
	 * 对actionbar进行初始化。
	 */
	public void initActionBar(){
		actionBar.hideRightRemind();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 设置在横竖屏切换时不摧毁数据
		setRetainInstance(true);

	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Maps the returned Uri to a file path, and an empty path gets the failure toast. Any
		// exception in this branch is only printed, including a null data Intent.
		if (requestCode == 200) {//从相册获取照片并上传
			try {
				Uri uri = data.getData();
				String pathString = GetPathFromUri4kitkat.getPath(getActivity(),
						uri);
				if (!pathString.equals("")) {
					Date date1=new Date(System.currentTimeMillis());
					// The target name is IMG_ followed by the date and time to the second, placed
					// in Config.FILE_IMAGE, so two compressions within the same second share one
					// name.
					SimpleDateFormat fromatter1 =new SimpleDateFormat(
							"'IMG'_yyyyMMdd_HHmmss");
					// 对原始图片进行压缩
					String string="";
					try {
							string=UtilsCompressImg.getCompressImgPath(pathString, Config.FILE_IMAGE.getPath()+"/"+fromatter1.format(date1)+".jpg");
					
					} catch (IOException e) {
						e.printStackTrace();
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
						Toast.makeText(getActivity(), "失败", Toast.LENGTH_SHORT).show();
					}
					// The preview uses the compressed copy, while the upload below sends the
					// original picked path.
					headView.setImageBitmap(ImageCompressUtil.getimage(string));
					List<String> files=new ArrayList<String>();
					files.add(pathString);
					// The dialog is shown before the network check, so the offline branch has to
					// close it again.
					progressDialog.initDialog();
					if (MyCommonUtils.isNetworkAvailable(getActivity())) {
					    Map< String,List<String>> params=new HashMap<String, List<String>>();
					    params.put("file", files);
					    uploadUserIcon(params);
					}else {
						progressDialog.closeDialog();
						Toast.makeText(getActivity(), "请检查您的网络！", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getActivity(), "失败", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (requestCode==100) {//调用相机后返回
			// The camera result goes on only when the result is RESULT_OK.
			if (resultCode != getActivity().RESULT_OK)
				return;
			try {
				// Rebuilds the shared static folder and photo File from external storage on every
				// camera result; other code that reads Config.FILE_IMAGE or FILE_IMAGE_DETAIL sees
				// these values.
				Config.FILE_IMAGE =new File(Environment.getExternalStorageDirectory() + "/ECM/Image");
				Config.FILE_IMAGE_DETAIL=new File(Config.FILE_IMAGE,photoFileName);
				if (Config.FILE_IMAGE_DETAIL==null) {
					Toast.makeText(getActivity(), "图片不存在", Toast.LENGTH_LONG).show();
					return;
				}
				if (!Config.FILE_IMAGE_DETAIL.exists()) {
					Toast.makeText(getActivity(), "图片不存在", Toast.LENGTH_LONG).show();
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "请重试", Toast.LENGTH_LONG).show();
				return;
			}
			
			if (Config.FILE_IMAGE_DETAIL!=null&&Config.FILE_IMAGE_DETAIL.exists()) {
				Date date1=new Date(System.currentTimeMillis());
				SimpleDateFormat fromatter1 =new SimpleDateFormat(
						"'IMG'_yyyyMMdd_HHmmss");
				String string="";
					try {
						// The original photo is deleted only after compression returns; if
						// compression throws, the original stays on disk.
						string=UtilsCompressImg.getCompressImgPath(Config.FILE_IMAGE_DETAIL.getPath(), Config.FILE_IMAGE.getPath()+"/"+fromatter1.format(date1)+".jpg");
						//压缩好后，删除原照片
						MyCommonUtils.deleteFile(Config.FILE_IMAGE_DETAIL.getPath());
					} catch (IOException e) {
						e.printStackTrace();
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
						Toast.makeText(getActivity(), "失败", Toast.LENGTH_SHORT).show();
					}
				headView.setImageBitmap(ImageCompressUtil.getimage(string));
				List<String> files=new ArrayList<String>();
				// In this branch the compressed path is uploaded rather than the original.
				files.add(string);
				progressDialog.initDialog();
				if (MyCommonUtils.isNetworkAvailable(getActivity())) {
				    Map< String,List<String>> params=new HashMap<String, List<String>>();
				    params.put("file", files);
				    uploadUserIcon(params);
				}else {
					progressDialog.closeDialog();
					Toast.makeText(getActivity(), "请检查您的网络！", Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(getActivity(), "失败", Toast.LENGTH_LONG).show();
			}
		}
		// Reached for every request code except the early returns in the camera branch.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_image:
			// The popup opens only when HomeFragment's static ad list has entries; a null or empty
			// list gives the "coming soon" toast.
			if (HomeFragment.popADList!=null&&HomeFragment.popADList.size()>0) {
				new PopupWindowUtil(getActivity())
				.getHomeADPop(getActivity(),HomeFragment.popADList)
				.showAsDropDown(anchorView);
			}else {
				ToastUtil.getShortToastByString(getActivity(),"敬请期待！");
			}
			break;
		case R.id.mhv_my_headview://上传、编辑头像
			// The options come in the order album, camera, cancel. HeadIconSelectListener receives
			// this fragment to act on the choice.
			final List<String> comtents=new ArrayList<String>();
			comtents.add("相册");
			comtents.add("拍照");
			comtents.add("取消");
			 selectAdapter=new SelectSingleAdapter(getActivity(), comtents, 0);
			 MySelectDialog  selectDialog=new MySelectDialog(getActivity());
			 selectDialog.show("请选择", selectAdapter, new HeadIconSelectListener(this));
			break;
		default:
			break;
		}
	}
	
	
}
