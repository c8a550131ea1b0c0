/*
 * Describes one bookable outpatient session at a drugstore: date and start/end interval texts,
 * start and end dates, capacity counts, price and original price, location and distance texts, a
 * medicare code, the doctor's ids and icon, and lists of labels and doctor tags. Each accessor
 * only reads or writes one field. Nothing here computes distance, remaining places or price, so
 * those values are whatever a caller set.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * serialVersionUID stays 1. Serializing an instance also needs the OutpatientLabelInfo and
 * DoctorTagsBean elements in its two lists to be serializable.
 */
public class OutPatientInfo2_0 implements Serializable{
	private static final long serialVersionUID = 1L;
	
    /**
     * sid, drugshopId and doctorSid are boxed Longs that start as null, while doctorId is a
     * String. Unboxing any null one of them into a long throws NullPointerException.
     */
    private Long sid;
    private Long drugshopId;
    /**
     * Dates are mutable and stored as passed, so the caller and this bean share each Date
     * instance, including startDate and endDate.
     */
    private Date outpatientDate;
    /**
     * startInterval and endInterval are plain Strings, so neither their format nor their order is
     * checked. Likewise nothing ensures startDate comes before endDate.
     */
    private String startInterval;
    private String endInterval;
    private String outpatientTime;
    private Date startDate;
    private Date endDate;
    private String name;
    private int specialNeed;
    private String specialDes;
    private String officeHospital;
    /**
     * maxNum, minNum and leftNum are independent ints that start at 0. Nothing here keeps leftNum
     * within 0..maxNum or minNum at most maxNum, so any such rule rests with the code that sets
     * them.
     */
    private int maxNum;
    private int minNum;
    private int leftNum;
    private String jobPosition;
    /**
     * latitude, longitude and distance are text, so arithmetic on them needs parsing first, and no
     * unit for distance is fixed here.
     */
    private String latitude;
    private String longitude;
    private String drugshopName;
    /**
     * price and originalPrice are BigDecimal. Compare them with compareTo, because equals also
     * compares scale: 10.0 and 10.00 give compareTo 0 but equals false.
     */
    private BigDecimal price;
    private String distance;
    /**
     * orderNum is an int starting at 0 and is not tied to maxNum or leftNum by this class.
     */
    private int orderNum;
    private String medicareCode;
    private BigDecimal originalPrice;
    private String doctorId;
    private Long doctorSid;
    private String doctorIcon;
    private List<OutpatientLabelInfo> labelInfos;
    private List<DoctorTagsBean> doctorTagsList;
	public String getDistance() {
		return distance;
	}
	public String getDoctorIcon() {
		return doctorIcon;
	}
	public String getDoctorId() {
		return doctorId;
	}
	public Long getDoctorSid() {
		return doctorSid;
	}
	public List<DoctorTagsBean> getDoctorTagsList() {
		return doctorTagsList;
	}
	public Long getDrugshopId() {
		return drugshopId;
	}
	public String getDrugshopName() {
		return drugshopName;
	}
	
	public Date getEndDate() {
		return endDate;
	}
	public String getEndInterval() {
		return endInterval;
	}
	public String getJobPosition() {
		return jobPosition;
	}
	public List<OutpatientLabelInfo> getLabelInfos() {
		return labelInfos;
	}
	public String getLatitude() {
		return latitude;
	}
	public int getLeftNum() {
		return leftNum;
	}
	public String getLongitude() {
		return longitude;
	}
	public int getMaxNum() {
		return maxNum;
	}
	public String getMedicareCode() {
		return medicareCode;
	}
	public int getMinNum() {
		return minNum;
	}
	public String getName() {
		return name;
	}
	public String getOfficeHospital() {
		return officeHospital;
	}
	public int getOrderNum() {
		return orderNum;
	}
	public BigDecimal getOriginalPrice() {
		return originalPrice;
	}
	public Date getOutpatientDate() {
		return outpatientDate;
	}
	public String getOutpatientTime() {
		return outpatientTime;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public Long getSid() {
		return sid;
	}
	public String getSpecialDes() {
		return specialDes;
	}
	public int getSpecialNeed() {
		return specialNeed;
	}
	public Date getStartDate() {
		return startDate;
	}
	public String getStartInterval() {
		return startInterval;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setDoctorIcon(String doctorIcon) {
		this.doctorIcon = doctorIcon;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public void setDoctorSid(Long doctorSid) {
		this.doctorSid = doctorSid;
	}
	public void setDoctorTagsList(List<DoctorTagsBean> doctorTagsList) {
		this.doctorTagsList = doctorTagsList;
	}
	public void setDrugshopId(Long drugshopId) {
		this.drugshopId = drugshopId;
	}
	public void setDrugshopName(String drugshopName) {
		this.drugshopName = drugshopName;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public void setEndInterval(String endInterval) {
		this.endInterval = endInterval;
	}
	public void setJobPosition(String jobPosition) {
		this.jobPosition = jobPosition;
	}
	public void setLabelInfos(List<OutpatientLabelInfo> labelInfos) {
		this.labelInfos = labelInfos;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLeftNum(int leftNum) {
		this.leftNum = leftNum;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}
	public void setMedicareCode(String medicareCode) {
		this.medicareCode = medicareCode;
	}
	public void setMinNum(int minNum) {
		this.minNum = minNum;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOfficeHospital(String officeHospital) {
		this.officeHospital = officeHospital;
	}
	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
	public void setOriginalPrice(BigDecimal originalPrice) {
		this.originalPrice = originalPrice;
	}
	public void setOutpatientDate(Date outpatientDate) {
		this.outpatientDate = outpatientDate;
	}
	public void setOutpatientTime(String outpatientTime) {
		this.outpatientTime = outpatientTime;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public void setSid(Long sid) {
		this.sid = sid;
	}
	public void setSpecialDes(String specialDes) {
		this.specialDes = specialDes;
	}
	public void setSpecialNeed(int specialNeed) {
		this.specialNeed = specialNeed;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public void setStartInterval(String startInterval) {
		this.startInterval = startInterval;
	}
    
    

}
