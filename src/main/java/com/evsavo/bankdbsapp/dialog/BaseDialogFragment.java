/*
 * The fragment lifecycle drives this class in order: onAttach(Context) keeps the host activity,
 * onCreate picks the style, onCreateView inflates and binds with ButterKnife, onViewCreated sizes
 * the window and then calls the subclass hook, and onDestroyView releases the binding. Code in the
 * hook can therefore rely on both the bound views and the activity field.
 */
package com.evsavo.bankdbsapp.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavo.bankdbsapp.base.BaseActivity;

/**
 * Untitled dialog on a transparent, full-width window. Subclasses give the layout and set up the
 * bound views in onAttach().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected BaseActivity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    /**
     * Runs once the views are bound and the dialog exists.
     */
    protected abstract void onAttach();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity, so these dialogs
        // can be shown only from such activities.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, or the no-title flag has no
        // effect.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window is adjusted after the view exists so that the full width applies to the
        // dialog window. The transparent background lets the layout's own shape show through.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        onAttach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings so the fragment keeps no references to views that have
        // been destroyed.
        unbinder.unbind();
    }
}
