/*
 * Gives each of the report's six requests the shape of a one-string function. Every call builds a
 * new request object from the view model, so the ids and dates it holds at that moment are the
 * ones sent.
 */
package app.healthy.target.plan

/*
 * The report's six requests under the names HealthyTargetReportViewModel calls them by; the Java *Request classes
 * beside them build each one from the view model's ids and dates.
 */

/** The cups used per day (POST /brews/usage/statistics): the first chart. */
class ReportNoYScaleFunction(private val viewModel: HealthyTargetReportViewModel) : (String) -> Any? {
    /**
     * The input string goes on to apply unchanged; what it must hold is up to DateRangeRequest.
     */
    override fun invoke(input: String) = DateRangeRequest(viewModel).apply(input)
}

/** The boils per day (POST /brews/boil/statistics): the second chart. */
class ThermodynamicFunction(private val viewModel: HealthyTargetReportViewModel) : (String) -> Any? {
    /**
     * This has the same shape as the one above: the result type is left as Any?, and the caller
     * casts it.
     */
    override fun invoke(input: String) = ChartRangeRequest(viewModel).apply(input)
}

/** Each day's brew and boil times (POST /brews/drinking/statistics): the scatter chart. */
class DrinkRecordFunction(private val viewModel: HealthyTargetReportViewModel) : (String) -> Any? {
    override fun invoke(input: String) = StatisticsRangeRequest(viewModel).apply(input)
}

/** The drinks per plan step and day (POST /brews/drinking/rectangular/statistics): the block chart. */
class DrinkContrastFunction(private val viewModel: HealthyTargetReportViewModel) : (String) -> Any? {
    override fun invoke(input: String) = SummaryRangeRequest(viewModel).apply(input)
}

/** The water test's journal up to moistureId, one index or all (GET moisture/journal_by_id/{id}/{name}). */
class MoistureChartsFunction(private val viewModel: HealthyTargetReportViewModel) : (String) -> Any? {
    /**
     * These last two read a journal by an id the view model holds, so that id must be set before a
     * call.
     */
    override fun invoke(input: String) = UpdateNameRequest(viewModel).apply(input)
}

/** The physique test's journal up to physiqueId (GET constitution/journal_by_id/{id}/{name}). */
class PhysiqueChartsFunction(private val viewModel: HealthyTargetReportViewModel) : (String) -> Any? {
    override fun invoke(input: String) = RenameRequest(viewModel).apply(input)
}
