// Stand-in for yuruiyin RichEditor (not served): an image block's object (handed back by RichEditorBlock) and its display width.
package com.yuruiyin.richeditor.model;

public class BlockImageSpanVm<T> {
    private final T spanObject;
    private final int width;

    public BlockImageSpanVm(T spanObject, int width) {
        this.spanObject = spanObject;
        this.width = width;
    }

    public T getSpanObject() {
        return spanObject;
    }

    public int getWidth() {
        return width;
    }
}
