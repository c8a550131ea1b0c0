/*
 * Holds the network addresses the app uses: one base address for the REST service, two media
 * storage prefixes and a long table of endpoint paths. Each path starts with a slash and has no
 * host, so it needs a base such as HEAD_URL before a request can use it. The paths sit under
 * service segments like /UserRS/, /DoctorRS/, /MyRS/ and /user2_0/, and a few sit directly under
 * the base. There are no methods, so loading the class only runs the field initialisers, and the
 * fields act as shared global values read directly by callers.
 */
package com.jalrovex.ecm.config;

/**
 * No constructor is declared, so Java supplies a public no-argument one and the class can be
 * instantiated, but every member is static and an instance carries no state of its own.
 */
public class SendConfig
{
	public static String HEAD_URL = "https://open.api-service.example/app/rs";

	public static String IMAGE_OSS = "http://user-media.storage.example/image/";
	/**
	 * Built the same way as IMAGE_OSS, with the same host and protocol but the voice/ folder, so
	 * the same file name added to each prefix gives two different addresses.
	 */
	public static String VOICE_OSS = "http://user-media.storage.example/voice/";
	/** The article page (YSTArticleActivity): "?id=" and the article id follow. */
	public static String ARTICLE_URL = "https://open.clinic.example/app/artyst";

	/**
	 * This value and UPLOADASKINFOS differ only by a trailing "s" in the path, so they are two
	 * separate routes and one cannot stand in for the other.
	 */
	public static String UPLOADASKINFO = "/UserRS/uploaduserask";
	public static String UPLOADASKINFOS = "/UserRS/uploaduserasks";
	public static String GETDOCTORRLIST = "/UserRS/getdoctorrecommendlist";
	public static String REGISTERUSER = "/UserRS/RegisterUser";
	/**
	 * Same service segment as REGISTERUSER, with a FromJW suffix that makes it a distinct route.
	 */
	public static String REGISTERUSERFROMJW = "/UserRS/RegisterUserFromJW";
	/**
	 * Despite the constant's name, its value is the Login path, so any code that reads this field
	 * sends its request to /UserRS/Login.
	 */
	public static String GETUSERINFOBYID = "/UserRS/Login";
	public static String GETCHATDOCTORLIST = "/UserRS/getChatDoctorList";
	public static String GETUSERRELATIONLIST = "/UserRS/getUserRelationList";
	public static String INSERTUSERRELATIONINFO = "/UserRS/insertUserRelationInfo";
	public static String UPLOADUSERICON = "/UserRS/uploadUserIcon";
	public static String GETDOCTORDETAILEINFOBYID = "/UserRS/getDoctorDetaileInfoById";
	public static String GETDOCTORALLLIST = "/UserRS/getDoctorAllList";
	public static String INSERTONLINEASKINFOPIC = "/UserRS/insertOnLineAskInfoPic";
	/**
	 * The NEW variant sits beside the older path rather than replacing it, so both routes stay
	 * reachable; the same pairing appears for the phone variant on the lines below.
	 */
	public static String INSERTONLINEASKINFOPICNEW = "/UserRS/insertOnLineAskInfoPicNew";
	public static String INSERTONLINEASKINFO = "/UserRS/insertOnLineAskInfo";
	public static String INSERTONPHONEASKINFOPIC = "/UserRS/insertOnPhoneAskInfoPic";
	public static String INSERTONPHONEASKINFOPICNEW = "/UserRS/insertOnPhoneAskInfoPicNew";
	public static String INSERTONPHONEASKINFO = "/UserRS/insertOnPhoneAskInfo";
	/**
	 * The segment comes from the value, not from neighbouring constants: this one and a few others
	 * in the middle of the /UserRS/ run use /DoctorRS/, so the full address changes with each
	 * field.
	 */
	public static String GETDOCTORSIMPLEINFOBYID = "/DoctorRS/getDoctorSimpleInfoById";
	public static String GETPHONEWORKTIME = "/DoctorRS/getPhoneWorkTime";
	public static String GETADDTIMEWORKTIME = "/DoctorRS/getAddTimeWorkTime";
	public static String INSERTONADDTIMEASKINFOPIC = "/UserRS/insertOnAddTimeAskInfoPic";
	public static String INSERTONADDTIMEASKINFO = "/UserRS/insertOnAddTimeAskInfo";
	public static String INSERTVERIFYCODE = "/UserRS/insertVerifyCode";

