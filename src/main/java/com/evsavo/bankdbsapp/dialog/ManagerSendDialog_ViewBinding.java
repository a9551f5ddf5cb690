/*
 * Connects the menu dialog's layout to its click handler. The constructor looks up the four
 * required views in the given root and routes each one's clicks to target.onClicked; unbind
 * detaches those listeners again. The view references are held in fields so that unbind can reach
 * them. unbind works only once: a second call finds target already null and throws.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ManagerSendDialog_ViewBinding implements Unbinder {
  private ManagerSendDialog target;

  private View menuSendTieView;

  private View menuSendTopicView;

  private View menuSendNewsView;

  private View closeView;

  public ManagerSendDialog_ViewBinding(ManagerSendDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id, and the description string names the handler
    // in that error.
    view = Utils.findRequiredView(source, R.id.menu_send_tie, "method 'onClicked'");
    menuSendTieView = view;
    // The debouncing wrapper filters out rapid repeated taps, so a quick double tap does not send
    // a burst of menu callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_send_topic, "method 'onClicked'");
    menuSendTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_send_news, "method 'onClicked'");
    menuSendNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind; target is set to null next, so any later call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener's reference to the dialog, and setting
    // the field to null releases the view.
    menuSendTieView.setOnClickListener(null);
    menuSendTieView = null;
    menuSendTopicView.setOnClickListener(null);
    menuSendTopicView = null;
    menuSendNewsView.setOnClickListener(null);
    menuSendNewsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
