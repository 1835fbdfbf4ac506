/*
 * Gson model for a verify reply, with three string fields mapped from the JSON keys "dp_id",
 * "message" and "Code"; toString prints all three in one line.
 */
package com.pritador.project.os;


import util.LogHelper;
import com.google.gson.annotations.SerializedName;

public class OtpVerify {

	@SerializedName("dp_id")
	private String dpId;

	@SerializedName("message")
	private String message;

	/**
	 * The key is matched with a capital C, so a lowercase "code" in the reply stays null.
	 */
	@SerializedName("Code")
	private String code;

	public String getDpId() {
		return dpId;
	}

	public String getMessage() {
		return message;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}


	public void setDpId(String dpId) {
		this.dpId = dpId;
	}


	public void setMessage(String message) {
		this.message = message;
	}


	@Override
	public String toString(){
		StringBuilder s = LogHelper.newBuilder("OtpVerify{" +
				"dp_id = '" );
		s.append(dpId).append('\'');
		s.append(",message = '").append(message).append('\'');
		s.append(",code = '").append(code).append('\'');
		s.append("}");
		return s.toString();
	}
}