	/**
	 * URI paths are case-sensitive under the URI standard, so mixed casing such as ModifyPassword
	 * next to resetPassword, or JudgeVerifycode, must stay exactly as written to reach the same
	 * server route.
	 */
	public static String RESETPASSWORDGETVERIFYCODE = "/UserRS/resetPasswordGetVerifyCode";
	public static String MODIFYPASSWORD = "/UserRS/ModifyPassword";
	public static String RESETPASSWORD = "/UserRS/resetPassword";
	public static String JUDGEVERIFYCODE = "/UserRS/JudgeVerifycode";
	public static String GETCURESCHEMELISTBYUSERID = "/UserRS/getCureSchemeListByUserId";
	public static String GETCURESCHEMEINFOBYID = "/UserRS/getCureSchemeInfoById";
	/**
	 * Another /DoctorRS/ route placed among /UserRS/ ones, so its address is HEAD_URL followed by
	 * /DoctorRS/getUserAllSimpleInfo.
	 */
	public static String GETUSERALLSIMPLEINFO = "/DoctorRS/getUserAllSimpleInfo";
	public static String GETMESSAGEINFOBYUSERID = "/UserRS/getMessageInfoByUserID";
	public static String GETMYINFO = "/UserRS/getMyInfo";
	public static String JUDGEUSERNAMEISHAVE = "/UserRS/JudgeUsernameIsHave";
	public static String GETUSERALLDOCTORLIST = "/UserRS/getUserAllDoctorList";
	public static String DELETEUSERRELATION = "/UserRS/deleteUserRelation";
	public static String INSERTEVALUATE = "/UserRS/insertEvaluate";
	public static String GETALLEVALUATEBYDOCTORID = "/UserRS/getAllEvaluateByDoctorID";
	public static String GETEVALUATENUM = "/UserRS/getEvaluateNum";
	public static String GETASKINFOISEVALUATEFORFREE = "/UserRS/getAskInfoIsEvaluateForFree";
	public static String GETASKINFOISEVALUATEFORONLINE = "/UserRS/getAskInfoIsEvaluateForOnline";
	public static String GETOURDRUGSHOPLIST = "/UserRS/getOurDrugShopList";
	public static String GETALLMYADDRESSLIST = "/UserRS/getAllMyAddressList";
	public static String INSERTMYADDRESS = "/UserRS/insertMyAddress";
	public static String DELETEMYADDRESS = "/UserRS/deleteMyAddress";
	public static String GETALLMYORDER = "/UserRS/getAllMyOrder";
	/**
	 * Uses the /user2_0/ segment while its neighbours use /UserRS/, so its address is HEAD_URL
	 * followed by /user2_0/allOrder.
	 */
	public static String ALLORDER = "/user2_0/allOrder";
	public static String GETONLINEDETAILEINFOBYID = "/UserRS/getOnLineDetaileInfoByID";
	public static String GETONLINEDETAILEINFOBYIDNEW = "/UserRS/getOnLineDetaileInfoByIDNew";
	public static String GETONPHONEDETAILEINFOBYID = "/UserRS/getOnPhoneDetaileInfoByID";
	public static String GETONADDNUMDETAILEINFOBYID = "/UserRS/getOnAddNumDetaileInfoByID";

