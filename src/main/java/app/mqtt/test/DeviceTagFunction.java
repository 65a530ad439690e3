/*
 * Builds a MqttTestCoroutine request from the current user and master device and returns the
 * LiveData that UserManager.fetchLiveData gives for it. The Boolean trigger is ignored, so each
 * apply call starts a new request with a freshly timestamped tag.
 */
package app.mqtt.test;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.belveza.box.bean.Device;
import com.belveza.box.bean.User;

import app.http.repository.MqttTestCoroutine;
import app.http.repository.UserManager;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTagFunction implements Function<Boolean, LiveData<Result<Object>>> {

	public static final app.mqtt.test.DeviceTagFunction INSTANCE = new app.mqtt.test.DeviceTagFunction();

	@Override
	public final LiveData<Result<Object>> apply(Boolean trigger) {
		UserManager userManager = UserManager.INSTANCE;
		User user = UserManager.userInfo.getValue();
		String uid;
		// Falls back to the id "demo" when no user is loaded or the user has no uid.
		if(user == null || (uid = user.getUid()) == null) {
			uid = "demo";
		}
		StringBuilder stringBuilder = new StringBuilder();
		Device device = UserManager.masterDeviceLiveData.getValue();
		String deviceId;
		if(device == null || (deviceId = device.getDeviceId()) == null) {
			deviceId = "";
		}
		// The tag is the device id, ":::" and the current epoch millis, e.g. "A1:::1234"; with no
		// master device it begins with ":::" alone.
		String tag = stringBuilder.append(deviceId).append(":::").append(System.currentTimeMillis()).toString();
		Intrinsics.checkNotNullParameter(uid, "id");
		Intrinsics.checkNotNullParameter(tag, "tag");
		return UserManager.<Object>fetchLiveData(new MqttTestCoroutine(uid, tag, 10));
	}
}
