/*
 * Draws a square prize grid (nine cells by its index arithmetic) onto a SurfaceView and animates a
 * highlight around the outer ring until it stops on a preset winning cell. A touch on the centre
 * cell arms startFlags and fires that cell's click listener, which surfaceCreated binds to a
 * PrizeClickListener; startSpin then runs DrawLoop on a background thread. Each frame repaints the
 * background, advances and draws the highlight, then the prizes, and spinStep sleeps and decides
 * when to stop. The touch handler, the drawing thread and surface callbacks all share the public
 * fields (startFlags, currentIndex, spin counters, winningIndex). If the window is hidden
 * mid-spin, the next surfaceCreated draws the winning cell and reports it once.
 */
package com.garrilix.yundong.lottery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.garrilix.yundong.Bean.SquareSurPanPrize;
import com.garrilix.yundong.R;

import java.util.List;
import java.util.concurrent.Executors;

import unnamed.LogUtils;
import unnamed.PrizeClickListener;
import unnamed.SquarePanStartTask;
import unnamed.TimeGate;

/********
 * 九宫格
 * **/

public class SquareSurPanView extends SurfaceView implements SurfaceHolder.Callback {

    // 中奖事件监听 接口
    public interface OnLotteryListener {
        void onLotteryEnd();

        void onLotteryResult(int index);
    }

    public List<SquareSurPanPrize> prizes;
    public List<Bitmap> prizeIcons;

    /**
     * Ring cell the moving highlight is on; drawCurrentHighlight advances it before drawing, and
     * it is set to winningIndex when a result is reported from surfaceCreated.
     */
    public int currentIndex = 0; //中奖当前的背景
    /**
     * DrawLoop keeps running only while this is true; touch, spinStep, surfaceCreated and
     * surfaceDestroyed all clear or set it.
     */
    public boolean startFlags;//开始抽奖状态标记
    public int spinCount = 0;  //旋转次数
    /**
     * Counts steps taken after spinCount passed spinThreshold; the spin can stop only once this
     * exceeds 2.
     */
    public int slowSpinCount;  //缓慢旋转次数
    public int spinThreshold = 50;  //旋转临界值

    /**
     * Set when the window goes INVISIBLE or GONE, so the next surfaceCreated draws the winning
     * cell instead of resuming the animation.
     */
    public boolean pendingDraw;
    /**
     * Guards onLotteryResult so surfaceCreated reports a result at most once per startSpin.
     */
    public boolean resultSent;

    public SurfaceHolder holder;

    public int surplusCount = 0; //剩余抽奖次数
    public int winningIndex = -1; //中奖索引
    public OnLotteryListener lotteryListener;

    public SquareSurPanView(Context context) {
        this(context, null);
    }

    public SquareSurPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Forces a square view using the smaller side, so three equal columns and three equal rows
        // fit the same size.
        int px = Math.min(width, height);//兼容手机屏幕分辨率

