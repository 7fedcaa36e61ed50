/*
 * Stand-in for the 360 game SDK's entry point, which can't be had here. execute and invokeActivity
 * alike open the stand-in screen that a request names, and answer at once through the callback,
 * by the request's function code: login and switch account sign in with a new access token, pay is never paid,
 * quit chooses to leave the game, the anti-addiction query finds no real name for a token it
 * issued and refuses any other token, and the rest succeed. A test may set the next answer.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.ProtocolConfigs;
import com.qihoo.gamecenter.sdk.protocols.ProtocolKeys;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Matrix {
	private static final Set<String> tokens = new HashSet<String>();
	private static String nextAnswer;

	public static void init(Activity activity) {
	}

	public static void destroy(Context context) {
	}

	/**
	 * The answer to the next request, whatever it asks; for tests.
	 */
	public static void setNextAnswer(String answer) {
		nextAnswer = answer;
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		invokeActivity(context, intent, callback);
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		if (intent.getComponent() != null) {
			context.startActivity(intent);
		}
		callback.onFinished(answer(intent));
	}

	private static String answer(Intent intent) {
		if (nextAnswer != null) {
			String answer = nextAnswer;
			nextAnswer = null;
			return answer;
		}
		try {
			JSONObject answer = new JSONObject();
			switch (intent.getIntExtra(ProtocolKeys.FUNCTION_CODE, 0)) {
			case ProtocolConfigs.FUNC_CODE_LOGIN:
			case ProtocolConfigs.FUNC_CODE_SWITCH_ACCOUNT:
				String token = UUID.randomUUID().toString();
				tokens.add(token);
				return answer.put("errno", 0).put("data", new JSONObject().put("access_token", token)).toString();
			case ProtocolConfigs.FUNC_CODE_PAY:
				return answer.put("error_code", -1).put("error_msg", "not paid").toString();
			case ProtocolConfigs.FUNC_CODE_QUIT:
				return answer.put("which", "2").toString();
			case ProtocolConfigs.FUNC_CODE_ANTI_ADDICTION_QUERY:
				if (!tokens.contains(intent.getStringExtra(ProtocolKeys.ACCESS_TOKEN))) {
					return answer.put("error_code", 1).put("error_msg", "invalid access_token").toString();
				}
				JSONArray ret = new JSONArray().put(new JSONObject().put("status", 0));
				return answer.put("error_code", 0).put("content", new JSONObject().put("ret", ret)).toString();
			default:
				return answer.put("errno", 0).toString();
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
