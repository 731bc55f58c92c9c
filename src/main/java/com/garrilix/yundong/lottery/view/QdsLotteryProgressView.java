/*
 * Horizontal rounded progress bar with milestone nodes, drawn entirely in onDraw. initAttributes
 * reads colours, stroke ratio and an optional integer-array resource of node values, falling back
 * to nodes 0 and 100; drawProgress paints a background track and the progress part, then drawNodes
 * paints one circle per node over them. Nodes sit at equal spacing whatever their values, and
 * progress is interpolated linearly between the two nodes around it.
 */
package com.garrilix.yundong.lottery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garrilix.yundong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆滑过渡进度条
 *
 */
public class QdsLotteryProgressView extends View {
    public int progress;
    public int maxValue;
    /**
     * Expected in ascending order, since drawProgress takes the first node not below progress.
     */
    public List<Integer> nodes;
    public int progressColor;
    public int backgroundColor;
    public int nodeOuterColor;
    public int nodeInnerColor;
    public int nodeInactiveColor;
    public float strokeRatio;

    public Context context;
    public Paint paint;

    public QdsLotteryProgressView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public QdsLotteryProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public QdsLotteryProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 设置自定义属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        setBackgroundColor(0x00000000);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.QdsLotteryProgressView);
            try {
                progressColor = ta.getColor(6, Color.parseColor("#ff00ff"));
                backgroundColor = ta.getColor(7, Color.parseColor("#ff00ff"));
                nodeOuterColor = ta.getColor(1, Color.parseColor("#ff00ff"));
                nodeInnerColor = ta.getColor(2, Color.parseColor("#ff00ff"));
                nodeInactiveColor = ta.getColor(3, Color.parseColor("#ff00ff"));
                strokeRatio = ta.getFloat(0, 0.2f);

                // Index 4 holds the id of an integer array; it replaces the default nodes only
                // with at least two entries, and its last entry becomes maxValue.
                int resId = ta.getResourceId(4, -1);
                if (resId != -1) {
                    int[] nodeArray = context.getResources().getIntArray(resId);
                    if (nodeArray != null && nodeArray.length > 1) {
                        nodes = new ArrayList<>();
                        for (int i = 0; i < nodeArray.length; i++) {
                            try {
                                nodes.add(nodeArray[i]);
                            } catch (Exception e) {

                                throw new RuntimeException("节点配置有误");
                            }
                        }
                        maxValue = nodes.get(nodes.size() - 1);
                    }
                }
                if (nodes == null || nodes.isEmpty()) {
                    nodes = new ArrayList<>();
                    nodes.add(0);
                    nodes.add(100);
                    maxValue = 100;
                }
            } finally {
                ta.recycle();
            }
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void onDraw(Canvas canvas) {

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width = getWidth() - paddingLeft - paddingRight;
        int height = getHeight() - paddingTop - paddingBottom;

        drawProgress(canvas, width, height);
        drawNodes(canvas, width, height);
    }

    /**
     * 绘制进度条
     */
    public final void drawProgress(Canvas canvas, int width, int height) {

        // Track thickness scales with content height, e.g. height 40 and ratio 0.2 give an 8 px
        // stroke.
        float strokeWidth = height * strokeRatio;
        paint.setStrokeWidth(strokeWidth);

        float top = (height - strokeWidth) / 2;
        float bottom = top + strokeWidth;
        float verticalCenter = height / 2;

        // Finds the first node whose value is at least progress, keeping the last index if
        // progress passes them all; with nodes 0, 50, 100 and progress 75 this gives index 2.
        int minRangeNode = nodes.size() - 1;
        for (int i = 0; i < nodes.size(); i++) {
            if (progress > nodes.get(i)) {
                continue;
            } else {
                minRangeNode = i;
                break;
            }
        }

        // Each node owns a cell 2*step wide and sits at its centre, step*(2i+1); with width 600
        // and three nodes, step is 100 and the centres are 100, 300 and 500.
        float step = 1.0f * width / (2 * (nodes.size()));
        float progressLength = 0;
        if (minRangeNode == 0) {
            // Progress at or below zero yields 0 before any division, so a first node of 0 is
            // never a divisor here.
            float scale = progress <= 0 ? 0 : Math.min(1f, 1.0f * (progress - 0) / (nodes.get(minRangeNode) - 0));
            progressLength = 0 + step * scale + step * 0;
        } else {
            // Fraction of the way from the previous node to this one, capped at 1 so progress past
            // the last node stops at its centre; equal neighbouring values would divide by zero.
            // Progress 75 between 50 and 100 gives 0.5, so 100 + 200 + 100 = 400 px, halfway
            // between centres 300 and 500.
            float scope = Math.min(1f, 1.0f * (progress - nodes.get(minRangeNode - 1)) / (nodes.get(minRangeNode) - nodes.get(minRangeNode - 1)));
            progressLength = step + step * (minRangeNode - 1) * 2 + step * 2 * scope;
        }


        float circleRadius = strokeWidth / 2;
        /**
         * 画底下第一个半圆
         */
        paint.setColor(backgroundColor);
        // Left end cap: a filled 270-degree sector, starting at 90 degrees, of a circle with
        // diameter strokeWidth at the left edge, covering its bottom, left and top.
        RectF rectF = new RectF(0.0f, top, strokeWidth, bottom);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(rectF, 90f, 270f, true, paint);


        /**
         * 画底下直线
         */
        if (progressLength != nodes.get(nodes.size() - 1)) {
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.STROKE);
            // The background track starts where progress ends, but not left of the cap centre, and
            // stops at the last node's centre, width - step.
            float startX = Math.max(circleRadius, progressLength);
            canvas.drawLine(startX, verticalCenter, width - step, verticalCenter, paint);
        }

        /*
         * 画进度条第一个半圆
         */
        if (progressLength != 0) {
            //开始角度
            double startAngle = 90f;
            double sweepAngle = 270f;
            // A progress shorter than the cap radius draws only a narrower arc: for radius 10 and
            // length 5, acos(0.5) is 60 degrees, so the arc starts at 120 and sweeps 240.
            if (progressLength < circleRadius) {
                //画弧(画小了)
                double temp = Math.toDegrees(Math.acos((circleRadius - progressLength) / circleRadius));
                double angle = 90f - temp;
                startAngle = startAngle + angle;
                sweepAngle = sweepAngle - angle;

            } else {
                //画直线
                paint.setColor(progressColor);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(circleRadius, verticalCenter, progressLength, verticalCenter, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(rectF, (float) startAngle, (float) sweepAngle, false, paint);
        }
    }

    /**
     * 绘制节点
     */
    public final void drawNodes(Canvas canvas, int width, int height) {
        float step = width / (2 * (nodes.size()));
        // Inner dot diameter lies between the stroke and the full height, e.g. height 40 and ratio
        // 0.2 give 24, a radius-12 dot inside a radius-20 outer circle.
        float innerHeight = height * (strokeRatio + (1 - strokeRatio) / 2);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < nodes.size(); i++) {
            float x = step + step * i * 2;

            // A node counts as reached once progress equals or exceeds its value; reached nodes
            // get an outer and an inner circle, the others one inactive circle.
            if (progress >= nodes.get(i)) {
                paint.setColor(nodeOuterColor);
                canvas.drawCircle(x, getHeight() / 2, height / 2, paint);

                paint.setColor(nodeInnerColor);
                canvas.drawCircle(x, getHeight() / 2, innerHeight / 2, paint);
            } else {
                paint.setColor(nodeInactiveColor);
                canvas.drawCircle(x, getHeight() / 2, height / 2, paint);
            }
        }
    }

    /**
     * 设置当前进度(外部调用)
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * 设置当前节点(外部调用)
     */
    public void setNodes(List<Integer> nodes) {
        // Null or empty lists are ignored. The list is kept by reference and no redraw is
        // requested, so new nodes appear on the next invalidation, such as one from setProgress.
        if (nodes == null || nodes.size() == 0) {
            return;
        }
        this.nodes = nodes;
        this.maxValue = nodes.get(nodes.size() - 1);
    }

    /**
     * 获取当前进度(外部调用)
     */
    public Integer getProgress() {
        return progress;
    }
}
