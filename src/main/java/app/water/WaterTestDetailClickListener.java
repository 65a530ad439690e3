/*
 * Click handler that closes the detail screen by calling finishScreen on the held fragment; the
 * clicked view is not consulted.
 */
package app.water;

import android.view.View;

import com.belveza.box.ui.water.WaterTestDetailFragment;

import app.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WaterTestDetailClickListener implements android.view.View.OnClickListener {

	public final WaterTestDetailFragment fragment;

	public WaterTestDetailClickListener(WaterTestDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		BaseFragment waterFragment = this.fragment;
		int defaultIndex = WaterTestDetailFragment.INITIAL_INDEX;
		Intrinsics.checkNotNullParameter(waterFragment, "this$0");
		// This listener does no other work before the screen is finished.
		waterFragment.finishScreen();
	}
}
