/*
 * Binds chat history entries to rows of item_message, where every row carries both a left and a
 * right set of bubble views and getView toggles their visibility per entry. The side comes from
 * getOld_where ("0" or otherwise) and the content kind from getOld_type ("txt", "image" or
 * "voice"). Avatar URLs, edit mode and maximum image size are adapter-wide state that the setters
 * change and the next getView applies. Image and audio click listeners are built with a reference
 * to this adapter, and stopPlayback releases the MediaPlayer held in the player field.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.view.headicon.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面适配器
 * 
 * 音频播放
 */
public class MessageAdapter extends BaseAdapter {
	Context context;
	AnimationDrawable animation;
	/**
	 * Starts empty, so no right avatar loads until setRightAvatarUrl supplies a non-empty path.
	 */
	private String rightAvatarUrl = "";// 右侧头像
	/**
	 * May be null; getView checks both null and empty before loading.
	 */
	private String leftAvatarUrl;// 左侧头像
	private List<MessageLocationBean> messages = new ArrayList<>();
	private String leftName;
	String rightName;
	String headerText;
	String footerText;
	/**
	 * Package-visible; within this class only stopPlayback clears it.
	 */
	MediaPlayer player;
	/**
	 * 0 hides the header layout in every row; any other value shows it.
	 */
	private int editMode;//是否显示编辑状态
	private int maxImageHeight;// 图片最大高度，0 为 120dp
	private int maxImageWidth;// 图片最大宽度，0 为 120dp
	
	public MessageAdapter(Context context, List<MessageLocationBean> messages,
			String leftAvatarUrl, String leftName, String rightName,
			String headerText, String footerText) {
		super();
		this.context = context;
		this.messages = messages;
		this.leftAvatarUrl = leftAvatarUrl;
		this.leftName = leftName;
		this.rightName = rightName;
		this.headerText = headerText;
		this.footerText = footerText;
	}
	/**
	 * 加载本地或网络图片
	 * @param url 
	 * @param imageView
	 */
	private void loadImage(String url,ImageView imageView){
		ImageLoader.getInstance()
		.displayImage(url, imageView,
				new MessageImageLoadingListener(this));
	}
	/**
	 * 停止播放音频
	 */
	public void stopPlayback(){
		// Acts only while playing: a player that exists but is paused or finished is neither
		// stopped nor released, and the field keeps it.
		if(player != null && player.isPlaying()){
			player.stop();
			player.release();
			player = null;
		}
	}
	/**
	 * 设置列表状态
	 * @param currentPosition 未使用
	 * @param editMode 是否是编辑状态
	 */
	public void setEditMode(int currentPosition,int editMode) {
		this.editMode = editMode;
	}
	/**
	 * 设置图片最大尺寸（像素），0 表示用默认的 120dp
	 */
	public void setMaxImageSize(int maxImageHeight, int maxImageWidth) {
		this.maxImageHeight = maxImageHeight;
		this.maxImageWidth = maxImageWidth;
	}
	public void setRightAvatarUrl(String rightAvatarUrl) {
		this.rightAvatarUrl = rightAvatarUrl;
	}
	
