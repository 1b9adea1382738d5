/*
 * Generic callback that receives a single result value.
 */
package com.games.gp.sdks;

public interface Action<T> {
	void onResult(T t);
}
