/*
 * Shows a version line built from a string resource and closes when the toolbar return button is
 * pressed.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;

public class VersionsActivity extends BaseActivity {

    @BindView(R.id.version_name)
    TextView versionName;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The resource is used as a format pattern with one argument, so the text shown comes from
        // the literal passed here, not from the installed package.
        String v =  getString(R.string.version_name_1_s);
        String version = String.format(v, "1.2.3");
        versionName.setText(version);
    }

    @OnClick({R.id.toolbar_return})
    public void onViewClicked(View view) {
        // Only toolbar_return is handled, and clicks from any other id do nothing.
        if (view.getId() == R.id.toolbar_return)
            finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_versions;
    }

}
