/*
 * Runs repeatedly to slow a flung wheel: each tick moves the scroll total by a hundredth of the
 * current speed, cuts the speed by 20 toward zero and sends 1000 for a redraw. When E is false it
 * clamps at the ends; once the speed is 20 or less it stops and sends 2000.
 */
package app.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheelView;
    public float lastPosition = Integer.MAX_VALUE;
    /***滑动速度*/
    public final float velocity;

    /***
     * @param velocity 初始速度
     */
    public SmoothScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.velocity = velocity;
    }

    @Override
    public final void run() {
        if (lastPosition == Integer.MAX_VALUE) {
            if (Math.abs(velocity) > 2000F) {
                lastPosition = velocity > 0 ? 2000F : -2000F;
            } else {
                lastPosition = velocity;
            }
        }
        //停止
        if (Math.abs(lastPosition) >= 0F && Math.abs(lastPosition) <= 20F) {
            wheelView.a();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        //这里减速的越慢滑动越远
        int offset = (int) (lastPosition / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - offset);

        // 如果不是循环模式，则碰到边界反弹
        if (!wheelView.E) {
            float itemHeight = wheelView.getItemHeight();
            float top = (float) (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item past an end, that end becomes the pre-step scroll value, so
            // the check below holds the scroll there.
            if (wheelView.getTotalScrollY() - (double) (itemHeight * 0.25f) < top) {
                top = wheelView.getTotalScrollY() + offset;
            } else if (wheelView.getTotalScrollY() + (double) (itemHeight * 0.25f) > bottom) {
                bottom = wheelView.getTotalScrollY() + offset;
            }

            if (wheelView.getTotalScrollY() <= top) {
                // Setting 40 makes this run's decrement leave 20, so the next run stops: hitting
                // an end ends the fling one tick later.
                lastPosition = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                lastPosition = -40F;
            }
        }

        if (lastPosition < 0F) {
            //速度递加
            lastPosition = lastPosition + 20F;
        } else {
            //速度递减
            lastPosition = lastPosition - 20F;
        }
        // 刷新View
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
