/*
 * Second-level department entry that can be passed between Android components as a Parcelable.
 * from fills it from a DtoHisdept plus a type name supplied separately. The setters allow filling
 * it field by field after the public no-argument constructor. writeToParcel and the Parcel
 * constructor carry the same six strings, which CREATOR uses to rebuild instances.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VoDeptLevel2nd implements Parcelable {
	private String deptCode;
	private String deptName;
	private String appointType;
	private String typeName;
	private String registerType;
	private String typeIds;
	public String getDeptCode() {
		return deptCode;
	}
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getAppointType() {
		return appointType;
	}
	public void setAppointType(String appointType) {
		this.appointType = appointType;
	}
	
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getRegisterType() {
		return registerType;
	}
	public void setRegisterType(String registerType) {
		this.registerType = registerType;
	}
	public String getTypeIds() {
		return typeIds;
	}
	public void setTypeIds(String typeIds) {
		this.typeIds = typeIds;
	}
	
	
	
	/**
	 * Returns the same static CREATOR instance the Parcelable machinery uses.
	 */
	public static Creator<VoDeptLevel2nd> getCREATOR() {
		return CREATOR;
	}
	

	public static VoDeptLevel2nd from(DtoHisdept dept, String typeName) {
		VoDeptLevel2nd level2nd = new VoDeptLevel2nd();
		level2nd.deptCode = dept.getHisDeptCode();
		level2nd.deptName = dept.getHisDeptName();
		level2nd.appointType = dept.getAppointmentType();
		// typeName comes from the caller, not from the department DTO.
		level2nd.typeName = typeName;
		level2nd.registerType = dept.getRegisterType();
		level2nd.typeIds = dept.getTypeIds();
		return level2nd;
	}
	
	

	@Override
	public int describeContents() {
		// Zero means the parcel holds only strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in VoDeptLevel2nd(Parcel). Swapping two lines
		// would silently put values into the wrong fields.
		dest.writeString(this.deptCode);
		dest.writeString(this.deptName);
		dest.writeString(this.appointType);
		dest.writeString(this.typeName);
		dest.writeString(this.registerType);
		dest.writeString(this.typeIds);
	}

	public VoDeptLevel2nd() {
	}

	/**
	 * Reads the six strings in exactly the order writeToParcel wrote them.
	 */
	protected VoDeptLevel2nd(Parcel in) {
		this.deptCode = in.readString();
		this.deptName = in.readString();
		this.appointType = in.readString();
		this.typeName = in.readString();
		this.registerType = in.readString();
		this.typeIds = in.readString();
	}

	public static final Creator<VoDeptLevel2nd> CREATOR = new Creator<VoDeptLevel2nd>() {
		@Override
		public VoDeptLevel2nd createFromParcel(Parcel source) {
			return new VoDeptLevel2nd(source);
		}

		@Override
		public VoDeptLevel2nd[] newArray(int size) {
			return new VoDeptLevel2nd[size];
		}
	};
}
