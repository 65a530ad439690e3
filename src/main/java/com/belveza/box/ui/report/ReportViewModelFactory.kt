/*
 * Builds a new TestReportViewModel each time it is invoked, for use with lazy.
 */
package com.belveza.box.ui.report

import app.report.observer.TestReportViewModel

object ReportViewModelFactory : () -> TestReportViewModel {

    override fun invoke(): TestReportViewModel {
        return TestReportViewModel()
    }

}
