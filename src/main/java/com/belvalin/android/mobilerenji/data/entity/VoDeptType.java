/*
 * Turns a DtoDeptType into a flat list of selectable types for one department. Each entry carries
 * that department's code plus one type name and its type ids.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.ArrayList;
import java.util.List;

public class VoDeptType {
	private String typeName;
	private String typeIds;
	private String deptCode;

	/**
	 * A type of 1 reads the appointment info and a type of 2 reads the register info. Any other
	 * value, e.g. 3, returns an empty list.
	 */
	public static List<VoDeptType> createAppointTypeList(DtoDeptType deptType,int type) {
		List<VoDeptType> list = new ArrayList<>();
		//1.预约类型 2.挂号类型
		if (1==type){
			for (DtoDeptType.Type registerType : deptType.getAppointmentInfo()) {
				VoDeptType vo = new VoDeptType();
				vo.deptCode = deptType.getDeptCode();
				vo.typeName = registerType.getTypeName();
				vo.typeIds = registerType.getTypeIds();
				list.add(vo);
			}
		}
		if (2==type){
			for (DtoDeptType.Type registerType : deptType.getRegisterInfo()) {
				VoDeptType vo = new VoDeptType();
				vo.deptCode = deptType.getDeptCode();
				vo.typeName = registerType.getTypeName();
				vo.typeIds = registerType.getTypeIds();
				list.add(vo);
			}
		}

		return list;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getTypeIds() {
		return typeIds;
	}

	public String getDeptCode() {
		return deptCode;
	}
}
