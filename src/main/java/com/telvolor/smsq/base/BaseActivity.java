/*
 * Builds each screen in a fixed order: onCreate rescales the display metrics, then calls the
 * subclass hooks getLayout, createPresenter and initData, with mPresenter shared between them.
 */
package com.telvolor.smsq.base;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.telvolor.smsq.presenter.BasePresenter;
import com.telvolor.smsq.view.IMvpView;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, creates the presenter and hands it this screen before
 * initData runs. The screen is laid out to getSizeInDp() dp across its width or its height.
 */
public abstract class BaseActivity<P extends BasePresenter<V>, V> extends AppCompatActivity {
    protected P mPresenter;

    protected abstract int getLayout();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void createPresenter();

    /**
     * Override to return false to scale by the screen height instead of its width.
     */
    public boolean isBaseOnWidth() {
        return true;
    }

    public float getSizeInDp() {
        return 360;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Saves the ratio of scaledDensity to density so text keeps the same scale against the new
        // density.
        float fontScale = metrics.scaledDensity / metrics.density;
        // Example: 1080 px wide with the default 360 gives density 3.0, and then densityDpi 480.
        metrics.density = (isBaseOnWidth() ? metrics.widthPixels : metrics.heightPixels) / getSizeInDp();
        metrics.scaledDensity = metrics.density * fontScale;
        metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
        // The metrics change is made before setContentView, so the layout is inflated after it.
        setContentView(getLayout());
        ButterKnife.bind(this);
        // createPresenter must assign mPresenter, which is dereferenced next; the activity must
        // implement IMvpView or the cast throws ClassCastException.
        createPresenter();
        mPresenter.attachView((IMvpView<V>) this);
        initData(savedInstanceState);
    }
}
