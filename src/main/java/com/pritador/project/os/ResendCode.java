/*
 * Gson model of the resend-otp reply, filled by the SerializedName keys, so a key missing from the
 * JSON leaves its field null.
 */
package com.pritador.project.os;

import com.google.gson.annotations.SerializedName;

/** The resend-otp reply: {"Code": "200", "message": ..., "redata": {"otp": ..., "dp_id": ...}}. */
public class ResendCode {

	@SerializedName("Code")
	private String code;

	@SerializedName("message")
	private String message;

	@SerializedName("redata")
	private Redata redata;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public Redata getRedata() {
		return redata;
	}

	public static class Redata {

		@SerializedName("otp")
		private String otp;

		@SerializedName("dp_id")
		private String dpId;

		public String getOtp() {
			return otp;
		}

		/**
		 * Returns the "dp_id" value kept in the field dpId.
		 */
		public String getDp_id() {
			return dpId;
		}
	}
}
