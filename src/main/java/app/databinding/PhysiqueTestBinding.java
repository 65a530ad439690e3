/*
 * Wraps a root that is already inflated and reads its views in one pass: a title bar bound through
 * TitleBarBinding, six TextViews and ImageViews, two ConstraintLayout Groups and a FrameLayout.
 * There is no inflate method. bind simply calls the private constructor, and each call builds a
 * new binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The physique test schedule (PhysiqueTestManualFragment) on the test schedule layout it shares with the water
 * test: the newest report's date and its link, the weekly test time with its switch and edit button, the picker.
 */
public final class PhysiqueTestBinding implements ViewBinding {
    public final View root;
    public final TitleBarBinding contentInclude;
    public final TextView constitutionDate, constitutionText, checkReport, cancel, confirm;
    public final ImageView constitutionSwitch, edit;
    public final Group groupInfo, groupPicker;
    public final FrameLayout frameLayout;

    /**
     * None of the lookups is checked. A view that is absent from root leaves its field null
     * instead of throwing, unlike the bind methods elsewhere in this package.
     */
    private PhysiqueTestBinding(View root) {
        this.root = root;
        contentInclude = TitleBarBinding.bind(root.findViewById(R.id.content_include));
        // The field names do not match the ids. constitutionDate reads tv_report_date,
        // constitutionText reads tv_test_time, constitutionSwitch reads img_alarm, and edit reads
        // img_edit.
        constitutionDate = root.findViewById(R.id.tv_report_date);
        constitutionText = root.findViewById(R.id.tv_test_time);
        checkReport = root.findViewById(R.id.tv_check_report);
        cancel = root.findViewById(R.id.tv_cancel);
        confirm = root.findViewById(R.id.tv_confirm);
        constitutionSwitch = root.findViewById(R.id.img_alarm);
        edit = root.findViewById(R.id.img_edit);
        groupInfo = root.findViewById(R.id.group_info);
        groupPicker = root.findViewById(R.id.group_picker);
        frameLayout = root.findViewById(R.id.frame_layout);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The only way to get an instance. Every call repeats all the lookups against the given root.
     */
    public static PhysiqueTestBinding bind(View root) {
        return new PhysiqueTestBinding(root);
    }
}
