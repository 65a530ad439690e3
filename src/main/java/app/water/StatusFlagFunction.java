/*
 * Ignores its input and returns UserManager.getNewestReport(), so any trigger value, null
 * included, leads to the same call.
 */
package app.water;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
public final class StatusFlagFunction implements Function {

	public static final app.water.StatusFlagFunction INSTANCE = new app.water.StatusFlagFunction();

	@Override
	public final Object apply(Object trigger) {
		UserManager userManager = UserManager.INSTANCE;
		return userManager.getNewestReport();
	}
}
