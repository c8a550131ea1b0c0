/*
 * Ties one picture string to an order case through its video sid. The sid is a Long and stays null
 * until set.
 */
package com.jalrovex.ecm.bean;

/**
 *订单病例
 */
public class VideoCasePicBean {

	/**订单病例sid*/
	private Long	videoSid;
	/**订单病例图片*/
	private String	pic;
	public String getPic() {
		return pic;
	}
	public Long getVideoSid() {
		return videoSid;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setVideoSid(Long videoSid) {
		this.videoSid = videoSid;
	}

}
