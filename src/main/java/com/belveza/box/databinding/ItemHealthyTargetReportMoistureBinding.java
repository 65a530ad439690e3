/*
 * Inflates the water test report row and looks up every view once in the constructor. The adapter
 * then reaches the summary, the line chart and the sixteen max and min texts without searching
 * again. summary_view is held twice, as itemContent and as summaryView, so both fields are one
 * view.
 */
package com.belveza.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.github.mikephil.charting.charts.LineChart;

/** The health target report's water test row (HealthyTargetAdapter, PlanTabClickListener): the index menu, the journal's chart, each index's highest and lowest. */
public final class ItemHealthyTargetReportMoistureBinding implements ViewBinding {
  /**
   * This is the inflated root; with attachToParent true it is also a child of parent.
   */
  @NonNull
  public final View rootView;

  /** The menu's anchor (summary_view), which the row's click hands on. */
  @NonNull
  public final View itemContent;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView waterRateMax;

  @NonNull
  public final TextView waterRateMin;

  @NonNull
  public final TextView metric2Max;

  @NonNull
  public final TextView metric2Min;

  @NonNull
  public final TextView muscleMax;

  @NonNull
  public final TextView muscleMin;

  @NonNull
  public final TextView boneMax;

  @NonNull
  public final TextView boneMin;

  @NonNull
  public final TextView metric5Max;

  @NonNull
  public final TextView metric5Min;

  @NonNull
  public final TextView vfalMax;

  @NonNull
  public final TextView vfalMin;

  @NonNull
  public final TextView bodyAgeMax;

  @NonNull
  public final TextView bodyAgeMin;

  @NonNull
  public final TextView metric8Max;

  @NonNull
  public final TextView metric8Min;

  /**
   * The constructor is private, so instances are built only through inflate, from the row's
   * inflated root.
   */
  private ItemHealthyTargetReportMoistureBinding(View root) {
    this.rootView = root;
    // This has the same id as summaryView on the next line, so a listener set through either field
    // lands on the same view.
    this.itemContent = root.findViewById(R.id.summary_view);
    this.summaryView = root.findViewById(R.id.summary_view);
    this.lineChart = root.findViewById(R.id.line_chart);
    this.waterRateMax = root.findViewById(R.id.water_rate_max);
    this.waterRateMin = root.findViewById(R.id.water_rate_min);
    this.metric2Max = root.findViewById(R.id.metric2_max);
    this.metric2Min = root.findViewById(R.id.metric2_min);
    this.muscleMax = root.findViewById(R.id.muscle_max);
    this.muscleMin = root.findViewById(R.id.muscle_min);
    this.boneMax = root.findViewById(R.id.bone_max);
    this.boneMin = root.findViewById(R.id.bone_min);
    this.metric5Max = root.findViewById(R.id.metric5_max);
    this.metric5Min = root.findViewById(R.id.metric5_min);
    this.vfalMax = root.findViewById(R.id.vfal_max);
    this.vfalMin = root.findViewById(R.id.vfal_min);
    this.bodyAgeMax = root.findViewById(R.id.body_age_max);
    this.bodyAgeMin = root.findViewById(R.id.body_age_min);
    this.metric8Max = root.findViewById(R.id.metric8_max);
    this.metric8Min = root.findViewById(R.id.metric8_min);
  }

  @NonNull
  public static ItemHealthyTargetReportMoistureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root keeps the layout params the parent
    // generates from its layout_width and layout_height. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_healthy_target_report_moisture, parent, false);
    // The view is attached by hand only when asked; with attachToParent true, parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemHealthyTargetReportMoistureBinding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the inflated root, whether or not it was attached.
    return rootView;
  }
}
