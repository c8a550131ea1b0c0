/*
 * Describes one doctor as a Serializable bean: identity and profile text, per-service prices and
 * state flags, order and follower counters, and four nested lists of illnesses, tags, evaluations
 * and hospitals. Every accessor reads or writes its field directly, so no value is derived,
 * validated or kept consistent with another. Counts and lists, and names and ids, are each set
 * separately by the caller. Numeric fields mix primitive ints, which default to 0, with Long and
 * BigDecimal wrappers, which default to null.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DoctorInfoBean implements Serializable {
    /**
     * Kept at 1, so serialized forms stay compatible when fields are added. Serializing an
     * instance also requires the four list objects and all their elements to be Serializable;
     * otherwise writeObject throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;
    private String activateCode;
    /**
     * This price is text, like onlineMoney, phoneMoney and videoMoney, while outpatientMoney and
     * outpatientSourceMoney are BigDecimal. Arithmetic across them needs the text prices parsed,
     * for example new BigDecimal("30.00"), which throws NumberFormatException on text that is not
     * a number.
     */
    private String addnumMoney;
    /**
     * The int state fields (addnumState, freeState, guahaoState, onlineState, outpatientState,
     * phoneState and isvideo) read 0 until set, so an unset flag cannot be told apart from an
     * explicit 0.
     */
    private int addnumState;
    private int age;
    private String attending;
    /**
     * Counters such as this one, evaluateNum and the order counts are Long and may be null.
     * Unboxing them in long arithmetic, such as getOrderNum() + 1, throws NullPointerException
     * when the counter is unset.
     */
    private Long attentionNum;
    private String doctorIcon;
    /**
     * The list getters return the stored list object itself, and the setters keep the caller's
     * list. Edits made through either side therefore show up in this bean.
     */
    private List<IllnessBean> doctorIllnessList;
    private String doctorInfoId;
    /**
     * doctorOrder and membership are ints that read 0 until set. The bean never sorts or ranks
     * anything by doctorOrder.
     */
    private int doctorOrder;
    private String doctorPhoto;
    private List<DoctorTagsBean> doctorTagsList;
    private int doctorType;
    /**
     * Nothing keeps evaluateList in step with evaluateNum: a bean holding three evaluations may
     * report any evaluateNum, or null, until both are set.
     */
    private List<DoctorEvaluate> evaluateList;
    private Long evaluateNum;
    private int freeState;
    private String grade;
    private int guahaoState;
    /**
     * Hospitals are held as NewDrugShopInfo entries. videoHospital and videoHospitalName are
     * separate fields and are not looked up in this list.
     */
    private List<NewDrugShopInfo> hospitalList;
    private String hxId;
    /**
     * Returned by getHxPassword exactly as stored, as password is by getPassword. The bean applies
     * no transformation to either.
     */
    private String hxPassword;
    private String introDes;
    /**
     * isrecommend is a String while isvideo is an int, so checks on them differ: an equals call
     * for the first and a numeric comparison for the second. Only the first can be null.
     */
    private String isrecommend;
    private int isvideo;
    private String jobPosition;
    private int membership;
    private String name;
    /**
     * officeHospital and officeHospitalSid are set independently, so the name and the id can
     * disagree. The same holds for videoHospitalName and videoHospital.
     */
    private String officeHospital;
    private Long officeHospitalSid;
    /**
     * The three office ids are separate int slots rather than a list. Any slot never set reads 0,
     * and the bean does not check for duplicates among them.
     */
    private int officeId1;
    private int officeId2;
    private int officeId3;
    private String onlineMoney;
    private int onlineState;
    private Long orderNum;
    /**
     * BigDecimal keeps exact decimal values, but its equals also compares scale, so 30.0 and 30.00
     * are not equal. Use compareTo to compare outpatientMoney with outpatientSourceMoney.
     */
    private BigDecimal outpatientMoney;
    private Long outpatientOrderNum;
    private BigDecimal outpatientSourceMoney;
    private int outpatientState;
    private String password;
    private String phone;
    private String phoneMoney;
    private int phoneState;
    private String qrCode;
    /**
     * A plain int with no unit or range enforced, so any value, including a negative one, is
     * stored as given.
     */
    private int serviceTime;
    /**
     * sex is text and age is an int, so when unset age reads 0 while sex reads null.
     */
    private String sex;
    private String showImageUrl;
    /**
     * sid, videoSid and the other Long ids are nullable. doctorInfoId is a separate String id, and
     * neither is derived from the other.
     */
    private Long sid;
    private String specialDes;
    private Long videoHospital;
    private String videoHospitalName;
    private String videoMoney;
    private Long videoOrderNum;
    private Long videoSid;

    public String getActivateCode() {
        return this.activateCode;
    }

    public String getAddnumMoney() {
        return this.addnumMoney;
    }

    public int getAddnumState() {
        return this.addnumState;
    }

    public int getAge() {
        return this.age;
    }

    public String getAttending() {
        return this.attending;
    }

    public Long getAttentionNum() {
        return this.attentionNum;
    }

    public String getDoctorIcon() {
        return this.doctorIcon;
    }

    public List<IllnessBean> getDoctorIllnessList() {
        return this.doctorIllnessList;
    }

    public String getDoctorInfoId() {
        return this.doctorInfoId;
    }

    public int getDoctorOrder() {
        return this.doctorOrder;
    }

    public String getDoctorPhoto() {
        return this.doctorPhoto;
    }

    public List<DoctorTagsBean> getDoctorTagsList() {
        return this.doctorTagsList;
    }

    public int getDoctorType() {
        return this.doctorType;
    }

    public List<DoctorEvaluate> getEvaluateList() {
        return this.evaluateList;
    }

    public Long getEvaluateNum() {
        return this.evaluateNum;
    }

    public int getFreeState() {
        return this.freeState;
    }

    public String getGrade() {
        return this.grade;
    }

    public int getGuahaoState() {
        return this.guahaoState;
    }

    public List<NewDrugShopInfo> getHospitalList() {
        return this.hospitalList;
    }

    public String getHxId() {
        return this.hxId;
    }

    public String getHxPassword() {
        return this.hxPassword;
    }

    public String getIntroDes() {
        return this.introDes;
    }

    public String getIsrecommend() {
        return this.isrecommend;
    }

    public int getIsvideo() {
        return this.isvideo;
    }

    public String getJobPosition() {
        return this.jobPosition;
    }

    public int getMembership() {
        return this.membership;
    }

    public String getName() {
        return this.name;
    }

    public String getOfficeHospital() {
        return this.officeHospital;
    }

    public Long getOfficeHospitalSid() {
        return this.officeHospitalSid;
    }

    public int getOfficeId1() {
        return this.officeId1;
    }

    public int getOfficeId2() {
        return this.officeId2;
    }

    public int getOfficeId3() {
        return this.officeId3;
    }

    public String getOnlineMoney() {
        return this.onlineMoney;
    }

    public int getOnlineState() {
        return this.onlineState;
    }

    public Long getOrderNum() {
        return this.orderNum;
    }

    public BigDecimal getOutpatientMoney() {
        return this.outpatientMoney;
    }

    public Long getOutpatientOrderNum() {
        return this.outpatientOrderNum;
    }

    public BigDecimal getOutpatientSourceMoney() {
        return this.outpatientSourceMoney;
    }

    public int getOutpatientState() {
        return this.outpatientState;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhoneMoney() {
        return this.phoneMoney;
    }

    public int getPhoneState() {
        return this.phoneState;
    }

    public String getQrCode() {
        return this.qrCode;
    }

    public int getServiceTime() {
        return this.serviceTime;
    }

    public String getSex() {
        return this.sex;
    }

    public String getShowImageUrl() {
        return this.showImageUrl;
    }

    public Long getSid() {
        return this.sid;
    }

    public String getSpecialDes() {
        return this.specialDes;
    }

    public Long getVideoHospital() {
        return this.videoHospital;
    }

    public String getVideoHospitalName() {
        return this.videoHospitalName;
    }

    public String getVideoMoney() {
        return this.videoMoney;
    }

    public Long getVideoOrderNum() {
        return this.videoOrderNum;
    }

    public Long getVideoSid() {
        return this.videoSid;
    }

    public void setActivateCode(String activateCode) {
        this.activateCode = activateCode;
    }

    public void setAddnumMoney(String addnumMoney) {
        this.addnumMoney = addnumMoney;
    }

    public void setAddnumState(int addnumState) {
        this.addnumState = addnumState;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAttending(String attending) {
        this.attending = attending;
    }

    public void setAttentionNum(Long attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setDoctorIcon(String doctorIcon) {
        this.doctorIcon = doctorIcon;
    }

    public void setDoctorIllnessList(List<IllnessBean> doctorIllnessList) {
        this.doctorIllnessList = doctorIllnessList;
    }

    public void setDoctorInfoId(String doctorInfoId) {
        this.doctorInfoId = doctorInfoId;
    }

    public void setDoctorOrder(int doctorOrder) {
        this.doctorOrder = doctorOrder;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public void setDoctorTagsList(List<DoctorTagsBean> doctorTagsList) {
        this.doctorTagsList = doctorTagsList;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public void setEvaluateList(List<DoctorEvaluate> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public void setEvaluateNum(Long evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public void setFreeState(int freeState) {
        this.freeState = freeState;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGuahaoState(int guahaoState) {
        this.guahaoState = guahaoState;
    }

    public void setHospitalList(List<NewDrugShopInfo> hospitalList) {
        this.hospitalList = hospitalList;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public void setHxPassword(String hxPassword) {
        this.hxPassword = hxPassword;
    }

    public void setIntroDes(String introDes) {
        this.introDes = introDes;
    }

    public void setIsrecommend(String isrecommend) {
        this.isrecommend = isrecommend;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public void setMembership(int membership) {
        this.membership = membership;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeHospital(String officeHospital) {
        this.officeHospital = officeHospital;
    }

    public void setOfficeHospitalSid(Long officeHospitalSid) {
        this.officeHospitalSid = officeHospitalSid;
    }

    public void setOfficeId1(int officeId1) {
        this.officeId1 = officeId1;
    }

    public void setOfficeId2(int officeId2) {
        this.officeId2 = officeId2;
    }

    public void setOfficeId3(int officeId3) {
        this.officeId3 = officeId3;
    }

    public void setOnlineMoney(String onlineMoney) {
        this.onlineMoney = onlineMoney;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setOrderNum(Long orderNum) {
        this.orderNum = orderNum;
    }

    public void setOutpatientMoney(BigDecimal outpatientMoney) {
        this.outpatientMoney = outpatientMoney;
    }

    public void setOutpatientOrderNum(Long outpatientOrderNum) {
        this.outpatientOrderNum = outpatientOrderNum;
    }

    public void setOutpatientSourceMoney(BigDecimal outpatientSourceMoney) {
        this.outpatientSourceMoney = outpatientSourceMoney;
    }

    public void setOutpatientState(int outpatientState) {
        this.outpatientState = outpatientState;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneMoney(String phoneMoney) {
        this.phoneMoney = phoneMoney;
    }

    public void setPhoneState(int phoneState) {
        this.phoneState = phoneState;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowImageUrl(String showImageUrl) {
        this.showImageUrl = showImageUrl;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setSpecialDes(String specialDes) {
        this.specialDes = specialDes;
    }

    public void setVideoHospital(Long videoHospital) {
        this.videoHospital = videoHospital;
    }

    public void setVideoHospitalName(String videoHospitalName) {
        this.videoHospitalName = videoHospitalName;
    }

    public void setVideoMoney(String videoMoney) {
        this.videoMoney = videoMoney;
    }

    public void setVideoOrderNum(Long videoOrderNum) {
        this.videoOrderNum = videoOrderNum;
    }

    public void setVideoSid(Long videoSid) {
        this.videoSid = videoSid;
    }
}
