package app.tea.observers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.LogUtil
import com.belveza.box.ui.tea.TeaActivity

/**
 * 名称：TeaListScrollListener
 */
class TeaListScrollListener(private val activity: TeaActivity) :
    RecyclerView.OnScrollListener() {
    // 滚动状态改变时的回调方法
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 调用父类的方法
        super.onScrollStateChanged(recyclerView, newState)
        // 打印新的滚动状态
        LogUtil.d("---newState:$newState")
        // 如果新的滚动状态为空闲
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 如果没有更多数据加载并且正在加载数据
            if (!activity.hasMore && activity.isLoading) {
                // 获取布局管理器
                val layoutManager = activity.binding.recyclerView.layoutManager as GridLayoutManager
                // 获取最后一个可见项的位置
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // 打印最后一个可见项的位置
                LogUtil.d("---lastVisibleItem:$lastVisibleItem")
                // 如果最后一个可见项的位置等于数据列表的大小
                if (lastVisibleItem == activity.teas.size) {
                    // 设置有更多数据加载
                    activity.hasMore = true
                    // 加载下一页数据
                    activity.pager.setPage(++activity.page)
                }
            }
        }
    }
}
