/*
 * Supplies transition effects: one method builds a slide-in TranslateAnimation for a view, and the
 * others replace the animation pair the system plays when one Activity replaces another. Each
 * apply method casts its Context to Activity and does nothing unless AndroidVersion.sdkInt is
 * above 5.
 */
package com.ralvalix.utils;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Activity切换样式类
 * 
 */
public final class ActivityTransitions {

    /**
     * 创建动画
     * 
     * @return TranslateAnimation
     */
    public static TranslateAnimation createTranslateAnimation() {

        // Y moves from -1.0 to 0.0 of the view's own height while X stays fixed, so the view
        // slides down into place; a 200px-tall view starts 200px above its laid-out position.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        animation.setDuration(500);
        return animation;
    }

    /**
     * 执行动作 显示进入
     * 
     * @param ctx Context
     */
    public static void applyEnterTransition(Context ctx) {

        // The Context must be an Activity or this cast throws ClassCastException, and the same
        // holds for every apply method below.
        Activity activity = (Activity) ctx;
        
        if (AndroidVersion.sdkInt > 5) {
            // The first id is the enter animation of the incoming Activity and the second is the
            // exit animation of the outgoing one; the call takes effect when it is made right
            // after startActivity or finish.
            activity.overridePendingTransition(2130968584,
                                               2130968590);
        }
    }

    /**
     * 执行动作 显示退出
     * 
     * @param ctx Context
     */
    public static void applyExitTransition(Context ctx) {

        Activity activity = (Activity) ctx;
        
        if (AndroidVersion.sdkInt > 5) {
            activity.overridePendingTransition(2130968583,
                                               2130968591);
        }
    }

    /**
     * 执行动作 淡入淡出切换效果
     * 
     * @param ctx Context
     */
    public static void applyFadeTransition(Context ctx) {

        Activity activity = (Activity) ctx;
        
        if (AndroidVersion.sdkInt > 5) {
            activity.overridePendingTransition(2130968582, 2130968592);
        }
    }

    /**
     * 执行动作 窗体之间收缩切换效果
     * 
     * @param ctx Context
     */
    public static void applyScaleTransition(Context ctx) {

        Activity activity = (Activity) ctx;
        
        if (AndroidVersion.sdkInt > 5) {
            activity.overridePendingTransition(2130968586,
                                               2130968589);
        }
    }

    /**
     * 执行动作 窗体滑动切换效果
     * 
     * @param ctx Context
     */
    public static void applySlideTransition(Context ctx) {

        Activity activity = (Activity) ctx;
        
        if (AndroidVersion.sdkInt > 5) {
            // This shares its exit animation id with applyScaleTransition, so only the enter
            // animation differs.
            activity.overridePendingTransition(2130968585,
                                               2130968589);
        }
    }
}
