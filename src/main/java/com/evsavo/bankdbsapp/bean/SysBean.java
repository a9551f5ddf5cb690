/*
 * Carries three text values and a list of report-type entries as one serializable object. Each
 * field is set and read on its own and starts as null.
 */
package com.evsavo.bankdbsapp.bean;

import com.evsavo.bankdbsapp.bean.report.ReportTypeBean;

import java.io.Serializable;
import java.util.List;

public class SysBean implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -6987898078765163965L;

    String checkin_text;
    String point_text;
    /**
     * Serializing the bean succeeds only if the list stored here and every ReportTypeBean in it
     * are serializable too. The getter hands back this same list reference.
     */
    List<ReportTypeBean> report_type;
    String privacy_text;

    public String getPrivacy_text() {
        return privacy_text;
    }

    public void setPrivacy_text(String privacy_text) {
        this.privacy_text = privacy_text;
    }

    public String getCheckin_text() {
        return checkin_text;
    }

    public void setCheckin_text(String checkin_text) {
        this.checkin_text = checkin_text;
    }

    public String getPoint_text() {
        return point_text;
    }

    public void setPoint_text(String point_text) {
        this.point_text = point_text;
    }

    public List<ReportTypeBean> getReport_type() {
        return report_type;
    }

    public void setReport_type(List<ReportTypeBean> report_type) {
        this.report_type = report_type;
    }
}
