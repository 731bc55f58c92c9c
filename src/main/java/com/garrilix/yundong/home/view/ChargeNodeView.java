/*
 * Draws a horizontal row of charging-stage nodes: round icons with a label under each and
 * connecting lines between them. Progress is coloured from battery state and two reward-box flags.
 * setBoxStatus and setOpenBox store their flag, recompute the stage from BatteryUtil through
 * setNodeIndex, and invalidate. onDraw then reads nodeIndex, nodeStatuChange, boxStatus and
 * isOpenBox to choose white or background colours, selected icons and rings. The label list drives
 * layout, and its text bounds (mBounds) must be measured before drawing. The icon lists are
 * indexed by node position, so the list cannot hold more than four entries. A tap that rounds to
 * the last node calls the box listener while boxStatus is 1.
 */
package com.garrilix.yundong.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garrilix.yundong.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BatteryUtil;
import unnamed.LogUtils;
import unnamed.DeviceUtils;

public class ChargeNodeView extends View {
    public String TAG = "ChargeNodeView";
    //不可用时的背景
    public Paint bgPaint, lineBgPaint;
    //可用时的背景
    public Paint forePaint;
    public Paint textPaint;

    //未激活时的颜色
    public int bgColor = Color.parseColor("#cc30dfc7");
    //激活时的颜色
    public int foreColor = Color.parseColor("#009587");
    //未激活时的字体颜色
    public int textColor = Color.parseColor("#99ffffff");
    public Context mContext;
    public int radius;

    public int defaultHeight;
    public int dividWidth;
    public static int NODE_STATU_ACCESS = 1;
    public static int NODE_STATU_CHARGE = 2;
    public static int NODE_STATU_DISCONNECT = 3;
    /**
     * Starts at 0, which matches neither status constant, so nothing is drawn as active until
     * setNodeIndex has run.
     */
    public int nodeStatuChange;
    /**
     * The highest stage reached while charging. setNodeIndex only ever assigns 0, 1 or 3, and
     * keeps the old value when unplugged.
     */
    public int nodeIndex;
    public int boxStatus;//是否可以开宝箱
    public boolean isOpenBox;//是否开宝箱了
    public String[] nodeDes = {"快速充电", "连续充电", "完成充电", "领取金币"};
    public OnChargeNodeBoxClickListener onClickListener;

    public void setBoxStatus(int boxStatus) {
        this.boxStatus = boxStatus;
        setNodeChange();
        LogUtils.logDebug(TAG, "setBoxStatus boxStatus:::" + boxStatus);
    }
    public void setNodeChange() {
        setNodeIndex();
        invalidate();
    }

    public void setOpenBox(boolean openBox) {
        isOpenBox = openBox;
        setNodeChange();
        LogUtils.logDebug(TAG, "setOpenBox isOpenBox:::" + openBox);
    }


    public int startAngle = -90;
    public int sweepAngle = 320;
    public Paint linePaint;
    /*粗细*/
    public int lineCoarseness = 6;

    public int startSpeed = 8;
    public int lineWidth;
    /**
     * One text bound per label, in the same order as nodeList; onDraw uses each height to lift
     * that node's circle and line above the vertical centre.
     */
    public List<Rect> mBounds;
    public List<String> nodeList;
    /**
     * mIcons and mSelectIcons each hold four bitmaps, parallel to nodeDes. The last pair is the
     * closed and opened box.
     */
    public List<Bitmap> mIcons;
    public List<Bitmap> mSelectIcons;
    public int mLevel;

