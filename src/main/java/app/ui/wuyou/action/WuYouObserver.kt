/*
 * Turns the result of a common-tea request into WuYouFragment's screen state. It first hides the
 * loading dialog. On success it refills the fragment's viewModel.teaList, reloads teaAdapter, and
 * sets which of the title, add-tea prompt, list and page indicator are visible. On failure it only
 * shows the error message as a toast.
 */
package app.ui.wuyou.action

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.LogUtil
import app.util3.ToastUtils
import com.belveza.box.http.response.GetCommonTeaResponse
import com.belveza.box.ui.wuyou.WuYouFragment

class WuYouObserver(val fragment: WuYouFragment) : Observer<Result<GetCommonTeaResponse.Body>> {

    override fun onChanged(result: Result<GetCommonTeaResponse.Body>) {
        fragment.dismissDialog()

        if (result.isSuccess) {
            // The list is cleared on every success, so a null body or an empty user_list leaves
            // teaList empty.
            fragment.viewModel.teaList.clear()
            val body = result.getOrNull()
            if (body == null || body.user_list.isEmpty()) {
                // 显示常用茶标题
                if (!"12345".contains(fragment.viewModel.modeState.value.toString())) {
                    // The layout changes only when the mode's text is not found in "12345". Mode 3
                    // gives "3", so the views stay as they were; a null mode gives "null", so they
                    // are set.
                    fragment.binding!!.groupCommonTitle.visibility = View.VISIBLE
                    // 显示添加茶叶
                    fragment.binding!!.groupAddTea.visibility = View.VISIBLE
                    // 不显示常用茶列表
                    fragment.binding!!.recyclerViewCommonTea.visibility = View.GONE
                    // 不显示Point
                    fragment.binding!!.viewPoint.visibility = View.GONE
                }
            } else {

                // 显示常用茶标题
                if (!"12345".contains(fragment.viewModel.modeState.value.toString())) {
                    fragment.binding!!.groupCommonTitle.visibility = View.VISIBLE
                    // 不显示添加茶叶
                    fragment.binding!!.groupAddTea.visibility = View.GONE
                    // 显示常用茶列表
                    fragment.binding!!.recyclerViewCommonTea.visibility = View.VISIBLE
                }

                // 加入增加数据
                fragment.viewModel.teaList.addAll(body.user_list)
                // 刷新界面
                fragment.teaAdapter.reloadTeas(fragment.viewModel.teaList)
                // With one tea the indicator is hidden; with three it gets a total of 3.
                if (fragment.teaAdapter.itemCount < 2) {
                    // 页数少于2时,不显示ViewPoint
                    fragment.binding!!.viewPoint.visibility = View.GONE
                } else {
                    fragment.binding!!.viewPoint.setTotal(fragment.teaAdapter.itemCount)
                    // The indicator is shown only if the list is visible, which in the skipped
                    // modes depends on the list's earlier state.
                    if (fragment.binding!!.recyclerViewCommonTea.visibility == View.VISIBLE) {
                        // 显示指示器
                        fragment.binding!!.viewPoint.visibility = View.VISIBLE
                    }
                    // The current dot comes from the first visible item, so after a reload it
                    // matches where the list is scrolled.
                    val layoutManager = fragment.binding!!.recyclerViewCommonTea.layoutManager as LinearLayoutManager?
                    val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                    LogUtil.d("------firstVisibleItem:$firstVisibleItem", "onScrollStateChanged")
                    //设置指示器当前状态
                    fragment.binding!!.viewPoint.setCurIndex(firstVisibleItem)
                }
            }
        } else {
            // The layout is left untouched, and nothing is shown when the exception has no
            // message.
            result.exceptionOrNull()?.message?.let { ToastUtils.show(it) }
        }
    }
}
