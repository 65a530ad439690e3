/*
 * Ignores its input and returns UserManager.getUserSchedule(), so every trigger value, null
 * included, leads to the same call.
 */
package app.water;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
public final class ScheduleFlagFunction implements Function {

	public static final app.water.ScheduleFlagFunction INSTANCE = new app.water.ScheduleFlagFunction();

	@Override
	public final Object apply(Object trigger) {
		UserManager userManager = UserManager.INSTANCE;
		return userManager.getUserSchedule();
	}
}
