/*
 * Screen shown after a cancellation request is accepted, telling the user it is being processed.
 * Its text view shows the cancellation_service string with the contact_service phrase highlighted
 * in color_4a90e2, and tapping that phrase opens ServiceActivity.
 */
package com.jalrevio.global.shaogood.ui.activities;

import com.jalrevio.global.shaogood.util.UiUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import android.support.v7.widget.AppCompatTextView;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 代描述注销账户操作处理中
 *
 */
public class CancellationProgressActivity extends BaseActivity {


	@BindView(R.id.cancellation_service)
	AppCompatTextView cancellationService;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_cancellation_progress;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// buildHighlightSpannable takes the full text, the highlight colour, the listener and the
		// phrase to mark.
		cancellationService.setText(UiUtils.buildHighlightSpannable(getString(R.string.cancellation_service), ContextCompat.getColor(this, R.color.color_4a90e2), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 联系客服
				startActivity(new Intent(CancellationProgressActivity.this,ServiceActivity.class));
			}
		},getString(R.string.contact_service)));
		// LinkMovementMethod lets clickable spans in a TextView receive taps; without it the
		// phrase would be highlighted but not react.
		cancellationService.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		ImmersionBar.with(this).statusBarDarkFont(true).init();
	}


	@OnClick(R.id.toolbar)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toolbar_return:
				finish();
				break;
		}
	}
}