    public ChargeNodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Both sizes are in pixels, converted from 25dp and 30dp.
        radius = DeviceUtils.dp2px(context, 25);
        defaultHeight = DeviceUtils.dp2px(context, 30);
        mContext = context;
        //初始化画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        lineBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lineBgPaint.setColor(bgColor);
        lineBgPaint.setStyle(Paint.Style.FILL);
        lineBgPaint.setStrokeWidth(DeviceUtils.dp2px(context, 3));
        forePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        forePaint.setColor(foreColor);
        forePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DeviceUtils.spToPx(context, 14));

        //初始化画笔
        linePaint = new Paint();
        // The text paint must be configured before this call, because setNodeList measures the
        // labels with it straight away.
        setNodeList(new ArrayList(Arrays.asList(nodeDes)));
        mIcons = new ArrayList<>();
        mIcons.add(BitmapFactory.decodeResource(getResources(), R.drawable.cd_kscd));
        mIcons.add(BitmapFactory.decodeResource(getResources(), R.drawable.cd_lxcd));
        mIcons.add(BitmapFactory.decodeResource(getResources(), R.drawable.cd_wccd));
        mIcons.add(BitmapFactory.decodeResource(getResources(), R.drawable.cd_baoxiang_default));
        mSelectIcons = new ArrayList<>();
        mSelectIcons.add(BitmapFactory.decodeResource(getResources(), R.drawable.cd_kscd_pre));
        mSelectIcons.add(BitmapFactory.decodeResource(getResources(), R.drawable.cd_lxcd_pre));
        mSelectIcons.add(BitmapFactory.decodeResource(getResources(), R.drawable.cd_wccd_pre));
        mSelectIcons.add(BitmapFactory.decodeResource(getResources(), R.drawable.cd_baoxiang_open));

    }

    private void measureText() {
        // The list is rebuilt on each call. With a null nodeList it stays empty, and onDraw must
        // then not run with labels present.
        mBounds = new ArrayList<>();
        if (nodeList == null)
            return;
        //测量字的高度
        for (int i = 0; i < nodeList.size(); i++) {
            Rect mBound = new Rect();
            textPaint.getTextBounds(nodeList.get(i), 0, nodeList.get(i).length(), mBound);
            mBounds.add(mBound);
        }
    }
    private void setNodeIndex() {
        if (mContext == null)
            return;
        // When charging, the level picks the stage: 80% gives 0, 95% gives 1, and 100% gives 3.
        // When unplugged, the status becomes DISCONNECT and isOpenBox is cleared, so
        // setOpenBox(true) has no lasting effect without a charger.
        if (BatteryUtil.isCharging(mContext)) {
            nodeStatuChange = NODE_STATU_CHARGE;
            mLevel = BatteryUtil.getBatteryLevel(mContext);
            if (mLevel <= 90)
                nodeIndex = 0;
            else if (mLevel >= 100)
                nodeIndex = 3;
            else
                nodeIndex = 1;
        } else {
            nodeStatuChange = NODE_STATU_DISCONNECT;
            isOpenBox = false;
        }
        LogUtils.logDebug(TAG, "setNodeIndex nodeIndex:::" + nodeIndex);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == nodeList || nodeList.isEmpty()) {
            return;
        }
         //画线
        //先画间隔的线
        lineWidth = (getWidth() - radius * 2 * nodeList.size() - getPaddingLeft() - getPaddingRight()) / (nodeList.size() - 1);
        for (int i = 0; i < nodeList.size() - 1; i++) {
            // While the box is unavailable (boxStatus 0 and not opened), the last line (i > 1)
            // needs nodeIndex two past it to turn white. With nodeIndex 3 that line stays in the
            // background colour; otherwise any line below nodeIndex turns white while charging.
            if (boxStatus != 0 || isOpenBox || i <= 1) {
                //充电进度,背景
                if (i >= nodeIndex) {
                    lineBgPaint.setColor(bgColor);
                } else
                    lineBgPaint.setColor(nodeStatuChange == NODE_STATU_CHARGE ? Color.WHITE : bgColor);
            } else {
                if (i >= nodeIndex - 1) {
                    lineBgPaint.setColor(bgColor);
                } else
                    lineBgPaint.setColor(nodeStatuChange == NODE_STATU_CHARGE ? Color.WHITE : bgColor);
            }
            canvas.drawLine(radius * 2 * (i + 1) + lineWidth * i + getPaddingLeft(), getHeight() / 2 - mBounds.get(i).height(),
                    radius * 2 * (i + 1) + lineWidth * i + lineWidth + getPaddingLeft(), getHeight() / 2 - mBounds.get(i).height(), lineBgPaint);

        }
        // Spacing between node centres. With the numbers above, (1000 - 150) / 3 = 283, giving
        // centres at 75, 358, 641 and 924, which line up with the line ends.
        dividWidth = (getWidth() - radius * 2 - getPaddingLeft() - getPaddingRight()) / (nodeList.size() - 1);
        forePaint.setStrokeWidth(radius / 2);
        //先画点
        for (int i = 0; i < nodeList.size(); i++) {
            canvas.drawCircle(radius + dividWidth * i + getPaddingLeft(), getHeight() / 2 - mBounds.get(i).height(), radius, bgPaint);
            // The last node never gets its selected icon from this rule; it switches only when the
            // box is open and nodeIndex has reached it.
            Bitmap iconBitmap = (i <= nodeIndex && i < nodeList.size() - 1 && nodeStatuChange == NODE_STATU_CHARGE) ? mSelectIcons.get(i) : mIcons.get(i);
            if (isOpenBox && i == nodeIndex && nodeIndex == nodeList.size() - 1) {
                iconBitmap = mSelectIcons.get(i);
            }

            canvas.drawBitmap(iconBitmap,null,new Rect(radius + dividWidth * i + getPaddingLeft() - radius, getHeight() / 2 - mBounds.get(i).height() - radius, radius + dividWidth * i + getPaddingLeft() - radius +  radius * 2, getHeight() / 2 - mBounds.get(i).height() - radius + radius * 2),bgPaint);

            // The white ring marks every passed node and the current one, except at index 3. With
            // nodeIndex 3, nodes 0 to 2 get a ring and the box does not.
            if (nodeStatuChange == NODE_STATU_CHARGE && ( i < nodeIndex || (i == nodeIndex && i < 3)) ) {
                linePaint.setColor(Color.WHITE);
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(lineCoarseness);

                RectF rectF = new RectF(radius + dividWidth * i + getPaddingLeft() - radius, getHeight() / 2 - mBounds.get(i).height() - radius, radius + dividWidth * i + getPaddingLeft() - radius +  radius * 2, getHeight() / 2 - mBounds.get(i).height() - radius + radius * 2);
                canvas.drawArc(rectF, 0, 360, false, linePaint);

            }
        }
        //画文字
        for (int i = 0; i < nodeList.size(); i++) {

            int textWidth = mBounds.get(i).width();
            String node = nodeList.get(i);
            // Labels follow the same box-availability split as the lines. The replacement text for
            // an opened box is still centred with the width measured for the original label.
            if (boxStatus == 0 && !isOpenBox && i > 1) {
                if (i < nodeIndex && nodeStatuChange == NODE_STATU_CHARGE) {
                    textPaint.setColor(Color.WHITE);
                } else
                    textPaint.setColor(textColor);

            } else {
                if (i <= nodeIndex && nodeStatuChange == NODE_STATU_CHARGE) {
                    textPaint.setColor(Color.WHITE);
                    if (nodeList.size() - 1 == nodeIndex && isOpenBox && i == nodeIndex) {
                        node = "领取成功";
                    }
                } else
                    textPaint.setColor(textColor);

            }
            canvas.drawText(node, radius + dividWidth * i - textWidth / 2 + getPaddingLeft(), getHeight() - mBounds.get(i).height() / 2 , textPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取宽-测量规则的模式和大小
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        //获取高-测量规则的模式和大小
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //高为wrap_content时使用默认高度
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, defaultHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, defaultHeight);
        } else {
            setMeasuredDimension(widthSize, heightSize);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.logError("onTouchEvent", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.logError("onTouchEvent", "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                // Rounds x to the nearest node centre spacing. For example, with dividWidth 283,
                // x=800 gives 2.83 and rounds to 3, while x=700 gives 2.47 and rounds to 2. This
                // local index is separate from the nodeIndex field.
                float touchX = event.getX();
                float nodeWidth = dividWidth;
                float position = touchX / nodeWidth;
                // 四舍五入到最近的节点
                int nodeIndex = (int) (position + (position - (int) position > .5 ? 1 : 0));
                // The box listener fires only for a rounded index of at least nodeList.size() - 1
                // while boxStatus is 1.
                if (onClickListener != null && nodeList != null && nodeIndex >= nodeList.size() - 1 && boxStatus == 1) {
                    onClickListener.onChargeNodeBoxClick();
                }
                LogUtils.logError("onTouchEvent", "ACTION_UP--nodeIndex = " + nodeIndex + " boxStatus = "+boxStatus);
                break;

        }
        // Every touch event is consumed, so the view receives the whole gesture through ACTION_UP.
        return true;
    }

    public interface OnChargeNodeBoxClickListener {
        void onChargeNodeBoxClick();
    }


    public void setOnChargeNodeBoxClickListener(OnChargeNodeBoxClickListener mOnClickListener) {
        this.onClickListener = mOnClickListener;
    }

    public void setNodeList(List<String> nodeList) {
        // A null argument keeps the previous list, but the bounds are still re-measured.
        if (nodeList != null)
            this.nodeList = nodeList;
        measureText();
    }
}
