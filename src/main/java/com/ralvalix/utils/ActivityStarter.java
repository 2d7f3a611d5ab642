package com.ralvalix.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 打开Activity类
 * 
 */
public final class ActivityStarter {
    /**
     * 打开新Activity
     * 
     * <pre>
     *      public void onClick(View v) {
     *      
     *          ActivityStarter.startActivity(this, LoginActivity.class);
     *      
     *      }
     * </pre>
     * 
     * @param ctx 当前Context
     * @param target  要打开的Activity类
     */
    public static void startActivity(Context ctx, Class target) {

        Intent intent = new Intent(ctx, target);
        ctx.startActivity(intent);
    }

}
