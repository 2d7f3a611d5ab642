/*
 * Requires AppConfig.debugLog. When it is false, the button only shows the APPKEY toast.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

/**
 * 健康页面按钮的点击事件：未登录时跳转登录，否则打开BsTread
 */
final class HealthFragmentClickListener2 implements View.OnClickListener {
	final HealthFragment fragment;

	HealthFragmentClickListener2(HealthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View paramView) {
		// The toast duration 0 equals Toast.LENGTH_SHORT.
		if (!AppConfig.debugLog) {
			Toast.makeText(this.fragment.getActivity(), "请核对APPKEY", 0).show();
			return;
		}
		// A null user id opens Login; otherwise BsTread opens. The enter transition is applied in
		// both cases.
		if (AppConfig.user.getUserId() == null) {
			ActivityStarter.startActivity(this.fragment.getActivity(), Login.class);
		} else {
			ActivityStarter.startActivity(this.fragment.getActivity(), BsTread.class);
		}
		ActivityTransitions.applyEnterTransition(this.fragment.getActivity());
	}
}
