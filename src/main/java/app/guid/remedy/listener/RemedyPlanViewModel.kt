/*
 * Holds the detail step's state and turns each of three trigger values into a request whose result
 * the screen observes.
 */
package app.guid.remedy.listener

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.Transformations
import com.belveza.box.bean.HealthyPlan
import com.belveza.box.bean.Improve

/**
 * The remedy plan's detail step: the plan from the step before, the recommended tea (teaInfo, whose name the steps
 * show), and three requests, each started by its trigger: planLoaded the day's steps for the plan's range, dialogVisible
 * (done) the plan's save, finishEvent (the guide's end) the guide's status.
 */
@Suppress("UNCHECKED_CAST")
class RemedyPlanViewModel : ViewModel() {
    @JvmField
    var plan = HealthyPlan()

    @JvmField
    var teaInfo = Improve.Recommend()

    /**
     * This is another name for teaInfo: reading or setting it reads or replaces that same field.
     */
    var recommend: Improve.Recommend
        get() = teaInfo
        set(value) {
            teaInfo = value
        }

    @JvmField
    val planLoaded = MutableLiveData<Boolean>()

    @JvmField
    val dialogVisible = MutableLiveData<Boolean>()

    @JvmField
    val finishEvent = MutableLiveData<Boolean>()

    /**
     * Each new planLoaded value runs SyncPlanFunction against this view model, so the request
     * reads plan as it stands at that moment.
     */
    val loadResult = Transformations.switchMap(planLoaded, SyncPlanFunction(this)) as LiveData<Result<List<HealthyPlan.PlanStep>>>

    /**
     * Likewise, a dialogVisible value runs SavePlanFunction on this view model, so any edits to
     * plan must come before it is set.
     */
    val saveResult = Transformations.switchMap(dialogVisible, SavePlanFunction(this)) as LiveData<Result<List<String>>>

    /**
     * ResetPlanFunction is one shared instance and gets no view model, only the trigger value.
     */
    val finishResult = Transformations.switchMap(finishEvent, ResetPlanFunction.INSTANCE) as LiveData<Result<String>>
}
