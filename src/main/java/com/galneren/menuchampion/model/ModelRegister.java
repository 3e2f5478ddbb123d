/*
 * Holds the result of a registration call: a numeric code, a CHID and a response text. It is built
 * from a server plist dictionary or rebuilt from a Parcel, and both paths handle the fields in the
 * same order.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelRegister implements Parcelable {
	public int code = 0;
	public String CHID = "";
	public String Response = "";

	public static final Parcelable.Creator<ModelRegister> CREATOR = new Parcelable.Creator<ModelRegister>() {

		@Override
		public ModelRegister createFromParcel(Parcel source) {
			return new ModelRegister(source);
		}

		@Override
		public ModelRegister[] newArray(int size) {
			return new ModelRegister[size];
		}
	};

	/**
	 * The read order int, string, string must match writeToParcel exactly.
	 */
	protected ModelRegister(Parcel parcel) {
		code = parcel.readInt();
		CHID = parcel.readString();
		Response = parcel.readString();
	}

	public ModelRegister(PListObject object) {
		Dict dict = (Dict) object;
		Map<String, PListObject> map = dict.getConfigMap();
		try {
			// Code is parsed first, so a missing or non-numeric value leaves code at 0 and CHID
			// and Response at "".
			code = Integer.parseInt(map.get("Code").toString());
			CHID = map.get("CHID").toString();
			Response = map.get("Response").toString();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getCHID() {
		return CHID;
	}

	public void setCHID(String cHID) {
		CHID = cHID;
	}

	public String getResponse() {
		return Response;
	}

	public void setResponse(String response) {
		Response = response;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int id) {
		parcel.writeInt(this.code);
		parcel.writeString(this.CHID);
		parcel.writeString(this.Response);
	}
}