	public static String GETASKPIC = "/UserRS/getaskPic";
	public static String JUDGEDOCTORISOPEN = "/UserRS/JudgeDoctorIsOpen";
	public static String GETDRUGNUMBYASKINFOID = "/UserRS/getDrugNumByAskInfoId";
	public static String GETDRUGLISTBYASKINFOID = "/UserRS/getDrugListByAskInfoID";
	public static String GETINFOISFINISH = "/UserRS/getInfoIsFinish";
	/**
	 * The only field under the /MyRS/ segment.
	 */
	public static String CHANGETOKEN = "/MyRS/changeToken";
	public static String GETUSERCOUPONSFORDOCTOR = "/UserRS/getUserCouponsForDoctor";
	public static String INSERTUSERCOUPONSFORMONEY = "/UserRS/insertUserCouponsForMoney";
	public static String GETUSERALLCOUPONS = "/UserRS/getUserAllCoupons";
	public static String GETUSEROUTOFDATECOUPONS = "/UserRS/getUserOutOfDateCoupons";
	public static String GETCOUPONSFORMONEYCODE = "/UserRS/getCouponsForMoneyCode";
	public static String UPDATEUSERCOUPONSFORDOCTOR = "/UserRS/updateUserCouponsForDoctor";
	public static String GETALLOFFICEINFO = "/UserRS/getAllOfficeInfo";
	public static String GETALLILLNESSINFO = "/UserRS/getAllIllnessInfo";
	public static String GETGUID = "/UserRS/getGUID";
	public static String UPDATEPAYINFOFORONLINE = "/UserRS/updatePayInfoForOnline";
	public static String UPDATEPAYINFOFORPHONE = "/UserRS/updatePayInfoForPhone";
	public static String UPDATEPAYINFOFORADDTIME = "/UserRS/updatePayInfoForAddTime";
	public static String GETDOCTORCHATINFO = "/UserRS/getDoctorChatInfo";
	public static String GETTOKENFORJW = "/UserRS/getTokenForJW";
	public static String JWORDER = "/jworder";
	public static String PAYJWORDER = "/payjworder";
	public static String GETDRUGORDER = "/UserRS/getDrugOrder";
	public static String GETDRUGORDERINFOBYID = "/UserRS/getDrugOrderInfoById";
	public static String GETUSERLISTBYDOCTORID = "/UserRS/getUserListByDoctorID";
	public static String GETUSERCASESDETAILE = "/DoctorRS/getUserCasesDetaile";
	public static String INSERTHEALTHORDER = "/UserRS/insertHealthOrder";
	public static String GETCOUPONSTOPAY = "/UserRS/getCouponsToPay";
	public static String UPDATEUSERPHONETYPE = "/UserRS/updateUserPhoneType";
	// 门诊
	public static String GETOUTPATIENTLISTNEW = "/UserRS/getOutPatientList20160218";
	public static String INSERTOUTPATIENTORDER = "/UserRS/insertOutPatientOrder";
	public static String GETZFBPAYPARAM = "/UserRS/getZFBPayParam";
	public static String GETWXPAYPARAM = "/UserRS/getWXPayParam";
	public static String GETWXPAYSIGN = "/UserRS/getWXPaySign";
	public static String UPDATEOUTPATIENTPAYSTATE = "/UserRS/updateOutPatientPayState";
	public static String GETOUTPATIENTORDERLIST = "/UserRS/getOutPatientOrderList";
	public static String GETOUTPATIENTLEFTTIME = "/UserRS/getOutPatientLeftTime";
	public static String GETOUTPATIENTORDERDETAILE = "/UserRS/getOutpatientOrderDetaile";
	/**
	 * The server matches the path text cnacleOutpatientOrder literally, so the spelling in this
	 * value has to stay as it is.
	 */
	public static String CNACLEOUTPATIENTORDER = "/UserRS/cnacleOutpatientOrder";
	public static String GETOUTPATIENTLISTBYDOCTORID = "/UserRS/getOutPatientListByDoctorId";
	public static String GETDRUGSHOPINFO = "/UserRS/getDrugShopInfo";
	/**
	 * From here on most paths use /user2_0/ with lower-case names, so new constants in this block
	 * follow that segment unless the server route says otherwise.
	 */
	public static String GETHOMEADLIST = "/user2_0/getHomeADList";
	public static String GETHOMEDOCTORLIST = "/user2_0/getHomeDoctorList";
	public static String GETHOMEVIDEO = "/user2_0/getHomeVideo";
	public static String GETHOMEYSTARTICLE = "/user2_0/getHomeYSTArticle";
	
