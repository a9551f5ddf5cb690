/*
 * Links four views in ReportManageActivity's window to its back, jinyan, shantie and hulue
 * methods, and removes those links in unbind. Each view is looked up by id and kept in a field so
 * that unbind can clear its listener. Utils.findRequiredView throws if an id is not in the layout,
 * and the string passed to it names the method in that error.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.report.manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ReportManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether the bindings are still
   * in place.
   */
  private ReportManageActivity target;

  private View viewBtnBack;
  private View viewReportJinyan;
  private View viewReportShantie;
  private View viewReportHulue;

  public ReportManageActivity_ViewBinding(ReportManageActivity target) {
    // The window's decor view is the root of the whole window, so it contains every id in the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportManageActivity_ViewBinding(final ReportManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBtnBack = view;
    // DebouncingOnClickListener filters out quick repeat taps, so a double tap does not call the
    // method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_jinyan, "method 'jinyan'");
    viewReportJinyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jinyan();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_shantie, "method 'shantie'");
    viewReportShantie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shantie();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_hulue, "method 'hulue'");
    viewReportHulue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hulue();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener drops the anonymous listener that holds target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewReportJinyan.setOnClickListener(null);
    viewReportJinyan = null;
    viewReportShantie.setOnClickListener(null);
    viewReportShantie = null;
    viewReportHulue.setOnClickListener(null);
    viewReportHulue = null;
  }
}
