/*
 * Observes the newest-report Result for MyFragment. On success it rebuilds the fragment's report
 * rows from the body's non-zero standard values, then picks a body-figure background from the
 * user's sex and BMI. On failure it only toasts the exception message. The fragment's report list
 * and adapter are shared state: the list is cleared and refilled before notifyDataSetChanged runs.
 * The figure changes only if UserManager.userInfo already holds a user.
 */
package app.mine.handlers;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.belveza.box.R;
import com.belveza.box.bean.Moisture;
import com.belveza.box.bean.Parameter;
import com.belveza.box.bean.User;
import com.belveza.box.http.response.GetNewestReportResponse;
import com.belveza.box.ui.mine.MyFragment;

import app.databinding.FragmentMyBinding;
import app.http.repository.UserManager;
import app.ui.adapter.MoistureStateAdapter;
import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Pair;
import kotlin.Result;
public final class MyFragmentBodyObserver implements Observer {
    public final MyFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MyFragment myFragment = this.fragment;
        Result result = (Result) obj;
        Object obj2 = ResultReader.valueOf(result);
        // A failed Result carries an exception; on failure only the error message is shown as a
        // toast.
        boolean failed = (ResultReader.exceptionOf(result) != null);
        if (!failed) {
            Drawable drawable = null;
            // Within this branch failed is false, so body is just obj2 cast to the report body. A
            // null body, moisture or parameter block stops here and leaves both the list and the
            // figure as they were.
            GetNewestReportResponse.Body body = (GetNewestReportResponse.Body) (failed ? null : obj2);
            if (body != null) {
                Moisture moisture = body.getMoisture();
                if (moisture != null) {
                    Parameter bodyOutputJSON = moisture.getBodyOutputJSON();
                    if (bodyOutputJSON != null) {
                        // Cleared only after every null check passes and before refilling, so each
                        // emission replaces the previous rows instead of appending to them.
                        myFragment.getReportItems().clear();
                        // Each of the eight standard values is added only when non-zero, always in
                        // this order, labelled from string resources. For example, water 2, fat 0,
                        // muscle 3 and the rest 0 give two rows: water, then muscle.
                        if (bodyOutputJSON.getWaterRateStandard() != 0) {
                            myFragment.getReportItems().add(new Pair<>(myFragment.getString(R.string.water_rate),
                                    Integer.valueOf(bodyOutputJSON.getWaterRateStandard())));
                        }
                        if (bodyOutputJSON.getFatRateStandard() != 0) {
                            myFragment.getReportItems().add(new Pair<>(myFragment.getString(R.string.fat_rate),
                                    Integer.valueOf(bodyOutputJSON.getFatRateStandard())));
                        }
                        if (bodyOutputJSON.getMuscleStandard() != 0) {
                            myFragment.getReportItems().add(new Pair<>(myFragment.getString(R.string.muscle_rate),
                                    Integer.valueOf(bodyOutputJSON.getMuscleStandard())));
                        }
                        if (bodyOutputJSON.getBoneStandard() != 0) {
                            myFragment.getReportItems().add(new Pair<>(myFragment.getString(R.string.bone_weight),
                                    Integer.valueOf(bodyOutputJSON.getBoneStandard())));
                        }
                        if (bodyOutputJSON.getBMRStandard() != 0) {
                            myFragment.getReportItems().add(new Pair<>(myFragment.getString(R.string.bmr),
                                    Integer.valueOf(bodyOutputJSON.getBMRStandard())));
                        }
                        if (bodyOutputJSON.getVFALStandard() != 0) {
                            myFragment.getReportItems().add(new Pair<>(myFragment.getString(R.string.vfal),
                                    Integer.valueOf(bodyOutputJSON.getVFALStandard())));
                        }
                        if (bodyOutputJSON.getBodyAgeStandard() != 0) {
                            myFragment.getReportItems().add(new Pair<>(myFragment.getString(R.string.body_age),
                                    Integer.valueOf(bodyOutputJSON.getBodyAgeStandard())));
                        }
                        if (bodyOutputJSON.getBMIStandard() != 0) {
                            myFragment.getReportItems().add(new Pair<>(myFragment.getString(R.string.bmi),
                                    Integer.valueOf(bodyOutputJSON.getBMIStandard())));
                        }
                        // A full refresh, because the number of rows can change from one emission
                        // to the next.
                        myFragment.getAdapter().notifyDataSetChanged();
                        UserManager repository = UserManager.INSTANCE;
                        // Current user from UserManager.userInfo. If none is loaded yet, the
                        // report rows still update but the body figure is not touched.
                        User user = UserManager.userInfo.getValue();
                        if (user != null) {
                            // The male images are used only when getSex() equals the literal
                            // exactly. Any other value, null included, takes the female branch.
                            View viewBody = myFragment.getBinding().viewBody;
                            // Body figure picked by sex and BMI range
                            if ("\u7537".equals(user.getSex())) {
                                // BMI bands are upper-inclusive: up to 16.4, 18.5, 24.0, 28.0,
                                // then above. For example, BMI 18.5 selects body_male_thin and
                                // 18.6 selects body_male_normal.
                                if (bodyOutputJSON.getBMI() <= 16.4f) {
                                    // Every band reads the context again and loads its image only
                                    // when the fragment still has one.
                                    Context context = myFragment.getContext();
                                    if (context != null) {
                                        drawable = context.getDrawable(R.mipmap.body_male_skinny);
                                    }
                                } else if (bodyOutputJSON.getBMI() <= 18.5f) {
                                    Context context = myFragment.getContext();
                                    if (context != null) {
                                        drawable = context.getDrawable(R.mipmap.body_male_thin);
                                    }
                                } else if (bodyOutputJSON.getBMI() <= 24.0f) {
                                    Context context = myFragment.getContext();
                                    if (context != null) {
                                        drawable = context.getDrawable(R.mipmap.body_male_normal);
                                    }
                                } else if (bodyOutputJSON.getBMI() <= 28.0f) {
                                    Context context = myFragment.getContext();
                                    if (context != null) {
                                        drawable = context.getDrawable(R.mipmap.body_male_overweight);
                                    }
                                } else {
                                    Context context = myFragment.getContext();
                                    if (context != null) {
                                        drawable = context.getDrawable(R.mipmap.body_male_fat);
                                    }
                                }
                            } else if (bodyOutputJSON.getBMI() <= 16.4f) {
                                // Same bands and limits as the male branch, selecting the
                                // body_female_* images instead.
                                Context context = myFragment.getContext();
                                if (context != null) {
                                    drawable = context.getDrawable(R.mipmap.body_female_skinny);
                                }
                            } else if (bodyOutputJSON.getBMI() <= 18.5f) {
                                Context context = myFragment.getContext();
                                if (context != null) {
                                    drawable = context.getDrawable(R.mipmap.body_female_thin);
                                }
                            } else if (bodyOutputJSON.getBMI() <= 24.0f) {
                                Context context = myFragment.getContext();
                                if (context != null) {
                                    drawable = context.getDrawable(R.mipmap.body_female_normal);
                                }
                            } else if (bodyOutputJSON.getBMI() <= 28.0f) {
                                Context context = myFragment.getContext();
                                if (context != null) {
                                    drawable = context.getDrawable(R.mipmap.body_female_overweight);
                                }
                            } else {
                                Context context = myFragment.getContext();
                                if (context != null) {
                                    drawable = context.getDrawable(R.mipmap.body_female_fat);
                                }
                            }
                            // drawable starts as null, so when the context was missing the
                            // background is set to null and cleared rather than left unchanged.
                            viewBody.setBackground(drawable);
                        }
                    }
                }
            }
        } else {
            // Failure path: the exception message is toasted. A null message shows nothing, and
            // the list and figure keep their previous state.
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }

    /**
     * Holds the fragment whose list, adapter and binding every emission updates.
     */
    public MyFragmentBodyObserver(MyFragment myFragment) {
        this.fragment = myFragment;
    }
}
