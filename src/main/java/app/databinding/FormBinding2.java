/*
 * inflate is the only factory: it inflates form2 with no parent, looks up the save and delete
 * buttons and the question and answer inputs, and binds the row under content_row as a
 * TitleBarBinding. Every view it passes is stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The device Q&A form (form2.xml, AddCustomizeFragment): title row, question and answer, save, and delete when
 * an entry is edited.
 */
public final class FormBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final EditText inputQuestion;

    @NonNull
    public final EditText inputAnswer;

    /**
     * As a TitleBarBinding, the row's back image and title text are reached as contentRow.imgBack
     * and contentRow.tvTitle.
     */
    @NonNull
    public final TitleBarBinding contentRow;

    public FormBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull Button deleteButton,
                        @NonNull EditText inputQuestion, @NonNull EditText inputAnswer,
                        @NonNull TitleBarBinding contentRow) {
        this.rootView = rootView;
        this.button = button;
        this.deleteButton = deleteButton;
        this.inputQuestion = inputQuestion;
        this.inputAnswer = inputAnswer;
        this.contentRow = contentRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
        View r = inflater.inflate(R.layout.form2, null, false);
        // btn_save becomes button and btn_delete becomes deleteButton. These lookups go straight
        // to the constructor, while TitleBarBinding.bind checks for img_back and tv_title inside
        // content_row and throws naming the first one missing.
        return new FormBinding2((ConstraintLayout) r, r.findViewById(R.id.btn_save), r.findViewById(R.id.btn_delete),
                r.findViewById(R.id.input_question), r.findViewById(R.id.input_answer),
                TitleBarBinding.bind(r.findViewById(R.id.content_row)));
    }
}
