/*
 * Declares type aliases only. Each report row name here is the app.databinding class it names, so
 * either name gives the same class and views.
 */
package com.belveza.box.databinding

// The health target report's rows (HealthyTargetAdapter) under the binding names its adapter uses.

typealias ItemHealthyTargetReportCupBinding = app.databinding.CupReportBinding
typealias ItemHealthyTargetReportWaterBinding = app.databinding.LineChartBinding
typealias ItemHealthyTargetReportDrinkBinding = app.databinding.DrinkReportBinding
typealias ItemHealthyTargetReportAnalysisBinding = app.databinding.ChartBinding
typealias ItemHealthyTargetReportPhysiqueBinding = app.databinding.ItemTeaBinding2
