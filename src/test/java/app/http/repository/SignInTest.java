/*
 * Checks sign-in end to end: Backend.signIn logs a user in by SMS code, UserInfoCoroutine loads
 * the profile through UserManager.fetchLiveData, and the test reads the stored user back from
 * UserManager.userInfo.
 */
package app.http.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belveza.box.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** A person signs in with the SMS code from the backend's log, and the app reads the user back. */
    @Test
    public void signsInWithTheCodeFromTheLog() throws Exception {
        Backend.stub();
        Backend.signIn("13800000000");

        // The coroutine itself yields Boolean.TRUE; the user arrives separately through userInfo.
        assertEquals(Boolean.TRUE, Backend.success(Backend.await(UserManager.fetchLiveData(new UserInfoCoroutine()))));

        User user = UserManager.userInfo.getValue();
        assertEquals("13800000000", user.getPhoneNum());
        assertEquals("用户0000", user.getNickName());
        assertFalse(user.getUid().isEmpty());
        assertFalse(user.getAccessToken().isEmpty());
    }
}
