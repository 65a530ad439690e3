package app.databinding

/** The health target list's page (back, add, plans): ImageRecyclerBinding, which PlanScrollListener reads it as. */
typealias FragmentHealthyTargetPlanBinding = ImageRecyclerBinding
