/*
 * Observer for unbind messages on the owning activity. A non-null message's reminder is toasted
 * and, when non-empty, copied into the activity's alert dialog, which is then shown if it is not
 * already showing. A null message does nothing.
 */
package app.ui.base;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.MQTTMessage;

import app.databinding.DualTextBinding;
import app.ui.dialog.BaseDialog;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MqttUnbindObserver
implements Observer
{

    public MqttUnbindObserver(BaseActivity baseactivity)
    {
        owner = baseactivity;
    }

    @Override
    public final void onChanged(Object obj)
    {
        BaseActivity baseactivity = owner;
        MQTTMessage.UnbindMessage message = (MQTTMessage.UnbindMessage)obj;
        Intrinsics.checkNotNullParameter(baseactivity, "this$0");
        if (message != null)
        {
            ToastUtils.show(message.getReminder());
            boolean flag;
            // An empty reminder keeps the dialog's previous text, but the dialog is still shown
            // below.
            if (message.getReminder().length() > 0)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            if (flag)
            {
                // show the reminder text in the alert dialog
                BaseDialog dialog = baseactivity.getAlertDialog();
                String reminder = message.getReminder();
                Objects.requireNonNull(dialog);
                Intrinsics.checkNotNullParameter(reminder, "content");
                ((DualTextBinding)dialog.binding).contentText.setText(reminder);
            }
            // Checking isShowing avoids calling show again when a second message arrives while the
            // dialog is already up.
            if (!baseactivity.getAlertDialog().isShowing())
            {
                baseactivity.getAlertDialog().show();
                return;
            }
        }
    }

    public final BaseActivity owner;
}
