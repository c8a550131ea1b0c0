/*
 * Carries a doctor's profile as twenty-eight String fields that can be passed between Android
 * components through a Parcel. Plain getters and setters read and write each field with no checks
 * or conversion, so values such as fees, age or rating stay as text. writeToParcel flattens the
 * fields in one fixed order, and CREATOR.createFromParcel rebuilds a new instance by reading them
 * back in that same order. The two sequences must stay aligned for a round trip to put each value
 * back in its own field.
 */
package com.jalrovex.ecm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorInfoBeanOld implements Parcelable {

	/**
	 * Fields are package-private, so the CREATOR below and other classes in this package can
	 * assign them directly without going through the setters.
	 */
	String sid;
	String doctor_info_id;
	String hx_id;
	String name;
	String sex;
	String age;
	String job_position;
	String office_hospital;
	String phone;
	String password;
	String special_des;
	String grade;
	String online_state;
	String phone_state;
	String addnum_state;
	String online_money;
	String phone_money;
	String addnum_money;
	String intro_des;
	String doctor_icon;
	String doctor_photo;
	String office_id_1;
	String office_id_2;
	String office_id_3;
	String allordernum;
	String rating;
	String qrCode;
	
	/**
	 * Last in both the write and read sequences; a new field added after it must be appended at
	 * the end of both writeToParcel and createFromParcel.
	 */
	String user_state;
	/**
	 * The getters and setters below only return or store the reference, with no validation,
	 * trimming or parsing of the text.
	 */
	public String getAddnum_money() {
		return addnum_money;
	}

	public String getAddnum_state() {
		return addnum_state;
	}

	public String getAge() {
		return age;
	}

	public String getAllordernum() {
		return allordernum;
	}

	public String getDoctor_icon() {
		return doctor_icon;
	}

	public String getDoctor_info_id() {
		return doctor_info_id;
	}

	public String getDoctor_photo() {
		return doctor_photo;
	}

	public String getGrade() {
		return grade;
	}

	public String getHx_id() {
		return hx_id;
	}

	public String getIntro_des() {
		return intro_des;
	}

	public String getJob_position() {
		return job_position;
	}

	public String getName() {
		return name;
	}

	public String getOffice_hospital() {
		return office_hospital;
	}

	public String getOffice_id_1() {
		return office_id_1;
	}

	public String getOffice_id_2() {
		return office_id_2;
	}

	public String getOffice_id_3() {
		return office_id_3;
	}

	public String getOnline_money() {
		return online_money;
	}

	public String getOnline_state() {
		return online_state;
	}

	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhone_money() {
		return phone_money;
	}

	public String getPhone_state() {
		return phone_state;
	}

	public String getQrCode() {
		return qrCode;
	}

	public String getRating() {
		return rating;
	}

	public String getSex() {
		return sex;
	}

	public String getSid() {
		return sid;
	}

	public String getSpecial_des() {
		return special_des;
	}

	/**
	 * Returns the same intro_des field as getIntro_des, so both getters always agree.
	 */
	public String getStringro_des() {
		return intro_des;
	}

	public String getUser_state() {
		return user_state;
	}

	public void setAddnum_money(String addnum_money) {
		this.addnum_money = addnum_money;
	}

	public void setAddnum_state(String addnum_state) {
		this.addnum_state = addnum_state;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setAllordernum(String allordernum) {
		this.allordernum = allordernum;
	}

	public void setDoctor_icon(String doctor_icon) {
		this.doctor_icon = doctor_icon;
	}

	public void setDoctor_info_id(String doctor_info_id) {
		this.doctor_info_id = doctor_info_id;
	}

	public void setDoctor_photo(String doctor_photo) {
		this.doctor_photo = doctor_photo;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setHx_id(String hx_id) {
		this.hx_id = hx_id;
	}

	public void setIntro_des(String intro_des) {
		this.intro_des = intro_des;
	}

	public void setJob_position(String job_position) {
		this.job_position = job_position;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOffice_hospital(String office_hospital) {
		this.office_hospital = office_hospital;
	}

	public void setOffice_id_1(String office_id_1) {
		this.office_id_1 = office_id_1;
	}

	public void setOffice_id_2(String office_id_2) {
		this.office_id_2 = office_id_2;
	}

	public void setOffice_id_3(String office_id_3) {
		this.office_id_3 = office_id_3;
	}

	public void setOnline_money(String online_money) {
		this.online_money = online_money;
	}

	public void setOnline_state(String online_state) {
		this.online_state = online_state;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhone_money(String phone_money) {
		this.phone_money = phone_money;
	}

	public void setPhone_state(String phone_state) {
		this.phone_state = phone_state;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setSpecial_des(String special_des) {
		this.special_des = special_des;
	}

	/**
	 * Writes intro_des, the same field setIntro_des writes, so whichever of the two is called last
	 * wins.
	 */
	public void setStringro_des(String intro_des) {
		this.intro_des = intro_des;
	}

	public void setUser_state(String user_state) {
		this.user_state = user_state;
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances from a Parcel;
	 * without it, unmarshalling a DoctorInfoBeanOld fails at runtime.
	 */
	public static final Creator<DoctorInfoBeanOld> CREATOR = new Creator<DoctorInfoBeanOld>() {

		@Override
		public DoctorInfoBeanOld createFromParcel(Parcel source) {

			// Starts from the implicit no-argument constructor, so every field is null until the
			// reads below fill it.
			DoctorInfoBeanOld bean = new DoctorInfoBeanOld();
			// Reads must follow writeToParcel's order exactly, since a Parcel holds values by
			// position, not by name; for example, swapping the reads of sid and doctor_info_id
			// would put each one's value into the other field.
			bean.sid = source.readString();
			bean.doctor_info_id = source.readString();
			bean.hx_id = source.readString();
			bean.name = source.readString();
			bean.sex = source.readString();
			bean.age = source.readString();
			bean.job_position = source.readString();
			bean.office_hospital = source.readString();
			bean.phone = source.readString();
			bean.password = source.readString();
			bean.special_des = source.readString();
			bean.grade = source.readString();
			bean.online_state = source.readString();
			bean.phone_state = source.readString();
			bean.addnum_state = source.readString();
			bean.online_money = source.readString();
			bean.phone_money = source.readString();
			bean.addnum_money = source.readString();
			bean.intro_des = source.readString();
			bean.doctor_icon = source.readString();
			bean.doctor_photo = source.readString();
			bean.office_id_1 = source.readString();
			bean.office_id_2 = source.readString();
			bean.office_id_3 = source.readString();
			bean.allordernum = source.readString();
			bean.rating = source.readString();
			bean.qrCode = source.readString();
			bean.user_state = source.readString();
			return bean;

		}

		@Override
		public DoctorInfoBeanOld[] newArray(int size) {
			// Returns an array of the requested length whose slots are all null; the Parcel
			// machinery uses it when reading arrays of this type.
			return new DoctorInfoBeanOld[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero because the contents are only Strings, with no file descriptors that need special
		// handling.
		return 0;
	}

	

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the twenty-eight fields in the same order createFromParcel reads them;
		// writeString accepts null and readString gives it back as null, so unset fields
		// round-trip unchanged.
		dest.writeString(sid);
		dest.writeString(doctor_info_id);
		dest.writeString(hx_id);
		dest.writeString(name);
		dest.writeString(sex);
		dest.writeString(age);
		dest.writeString(job_position);
		dest.writeString(office_hospital);
		dest.writeString(phone);
		dest.writeString(password);
		dest.writeString(special_des);
		dest.writeString(grade);
		dest.writeString(online_state);
		dest.writeString(phone_state);
		dest.writeString(addnum_state);
		dest.writeString(online_money);
		dest.writeString(phone_money);
		dest.writeString(addnum_money);
		dest.writeString(intro_des);
		dest.writeString(doctor_icon);
		dest.writeString(doctor_photo);
		dest.writeString(office_id_1);
		dest.writeString(office_id_2);
		dest.writeString(office_id_3);
		dest.writeString(allordernum);
		dest.writeString(rating);
		dest.writeString(qrCode);
		dest.writeString(user_state);
	}

}