	public void setLeftAvatarUrl(String leftAvatarUrl) {
		this.leftAvatarUrl = leftAvatarUrl;
	}
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;
		// Holder lookups happen only for a freshly inflated row; a recycled row brings its
		// MessageViewHolder in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_message, null);
			holder = new MessageViewHolder();
			holder.leftLayout = (RelativeLayout) convertView
					.findViewById(R.id.message_v_leftbg);
			holder.rightLayout = (RelativeLayout) convertView
					.findViewById(R.id.message_ll_rightout);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.message_tv_time);
			holder.leftAvatar = (CircleImageView) convertView
					.findViewById(R.id.message_iv_leftavatar);
			holder.rightAvatar = (CircleImageView) convertView
					.findViewById(R.id.message_iv_rightavatar);
			holder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.message_rl_header);
			holder.leftContent = (TextView) convertView
					.findViewById(R.id.message_tv_leftcontent);
			holder.rightContent = (TextView) convertView
					.findViewById(R.id.message_tv_rightcontent);
			holder.leftName = (TextView) convertView
					.findViewById(R.id.message_tv_leftname);
			holder.rightName = (TextView) convertView
					.findViewById(R.id.message_tv_rightname);
			holder.leftImage = (ImageView) convertView
					.findViewById(R.id.message_iv_leftimg);
			holder.rightImage = (ImageView) convertView
					.findViewById(R.id.message_iv_rightimg);
			holder.playIcon = (ImageView) convertView
					.findViewById(R.id.message_iv_rightvoice);
			holder.voiceIcon = (ImageView) convertView
					.findViewById(R.id.message_iv_leftvoice);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		// 左侧头像
		holder.leftAvatar.setBorderWidth(context.getResources()
				.getDimensionPixelSize(R.dimen.headicon_border_width));
		holder.leftAvatar.setBorderColor(Color.WHITE);
		
		// The avatar value is appended to SendConfig.IMAGE_OSS to form the URL; a null or empty
		// value skips loading, leaving whatever the reused avatar view already shows.
		if (leftAvatarUrl != null && !leftAvatarUrl.equals("")) {
			ImageLoader.getInstance().displayImage(
					SendConfig.IMAGE_OSS + leftAvatarUrl, holder.leftAvatar);
		}
		// A new DoctorClickListener is made on each bind and replaces the previous one.
		holder.leftAvatar.setOnClickListener(new DoctorClickListener(this));//左侧头像点击事件
		// 右侧头像
		holder.rightAvatar.setBorderWidth(context.getResources()
				.getDimensionPixelSize(R.dimen.headicon_border_width));
		holder.rightAvatar.setBorderColor(0xFFCFD1CE);
		
		if (rightAvatarUrl != null && !rightAvatarUrl.equals("")) {
			ImageLoader.getInstance().displayImage(
					SendConfig.IMAGE_OSS + rightAvatarUrl, holder.rightAvatar);
		}
		// editMode 0 hides the header layout; otherwise the time label shows only at positions 1
		// and 5 and is hidden at every other position.
		if (editMode == 0) {
			holder.contentLayout.setVisibility(View.GONE);
		} else {
			holder.contentLayout.setVisibility(View.VISIBLE);
			if(position == 1){
				holder.timeText.setVisibility(View.VISIBLE);
			}else if(position == 5){
				holder.timeText.setVisibility(View.VISIBLE);
			}else{
				holder.timeText.setVisibility(View.GONE);
			}
		}
		holder.rightContent.setTag(position);
		holder.leftContent.setTag(position);
			//将之前发出的消息显示到聊天界面
			if (holder.rightContent.getTag().equals(position) && holder.leftContent.getTag().equals(position)) {
				// Where "0" fills rightContent and rightName with the message text and shows
				// leftLayout; any other value fills the left text views and shows rightLayout. The
				// type branches below then decide which bubble widgets stay visible.
				if (messages.get(position).getOld_where().equals("0")) {
					holder.rightContent.setText(messages.get(position).getOld_message_content());
					holder.rightName.setText(messages
							.get(position).getOld_message_content());
					holder.leftLayout.setVisibility(View.VISIBLE);
					holder.rightLayout.setVisibility(View.GONE);
				} else {
					holder.leftContent.setText(messages.get(position).getOld_message_content());
					holder.leftName.setText(messages
							.get(position).getOld_message_content());
					holder.leftLayout.setVisibility(View.GONE);
					holder.rightLayout.setVisibility(View.VISIBLE);
				}
				// Each type branch sets the visibility of the bubble widgets itself because rows
				// are recycled and would otherwise keep the previous message's layout.
				if (messages.get(position).getOld_type().equals("txt")) {// 文本
					holder.leftImage.setVisibility(View.GONE);
					holder.rightImage.setVisibility(View.GONE);
					holder.rightContent.setVisibility(View.VISIBLE);
					holder.leftContent.setVisibility(View.VISIBLE);
					holder.rightName.setVisibility(View.GONE);
					holder.leftName.setVisibility(View.GONE);
					holder.playIcon.setVisibility(View.GONE);
					holder.voiceIcon.setVisibility(View.GONE);
				} else if (messages.get(position).getOld_type().equals("image")) {// 图片
					// Where "0" uses leftImage with a RemotePhotoClickListener; any other value
					// uses rightImage with a LocalPhotoClickListener. Both branches cap, clear and
					// load the image the same way.
					if (messages.get(position).getOld_where().equals("0")) {
						holder.leftImage.setVisibility(View.VISIBLE);
						// Images are capped at 120dp on each side (at density 2 that is 240px) unless
						// setMaxImageSize gave another size.
						holder.leftImage.setMaxHeight(maxImageHeight > 0 ? maxImageHeight : MyCommonUtils.dip2px(
								context, 120));
						holder.leftImage.setMaxWidth(maxImageWidth > 0 ? maxImageWidth : MyCommonUtils.dip2px(
								context, 120));
						holder.rightContent.setVisibility(View.GONE);
						holder.rightImage.setVisibility(View.GONE);
						holder.leftContent.setVisibility(View.GONE);
						holder.rightName.setVisibility(View.GONE);
						holder.leftName.setVisibility(View.GONE);
						holder.playIcon.setVisibility(View.GONE);
						holder.voiceIcon.setVisibility(View.GONE);
						final String localPath = messages.get(position).getOld_image_path();
						// Cancelling the pending load, clearing the drawable and removing the
						// click listener first keep a recycled view from showing or opening the
						// previous row's picture while the new one loads or when this row has no
						// path.
						ImageLoader.getInstance().cancelDisplayTask(holder.leftImage);
						holder.leftImage.setImageDrawable(null);
						holder.leftImage.setOnClickListener(null);
						// The literal string "null" is treated like a missing path, leaving the
						// image blank and unclickable.
						if (localPath != null && !localPath.equals("null")) {
							holder.leftImage.setTag(localPath);
							if (holder.leftImage.getTag() != null
									&& holder.leftImage.getTag().equals(localPath)) {
								if (localPath.contains("http://")
										|| localPath.contains("https://")) {
									loadImage(localPath, holder.leftImage);
								} else {
									File file = new File(localPath);
									if (file.exists()) {
										loadImage(Uri.fromFile(file).toString(),
												holder.leftImage);
									}
								}
								holder.leftImage.setOnClickListener(new RemotePhotoClickListener(this,localPath));
							}
						}
					} else {
						holder.leftImage.setVisibility(View.GONE);
						holder.rightContent.setVisibility(View.GONE);
						holder.rightImage.setVisibility(View.VISIBLE);
						holder.rightName.setVisibility(View.GONE);
						holder.leftName.setVisibility(View.GONE);
						holder.rightImage.setMaxHeight(maxImageHeight > 0 ? maxImageHeight : MyCommonUtils.dip2px(
								context, 120));
						holder.rightImage.setMaxWidth(maxImageWidth > 0 ? maxImageWidth : MyCommonUtils.dip2px(
								context, 120));
						holder.leftContent.setVisibility(View.GONE);
						holder.playIcon.setVisibility(View.GONE);
						holder.voiceIcon.setVisibility(View.GONE);
						final String localPath = messages.get(position).getOld_image_path();
						ImageLoader.getInstance().cancelDisplayTask(holder.rightImage);
						holder.rightImage.setImageDrawable(null);
						holder.rightImage.setOnClickListener(null);
						if (localPath != null  && !localPath.equals("null")) {
							holder.rightImage.setTag(localPath);
							if (holder.rightImage.getTag() != null && holder.rightImage.getTag().equals(localPath)) {
								MyLog.e("图片路径------",localPath+"------");
								if (localPath.contains("http://")
										|| localPath.contains("https://")) {
									loadImage(localPath,holder.rightImage);
								} else {
									File file = new File(localPath);
									if (file.exists()) {
										loadImage(Uri.fromFile(file).toString(),
												holder.rightImage);
									}
								}
								// The right image opens through LocalPhotoClickListener with the
								// raw path, while the left image uses RemotePhotoClickListener.
								holder.rightImage.setOnClickListener(new LocalPhotoClickListener(this,localPath));
							}
						}
					}
				} else if (messages.get(position).getOld_type()
						.equals("voice")) {// 语音
					// Where "0" shows the voice bubble in rightName with playIcon; where "1" uses
					// leftName with voiceIcon.
					if (messages.get(position).getOld_where().equals("0")) {
						holder.leftImage.setVisibility(View.GONE);
						holder.rightImage.setVisibility(View.GONE);
						holder.rightContent.setVisibility(View.GONE);
						holder.leftContent.setVisibility(View.GONE);
						holder.rightName.setVisibility(View.VISIBLE);
						holder.leftName.setVisibility(View.GONE);
						holder.playIcon.setVisibility(View.VISIBLE);
						holder.voiceIcon.setVisibility(View.GONE);
						final String voiceURL = messages.get(position).getOld_voice_url();
						// The URL is kept in the bubble's tag and compared before the play
						// listener is attached.
						holder.rightName.setTag(voiceURL);
						// The content holds the duration with an s suffix; every s is removed and
						// the rest parsed, e.g. "12s" gives 12. Content that is not a number after
						// that throws NumberFormatException.
						int length = Integer.valueOf(messages.get(position)
								.getOld_message_content().replaceAll("s", ""));
						// Bubble width grows in steps with duration: up to 5 gives dip2px 80, 6 to
						// 15 gives 120, 16 to 35 gives 180 and anything longer 200, so 12 falls in
						// the 120 step.
						if (length <= 5) {
							holder.rightName.setWidth(MyCommonUtils.dip2px(context, 80));
						} else if (length > 5 && length <= 15) {
							holder.rightName.setWidth(MyCommonUtils.dip2px(context, 120));
						} else if (length > 15 && length <= 35) {
							holder.rightName.setWidth(MyCommonUtils.dip2px(context, 180));
						} else {
							holder.rightName
									.setWidth(MyCommonUtils.dip2px(context, 200));
						}
						if (holder.rightName.getTag() != null && holder.rightName.getTag().equals(voiceURL)) {
							// LeftAudioClickListener receives the adapter, the holder and the URL;
							// a new one replaces the old listener on each bind.
							holder.rightName
									.setOnClickListener(new LeftAudioClickListener(this
											,holder,voiceURL));//语音播放监听事件
						}
					} else if (messages.get(position).getOld_where().equals("1")) {
						holder.leftImage.setVisibility(View.GONE);
						holder.rightImage.setVisibility(View.GONE);
						holder.rightContent.setVisibility(View.GONE);
						holder.leftContent.setVisibility(View.GONE);
						holder.rightName.setVisibility(View.GONE);
						holder.leftName.setVisibility(View.VISIBLE);
						holder.playIcon.setVisibility(View.GONE);
						holder.voiceIcon.setVisibility(View.VISIBLE);
						final String voiceURL = messages.get(position).getOld_voice_url();
						MyLog.e("语音地址------",voiceURL+"------");
						holder.leftName.setTag(voiceURL);
						// Same parse and width steps as the other side, e.g. "40s" gives 40 and a
						// width of dip2px(context, 200).
						int length = Integer.valueOf(messages.get(position)
								.getOld_message_content().replaceAll("s", ""));
						if (length <= 5) {
							holder.leftName.setWidth(MyCommonUtils.dip2px(context, 80));
						} else if (length > 5 && length <= 15) {
							holder.leftName.setWidth(MyCommonUtils.dip2px(context, 120));
						} else if (length > 15 && length <= 35) {
							holder.leftName.setWidth(MyCommonUtils.dip2px(context, 180));
						} else {
							holder.leftName
									.setWidth(MyCommonUtils.dip2px(context, 200));
						}
						if (holder.leftName.getTag() != null && holder.leftName.getTag().equals(voiceURL)) {
							// The left-side bubble plays through RightAudioClickListener,
							// mirroring the pairing used for where "0".
							holder.leftName
							.setOnClickListener(new RightAudioClickListener(this,holder,voiceURL));
						}
					}
				}
			}
		return convertView;
	}

}
