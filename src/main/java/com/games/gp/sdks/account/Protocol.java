package com.games.gp.sdks.account;

/** A parsed server reply. */
public class Protocol<T> {
	public Head head = new Head();

	public static class Head {
		public int status;
	}
}
