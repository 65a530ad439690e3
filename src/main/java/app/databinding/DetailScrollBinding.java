/*
 * Binds one item of a body-index detail list: a NestedScrollView root holding a flexbox, seven
 * visibility groups, a reference bar and text views for a value, unit, state, description, comment
 * and a reference table. bind is the only factory; it looks up fifteen views by id and passes
 * them, padded with nulls, to a constructor with 137 parameters. The constructor keeps the root
 * and those fifteen views and exposes each kept child under two field names, so code written
 * against either naming reads and writes the same widgets.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

import com.belveza.box.view.ReferenceBar;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every field is final and set once in the constructor; there is no inflate method, so a caller
 * must inflate the layout and pass its root to bind.
 */
public final class DetailScrollBinding implements ViewBinding {

    /**
     * Typed as NestedScrollView, so the cast in bind requires the layout's top element to be one.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * The same object as flexboxLayout, found under flexbox_layout.
     */
    @NonNull
    public final FlexboxLayout flexLayout;

    /**
     * group1 through group7 are the groups found under group_water_rate, group_fat_rate,
     * group_muscle_rate, group_bone_weight, group_bmr, group_vfal and group_bmi, in that order,
     * and are shared with the matching descriptive fields.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final Group group3;

    @NonNull
    public final Group group4;

    @NonNull
    public final Group group5;

    @NonNull
    public final Group group6;

    @NonNull
    public final Group group7;

    /**
     * Found under reference_bar and cast to the app's ReferenceBar view by the parameter type; it
     * is the one child that has a single name.
     */
    @NonNull
    public final ReferenceBar referenceBar;

    /**
     * tvNameTitle through tvOsAvaliableTitle hold, in order, the views found under
     * tv_analysis_value, tv_analysis_unit, tv_analysis_state, tv_analysis_description and
     * tv_analysis_comment.
     */
    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final TextView tvModelName;

    @NonNull
    public final TextView tvOsVerTitle;

    @NonNull
    public final TextView tvOsVer;

    @NonNull
    public final TextView tvOsAvaliableTitle;

    /**
     * Receives the view found under tv_reference_table; bind must place that lookup exactly at
     * this parameter's position among the many TextView arguments.
     */
    @NonNull
    public final TextView tvDetail;

    /** The views under the names BodyIndexAdapter reads (item_water_test_detail). */
    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * Each of these is one of group1 through group7. A ConstraintLayout Group applies its
     * visibility to the views it references, so hiding groupWaterRate hides the same views as
     * hiding group1.
     */
    @NonNull
    public final Group groupWaterRate, groupFatRate, groupMuscleRate, groupBoneWeight, groupBmr, groupVfal, groupBmi;

    /**
     * Aliases in order: tvAnalysisValue is tvNameTitle, tvAnalysisUnit is tvModelName,
     * tvAnalysisState is tvOsVerTitle, tvAnalysisDescription is tvOsVer, tvAnalysisComment is
     * tvOsAvaliableTitle and tvReferenceTable is tvDetail.
     */
    @NonNull
    public final TextView tvAnalysisValue, tvAnalysisUnit, tvAnalysisState, tvAnalysisDescription, tvAnalysisComment,
            tvReferenceTable;

