/*
 * Serializable holder for a post: text, media, flags, counters, share data, and links to its board
 * and author. Board and author each appear twice, as id strings (block_id, user_id) and as nested
 * beans (BlockBean, CommentUserBean), and setting one does not update the other. Flags and
 * counters are strings, so a caller parses counts and compares flag values as text. Apart from
 * getters and setters there is no behaviour.
 */
package com.evsavo.bankdbsapp.bean.post;

import com.evsavo.bankdbsapp.bean.block.BlockBean;
import com.evsavo.bankdbsapp.bean.post.comment.CommentUserBean;
import java.io.Serializable;

/**
 * 帖子
 */
public class PostBean implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * Cover and video addresses are independent fields. A post may carry either, both or neither,
     * and nothing here enforces a choice.
     */
    private String cover_image;//封面
    private String video_url;//视频
    private String created;
    /**
     * The is_ flags hold strings rather than booleans, so a check must compare text values and
     * treat null as unset.
     */
    private String is_quality;//是否精华
    private String is_top;//是否置顶
    private String is_like;//是否点赞
    /**
     * Counters are strings. To change one locally, for example after a like, the caller must parse
     * it, adjust it and write a string back.
     */
    private String like_total;//点赞数
    private String is_collect;//是否收藏
    private String comment_total;//评论数
    /**
     * The three share fields travel together and are not derived from the title, content or
     * cover_image.
     */
    private String share_url;
    private String share_image;
    private String share_content;
    /**
     * Bare board id; the block field holds the nested copy.
     */
    private String block_id;
    private String user_id;
    private BlockBean block;
    /**
     * The author uses the same type as a commenter, so author rows can reuse that type's follow
     * and silence flags.
     */
    private CommentUserBean user;//作者

    public PostBean() {
    }

    public PostBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getIs_quality() {
        return is_quality;
    }

    public void setIs_quality(String is_quality) {
        this.is_quality = is_quality;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getLike_total() {
        return like_total;
    }

    public void setLike_total(String like_total) {
        this.like_total = like_total;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getComment_total() {
        return comment_total;
    }

    public void setComment_total(String comment_total) {
        this.comment_total = comment_total;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public BlockBean getBlock() {
        return block;
    }

    public void setBlock(BlockBean block) {
        this.block = block;
    }

    public CommentUserBean getUser() {
        return user;
    }

    public void setUser(CommentUserBean user) {
        this.user = user;
    }
}
