/*
 * Lets the user reorder the common-tea list by dragging in any of four directions, with swiping
 * turned off. Each move swaps the two positions in both commonTeas and teaIds, marks the save
 * button as pending, and tells the top adapter about the move.
 */
package app.tea.observers

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belveza.box.ui.tea.TeaRecommendFragment

/**
 * 名称：TeaRecommendDragCallback
 * 功能描述：常用茶列表的拖拽排序
 */
class TeaRecommendDragCallback(private val fragment: TeaRecommendFragment) :
    ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // 设置拖拽方向为上、下、左、右
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // 返回拖拽方向，不允许滑动
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // 获取拖拽起始位置
        val fromPosition = viewHolder.adapterPosition
        // 获取拖拽目标位置
        val toPosition = target.adapterPosition
        // 交换常用茶列表中 fromPosition 和 toPosition 位置的数据
        java.util.Collections.swap(fragment.viewModel.commonTeas, toPosition, fromPosition)
        // The codes saved (teaIds) follow the same order, or the new order would not be kept.
        java.util.Collections.swap(fragment.viewModel.teaIds, toPosition, fromPosition)
        // The button's text and selected state are set only when it is not already selected; later
        // moves leave them as they are.
        if (!fragment.binding.saveButton.isSelected) {
            fragment.binding.saveButton.text = "保存"
            fragment.binding.saveButton.isSelected = true
        }
        // 通知常用茶适配器项目已移动
        fragment.topTeaAdapter.notifyItemMoved(fromPosition, toPosition)
        // Returning true tells ItemTouchHelper the move was applied, so the drag carries on from
        // the target position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // do nothing
    }
}