	public static String GETCOMMONILLNESSLIST = "/user2_0/getCommonIllNessList";
	public static String GETOFFICEILLNESSLIST = "/user2_0/getOfficeIllnessList";
	public static String ILLNESS = "/user2_0/illness";
	public static String GETDOCTORLISTBYILLNESSID = "/user2_0/getDoctorListByIllnessID";
	
	public static String EVALUATE = "/user2_0/evaluate";
	
	public static String GETDOCTORHOME = "/user2_0/doctorHome";//医生主页信息
	
	public static String YSTINFO = "/user2_0/ystinfo";//文章详情信息
	public static String YSTSECTION = "/user2_0/ystsection";//文章栏目
	
	public static String ISATTENTIONDOCTOR = "/user2_0/isattentiondoctor";//判断是否关注过
	public static String ATTENTIONDOCTOR = "/user2_0/attentiondoctor";//关注医生
	public static String CANCLEATTENTIONDOCTOR = "/user2_0/cancleattentiondoctor";//取消关注医生
	public static String GETMYDOCTORLIST = "/user2_0/mydoctorList";//获取我的医生列表
	public static String GETMYATTENTIONDOCTOR = "/user2_0/myattentiondoctor";//获取我关注的医生列表
	
	public static String SEARCHHOT = "/user2_0/searchhot";//热门搜索
	public static String SEARCH = "/user2_0/search";//搜索
	
	public static String GETONLINEDOCTORLIST = "/user2_0/onlineDoctor";//在线问诊医生列表
	public static String GETPHONEDOCTORLIST = "/user2_0/phoneDoctor";//电话问诊医生列表
	public static String GETADDNUMDOCTORLIST = "/user2_0/addNumDoctor";//加号医生列表
	
	public static String OUTPATIENT = "/user2_0/outpatient";//门诊首页
	public static String OUTPATIENTDOCTOR = "/user2_0/outpatientDoctor";//更多医生
	
	public static String SUBMITFEEDBACK = "/user2_0/submitFeedback";//提交反馈
	
	/**
	 * This value and BJMLZY carry no explanatory comment; they are only used as literal path
	 * strings like the rest.
	 */
	public static String GETBNBMMLZY = "/user2_0/bnbmmlzy";
	public static String BJMLZY = "/user2_0/bjmlzy";
	public static String ADDVIDEONUM = "/user2_0/addvideonum";//添加视频观看人次
	public static String VIDEOLOOKNUM = "/user2_0/videolooknum";//视频观看人次
	public static String DOCTORVISITSTIME = "/user2_0/doctorvisitstime";//添加医生就诊人数
	
	public static String YSTPAGE = "/user2_0/ystpage";//文章分页
	/**
	 * Unlike the /user2_0/ fields around it, this path sits under /UserRS/.
	 */
	public static String WXREGISTER = "/UserRS/wxregister";//用户注册
	public static String MOREILLNESS = "/user2_0/moreillness";//疾病列表
	public static String MOREDOCTOR = "/user2_0/moredoctor";//医生列表
	public static String MORENOSIGNDOCTOR = "/user2_0/morenosigndoctor";//暂停接单医生列表
	public static String JUDGEPAYONLINE = "/user2_0/judgePayOnline";//判断是否支付
	public static String JUDGEPAYONPHONE = "/user2_0/judgePayOnPhone";//判断是否支付
	
	public static String OUTPATIENTHOSPITALS = "/user2_0/outpatienthospitals";//门诊医院列表
	public static String HOSPITALDOCTORS = "/user2_0/hospitaldoctors";//门诊医院医生列表
	public static String OUTPATIENTTIME = "/user2_0/outpatienttime";//门诊时间

