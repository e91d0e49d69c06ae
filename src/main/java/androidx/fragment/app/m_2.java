package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Joins androidx.fragment.app.Fragment under its short member names: S = onCreateView,
 * e0 = onViewCreated, o0 = setArguments, B = getLayoutInflater, I = getViewLifecycleOwner; y_3 (the arguments) and N (the
 * parent fragment) are kept in step with the real ones.
 */
public class m_2 extends o_2 {
    public Bundle y_3;
    public o_2 N;

    public m_2() {
    }

    public m_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        y_3 = args;
    }

    public void o0(Bundle args) {
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        N = parent instanceof o_2 ? (o_2) parent : null;
    }

    public LayoutInflater B() {
        return getLayoutInflater();
    }

    public LifecycleOwner I() {
        return getViewLifecycleOwner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return S(inflater, container, savedInstanceState);
    }

    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e0(view, savedInstanceState);
    }

    public void e0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
