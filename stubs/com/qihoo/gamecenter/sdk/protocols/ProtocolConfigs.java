/*
 * Stand-in for the 360 game SDK's function codes: the values the adapters' requests have always
 * carried, and a bind-phone code of this stand-in's own.
 */
package com.qihoo.gamecenter.sdk.protocols;

public class ProtocolConfigs {
	public static final int FUNC_CODE_LOGIN = 257;
	public static final int FUNC_CODE_SWITCH_ACCOUNT = 258;
	public static final int FUNC_CODE_REAL_NAME_REGISTER = 260;
	public static final int FUNC_CODE_PAY = 1025;
	public static final int FUNC_CODE_QUIT = 2050;
	public static final int FUNC_CODE_ANTI_ADDICTION_QUERY = 2052;
	public static final int FUNC_CODE_BIND_PHONE_NUM = 2060;
}
