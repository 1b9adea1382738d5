/*
 * Counts and shows the server's mail list, tracking which mails were read by storing each mail id
 * as a key in the gp_mail preferences file. getMails fetches the list fresh on every call, so
 * counting and showing each cost one request; showMailDialog marks every listed mail read as soon
 * as the dialog is built, before the user closes it.
 */
package com.games.gp.sdks.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.games.gp.sdks.GlobalHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class MailBiz {
	private static final MailBiz INSTANCE = new MailBiz();

	public static MailBiz getInstance() {
		return INSTANCE;
	}

	private static JSONArray getMails() {
		JSONArray mails = null;
		try {
			// Any failure, including the empty reply of a failed post, yields an empty array, so
			// counts come out 0.
			mails = new JSONObject(PlaneBiz.getInstance().getMailList("")).optJSONArray("mails");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mails == null ? new JSONArray() : mails;
	}

	private static SharedPreferences readMails() {
		return GlobalHelper.getmCurrentActivity().getSharedPreferences("gp_mail", Context.MODE_PRIVATE);
	}

	public int getNeverReadMailNum() {
		JSONArray mails = getMails();
		SharedPreferences read = readMails();
		int num = 0;
		for (int i = 0; i < mails.length(); i++) {
			// Only the presence of the id key matters; its stored value is ignored.
			if (!read.contains(mails.optJSONObject(i).optString("id"))) {
				num++;
			}
		}
		return num;
	}

	/** Shows every mail, marks them read, and calls the listener once the dialog is closed. */
	public static void showMailDialog(final MailCloseListener listener) {
		final JSONArray mails = getMails();
		final Activity activity = GlobalHelper.getmCurrentActivity();
		activity.runOnUiThread(() -> {
			StringBuilder text = new StringBuilder();
			SharedPreferences.Editor read = readMails().edit();
			for (int i = 0; i < mails.length(); i++) {
				JSONObject mail = mails.optJSONObject(i);
				text.append(mail.optString("title")).append('\n').append(mail.optString("text")).append("\n\n");
				read.putBoolean(mail.optString("id"), true);
			}
			read.apply();
			new AlertDialog.Builder(activity).setMessage(text.toString().trim()).setPositiveButton("OK", null)
					.setOnDismissListener(d -> listener.onClose()).show();
		});
	}
}
