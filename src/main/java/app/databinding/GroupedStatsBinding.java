/*
 * Gives the fragment_water_test_manual screen typed fields. bind takes an inflated root, looks up
 * a frame, two constraint groups, two images, the title bar include and several texts, and passes
 * null for every constructor argument this layout does not supply. The constructor keeps a subset
 * and stores each group twice, so groupOne and groupInfo, and also groupTwo and groupPicker, are
 * the same objects.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class GroupedStatsBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout frameLayout;

    /**
     * Same object as groupInfo.
     */
    public final Group groupOne;

    /**
     * Same object as groupPicker.
     */
    public final Group groupTwo;

    /** The two groups under the names the water test page reads: the time shown, and its picker. */
    public final Group groupInfo, groupPicker;

    public final ImageView iconImage;

    public final ImageView badgeImage;

    public final TitleBarBinding contentInclude;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView captionText;

    public final TextView footnoteText;

    /**
     * Takes twenty-four arguments in a fixed order that bind relies on, so inserting or reordering
     * a parameter shifts every later view into the wrong field.
     */
    public GroupedStatsBinding(ConstraintLayout root,
                               FrameLayout frameLayout,
                               Group groupOne,
                               Group groupTwo,
                               ImageView iconImage,
                               ImageView badgeImage,
                               TitleBarBinding contentInclude,
                               TextView badgeQualifiedText,
                               TextView titleText,
                               TextView subtitleText,
                               TextView valueText,
                               TextView captionText,
                               TextView badgeLabelText,
                               TextView badgeUnlistedText,
                               TextView valueUnlistedText,
                               TextView footnoteText,
                               TextView qualifiedLabelText,
                               View barChart,
                               View barFifth,
                               View barFirst,
                               View barFourth,
                               View barSecond,
                               View barThird,
                               View progressView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        // groupInfo and groupPicker alias the two groups; they hold no views of their own.
        this.groupInfo = groupOne;
        this.groupPicker = groupTwo;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.contentInclude = contentInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.footnoteText = footnoteText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** fragment_water_test_manual: the daily water test time, its switch and its picker. */
    public static GroupedStatsBinding bind(View root) {
        // Lookups are unchecked, so an absent id gives a null field. Mapping: group_info to
        // groupOne, group_picker to groupTwo, img_alarm to iconImage, img_edit to badgeImage,
        // tv_cancel to titleText, tv_check_report to subtitleText, tv_confirm to valueText,
        // tv_report_date to captionText and tv_test_time to footnoteText; the title bar is bound
        // from content_include, and the remaining arguments are null.
        return new GroupedStatsBinding((ConstraintLayout) root, root.findViewById(R.id.frame_layout),
                root.findViewById(R.id.group_info), root.findViewById(R.id.group_picker), root.findViewById(R.id.img_alarm),
                root.findViewById(R.id.img_edit), TitleBarBinding.bind(root.findViewById(R.id.content_include)), null,
                root.findViewById(R.id.tv_cancel), root.findViewById(R.id.tv_check_report), root.findViewById(R.id.tv_confirm),
                root.findViewById(R.id.tv_report_date), null, null, null, root.findViewById(R.id.tv_test_time), null,
                null, null, null, null, null, null, null);
    }
}
