/*
 * Carries one evaluation record as a Serializable bean with ids, content, a name, a date, an int
 * level and an int type. Accessors read and write fields directly with no checks, so the level and
 * type accept any int value.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;
import java.util.Date;

public class DoctorEvaluate implements Serializable {
    /**
     * Fixed at 1, so standard Java serialization still accepts older streams after fields are
     * added. Fields missing from such a stream are left at their defaults, null or 0.
     */
    private static final long serialVersionUID = 1L;
    private String askInfoId;
    private String doctorEvaluateContent;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same instance through.
     * Changing the returned Date therefore changes this record's date too.
     */
    private Date doctorEvaluateDate;
    private int doctorEvaluateLevel;
    private String doctorEvaluateName;
    private int doctorEvaluateType;
    private String doctorInfoId;
    /**
     * Unlike the int fields this is a Long, so it can be null. Unboxing getSid() into a long
     * before it is set throws NullPointerException.
     */
    private Long sid;
    private String userInfoId;

    public String getAskInfoId() {
        return this.askInfoId;
    }

    public String getDoctorEvaluateContent() {
        return this.doctorEvaluateContent;
    }

    public Date getDoctorEvaluateDate() {
        return this.doctorEvaluateDate;
    }

    public int getDoctorEvaluateLevel() {
        return this.doctorEvaluateLevel;
    }

    public String getDoctorEvaluateName() {
        return this.doctorEvaluateName;
    }

    public int getDoctorEvaluateType() {
        return this.doctorEvaluateType;
    }

    public String getDoctorInfoId() {
        return this.doctorInfoId;
    }

    public Long getSid() {
        return this.sid;
    }

    public String getUserInfoId() {
        return this.userInfoId;
    }

    public void setAskInfoId(String askInfoId) {
        this.askInfoId = askInfoId;
    }

    public void setDoctorEvaluateContent(String doctorEvaluateContent) {
        this.doctorEvaluateContent = doctorEvaluateContent;
    }

    public void setDoctorEvaluateDate(Date doctorEvaluateDate) {
        this.doctorEvaluateDate = doctorEvaluateDate;
    }

    public void setDoctorEvaluateLevel(int doctorEvaluateLevel) {
        this.doctorEvaluateLevel = doctorEvaluateLevel;
    }

    public void setDoctorEvaluateName(String doctorEvaluateName) {
        this.doctorEvaluateName = doctorEvaluateName;
    }

    public void setDoctorEvaluateType(int doctorEvaluateType) {
        this.doctorEvaluateType = doctorEvaluateType;
    }

    public void setDoctorInfoId(String doctorInfoId) {
        this.doctorInfoId = doctorInfoId;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }
}
