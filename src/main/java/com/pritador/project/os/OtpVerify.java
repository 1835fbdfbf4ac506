package com.pritador.project.os;

import e8.b;

import helpers.StringUtils;

public class OtpVerify {

	@b("dp_id")
	private String dpId;

	@b("message")
	private String message;

	@b("Code")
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
		StringBuilder s = StringUtils.stringBuilder("OtpVerify{" +
				"dp_id = '" );
		s.append(dpId).append('\'');
		s.append(",message = '").append(message).append('\'');
		s.append(",code = '").append(code).append('\'');
		s.append("}");
		return s.toString();
	}
}
