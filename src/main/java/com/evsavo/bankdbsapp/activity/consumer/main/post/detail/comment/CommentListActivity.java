/*
 * Empty class with no fields or methods.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.detail.comment;

public class CommentListActivity {
}
