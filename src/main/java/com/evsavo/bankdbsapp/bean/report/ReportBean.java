/*
 * Serializable holder for a report filed against either a user or a post. It nests the reported
 * user, post and board as beans and also holds a report type text, evidence images and a creation
 * time. reportType chooses which target applies. The bean does not clear the unused target, so
 * readers check reportType before reading report_user or report_post.
 */
package com.evsavo.bankdbsapp.bean.report;

import com.evsavo.bankdbsapp.bean.block.BlockBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import java.io.Serializable;
import java.util.List;

/**
 * 举报
 */
public class ReportBean implements Serializable {
    private String id;
    /**
     * A primitive int, so a bean whose type was never set reads as 0, the same as an explicit 0.
     */
    private int reportType;//0举报用户 1举报帖子
    private UserBean report_user;
    private PostBean report_post;
    private BlockBean report_block;
    private String type_text;//举报类型
    /**
     * Null until set; neither constructor creates an empty list.
     */
    private List<String> image_show;//凭证图片
    private String created;

    public ReportBean() {
    }

    public ReportBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public UserBean getReport_user() {
        return report_user;
    }

    public void setReport_user(UserBean report_user) {
        this.report_user = report_user;
    }

    public PostBean getReport_post() {
        return report_post;
    }

    public void setReport_post(PostBean report_post) {
        this.report_post = report_post;
    }

    public BlockBean getReport_block() {
        return report_block;
    }

    public void setReport_block(BlockBean report_block) {
        this.report_block = report_block;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public List<String> getImage_show() {
        return image_show;
    }

    public void setImage_show(List<String> image_show) {
        this.image_show = image_show;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
