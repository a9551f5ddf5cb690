// Stand-in for yuruiyin RichEditor (not served): tap on an image block.
package com.yuruiyin.richeditor.callback;

import com.yuruiyin.richeditor.span.BlockImageSpan;

public interface OnImageClickListener {
    void onClick(BlockImageSpan blockImageSpan);
}
