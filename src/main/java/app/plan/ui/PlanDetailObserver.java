/*
 * Observes the result of a plan detail request and fills a PlanDetailFragment from it. On success
 * it stores the detail in the view model and writes the name, cycle and progress texts. It then
 * sets the therapy start date and refreshes the view model. Next it sets the date strip adapter's
 * completed flag, start date and day count, and derives the start weekday and month label. On
 * failure it shows the error message as a toast when there is one.
 */
package app.plan.ui;

import app.util3.ResultReader;
import kotlin.Result;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Scheme;
import com.belveza.box.ui.plan.PlanDetailFragment;

import app.tea.adapter.DateStripAdapter;
import app.util3.ToastUtils;
import java.util.Calendar;
import java.util.Objects;

public final class PlanDetailObserver implements Observer {
    public final PlanDetailFragment fragment;

    public PlanDetailObserver(PlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlanDetailFragment fragment = this.fragment;
        Object result = obj;
        Object value = ResultReader.rawValue(result);
        // ResultReader.rawValue unwraps the observed object, and a Result.Failure there selects
        // the error branch.
        boolean failed = value instanceof Result.Failure;
        if (!failed) {
            PlanDetailViewModel viewModel = fragment.getViewModel();
            Object data = ResultReader.rawValue(result);
            // The value is read again and cast; a success whose payload is null leaves detail
            // null, and the whole update below is skipped.
            viewModel.detail = (Scheme.Detail) (data instanceof Result.Failure ? null : data);
            Scheme.Detail detail = fragment.getViewModel().detail;
            if (detail != null) {
                fragment.binding.tvDrinkName.setText(detail.getDrinkName());
                fragment.binding.tvCycle
                        .setText("\u5468\u671f:" + detail.getStartDate() + '-' + detail.getEndDate());
                fragment.binding.tvCompleted
                        .setText("\u5df2\u5b8c\u6210\uff1a" + detail.getFinishDay() + '/' + detail.getTotalDay());
                PlanDetailViewModel startViewModel = fragment.getViewModel();
                // therapyStartDate is set before refresh() is called, so anything refresh reads
                // from it sees this detail's value.
                startViewModel.therapyStartDate = detail.getTherapyStartdate();
                fragment.getViewModel().refresh();
                // completed is true only when the status equals the string "2"; Objects.equals
                // makes a null status false.
                fragment.getDateAdapter().completed = Objects.equals(detail.getCompleteStatus(), "2");
                DateStripAdapter dateAdapter = fragment.getDateAdapter();
                String therapyStartdate = detail.getTherapyStartdate();
                String therapyEnddate = detail.getTherapyEnddate();
                try {
                    // Worked example: an end date ten days after the start differs by 864,000,000
                    // ms, and dividing by 1000, 3600 and 24 gives 10, plus 1 gives 11.
                    dateAdapter.startDate = dateAdapter.getDateFormat().parse(therapyStartdate);
                    // Inclusive number of days between start and end date
                    dateAdapter.dayCount = (int) ((dateAdapter.getDateFormat().parse(therapyEnddate).getTime()
                            - dateAdapter.startDate.getTime()) / 1000 / 3600 / 24) + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure dayCount becomes 0. startDate keeps the new value if only
                    // the end date failed to parse, or its previous value if the start date
                    // failed.
                    dateAdapter.dayCount = 0;
                }
                // The notify comes after startDate and dayCount are both set, so the strip is
                // redrawn with both values.
                dateAdapter.notifyDataSetChanged();
                String firstDay = fragment.getDateAdapter().getDayString(0);
                DateStripAdapter weekAdapter = fragment.getDateAdapter();
                // DAY_OF_WEEK runs from 1 to 7, so the value minus 1 runs from 0 to 6; a Wednesday
                // start gives 4 - 1 = 3.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(weekAdapter.startDate);
                calendar.add(Calendar.DATE, 0);
                // 0 = Sunday
                fragment.startDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                // A length of at least 7 keeps substring(4, 6) in range; for shorter strings the
                // month view keeps its old text.
                if (firstDay.length() > 0 && firstDay.length() >= 7) {
                    TextView monthView = fragment.binding.tvMonth;
                    String month = firstDay.substring(4, 6);
                    monthView.setText(month);
                }
            }
        } else {
            // A null error or a null message shows no toast.
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
