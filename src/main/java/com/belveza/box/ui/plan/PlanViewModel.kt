/*
 * Holds two independent chains: each input LiveData feeds a switchMap whose mapper returns the
 * LiveData for the new value, so only the latest planId or healthCode is followed. teas is read by
 * position by RecommendTeasUpdater.
 */
package com.belveza.box.ui.plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.plan.ui.PlanTeaQueryMapper
import app.plan.ui.PlanWeekMapper
import com.belveza.box.bean.Tea

/**
 * State of the plan info screen (PlanInfoFragment). Setting planId fetches that plan; setting
 * healthCode fetches the teas of that health category. Nothing on the screen sets healthCode yet,
 * so teaCategoryInfo stays silent until something does.
 */
class PlanViewModel : ViewModel() {
    /** Week choices of the week selector; position + 1 is the number of weeks. */
    val categoryNames = listOf("一周", "二周", "三周", "四周")

    /** The teas shown in the tea selector, in the same order as the fragment's periodList. */
    @JvmField val teas = mutableListOf<Tea>()

    /**
     * Each new id swaps planInfo over to the mapper's LiveData for it; the previous id's results
     * are no longer delivered.
     */
    val planId = MutableLiveData<Int>()
    val planInfo = planId.switchMap(PlanWeekMapper.INSTANCE::apply)

    val healthCode = MutableLiveData<String>()
    val teaCategoryInfo = healthCode.switchMap(PlanTeaQueryMapper.INSTANCE::apply)
}
