/*
 * Click listener that makes MyMessageFragment go back by calling its navigateBack method. It reads
 * and changes nothing else.
 */
package app.mine.handlers;

import android.view.View;

import com.belveza.box.ui.mine.MyMessageFragment;

public final class MyMessageAddClick implements View.OnClickListener {
    public final MyMessageFragment fragment;

    @Override
    public final void onClick(View view) {
        MyMessageFragment myMessageFragment = this.fragment;
        myMessageFragment.navigateBack();
    }

    public MyMessageAddClick(MyMessageFragment myMessageFragment) {
        this.fragment = myMessageFragment;
    }
}
