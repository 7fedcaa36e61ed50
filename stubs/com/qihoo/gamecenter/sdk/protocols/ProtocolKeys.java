/*
 * Stand-in for the 360 game SDK's intent extra keys: the keys the adapters also write as
 * literals keep those values, the two other background keys are this stand-in's own.
 */
package com.qihoo.gamecenter.sdk.protocols;

public class ProtocolKeys {
	public static final String FUNCTION_CODE = "function_code";
	public static final String SCREEN_ORIENTATION = "screen_orientation";
	public static final String IS_LOGIN_BG_TRANSPARENT = "login_bg_transparent";
	public static final String IS_SWITCH_ACCOUNT_BG_TRANSPARENT = "switch_account_bg_transparent";
	public static final String IS_REAL_NAME_REGISTER_BG_TRANSPARENT = "real_name_register_bg_transparent";
	public static final String QIHOO_USER_ID = "qihoo_user_id";
	public static final String ACCESS_TOKEN = "access_token";
}
