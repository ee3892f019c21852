/*
 * Builds each fragment in a fixed order: onCreateView inflates getLayout(), binds the views, then
 * runs createPresenter and initData before returning the view.
 */
package com.telvolor.smsq.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvolor.smsq.presenter.BasePresenter;
import com.telvolor.smsq.view.IMvpView;

import butterknife.ButterKnife;

/**
 * Inflates the layout, binds the views, creates the presenter and hands it this fragment before
 * initData runs.
 */
public abstract class BaseFragment<P extends BasePresenter<V>, V> extends Fragment {
    protected P mPresenter;

    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment host adds the returned view to the container.
        View view = inflater.inflate(getLayout(), container, false);
        // Binds against the inflated view, because getView() is not set until onCreateView
        // returns.
        ButterKnife.bind(this, view);
        // createPresenter must set mPresenter before attachView dereferences it.
        createPresenter();
        mPresenter.attachView((IMvpView<V>) this);
        initData();
        return view;
    }
}