	public static String FREEASKALL = "/user2_0/freeaskall";//所有免费提问
	public static String FREEASKMY = "/user2_0/freeaskmy";//我的免费提问
	public static String HXMESSAGEINFO = "/user2_0/hxmessageinfo";
	public static String REPEATASKLIST = "/user2_0/repeatasklist";//重复提问列表
	/**
	 * This value and UPLOADOUTCASEFILE share the same trailing comment but end in different path
	 * names, so they are two separate routes and callers must choose the right one.
	 */
	public static String UPLOADOUTCASE = "/user2_0/uploadoutcase";//门诊病历资料上传
	public static String UPLOADOUTCASEFILE = "/user2_0/uploadoutcasefile";//门诊病历资料上传
	public static String GETOUTCASEINFO = "/user2_0/getoutcaseinfo";//获取门诊病历
	public static String FREEASKYSTRECOMMEND = "/user2_0/freeaskystrecommend";//提问时推荐文章
	
	/**
	 * The number suffixes are part of the path text itself, so OUTPATIENTTYPE1_3_0 and
	 * OUTPATIENTTYPE2_3_0 point to different routes even though they differ in one digit.
	 */
	public static String OUTPATIENTTYPE1_3_0 = "/user2_0/outpatienttype1_3_0";//问诊列表
	public static String OUTPATIENTTYPE2_3_0 = "/user2_0/outpatienttype2_3_0";//视频问诊列表
	public static String HOMEDOCTOROUTPATIENT = "/user2_0/homedoctoroutpatient";//问诊首页医生列表
	public static String ALLHOSPITALS = "/user2_0/allhospitals";//所有医院列表
	public static String ALLHOSPITALDOCTORS = "/user2_0/allhospitaldoctors";//所有医院医生列表
	public static String UPDATEFREEASKPUBLIC = "/user2_0/updatefreeaskpublic";//修改提问公开/私密状态
	/**
	 * Sits under /DoctorRS/ even though the surrounding block uses /user2_0/.
	 */
	public static String APPUPDATE = "/DoctorRS/appupdate";//app版本更新
	public static String PRESCRIPTIONMANGER = "/user2_0/prescriptionmanger";//处方管理初始化
	/**
	 * Like the upload pair above, this value and UPLOADPRESCRIPTIONFILE share a comment but differ
	 * by the file suffix; UPDATEPRESCRIPTION and UPDATEPRESCRIPTIONFILE below form the same kind
	 * of pair.
	 */
	public static String UPLOADPRESCRIPTION = "/user2_0/uploadprescription";//上传处方
	public static String UPLOADPRESCRIPTIONFILE = "/user2_0/uploadprescriptionfile";//上传处方
	public static String MYPRESCRIPTIONINFO = "/user2_0/myprescriptioninfo";//处方信息
	public static String DELETEMYPRESCRIPTIONINFO = "/user2_0/deletemyprescriptioninfo";//删除处方信息
	public static String UPDATEPRESCRIPTION = "/user2_0/updateprescription";//编辑处方
	public static String UPDATEPRESCRIPTIONFILE = "/user2_0/updateprescriptionfile";//编辑处方
	public static String USERICON = "/user2_0/usericon";//获取用户头像
	public static String HOMERECOMMENDEDDOCTOR = "/user2_0/homerecommendeddoctor";//首页佳医推荐
	public static String HOMEHOSPITAL = "/user2_0/homehospital";//首页合作佳医院
	public static String HOMEMOREDOCTOR = "/user2_0/homemoredoctor";//首页更多医生
	public static String DOCTOROUTALL = "/user2_0/doctoroutall";//首页全部医生
	public static String APPHOMENUM = "/user2_0/apphomenum";
	public static String BXINTRODUCE = "/user2_0/bxintroduce";//保险简介
	public static String BXHOSPITAL = "/user2_0/bxhospital";//保险合作医院
	public static String UPLOADBXINFO = "/user2_0/uploadbxinfo";//保险订单上传
	public static String UPDATEBXINFO = "/user2_0/updatebxinfo";//保险订单更新
	public static String MYBXORDERLIST = "/user2_0/mybxorderlist";//我的保险订单列表
	public static String BXDETAILE = "/user2_0/bxdetaile";//我的保险订单详情
	public static String BXSTATE = "/user2_0/bxstate";//根据code码获取保单状态
	public static String BXEVALUATE = "/user2_0/bxevaluate";//保险单评价
	public static String MYWALLET = "/user2_0/mywallet";//我的钱包
	public static String MYWALLETLIST = "/user2_0/mywalletlist";//我的钱包列表
	public static String SUBMITTX = "/user2_0/submittx";//提交提现
	
	
	/**
	 * The remaining fields keep the /user2_0/ segment, so each full address is HEAD_URL followed
	 * by /user2_0/ and the lower-case route name.
	 */
	public static String USERISCANBXSUBSCRIBE = "/user2_0/useriscanbxsubscribe";//是否可预约保险
	public static String BXSUBSCRIBE = "/user2_0/bxsubscribe";//提交保险预约
	public static String BXSUBSCRIBEDETAILE = "/user2_0/bxsubscribedetaile";//保险预约详情
	public static String CANCLEBXSUBSCRIBE = "/user2_0/canclebxsubscribe";//保险预约取消
	public static String VIDEODATE = "/user2_0/videodate";//定义视频时间
	public static String DOCTORVIDEOLIST = "/user2_0/doctorvideolist";//月视频预约详情列表
	public static String DOCTORVIDEODATELIST = "/user2_0/doctorvideodatelist";//天视频预约详情列表
	public static String VIDEOHOSPITAL = "/user2_0/videohospital";//视频医院
	public static String SENDVIDEOORDER = "/user2_0/sendvideoorder";//视频预约提交
	public static String UPDATEVIDEOORDERSTATE = "/user2_0/updatevideoorderstate";//视频预约确认
	/**
	 * None of the fields from here to the end carries a comment; each is read only through its
	 * string value.
	 */
	public static String GETHOSPITALINFOBYSID = "/user2_0/gethospitalinfobysid";
	public static String ALLVIDEODOCTOR = "/user2_0/allvideodoctor";
	public static String GETOUTDOCTORLIST = "/user2_0/getoutdoctorlist";
	public static String GETVIDEOORDERLIST = "/user2_0/getvideoorderlist";
	public static String GETVIDEOCASEINFO = "/user2_0/getvideocaseinfo";
	public static String GETHOSPITALDRUG = "/user2_0/gethospitaldrug";
	public static String GETHOSPITALDRUGDETAILE = "/user2_0/gethospitaldrugdetaile";
	public static String GETCOOPERATIONHOSPITAL = "/user2_0/getcooperationhospital";
	public static String HOSPITALAPPLY = "/user2_0/hospitalapply";
	/**
	 * As with the earlier numbered suffixes, 4_0 belongs to the path text, so GETHOMEDOCTOR4_0 and
	 * GETALLDOCTOR4_0 must be sent exactly as written.
	 */
	public static String GETHOMEDOCTOR4_0 = "/user2_0/gethomedoctor4_0";
	public static String GETHOMEDRUGLIST = "/user2_0/gethomedruglist";
	public static String GETHOMESERVERLIST = "/user2_0/gethomeserverlist";
	public static String GETALLDOCTOR4_0 = "/user2_0/getalldoctor4_0";
	public static String GETALLDRUGLIST = "/user2_0/getalldruglist";
	public static String GETALLSERVERLIST = "/user2_0/getallserverlist";
	/**
	 * Last field in the table; like all the others it is public, static and reassignable at
	 * runtime.
	 */
	public static String GETYSTEA = "/user2_0/getystea";
	
	
}
