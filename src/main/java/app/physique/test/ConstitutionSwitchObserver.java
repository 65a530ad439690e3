/*
 * Handles the result of saving the constitution switch. On success it shows the schedule summary
 * in place of the picker. On failure it flips the switch back and toasts the error.
 */
package app.physique.test;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util3.ResultReader;
import app.util3.ToastUtils;

import com.belveza.box.ui.physique.PhysiqueTestManualFragment;

import kotlin.Result;

public final class ConstitutionSwitchObserver implements Observer<Result> {
    public final PhysiqueTestManualFragment fragment;

    public ConstitutionSwitchObserver(PhysiqueTestManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Result it) {
        if (!(ResultReader.rawValue(it) instanceof Result.Failure)) {
            fragment.binding.groupInfo.setVisibility(View.VISIBLE);
            fragment.binding.groupPicker.setVisibility(View.GONE);
            // curTitle must be a numeric index into the week options, or parseInt or get throws;
            // for example curTitle "2" and curTime "8:05" give the prefix, then option 2, then
            // "8:05", with no spaces.
            fragment.binding.constitutionText.setText(
                    "每" + fragment.getWeekOptions().get(Integer.parseInt(fragment.getScheduleViewModel().curTitle))
                            + fragment.getScheduleViewModel().curTime);
        } else {
            fragment.binding.constitutionSwitch.setSelected(
                    !fragment.binding.constitutionSwitch.isSelected());
            Throwable error = ResultReader.exceptionOf(it);
            if (error != null) {
                String msg = error.getMessage();
                if (msg != null) {
                    ToastUtils.show(msg);
                }
            }
        }
    }
}