        setMeasuredDimension(px, px);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Always consumes the event so the ACTION_UP that handleTouch checks is delivered.
        return true;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        LogUtils.logDebug(SquareSurPanView.class.getSimpleName(), "----" + visibility);
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            //到后台
            pendingDraw = true;
        }
    }

    public void setOnLotteryListener(OnLotteryListener lotteryListener) {
        this.lotteryListener = lotteryListener;
    }

    public void setPrizeIcons(List<Bitmap> icons) {
        prizeIcons = icons;
    }

    /**
     * 奖品
     * **/
    public void setPrizes(List<SquareSurPanPrize> prizes) {
        this.prizes = prizes;
    }

    public void setStartFlags(boolean bFlags) {
        this.startFlags = bFlags;
    }

    public void setSurplusCount(int count) {
        surplusCount = count;
    }

    public void setWiningNum(int num) {
        // Integer division gives the centre index, e.g. 9 prizes → 9 / 2 = 4, the start button
        // cell, which may not be the winner.
        if (prizes != null && Math.round(prizes.size() / 2) == num) {
            throw new RuntimeException("开始抽奖按钮不能设置为中奖位置！");
        }

        winningIndex = num;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // 在surface创建时绘制当前转盘状态
        if (prizes == null || this.holder == null) {
            return;
        }

        Canvas canvas = null;
        try {
            canvas = this.holder.lockCanvas();
            drawBackground(canvas);//背景图
            drawPrizes(canvas);// 绘制奖品

            // Only after the window was hidden and a winner is set: draw the final cell and finish
            // the spin here, because the drawing thread stopped when the surface was destroyed.
            if (pendingDraw && winningIndex != -1) {//中奖位置标记
                pendingDraw = false;
                drawWinningHighlight(canvas);

                if (lotteryListener != null && !resultSent) {
                    lotteryListener.onLotteryResult(winningIndex);
                    currentIndex = winningIndex;
                    slowSpinCount = 0;
                    spinCount = 0;
                    setStartFlags(false);
                    resultSent = true;
                }
            }

            // 绑定开始抽奖按钮
            prizes.get(Math.round(prizes.size() / 2)).setListener(new PrizeClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                this.holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //在surface销毁 view对用户不可见时, 关闭画图线程
        setStartFlags(false);
    }

    /****
     * 绘制背景层
     * **/
    public final void drawBackground(Canvas canvas) {
        int padding = dpToPx(8);
        // Three cells plus two gaps fill the width: e.g. 300 px wide at padding 16 px gives
        // itemWidth (300 - 32) / 3 = 89, and the third column spans 210 to 299.
        int itemWidth = (getMeasuredWidth() - padding * 2) / 3;
        int size = (int) Math.sqrt(prizes.size());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);//实心
        paint.setColor(Color.parseColor("#9c3cff"));
        canvas.drawRect(new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight()), paint);

        for (int index = 0; index < size * size; ++index) {
            SquareSurPanPrize prize = prizes.get(index);
            // Column times (cell + gap) for x and row times (cell + gap) for y; index 5 with size
            // 3 is column 2, row 1.
            int left = index % size * (itemWidth + padding);
            int top = index / size * (itemWidth + padding);
            int right = left + itemWidth;
            int bottom = top + itemWidth;

            // The centre cell (index 4) gets no cell background bitmap; drawPrizes still paints
            // its icon and the remaining-count text.
            if (index != 4) {
                Rect dstRect = new Rect(left, top, right, bottom);// 当前Item 设置位置
                prize.setRect(dstRect);

                canvas.drawBitmap(
                        BitmapFactory.decodeResource(getResources(), R.mipmap.csj_pic_zpk),
                        null,
                        dstRect,
                        null
                );
            }
        }

    }

    /***
     * 绘制奖品
     * **/
    public final void drawPrizes(Canvas canvas) {
        if (prizes == null) {
            return;
        }

        int padding = dpToPx(8);
        int itemWidth = (getMeasuredWidth() - padding * 2) / 3;
        int size = (int) Math.sqrt(prizes.size());

        for (int index = 0; index < size * size; ++index) {
            SquareSurPanPrize prize = prizes.get(index);
            int left = index % size * (itemWidth + padding);
            int top = index / size * (itemWidth + padding);
            int right = left + itemWidth;
            int bottom = top + itemWidth;

            Rect dstRect = new Rect(left, top, right, bottom);// 当前Item 设置位置
            prize.setRect(dstRect);

            Bitmap icon = prize.getIcon();
            if (icon == null) {
                // Falls back to the icon list by the same index when the prize carries no icon, so
                // prizeIcons must have an entry for every such cell.
                icon = prizeIcons.get(index);
            }

            canvas.drawBitmap(icon, null, dstRect, null);

            int height = bottom - top;
            int width = right - left;
            // 保存画布状态，绘制文字后恢复
            canvas.save();

            TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            textPaint.setFakeBoldText(true);

            if (index != 4) {
                // Names over six characters use a smaller 11sp size and sit a little lower (68% of
                // cell height) than shorter names (13sp at 65%).
                if (prize.getName().length() > 6) {
                    canvas.translate(left, top + (height * 68 / 100));
                    textPaint.setTextSize(spToPx(11));
                } else {
                    canvas.translate(left, top + (height * 65 / 100));
                    textPaint.setTextSize(spToPx(13));
                }

                textPaint.setColor(Color.parseColor("#8929F4"));

                StaticLayout layout = new StaticLayout(
                        prize.getName(),
                        textPaint,
                        width,
                        Layout.Alignment.ALIGN_CENTER,
                        1.2f,
                        0f,
                        true
                );
                layout.draw(canvas);

            } else {
                canvas.translate(left, top + (height * 67 / 100));
                textPaint.setTextSize(spToPx(12));
                textPaint.setColor(Color.parseColor("#b6330b"));

                // The centre cell shows the remaining-draw label built from surplusCount instead
                // of a prize name.
                StaticLayout layout = new StaticLayout(
                        "剩余" + surplusCount + "次",
                        textPaint,
                        width,
                        Layout.Alignment.ALIGN_CENTER,
                        1.2f,
                        0f,
                        true);

                layout.draw(canvas);
            }

            canvas.restore();
        }
    }

    /*****
     * 中奖 选中效果标记，最终选中标记
     * *****/
    public final void drawWinningHighlight(Canvas canvas) {
        if (prizes == null) {
            return;
        }

        int padding = dpToPx(8);
        int itemWidth = (getMeasuredWidth() - padding * 2) / 3;
        int size = (int) Math.sqrt(prizes.size());

        // Same grid arithmetic as the other draw methods, applied to winningIndex.
        int left = winningIndex % size * (itemWidth + padding);
        int top = winningIndex / size * (itemWidth + padding);
        int right = left + itemWidth;
        int bottom = top + itemWidth;

        Rect dstRect = new Rect(left, top, right, bottom);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.csj_pic_select);
        canvas.drawBitmap(bitmap, null, dstRect, null);
    }

    // 获取下一个选中下标（沿外圈顺时针移动）
    public int nextIndex(int current, int size) {
        // Walks the outer ring clockwise; for size 3 the order is 0, 1, 2, 5, 8, 7, 6, 3, then
        // back to 0, so the centre 4 is never visited.
        int next = current + 1;
        if (next < size) {
            return next;
        }

        // Past the top row on the right edge, moves down one row until the bottom-right cell is
        // reached.
        boolean rightColumn = (next % size == 0);
        boolean notLastRow = (current < size * size - 1);
        if (rightColumn && notLastRow) {
            return current + size;
        }

        // On the left edge (below the top row) moves up one row.
        boolean leftColumn = (current % size == 0);
        if (leftColumn) {
            return current - size;
        }

        // Otherwise on the bottom row, moves one cell left.
        if (current < size * size) {
            return current - 1;
        }

        return current;
    }

    /****
     * 抽奖转动绘制循环
     * **/
    private class DrawLoop implements Runnable {

        @Override
        public void run() {
            while (startFlags) {
                if (holder == null) {
                    return;
                }

                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    // Background first, then the highlight, then the prizes, so icons and text are
                    // painted over the highlight bitmap; spinStep's sleep runs before the canvas
                    // is posted.
                    drawBackground(canvas);
                    drawCurrentHighlight(canvas);
                    drawPrizes(canvas);
                    spinStep();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }

    /****
     * 绘制选择中的 标记
     * **/
    public final void drawCurrentHighlight(Canvas canvas) {
        int padding = dpToPx(8);
        int itemWidth = (getMeasuredWidth() - padding * 2) / 3;
        int size = (int) Math.sqrt(prizes.size());
        // Moves one ring cell each frame, so frame count and ring position stay in step.
        currentIndex = nextIndex(currentIndex, size);

        int left = currentIndex % size * (itemWidth + padding);
        int top = currentIndex / size * (itemWidth + padding);
        int right = left + itemWidth;
        int bottom = top + itemWidth;

        Rect dstRect = new Rect(left, top, right, bottom);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.csj_pic_select);
        canvas.drawBitmap(bitmap, null, dstRect, null);
    }

    /****
     * 旋转到 奖品位置停顿效果
     * **/
    public final void spinStep() {
        // Frame delay grows with spinCount: fast at 2 ms per count, then 5 ms per count after 50,
        // e.g. spinCount 51 sleeps 255 ms.
        if (spinCount > spinThreshold) {
            slowSpinCount++;
            SystemClock.sleep(spinCount * 5);//慢速旋转效果
        } else {
            SystemClock.sleep(spinCount * 2);

        }

        ++spinCount;
        // Stops only after at least three slow steps and when the highlight sits on winningIndex,
        // then resets the counters for the next spin.
        if (slowSpinCount > 2 && winningIndex == currentIndex) {
            slowSpinCount = 0;
            spinCount = 0;
            setStartFlags(false);

            if (lotteryListener != null) {
                // The listener is notified through post, so it runs on the UI thread rather than
                // the drawing thread.
                post(new SquarePanStartTask(this));// 在UI线程通知中奖事件
            }
        }
    }

    /*****
     * 开启绘制转盘
     * *****/
    public void startSpin() {
        resultSent = false;
        // A fresh executor is created per call; the loop it runs exits as soon as startFlags is
        // false, so startFlags must already be true.
        Executors.newCachedThreadPool().execute(new DrawLoop());
    }

    /*****
     * 点击事件监听
     * *****/
    public void handleTouch(MotionEvent event) {
        if (prizes == null) {
            return;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        Point pt = new Point(x, y);

        // size is the prize count here, not the grid side, so size / 2 below is the centre index.
        int size = Math.round(prizes.size());

        if (event.getAction() == MotionEvent.ACTION_UP) {
            SquareSurPanPrize prize = prizes.get(size / 2);
            // A spin already in progress blocks a new one; setting startFlags before click also
            // blocks a second release from passing this check.
            if (prize.isClick(pt, getMeasuredWidth()) && !startFlags) {
                if (prize.listener != null && TimeGate.canShowStepDialog()) {
                    setStartFlags(true);
                    prize.click();
                }
            }
        }
    }

    /*****
     * 转换px
     * *****/
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    /*****
     * 转换px
     * *****/
    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                getResources().getDisplayMetrics()
        );
    }
}
