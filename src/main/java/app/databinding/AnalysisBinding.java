/*
 * Resolves the analysis layout in one pass: the app bar, the back and history controls, the update
 * time, the radar chart, and eight parallel triples of container, value text and state text. The
 * fields of each index share a name stem; for example, clBmiContainer, tvBmi and tvBmiState belong
 * together. Only inflate builds an instance, since the constructor is private.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The body analysis page (analysis.xml, water AnalysisFragment): the newest measurement's time and radar, and a card
 * for each of the eight indexes with its value and state.
 */
public final class AnalysisBinding implements ViewBinding {
    /**
     * Typed as plain View, so no root-type cast is made and any root element is accepted.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView btnHistory, tvUpdateTime;

    /**
     * RadarChart comes from the MPAndroidChart library; no data or styling is applied to it here.
     */
    @NonNull
    public final RadarChart radarChart;

    /**
     * Containers are plain Views, which is enough for click listeners or visibility; their
     * concrete layout type is not assumed.
     */
    @NonNull
    public final View clWaterRateContainer, clFatRateContainer, clMuscleRateContainer, clBoneWeightContainer,
            clBmrContainer, clVfalContainer, clBodyAgeContainer, clBmiContainer;

    @NonNull
    public final TextView tvWaterRate, tvFatRate, tvMuscleRate, tvBoneWeight, tvBmr, tvVfal, tvBodyAge, tvBmi;

    @NonNull
    public final TextView tvWaterRateState, tvFatRateState, tvMuscleRateState, tvBoneWeightState, tvBmrState,
            tvVfalState, tvBodyAgeState, tvBmiState;

    /**
     * All lookups run against root with no null check, so an id absent from the analysis layout
     * leaves its field null rather than throwing.
     */
    private AnalysisBinding(@NonNull View root) {
        rootView = root;
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        imgBack = root.findViewById(R.id.img_back);
        btnHistory = root.findViewById(R.id.btn_history);
        tvUpdateTime = root.findViewById(R.id.tv_update_time);
        radarChart = root.findViewById(R.id.radar_chart);
        // Container, value and state lookups each follow the same index order: water, fat, muscle,
        // bone, bmr, vfal, body age, bmi.
        clWaterRateContainer = root.findViewById(R.id.cl_water_rate_container);
        clFatRateContainer = root.findViewById(R.id.cl_fat_rate_container);
        clMuscleRateContainer = root.findViewById(R.id.cl_muscle_rate_container);
        clBoneWeightContainer = root.findViewById(R.id.cl_bone_weight_container);
        clBmrContainer = root.findViewById(R.id.cl_bmr_container);
        clVfalContainer = root.findViewById(R.id.cl_vfal_container);
        clBodyAgeContainer = root.findViewById(R.id.cl_body_age_container);
        clBmiContainer = root.findViewById(R.id.cl_bmi_container);
        tvWaterRate = root.findViewById(R.id.tv_water_rate);
        tvFatRate = root.findViewById(R.id.tv_fat_rate);
        tvMuscleRate = root.findViewById(R.id.tv_muscle_rate);
        tvBoneWeight = root.findViewById(R.id.tv_bone_weight);
        tvBmr = root.findViewById(R.id.tv_bmr);
        tvVfal = root.findViewById(R.id.tv_vfal);
        tvBodyAge = root.findViewById(R.id.tv_body_age);
        tvBmi = root.findViewById(R.id.tv_bmi);
        tvWaterRateState = root.findViewById(R.id.tv_water_rate_state);
        tvFatRateState = root.findViewById(R.id.tv_fat_rate_state);
        tvMuscleRateState = root.findViewById(R.id.tv_muscle_rate_state);
        tvBoneWeightState = root.findViewById(R.id.tv_bone_weight_state);
        tvBmrState = root.findViewById(R.id.tv_bmr_state);
        tvVfalState = root.findViewById(R.id.tv_vfal_state);
        tvBodyAgeState = root.findViewById(R.id.tv_body_age_state);
        tvBmiState = root.findViewById(R.id.tv_bmi_state);
    }

    @NonNull
    public static AnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is built without parent layout params.
        return new AnalysisBinding(inflater.inflate(R.layout.analysis, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
