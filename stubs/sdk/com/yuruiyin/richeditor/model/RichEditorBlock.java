// Stand-in for yuruiyin RichEditor (not served): one block of the editor's content: "image" (with its object) or "normal_text".
package com.yuruiyin.richeditor.model;

public class RichEditorBlock {
    private final String blockType;
    private final String text;
    private final Object blockImageSpanObtainObject;

    public RichEditorBlock(String blockType, String text, Object blockImageSpanObtainObject) {
        this.blockType = blockType;
        this.text = text;
        this.blockImageSpanObtainObject = blockImageSpanObtainObject;
    }

    public String getBlockType() {
        return blockType;
    }

    public String getText() {
        return text;
    }

    public Object getBlockImageSpanObtainObject() {
        return blockImageSpanObtainObject;
    }
}