    /**
     * Of the 137 parameters, only rootView, flexLayout, the seven groups, referenceBar, the five
     * named text views and tvDetail are stored. textView6 through textView100 (95 parameters),
     * textView102 through textView118 (17) and divider1 through divider9 (9) are accepted and not
     * kept. Almost all of them are TextView, so an argument list that is one item short or long
     * still compiles and shifts tvDetail onto the wrong value; the counts in bind decide what
     * lands there.
     */
    public DetailScrollBinding(@NonNull NestedScrollView rootView,
                               @NonNull FlexboxLayout flexLayout, @NonNull Group group1,
                               @NonNull Group group2, @NonNull Group group3, @NonNull Group group4,
                               @NonNull Group group5, @NonNull Group group6, @NonNull Group group7,
                               @NonNull ReferenceBar referenceBar, @NonNull TextView tvNameTitle,
                               @NonNull TextView tvModelName, @NonNull TextView tvOsVerTitle,
                               @NonNull TextView tvOsVer, @NonNull TextView tvOsAvaliableTitle,
                               @NonNull TextView textView6, @NonNull TextView textView7,
                               @NonNull TextView textView8, @NonNull TextView textView9,
                               @NonNull TextView textView10, @NonNull TextView textView11,
                               @NonNull TextView textView12, @NonNull TextView textView13,
                               @NonNull TextView textView14, @NonNull TextView textView15,
                               @NonNull TextView textView16, @NonNull TextView textView17,
                               @NonNull TextView textView18, @NonNull TextView textView19,
                               @NonNull TextView textView20, @NonNull TextView textView21,
                               @NonNull TextView textView22, @NonNull TextView textView23,
                               @NonNull TextView textView24, @NonNull TextView textView25,
                               @NonNull TextView textView26, @NonNull TextView textView27,
                               @NonNull TextView textView28, @NonNull TextView textView29,
                               @NonNull TextView textView30, @NonNull TextView textView31,
                               @NonNull TextView textView32, @NonNull TextView textView33,
                               @NonNull TextView textView34, @NonNull TextView textView35,
                               @NonNull TextView textView36, @NonNull TextView textView37,
                               @NonNull TextView textView38, @NonNull TextView textView39,
                               @NonNull TextView textView40, @NonNull TextView textView41,
                               @NonNull TextView textView42, @NonNull TextView textView43,
                               @NonNull TextView textView44, @NonNull TextView textView45,
                               @NonNull TextView textView46, @NonNull TextView textView47,
                               @NonNull TextView textView48, @NonNull TextView textView49,
                               @NonNull TextView textView50, @NonNull TextView textView51,
                               @NonNull TextView textView52, @NonNull TextView textView53,
                               @NonNull TextView textView54, @NonNull TextView textView55,
                               @NonNull TextView textView56, @NonNull TextView textView57,
                               @NonNull TextView textView58, @NonNull TextView textView59,
                               @NonNull TextView textView60, @NonNull TextView textView61,
                               @NonNull TextView textView62, @NonNull TextView textView63,
                               @NonNull TextView textView64, @NonNull TextView textView65,
                               @NonNull TextView textView66, @NonNull TextView textView67,
                               @NonNull TextView textView68, @NonNull TextView textView69,
                               @NonNull TextView textView70, @NonNull TextView textView71,
                               @NonNull TextView textView72, @NonNull TextView textView73,
                               @NonNull TextView textView74, @NonNull TextView textView75,
                               @NonNull TextView textView76, @NonNull TextView textView77,
                               @NonNull TextView textView78, @NonNull TextView textView79,
                               @NonNull TextView textView80, @NonNull TextView textView81,
                               @NonNull TextView textView82, @NonNull TextView textView83,
                               @NonNull TextView textView84, @NonNull TextView textView85,
                               @NonNull TextView textView86, @NonNull TextView textView87,
                               @NonNull TextView textView88, @NonNull TextView textView89,
                               @NonNull TextView textView90, @NonNull TextView textView91,
                               @NonNull TextView textView92, @NonNull TextView textView93,
                               @NonNull TextView textView94, @NonNull TextView textView95,
                               @NonNull TextView textView96, @NonNull TextView textView97,
                               @NonNull TextView textView98, @NonNull TextView textView99,
                               @NonNull TextView textView100, @NonNull TextView tvDetail,
                               @NonNull TextView textView102, @NonNull TextView textView103,
                               @NonNull TextView textView104, @NonNull TextView textView105,
                               @NonNull TextView textView106, @NonNull TextView textView107,
                               @NonNull TextView textView108, @NonNull TextView textView109,
                               @NonNull TextView textView110, @NonNull TextView textView111,
                               @NonNull TextView textView112, @NonNull TextView textView113,
                               @NonNull TextView textView114, @NonNull TextView textView115,
                               @NonNull TextView textView116, @NonNull TextView textView117,
                               @NonNull TextView textView118, @NonNull View divider1,
                               @NonNull View divider2, @NonNull View divider3,
                               @NonNull View divider4, @NonNull View divider5,
                               @NonNull View divider6, @NonNull View divider7,
                               @NonNull View divider8, @NonNull View divider9) {
        this.rootView = rootView;
        this.flexLayout = flexLayout;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.group4 = group4;
        this.group5 = group5;
        this.group6 = group6;
        this.group7 = group7;
        this.referenceBar = referenceBar;
        this.tvNameTitle = tvNameTitle;
        this.tvModelName = tvModelName;
        this.tvOsVerTitle = tvOsVerTitle;
        this.tvOsVer = tvOsVer;
        this.tvOsAvaliableTitle = tvOsAvaliableTitle;
        this.tvDetail = tvDetail;
        // From here on each descriptive field takes a reference already held by a plain field, so
        // the two sets of names never point to different views.
        this.flexboxLayout = flexLayout;
        this.groupWaterRate = group1;
        this.groupFatRate = group2;
        this.groupMuscleRate = group3;
        this.groupBoneWeight = group4;
        this.groupBmr = group5;
        this.groupVfal = group6;
        this.groupBmi = group7;
        this.tvAnalysisValue = tvNameTitle;
        this.tvAnalysisUnit = tvModelName;
        this.tvAnalysisState = tvOsVerTitle;
        this.tvAnalysisDescription = tvOsVer;
        this.tvAnalysisComment = tvOsAvaliableTitle;
        this.tvReferenceTable = tvDetail;
    }

    /** item_water_test_detail: one body index's value, state, reference bar and legend. */
    @NonNull
    public static DetailScrollBinding bind(@NonNull View root) {
        // The first fifteen arguments fill rootView through tvOsAvaliableTitle. Then 95 nulls,
        // seven rows of twelve and one of eleven, cover textView6 through textView100, which puts
        // the tv_reference_table lookup on tvDetail. The closing 26 nulls, two rows of twelve and
        // one of two, cover textView102 through textView118 and the nine dividers. findViewById
        // gives null for an id it does not find, and that result is stored as it is.
        return new DetailScrollBinding((NestedScrollView) root, root.findViewById(R.id.flexbox_layout),
                root.findViewById(R.id.group_water_rate), root.findViewById(R.id.group_fat_rate),
                root.findViewById(R.id.group_muscle_rate), root.findViewById(R.id.group_bone_weight),
                root.findViewById(R.id.group_bmr), root.findViewById(R.id.group_vfal), root.findViewById(R.id.group_bmi),
                root.findViewById(R.id.reference_bar), root.findViewById(R.id.tv_analysis_value),
                root.findViewById(R.id.tv_analysis_unit), root.findViewById(R.id.tv_analysis_state),
                root.findViewById(R.id.tv_analysis_description), root.findViewById(R.id.tv_analysis_comment),
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                root.findViewById(R.id.tv_reference_table),
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null);
    }

    /**
     * getRoot returns the scroll view typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
