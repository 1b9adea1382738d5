package com.galronor.runninggames.hunterrun.resources;

public final class R {
	public static final class drawable {
		public static final int app_icon=0x7f020000;
		public static final int unity_static_splash=0x7f020001;
	}
	public static final class mipmap {
		public static final int icon=0x7f030000;
		public static final int icon_round=0x7f030001;
	}
	public static final class string {
		public static final int app_name=0x7f040017;
		public static final int common_google_play_services_enable_button=0x7f040001;
		public static final int common_google_play_services_enable_text=0x7f040002;
		public static final int common_google_play_services_enable_title=0x7f040003;
		public static final int common_google_play_services_install_button=0x7f040004;
		public static final int common_google_play_services_install_text=0x7f040005;
		public static final int common_google_play_services_install_title=0x7f040006;
		public static final int common_google_play_services_notification_ticker=0x7f040007;
		public static final int common_google_play_services_unknown_issue=0x7f040000;
		public static final int common_google_play_services_unsupported_text=0x7f040008;
		public static final int common_google_play_services_update_button=0x7f040009;
		public static final int common_google_play_services_update_text=0x7f04000a;
		public static final int common_google_play_services_update_title=0x7f04000b;
		public static final int common_google_play_services_updating_text=0x7f04000c;
		public static final int common_google_play_services_wear_update_text=0x7f04000d;
		public static final int common_open_on_phone=0x7f04000e;
		public static final int common_signin_button_text=0x7f04000f;
		public static final int common_signin_button_text_long=0x7f040010;
		public static final int s1=0x7f040011;
		public static final int s2=0x7f040012;
		public static final int s3=0x7f040013;
		public static final int s4=0x7f040014;
		public static final int s5=0x7f040015;
		public static final int s6=0x7f040016;
	}
	public static final class attr {
	}
	public static final class style {
		public static final int UnityThemeSelector=0x7f050000;
	}
}
